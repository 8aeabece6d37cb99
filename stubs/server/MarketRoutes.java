/*
 * Part of the stand-in for the app's backend API: the endpoints of the market: works, service goods, shops and search (area 4).
 */
package server;

public class MarketRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
