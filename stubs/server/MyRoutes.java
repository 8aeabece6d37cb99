/*
 * Part of the stand-in for the app's backend API: the endpoints of the user's collections, purchases, rewards, follows and shop page (area 8).
 */
package server;

public class MyRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
