/*
 * Part of the stand-in for the app's backend API: the endpoints of the company office (area 12).
 */
package server;

public class WorksRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
