/*
 * Part of the stand-in for the app's backend API: the endpoints of task management (area 11).
 */
package server;

public class TaskRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
