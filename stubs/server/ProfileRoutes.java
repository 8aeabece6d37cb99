/*
 * Part of the stand-in for the app's backend API: the endpoints of the profile, real-name and enterprise verification, certificates and addresses (area 2).
 */
package server;

public class ProfileRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
