/*
 * Part of the stand-in for the app's backend API: the endpoints of settings, notices, feedback and the app update.
 * System notices ("notices") are for every user; each keeps the ids of the users who read it
 * ("readBy"). The update check and the apk download are StartRoutes' version check and file hosts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SettingsRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // SystemNewsListFragment (tag 615): the user's notices, newest first, paged under "list"
        b.on("GET", "Notice/Notice", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String isRead = req.param("isread", "");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject n : store.all("notices")) {
                    JsonObject o = n.deepCopy();
                    o.remove("readBy");
                    o.addProperty("isRead", readBy(n, StartRoutes.text(user, "userId")) ? "1" : "0");
                    if (isRead.isEmpty() || isRead.equals(StartRoutes.text(o, "isRead"))) {
                        items.add(0, o);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });

        // SystemNewsListFragment (tag 616): marks one notice read for the user
        b.on("PUT", "Notice/Notice/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject n = store.find("notices", "noticeId", req.rest());
                if (n == null) {
                    return Reply.fail(404, "消息不存在");
                }
                synchronized (store) {
                    if (!readBy(n, StartRoutes.text(user, "userId"))) {
                        n.getAsJsonArray("readBy").add(StartRoutes.text(user, "userId"));
                    }
                }
                return Reply.ok(true);
            }
        });
    }

    private static boolean readBy(JsonObject notice, String userId) {
        if (!notice.has("readBy")) {
            notice.add("readBy", new JsonArray());
        }
        for (JsonElement e : notice.getAsJsonArray("readBy")) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }
}
