/*
 * Part of the stand-in for the app's backend API: the endpoints of settings, notices, feedback and the app update (area 9).
 */
package server;

public class SettingsRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
