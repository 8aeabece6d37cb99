/*
 * Part of the stand-in for the app's backend API: the endpoints of the image gallery (area 13).
 */
package server;

public class GalleryRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
