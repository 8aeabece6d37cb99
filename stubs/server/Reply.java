/*
 * Part of the stand-in for the app's backend API: the answers in the envelopes the app's parsers
 * read. The API answers {"statusCode", "notification", "content"} (utils/http/HttpStatusHelper);
 * the collect service (collect/pubs/...) answers {"code", "msg", "data"}. A business failure comes
 * with HTTP 200 and a statusCode other than 200; a missing or stale token with HTTP 401.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class Reply {

    final int status;
    final String type;
    final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("notification", "");
        o.add("content", content == null ? JsonNull.INSTANCE : content);
        return json(200, o);
    }

    public static Reply ok(boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("notification", "");
        o.addProperty("content", done ? "true" : "false");
        return json(200, o);
    }

    public static Reply fail(int statusCode, String notification) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("notification", notification);
        o.add("content", JsonNull.INSTANCE);
        return json(200, o);
    }

    public static Reply unauthorized() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 401);
        o.addProperty("notification", "登录已失效，请重新登录");
        return json(401, o);
    }

    public static Reply notFound(String what) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 404);
        o.addProperty("notification", "Not found: " + what);
        return json(404, o);
    }

    /** The collect service's envelope. */
    public static Reply data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return json(200, o);
    }

    public static Reply file(String type, byte[] bytes) {
        return new Reply(200, type, bytes);
    }

    /**
     * One page of items under listKey ("list", "items" or "result", as the caller's parser reads),
     * with the page numbers beside it. Pages count from 1; no page size means one page of all.
     */
    public static JsonObject page(List<JsonObject> items, Req req, String listKey) {
        int size = req.pageSize();
        int index = req.pageIndex();
        int total = items.size();
        int pageCount = size <= 0 ? (total > 0 ? 1 : 0) : (total + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add(listKey, slice(items, req));
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size <= 0 ? total : size);
        o.addProperty("pageCount", pageCount);
        o.addProperty("total", total);
        return o;
    }

    /** The request's page of items as a plain array. */
    public static JsonArray slice(List<JsonObject> items, Req req) {
        int size = req.pageSize();
        int from = size <= 0 ? 0 : (req.pageIndex() - 1) * size;
        int to = size <= 0 ? items.size() : Math.min(items.size(), from + size);
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, from); i < to; i++) {
            a.add(items.get(i).deepCopy());
        }
        return a;
    }
}
