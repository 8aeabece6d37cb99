/*
 * Part of the stand-in for the app's backend API (the *.example hosts): one endpoint's handler.
 */
package server;

public interface Route {

    Reply answer(Req req);
}
