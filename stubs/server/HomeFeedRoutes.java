/*
 * Part of the stand-in for the app's backend API: the endpoints of the home feed, recommendations, VIP pages, purchases and articles (area 3).
 */
package server;

public class HomeFeedRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
