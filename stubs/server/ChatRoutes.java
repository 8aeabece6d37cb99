/*
 * Part of the stand-in for the app's backend API: the endpoints of chat and push. The IM
 * login's identity is StartRoutes' im/Default; messages stay in the IM stand-in. Here the push
 * server's device registry: the push stand-in (XGPushManager) binds a device token to the account
 * the app signs in with, and unbinds it at logout ("pushDevices": token, account).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ChatRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        b.on("POST", "push.xg.example", "device/bind", new Route() {
            @Override
            public Reply answer(Req req) {
                String account = req.param("account", "");
                String token = req.param("token", "");
                if (account.isEmpty() || token.isEmpty()) {
                    return missing();
                }
                synchronized (store) {
                    unbind(store, token, null);
                    JsonObject device = new JsonObject();
                    device.addProperty("token", token);
                    device.addProperty("account", account);
                    store.add("pushDevices", device);
                }
                return Reply.ok(true);
            }
        });

        b.on("POST", "push.xg.example", "device/unbind", new Route() {
            @Override
            public Reply answer(Req req) {
                String token = req.param("token", "");
                if (token.isEmpty()) {
                    return missing();
                }
                String account = req.param("account", "");
                unbind(store, token, account.isEmpty() ? null : account);
                return Reply.ok(true);
            }
        });
    }

    /** Forgets the token's binding (only to that account when one is given). */
    private static void unbind(Store store, String token, String account) {
        synchronized (store) {
            JsonArray devices = store.collection("pushDevices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                JsonObject d = devices.get(i).getAsJsonObject();
                if (StartRoutes.text(d, "token").equals(token)
                        && (account == null || StartRoutes.text(d, "account").equals(account))) {
                    devices.remove(i);
                }
            }
        }
    }

    private static Reply missing() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 400);
        o.addProperty("notification", "account and token are required");
        return Reply.json(400, o);
    }
}
