/*
 * Part of the stand-in for the app's backend API: the endpoints of the user's collections,
 * purchases, rewards, follows and shop page. It reads what the other route classes keep:
 * "collectFolders" and "collects" (ShopRoutes), "toolCollects" and "purchases" (HomeFeedRoutes),
 * "demands" (PublishRoutes; rewardType 1 material, 2 design, 3 costume) and "bids"
 * (TradingRoutes), "follows" (ShopRoutes) and the shops of each kind by their contact user.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyRoutes {

    static final String[] MARKETS = {"MATERIAL", "DESIGNER", "FACTORY"};
    static final String[] WANTED = {"material_wanted", "design_wanted", "factory_wanted"};

    static void register(final Backend b) {
        final Store store = b.store();

        // MyCollectionFragment: renames a folder
        b.on("POST", "User/Personal/CollectFolder", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject f = store.find("collectFolders", "id", req.param("id"));
                if (!owned(f, user, "userId")) {
                    return Reply.fail(404, "收藏夹不存在");
                }
                if (req.param("name", "").trim().isEmpty()) {
                    return Reply.fail(400, "请输入文件夹名");
                }
                f.addProperty("name", req.param("name").trim());
                return Reply.ok(true);
            }
        });

        // MyCollectionProjectActivity: one folder's items, deleted or moved in batches
        b.on("POST", "User/Personal/Collect/list", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : ProfileRoutes.mine(store, "collects", user)) {
                    if (text(c, "collectFolderId").equals(req.param("folderId", ""))) {
                        items.add(c);
                    }
                }
                return Reply.ok(Reply.page(items, req, "items"));
            }
        });
        b.on("POST", "User/Personal/Collect/BatchDelete", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> picked = picked(store, req, user);
                if (picked.isEmpty()) {
                    return Reply.fail(400, "请选择删除的内容");
                }
                for (JsonObject c : picked) {
                    store.collection("collects").remove(c);
                }
                return Reply.ok(true);
            }
        });
        b.on("POST", "User/Personal/Collect/BatchMove", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject f = store.find("collectFolders", "id", req.param("collectFolderId"));
                List<JsonObject> picked = picked(store, req, user);
                if (!owned(f, user, "userId") || picked.isEmpty()) {
                    return Reply.fail(400, "移动收藏失败");
                }
                for (JsonObject c : picked) {
                    c.addProperty("collectFolderId", text(f, "id"));
                }
                return Reply.ok(true);
            }
        });

        // MyCollectionTuanFragment (kit_pic: the kit's picture) and MyCollectionSucaiFragment
        // (kit_works: the work's SVG id)
        b.on("POST", "User/Personal/DesignToolCollect/list", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String type = req.param("type", "");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : ProfileRoutes.mine(store, "toolCollects", user)) {
                    if (text(c, "type").equals(type)) {
                        JsonObject row = c.deepCopy();
                        row.addProperty("svgId", type.equals("kit_pic")
                                ? text(store.find("patternKits", "productId", text(c, "linkId")), "imageUrl")
                                : text(store.find("designWorks", "designWorksId", text(c, "linkId")), "beforeSvgId"));
                        items.add(row);
                    }
                }
                return Reply.ok(Reply.page(items, req, "items"));
            }
        });

        // MyBuyTuanListFragment (kits, under "list") and MyBuySucaiListFragment (works, under
        // "items", their picture as the SVG id the list previews)
        b.on("GET", "design/BuyRecord/GetPage", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                return user == null ? Reply.unauthorized() : Reply.ok(Reply.page(bought(store, user, "pattern"), req, "list"));
            }
        });
        b.on("POST", "DesignTool/DesignWorks/BuyList", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> items = bought(store, user, "works");
                for (JsonObject p : items) {
                    p.addProperty("imageUrl", text(store.find("designWorks", "designWorksId", text(p, "productId")), "beforeSvgId"));
                }
                return Reply.ok(Reply.page(items, req, "items"));
            }
        });

        // MyRewardSendFragment: the user's demands, and taking one down
        b.on("GET", "Bidding/GroupReward/RewarderQuery", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject d : ProfileRoutes.mine(store, "demands", user)) {
                    JsonObject r = reward(d);
                    int count = 0;
                    for (JsonObject bid : store.all("bids")) {
                        count += text(bid, "rewardId").equals(text(d, "rewardId")) ? 1 : 0;
                    }
                    r.addProperty("bidingCount", String.valueOf(count));
                    items.add(r);
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });
        b.on("DELETE", "Bidding/MaterialReward/reward/*", takeDown(store, 0));
        b.on("PUT", "Bidding/DesignReward/reward/down/*", takeDown(store, 1));
        b.on("PUT", "Bidding/CostumeReward/reward/down/*", takeDown(store, 2));

        // MyRewardJoinAllDataListFragment / MyRewardJoinDataListFragment: the demands the user
        // bid on (all, or those still open), and withdrawing a bid
        b.on("GET", "Bidding/GroupReward/BidderQuery", joined(store, false));
        b.on("GET", "Bidding/GroupReward/BidderQuery/Handling", joined(store, true));
        b.on("DELETE", "Bidding/MaterialReward/bidding/*", withdraw(store, 0));
        b.on("PUT", "Bidding/DesignBiding/cancel/*", withdraw(store, 1));
        b.on("PUT", "Bidding/CostumeBiding/cancel/*", withdraw(store, 2));

        // FollowListActivity: the users the user follows ("1" when they follow back, else "2")
        b.on("POST", "User/Personal/Attention/List", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String me = text(user, "userId");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject f : store.all("follows")) {
                    JsonObject other = store.userById(text(f, "attentionUserId"));
                    if (text(f, "userId").equals(me) && other != null
                            && text(other, "userName").toLowerCase().contains(req.param("userName", "").toLowerCase())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", text(f, "attentionUserId"));
                        row.addProperty("userId", text(f, "attentionUserId"));
                        row.addProperty("userName", text(other, "userName"));
                        row.addProperty("img", text(other, "picture"));
                        row.addProperty("intro", text(other, "introduce"));
                        row.addProperty("attentionType", follows(store, text(other, "userId"), me) ? "1" : "2");
                        items.add(row);
                    }
                }
                return Reply.ok(Reply.page(items, req, "items"));
            }
        });

        // ShopUserInfoActivity: a user's profile, follow state and shops; ShopUseRewardFragment:
        // their open demands
        b.on("GET", "User/Personal/Store", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject owner = store.userById(req.param("userId"));
                if (owner == null) {
                    return Reply.fail(404, "用户不存在");
                }
                String id = text(owner, "userId");
                JsonObject c = new JsonObject();
                c.addProperty("userName", text(owner, "userName"));
                c.addProperty("userPic", text(owner, "picture"));
                c.addProperty("intro", text(owner, "introduce"));
                c.addProperty("isAttention", req.user() != null && follows(store, text(req.user(), "userId"), id));
                JsonArray stores = new JsonArray();
                String[][] kinds = {{"designers", "contactId", "merchantId", "merchantName", "headUrl", "design_store"},
                        {"factories", "contactId", "merchantId", "merchantName", "headUrl", "factory_store"},
                        {"materialShops", "contactId", "merchantId", "merchantName", "bannerImage", "material_store"},
                        {"witkeyStores", "userId", "storeId", "storeName", "storeImage", "witkey_store"}};
                for (String[] k : kinds) {
                    for (JsonObject s : store.all(k[0])) {
                        if (text(s, k[1]).equals(id)) {
                            JsonObject row = new JsonObject();
                            row.addProperty("storeId", text(s, k[2]));
                            row.addProperty("storeName", text(s, k[3]));
                            row.addProperty("storeImage", text(s, k[4]));
                            row.addProperty("storeType", k[5]);
                            stores.add(row);
                        }
                    }
                }
                c.add("stores", stores);
                return Reply.ok(c);
            }
        });
        b.on("GET", "User/Personal/Store/GroupReward", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject d : store.all("demands")) {
                    JsonObject r = reward(d);
                    if (text(d, "userId").equals(req.param("userId", "")) && text(r, "status").equals("0")
                            && !text(r, "auditingState").equals("-1")) {
                        JsonObject row = new JsonObject();
                        row.addProperty("rewardId", text(d, "rewardId"));
                        row.addProperty("title", text(d, "title"));
                        row.addProperty("imageUrl", text(d, "imageUrl"));
                        row.addProperty("totalPrice", text(d, "totalPrice"));
                        row.addProperty("expireDate", text(d, "expireDate"));
                        row.addProperty("type", WANTED[market(d)]);
                        a.add(row);
                    }
                }
                return Reply.ok(a);
            }
        });
    }

    static String text(JsonObject o, String key) {
        return StartRoutes.text(o, key);
    }

    static boolean owned(JsonObject o, JsonObject user, String key) {
        return o != null && text(o, key).equals(text(user, "userId"));
    }

    static boolean follows(Store store, String userId, String target) {
        for (JsonObject f : store.all("follows")) {
            if (text(f, "userId").equals(userId) && text(f, "attentionUserId").equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** The user's collects named by collectIds[0], collectIds[1], ... */
    static List<JsonObject> picked(Store store, Req req, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; req.param("collectIds[" + i + "]") != null; i++) {
            JsonObject c = store.find("collects", "id", req.param("collectIds[" + i + "]"));
            if (owned(c, user, "userId")) {
                list.add(c);
            }
        }
        return list;
    }

    /** Copies of the user's purchases of a kind, newest first. */
    static List<JsonObject> bought(Store store, JsonObject user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : ProfileRoutes.mine(store, "purchases", user)) {
            if (text(p, "kind").equals(kind)) {
                list.add(p.deepCopy());
            }
        }
        return list;
    }

    static int market(JsonObject demand) {
        for (int i = 0; i < MARKETS.length; i++) {
            if (MARKETS[i].equals(text(demand, "marketType"))) {
                return i;
            }
        }
        return 0;
    }

    /** A demand as the reward lists read it: open ("0") until its deadline, then expired ("-1"). */
    static JsonObject reward(JsonObject d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject r = new JsonObject();
        r.addProperty("rewardId", text(d, "rewardId"));
        r.addProperty("rewardType", String.valueOf(market(d) + 1));
        r.addProperty("title", text(d, "title"));
        r.addProperty("imageUrl", text(d, "imageUrl"));
        r.addProperty("totalPrices", text(d, "totalPrice"));
        r.addProperty("createDate", text(d, "createTime"));
        r.addProperty("expireDate", text(d, "expireDate"));
        r.addProperty("status", d.has("status") ? text(d, "status") : text(d, "expireDate").compareTo(f.format(new Date())) > 0 ? "0" : "-1");
        r.addProperty("auditingState", d.has("auditingState") ? text(d, "auditingState") : "1");
        return r;
    }

    /** A material demand is deleted; a design or costume one is taken off the market. */
    static Route takeDown(final Store store, final int market) {
        return new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject d = store.find("demands", "rewardId", req.rest());
                if (!owned(d, user, "userId") || market(d) != market) {
                    return Reply.fail(404, "需求不存在");
                }
                if (market == 0) {
                    store.collection("demands").remove(d);
                } else {
                    d.addProperty("auditingState", "-1");
                }
                return Reply.ok(true);
            }
        };
    }

    static Route joined(final Store store, final boolean open) {
        return new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject bid : store.all("bids")) {
                    JsonObject d = store.find("demands", "rewardId", text(bid, "rewardId"));
                    if (d == null || !owned(bid, user, "bidingUser")) {
                        continue;
                    }
                    JsonObject r = reward(d);
                    if (!open || text(r, "status").equals("0") && !text(r, "auditingState").equals("-1")) {
                        JsonObject owner = store.userById(text(d, "userId"));
                        r.addProperty("bidingId", text(bid, "bidingId"));
                        r.addProperty("subUserId", text(owner, "userId"));
                        r.addProperty("subUserName", text(owner, "userName"));
                        items.add(r);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        };
    }

    static Route withdraw(final Store store, final int market) {
        return new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject bid = store.find("bids", "bidingId", req.rest());
                JsonObject d = bid == null ? null : store.find("demands", "rewardId", text(bid, "rewardId"));
                if (!owned(bid, user, "bidingUser") || d == null || market(d) != market) {
                    return Reply.fail(404, "竞标不存在");
                }
                store.collection("bids").remove(bid);
                return Reply.ok(true);
            }
        };
    }
}
