/*
 * Part of the stand-in for the app's backend API: the endpoints of chat and push (area 10).
 */
package server;

public class ChatRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
