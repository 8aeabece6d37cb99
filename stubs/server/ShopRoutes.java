/*
 * Part of the stand-in for the app's backend API: the endpoints of designers, factories and materials: lists, details, works, follow and collect (area 5).
 */
package server;

public class ShopRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
