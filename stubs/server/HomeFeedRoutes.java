/*
 * Part of the stand-in for the app's backend API: the endpoints of the home feed, recommendations,
 * VIP pages, purchases and articles. Pattern kits are "patternKits" (tags: the VIP kinds,
 * "1" personal, "2" enterprise, that get them free), design works "designWorks" (tagsType: the
 * same). A buy is paid in points from the user's "score" and kept in "purchases" (kind "pattern"
 * or "works"); a design-tool collect is kept in "toolCollects" (type kit_pic or kit_works).
 * The design tool's version answers "not bought" unless a test pays for "design-vip" or for a
 * trial "design-trial-until:yyyy-MM-dd" (Backend.setPaid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class HomeFeedRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // RecommendVIPZixunScreenActivity: the gallery's tag categories
        b.on("GET", "gallery/JalvoniaTag/Categories", new Route() {
            @Override
            public Reply answer(Req req) {
                return Reply.ok(store.collection("galleryTags").deepCopy());
            }
        });

        // HomeRecommendActivity and RecommendVIPActivity drawers: the values the kits and works hold
        b.on("GET", "center/designPatternCondition", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> kits = store.all("patternKits");
                JsonObject c = new JsonObject();
                c.add("patternTypeName", values(kits, "patternTypeName"));
                JsonArray uses = new JsonArray();
                for (JsonElement e : values(kits, "goodsDesignTypeName")) {
                    JsonObject v = new JsonObject();
                    v.add("value", e);
                    uses.add(v);
                }
                c.add("goodsDesignTypeName", uses);
                c.add("patternHueName", values(kits, "patternHueName"));
                c.add("attachmentFormat", values(kits, "attachmentFormat"));
                return Reply.ok(c);
            }
        });
        b.on("GET", "center/designWorksCondition", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> works = store.all("designWorks");
                JsonObject c = new JsonObject();
                c.add("GarmentGenderName", values(works, "genderTypeName"));
                c.add("GarmentTypeName", values(works, "garmentName"));
                c.add("ClothingCategoryName", values(works, "categorName"));
                return Reply.ok(c);
            }
        });

        // The pattern kits and design works searched by keyword, drawer filters, VIP kind and order
        b.on("GET", "search/DesignPattern", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject k : store.all("patternKits")) {
                    if (forTagType(k, "tags", req) && contains(k, "productName", req.param("Keyword"))
                            && is(k, "goodsDesignTypeName", req) && is(k, "patternTypeName", req)
                            && is(k, "patternHueName", req) && is(k, "attachmentFormat", req) && inPrice(k, req)) {
                        items.add(withSales(store, k, "pattern", "productId"));
                    }
                }
                return Reply.ok(Reply.page(sorted(items, req.param("Sequence")), req, "result"));
            }
        });
        b.on("GET", "search/DesignWorks", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject w : store.all("designWorks")) {
                    if (forTagType(w, "tagsType", req) && contains(w, "productName", req.param("Keyword"))
                            && matches(w, "genderTypeName", req.param("GarmentGenderName"))
                            && matches(w, "garmentName", req.param("GarmentTypeName"))
                            && matches(w, "categorName", req.param("ClothingCategoryName")) && inPrice(w, req)) {
                        items.add(withSales(store, w, "works", "designWorksId"));
                    }
                }
                return Reply.ok(Reply.page(sorted(items, req.param("Sequence")), req, "result"));
            }
        });

        // HomeRecommendTuanDetailActivity: a kit with the user's buy and collect
        b.on("GET", "Design/DesignPatternkit/product/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject k = store.find("patternKits", "productId", req.rest());
                if (k == null) {
                    return Reply.fail(404, "该图案已下架");
                }
                JsonObject c = k.deepCopy();
                c.addProperty("updateTime", text(k, "createTime"));
                c.addProperty("isBuy", bought(store, req.user(), "pattern", req.rest()));
                c.addProperty("isCollect", toolCollected(store, req.user(), "kit_pic", req.rest()));
                JsonArray pics = new JsonArray();
                JsonObject pic = new JsonObject();
                pic.addProperty("url", text(k, "imageUrl"));
                pics.add(pic);
                c.add("picList", pics);
                return Reply.ok(c);
            }
        });

        // HomeRecommendSucaiDetailActivity: a design work with the user's buy and collect
        b.on("GET", "DesignTool/DesignWorksUI", new Route() {
            @Override
            public Reply answer(Req req) {
                String id = req.param("designWorksId", "");
                JsonObject w = store.find("designWorks", "designWorksId", id);
                if (w == null) {
                    return Reply.fail(404, "该款式已下架");
                }
                JsonObject c = withSales(store, w, "works", "designWorksId");
                c.addProperty("pubulicTime", text(w, "createTime"));
                c.addProperty("isBuy", bought(store, req.user(), "works", id));
                c.addProperty("isCollect", toolCollected(store, req.user(), "kit_works", id));
                return Reply.ok(c);
            }
        });

        // Views of a pattern kit (HomeRecommendTuanDetailActivity) or of a market work (MarketWorksDetailActivity)
        b.on("POST", "design/DesignPattern/product/addview/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject o = store.find("patternKits", "productId", req.rest());
                if (o == null) {
                    o = store.find("designProducts", "productId", req.rest());
                }
                if (o == null) {
                    return Reply.fail(404, "作品不存在");
                }
                synchronized (store) {
                    o.addProperty("views", Req.number(text(o, "views"), 0) + 1);
                }
                return Reply.ok(true);
            }
        });

        // DialogBuyWindows: the user's points (an enterprise's under "enterprise")
        b.on("GET", "collect/user/score", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject c = new JsonObject();
                c.addProperty("score", text(user, "score"));
                JsonObject enterprise = new JsonObject();
                enterprise.addProperty("score", text(user, "score"));
                c.add("enterprise", enterprise);
                return Reply.ok(c);
            }
        });

        // Buying a kit or a work with points; isFree holds only for a VIP of a kind the item is tagged free for
        b.on("POST", "Integral/OrderPattern/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject k = store.find("patternKits", "productId", req.rest());
                if (k == null) {
                    return Reply.fail(404, "该图案已下架");
                }
                return buy(store, req, "pattern", k, "tags", text(k, "imageUrl"));
            }
        });
        b.on("POST", "Integral/OrderWork/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject w = store.find("designWorks", "designWorksId", req.rest());
                if (w == null) {
                    return Reply.fail(404, "该款式已下架");
                }
                return buy(store, req, "works", w, "tagsType", "http://api.shop.example/File/SVG/Preview/" + text(w, "beforeSvgId"));
            }
        });

        // The detail screens collect a kit (kit_pic) or a work (kit_works), and take it out again
        b.on("POST", "User/Personal/DesignToolCollect/Add", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String type = req.param("type", "");
                String linkId = req.param("linkId", "");
                if (toolCollected(store, user, type, linkId)) {
                    return Reply.fail(400, "已收藏");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", store.newId());
                c.addProperty("userId", text(user, "userId"));
                c.addProperty("linkId", linkId);
                c.addProperty("name", req.param("name", ""));
                c.addProperty("type", type);
                c.addProperty("createTime", utc(new Date()));
                store.add("toolCollects", c);
                return Reply.ok(true);
            }
        });
        b.on("DELETE", "User/Personal/DesignToolCollect", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                boolean removed = false;
                synchronized (store) {
                    Iterator<JsonElement> it = store.collection("toolCollects").iterator();
                    while (it.hasNext()) {
                        JsonObject c = it.next().getAsJsonObject();
                        if (isToolCollect(c, user, req.param("type", ""), req.param("ids", ""))) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
                return removed ? Reply.ok(true) : Reply.fail(400, "尚未收藏");
            }
        });

        // HomeRecommendDetailActivity: the user's design-tool version (0 none, 1 trial, 2/3 VIP, 4 trial ended)
        b.on("GET", "AddedService/Permission/app/design", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                boolean enterprise = text(user, "userTypes").equals("1");
                JsonObject c = new JsonObject();
                c.addProperty("userType", enterprise ? 3 : 2);
                c.addProperty("versionType", 0);
                c.addProperty("expirationDay", 0);
                if (store.isPaid(user, "design-vip")) {
                    c.addProperty("versionType", enterprise ? 3 : 2);
                } else {
                    for (JsonElement e : user.getAsJsonArray("paid")) {
                        if (e.getAsString().startsWith("design-trial-until:")) {
                            long left = time(e.getAsString().substring(19) + "T00:00:00Z") - new Date().getTime();
                            c.addProperty("versionType", left > 0 ? 1 : 4);
                            c.addProperty("expirationDay", left > 0 ? (int) ((left + 86399999L) / 86400000L) : 0);
                        }
                    }
                }
                return Reply.ok(c);
            }
        });

        // ArticleListActivity (the collect service's information list) and WebViewActivity (one article)
        b.on("GET", "collect/pubs/v1/information", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject a : store.all("articles")) {
                    JsonObject row = a.deepCopy();
                    row.remove("content");
                    items.add(row);
                }
                Collections.sort(items, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject x, JsonObject y) {
                        return text(y, "publish_time").compareTo(text(x, "publish_time"));
                    }
                });
                return Reply.data(Reply.slice(items, req));
            }
        });
        b.on("GET", "collect/pubs/v1/information/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject a = store.find("articles", "id", req.rest());
                return a == null ? Reply.notFound("information/" + req.rest()) : Reply.data(a.deepCopy());
            }
        });
    }

    private static Reply buy(Store store, Req req, String kind, JsonObject item, String vipKey, String image) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.unauthorized();
        }
        String id = req.rest();
        synchronized (store) {
            if (bought(store, user, kind, id)) {
                return Reply.fail(400, "已购买");
            }
            double price = Double.parseDouble(text(item, "price").isEmpty() ? "0" : text(item, "price"));
            if ("true".equals(req.param("isFree")) && freeFor(store, user, item, vipKey)) {
                price = 0;
            }
            double score = Double.parseDouble(text(user, "score").isEmpty() ? "0" : text(user, "score"));
            if (price > score) {
                return Reply.fail(400, "积分不足");
            }
            user.addProperty("score", trim(score - price));
            JsonObject p = new JsonObject();
            p.addProperty("id", store.newId());
            p.addProperty("userId", text(user, "userId"));
            p.addProperty("kind", kind);
            p.addProperty("productId", id);
            p.addProperty("productName", text(item, "productName"));
            p.addProperty("imageUrl", image);
            p.addProperty("buyUser", text(user, "userName"));
            p.addProperty("buyDate", utc(new Date()));
            p.addProperty("buyPrice", trim(price));
            p.add("tags", item.has("tags") ? item.get("tags").deepCopy() : new JsonArray());
            store.add("purchases", p);
        }
        return Reply.ok(true);
    }

    /** An item tagged "1" is free to a personal VIP, one tagged "2" to an enterprise VIP. */
    private static boolean freeFor(Store store, JsonObject user, JsonObject item, String vipKey) {
        for (JsonElement t : item.getAsJsonArray(vipKey)) {
            if (t.getAsString().equals("1") && store.isPaid(user, "personal-vip")
                    || t.getAsString().equals("2") && store.isPaid(user, "enterprise-vip")) {
                return true;
            }
        }
        return false;
    }

    static boolean bought(Store store, JsonObject user, String kind, String id) {
        if (user != null) {
            for (JsonObject p : store.all("purchases")) {
                if (text(p, "userId").equals(text(user, "userId")) && text(p, "kind").equals(kind) && text(p, "productId").equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isToolCollect(JsonObject c, JsonObject user, String type, String linkId) {
        return text(c, "userId").equals(text(user, "userId")) && text(c, "type").equals(type) && text(c, "linkId").equals(linkId);
    }

    private static boolean toolCollected(Store store, JsonObject user, String type, String linkId) {
        if (user != null) {
            for (JsonObject c : store.all("toolCollects")) {
                if (isToolCollect(c, user, type, linkId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A copy of the item with its sales (buyCount) counted from the purchases. */
    private static JsonObject withSales(Store store, JsonObject item, String kind, String idKey) {
        int count = 0;
        for (JsonObject p : store.all("purchases")) {
            if (text(p, "kind").equals(kind) && text(p, "productId").equals(text(item, idKey))) {
                count++;
            }
        }
        JsonObject c = item.deepCopy();
        c.addProperty("buyCount", String.valueOf(count));
        return c;
    }

    /** tagType "1" or "2" (the VIP pages) keeps the items free to that VIP kind; other values keep all. */
    private static boolean forTagType(JsonObject o, String key, Req req) {
        String t = req.param("tagType", "");
        if (!t.equals("1") && !t.equals("2")) {
            return true;
        }
        for (JsonElement e : o.getAsJsonArray(key)) {
            if (e.getAsString().equals(t)) {
                return true;
            }
        }
        return false;
    }

    private static boolean is(JsonObject o, String key, Req req) {
        return matches(o, key, req.param(key));
    }

    private static boolean matches(JsonObject o, String key, String value) {
        return value == null || value.isEmpty() || value.equals(text(o, key));
    }

    static boolean contains(JsonObject o, String key, String words) {
        return words == null || words.trim().isEmpty() || text(o, key).toLowerCase().contains(words.trim().toLowerCase());
    }

    static boolean inPrice(JsonObject o, Req req) {
        double price = Req.number(text(o, "price"), 0);
        return price >= Req.number(req.param("PriceMin"), Integer.MIN_VALUE) && price <= Req.number(req.param("PriceMax"), Integer.MAX_VALUE);
    }

    /** The distinct values of a key, in stored order. */
    private static JsonArray values(List<JsonObject> items, String key) {
        Set<String> set = new LinkedHashSet<>();
        for (JsonObject o : items) {
            if (!text(o, key).isEmpty()) {
                set.add(text(o, key));
            }
        }
        JsonArray a = new JsonArray();
        for (String s : set) {
            a.add(s);
        }
        return a;
    }

    /**
     * The search order of the app's Sequence: 4/5 price up/down, 6/7 views down/up, 8/9 newest/oldest
     * first, 3/10 sales down/up; newest first otherwise.
     */
    static List<JsonObject> sorted(List<JsonObject> items, String sequence) {
        final String seq = sequence == null ? "" : sequence;
        final String key = seq.equals("4") || seq.equals("5") ? "price" : seq.equals("6") || seq.equals("7") ? "views"
                : seq.equals("3") || seq.equals("10") ? "buyCount" : "createTime";
        final boolean down = !(seq.equals("4") || seq.equals("7") || seq.equals("9") || seq.equals("10"));
        List<JsonObject> list = new ArrayList<>(items);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int r = key.equals("createTime") ? text(a, key).compareTo(text(b, key))
                        : Double.compare(Double.parseDouble("0" + text(a, key)), Double.parseDouble("0" + text(b, key)));
                return down ? -r : r;
            }
        });
        return list;
    }

    static String text(JsonObject o, String key) {
        return StartRoutes.text(o, key);
    }

    private static String trim(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String utc(Date d) {
        return utcFormat().format(d);
    }

    private static long time(String utc) {
        try {
            return utcFormat().parse(utc).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
