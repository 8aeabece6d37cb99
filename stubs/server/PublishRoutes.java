/*
 * Part of the stand-in for the app's backend API: the endpoints of publishing demands, invitations and uploads (area 6).
 */
package server;

public class PublishRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
