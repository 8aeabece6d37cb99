/*
 * Part of the stand-in for the app's backend API: the endpoints of the trading center, bids and orders (area 7).
 */
package server;

public class TradingRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
