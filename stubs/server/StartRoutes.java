/*
 * Part of the stand-in for the app's backend API: the endpoints of the start path (SplashActivity,
 * UpdateHelper, InitDataService/LoginService, IMLogin, TokenRequestInteractorImpl, the Home tabs'
 * first loads) and the image hosts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StartRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // MaCatHelper.cat: an analytics event (event_key, event_time, source, distinct_id, server)
        b.on("POST", "collect/v2/event", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject event = new JsonObject();
                for (String key : new String[]{"event_key", "event_time", "source", "distinct_id", "server"}) {
                    event.addProperty(key, req.param(key, ""));
                }
                store.add("events", event);
                return Reply.ok(true);
            }
        });

        // UpdateHelper.checkUpdate: ?ver=<the app's versionName>
        b.on("GET", "System/appversion/Validation/*", new Route() {
            @Override
            public Reply answer(Req req) {
                String ver = req.param("ver");
                JsonObject app = store.record("appVersions").getAsJsonObject(req.rest().toLowerCase());
                if (ver == null || ver.isEmpty()) {
                    return Reply.fail(400, "缺少版本号");
                }
                if (app == null) {
                    return Reply.fail(404, "没有该平台的版本信息");
                }
                JsonObject c = new JsonObject();
                c.addProperty("lastVersion", text(app, "lastVersion"));
                c.addProperty("changeLog", text(app, "changeLog"));
                c.addProperty("isForced", compareVersions(ver, text(app, "minVersion")) < 0);
                c.addProperty("lastUrl", app.has("fileId") ? Backend.fileUrl(text(app, "fileId")) : "");
                return Reply.ok(c);
            }
        });

        // SplashActivity, InitDataService, LoginService: the splash pages now showing
        b.on("GET", "collect/pubs/v1/app/appSplash", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject splash = new JsonObject();
                splash.add("widgets", showing(store.all("splash")));
                JsonObject data = new JsonObject();
                data.add("splash", splash);
                return Reply.data(data);
            }
        });

        // Home banners (HomeFirstFragment2, YZRNSliderViewManager read data.banner.widgets)
        b.on("GET", "collect/pubs/v1/app/appBanner", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject banner = new JsonObject();
                banner.add("widgets", showing(store.all("banners")));
                JsonObject data = new JsonObject();
                data.add("banner", banner);
                return Reply.data(data);
            }
        });

        // InitDataService/LoginService cache the region tree for the address pickers
        b.on("GET", "CommonOptions/Province/GetAllJson", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject c = new JsonObject();
                c.add("childrenList", store.collection("regions").deepCopy());
                return Reply.ok(c);
            }
        });

        // IMLogin: the signed-in user's IM identity
        b.on("POST", "im/Default", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String appid = text(store.record("im"), "appid");
                String userId = text(user, "userId");
                JsonObject c = new JsonObject();
                c.addProperty("appid", appid);
                c.addProperty("userid", userId);
                c.addProperty("sig", sha256(appid + ":" + userId + ":" + req.token()));
                return Reply.ok(c);
            }
        });

        // TokenRequestInteractorImpl: after a 401, signs the device's last user in again
        b.on("POST", "User/AppAuth/EquipmentCode", new Route() {
            @Override
            public Reply answer(Req req) {
                String device = req.param("equipmentId");
                JsonObject user = store.userByDevice(device);
                if (user == null) {
                    return Reply.fail(401, "该设备未登录过，请重新登录");
                }
                return Reply.ok(loginMsg(store, user, store.signIn(user, device)));
            }
        });

        // HomeMyFragment: the signed-in user's profile (stored as USER_INFO)
        b.on("GET", "user/Personal/BaseInfo", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                return user == null ? Reply.unauthorized() : Reply.ok(store.publicUser(user));
            }
        });

        // HomeMyFragment: the feature keys of the signed-in user (SystemTreeHelper)
        b.on("GET", "System/MyFeature/app", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonArray keys = new JsonArray();
                if (user.has("features")) {
                    for (JsonElement e : user.getAsJsonArray("features")) {
                        if (!Store.isPaidKey(e.getAsString())) {
                            keys.add(feature(e.getAsString()));
                        }
                    }
                }
                for (String paid : Store.PAID) {
                    if (store.isPaid(user, paid)) {
                        keys.add(feature(paid));
                    }
                }
                return Reply.ok(keys);
            }
        });

        // HomeFirstZixunFragment: the chosen gallery images, paged under "list"
        b.on("GET", "gallery/JalvoniaImage/Elect/List", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject o : store.all("galleryImages")) {
                    if (o.has("elect") && o.get("elect").getAsBoolean()) {
                        items.add(o);
                    }
                }
                return Reply.ok(Reply.page(newestFirst(items), req, "list"));
            }
        });

        // HomeFirstTuAnFragment: recommended pattern kits, a plain array
        b.on("GET", "design/DesignPatternKit/recommend", new Route() {
            @Override
            public Reply answer(Req req) {
                return Reply.ok(Reply.slice(recommended(store.all("patternKits"), req.param("recommendType")), req));
            }
        });

        // HomeFirstKuanshiFragment: recommended design works, paged under "items"
        b.on("GET", "DesignTool/DesignWorksRecommend", new Route() {
            @Override
            public Reply answer(Req req) {
                return Reply.ok(Reply.page(recommended(store.all("designWorks"), req.param("recommendType")), req, "items"));
            }
        });

        // HomeMarketFragment: the market page, built from the topics and the shops, materials,
        // works and witkey goods they name
        b.on("GET", "center/activityPage", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject market = store.record("market");
                JsonObject appMarket = new JsonObject();
                appMarket.add("designShopTopic", topic(store, market, "designShopTopic", "shops", "designers"));
                appMarket.add("dressShopTopic", topic(store, market, "dressShopTopic", "shops", "factories"));
                appMarket.add("materialProductTopic", topic(store, market, "materialProductTopic", "products", "materials"));
                JsonObject c = new JsonObject();
                c.add("appMarket", appMarket);
                c.add("ugc", latest(MarketRoutes.works(store.all("designProducts")), number(market, "ugcCount")));
                c.add("witKey", latest(store.all("witkeyGoods"), number(market, "witKeyCount")));
                return Reply.ok(c);
            }
        });

        // The image hosts and the SVG previews serve stored files
        Route file = new Route() {
            @Override
            public Reply answer(Req req) {
                String id = req.rest().substring(req.rest().lastIndexOf('/') + 1);
                Store.StoredFile f = store.file(id);
                return f == null ? Reply.notFound(id) : Reply.file(f.type, f.bytes);
            }
        };
        b.on("GET", "images.*", "*", file);
        b.on("GET", "File/SVG/Preview/*", file);
    }

    /** The answer of a sign-in, read by the app as LoginMsg and stored as login_message. */
    public static JsonObject loginMsg(Store store, JsonObject user, String token) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", text(user, "userId"));
        c.addProperty("account", text(user, "account"));
        c.addProperty("userName", text(user, "userName"));
        c.addProperty("userTypes", text(user, "userTypes"));
        c.addProperty("tokenValue", token);
        c.addProperty("tokenType", "Bearer");
        c.addProperty("authorizationValue", "Bearer " + token);
        return c;
    }

    static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int number(JsonObject o, String key) {
        return Req.number(text(o, key), 0);
    }

    private static JsonObject feature(String key) {
        JsonObject f = new JsonObject();
        f.addProperty("frontEndKey", key);
        return f;
    }

    private static long time(String utc) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(utc).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The widgets whose start_time/end_time (UTC, "2019-05-01T00:00:00Z") hold now. */
    private static JsonArray showing(List<JsonObject> widgets) {
        long now = new Date().getTime();
        JsonArray a = new JsonArray();
        for (JsonObject w : widgets) {
            long start = time(text(w, "start_time"));
            long end = time(text(w, "end_time"));
            if ((start < 0 || start <= now) && (end < 0 || now <= end)) {
                a.add(w.deepCopy());
            }
        }
        return a;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return text(b, "createTime").compareTo(text(a, "createTime"));
            }
        });
        return list;
    }

    /** The records listed under the recommend type (all recommended ones when none is asked). */
    private static List<JsonObject> recommended(List<JsonObject> items, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) {
            if (!o.has("recommendTypes")) {
                continue;
            }
            for (JsonElement t : o.getAsJsonArray("recommendTypes")) {
                if (type == null || type.isEmpty() || t.getAsString().equals(type)) {
                    list.add(o);
                    break;
                }
            }
        }
        return newestFirst(list);
    }

    private static JsonObject latest(List<JsonObject> items, int count) {
        List<JsonObject> list = newestFirst(items);
        JsonArray a = new JsonArray();
        for (int i = 0; i < list.size() && (count <= 0 || i < count); i++) {
            a.add(list.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("result", a);
        return o;
    }

    /**
     * A market topic: its weight and widgets, each widget's ids (under key) resolved against the
     * collection; ids no longer stored drop out.
     */
    private static JsonObject topic(Store store, JsonObject market, String name, String key, String collection) {
        JsonObject seed = market.getAsJsonObject(name);
        JsonObject t = new JsonObject();
        t.addProperty("weight", text(seed, "weight"));
        JsonArray widgets = new JsonArray();
        if (seed != null && seed.has("widgets")) {
            for (JsonElement e : seed.getAsJsonArray("widgets")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("title", text(w, "title"));
                out.addProperty("img", text(w, "cover"));
                JsonArray resolved = new JsonArray();
                for (JsonElement id : w.getAsJsonArray(key)) {
                    JsonObject item = key.equals("shops")
                            ? shop(store.find(collection, "merchantId", id.getAsString()))
                            : product(store.find(collection, "pResourceId", id.getAsString()));
                    if (item != null) {
                        resolved.add(item);
                    }
                }
                out.add(key, resolved);
                widgets.add(out);
            }
        }
        t.add("widgets", widgets);
        return t;
    }

    private static JsonObject shop(JsonObject merchant) {
        if (merchant == null) {
            return null;
        }
        JsonObject s = new JsonObject();
        s.addProperty("shop_id", text(merchant, "merchantId"));
        s.addProperty("shop_name", text(merchant, "merchantName"));
        s.addProperty("logo", text(merchant, "headUrl"));
        return s;
    }

    private static JsonObject product(JsonObject material) {
        if (material == null) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty("product_id", text(material, "pResourceId"));
        p.addProperty("product_name", text(material, "fMaterialName"));
        p.addProperty("logo", text(material, "fCoverImagePath"));
        p.addProperty("product_price", text(material, "fPricePerUnit"));
        p.addProperty("product_unit", text(material, "priceUnit"));
        return p;
    }

    /** Compares dotted version names by number: "2.7.9" before "2.7.23". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Req.number(x[i], 0) : 0;
            int q = i < y.length ? Req.number(y[i], 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
