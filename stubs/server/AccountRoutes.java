/*
 * Part of the stand-in for the app's backend API: the endpoints of sign-in, registration, verification codes, password reset and the token flow (shared/jobs.md area 1).
 */
package server;

public class AccountRoutes {

    static void register(final Backend b) {
        final Store store = b.store();
    }
}
