/*
 * Part of the stand-in for the app's backend API: the endpoints of the trading center, bids and
 * orders. Demands ("demands", written by PublishRoutes) are listed per market with the
 * filter facets their values give; bids live in "bids" (one per bidder and demand), orders in
 * "tradingOrders" with their progress nodes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TradingRoutes {

    /** Per market: the filter facets (request key, shown name, demand key). */
    private static final String[][][] FACETS = {
            {{"ShopAddressProvinceName", "所在地区", "shopAddressProvinceStr"}, {"CategoryName", "材料类型", "categoryName"}},
            {{"ShopAddressProvinceName", "所在地区", "shopAddressProvinceStr"}, {"ProductClassName", "生产类别", "productClassName"},
                    {"RewardTypeName", "需求类型", "rewardTypeName"}},
            {{"ShopAddressProvinceName", "所在地区", "shopAddressProvinceStr"}, {"DesignTypeName", "设计类型", "designTypeName"}}};
    private static final String[] MARKETS = {"MATERIAL", "FACTORY", "DESIGNER"};
    /** The collect type of each market's demands (User/Personal/Collect, "collects"). */
    private static final String[] WANTED = {"material_wanted", "factory_wanted", "design_wanted"};

    static void register(final Backend b) {
        final Store store = b.store();

        // TradingListFragment: one market's demands, searched, filtered and paged, with its facets
        String[] lists = {"search/MaterialReward", "search/CostumeReward", "search/DesignReward"};
        for (int i = 0; i < 3; i++) {
            final int m = i;
            b.on("GET", lists[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    String keyword = req.param("Keyword", "");
                    double min = price(req.param("PriceMin"), -1);
                    double max = price(req.param("PriceMax"), -1);
                    List<JsonObject> all = new ArrayList<>();
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonObject d : store.all("demands")) {
                        if (!MARKETS[m].equals(StartRoutes.text(d, "marketType")) || "-1".equals(StartRoutes.text(d, "auditingState"))) {
                            continue;
                        }
                        all.add(d);
                        double p = price(StartRoutes.text(d, "totalPrice"), 0);
                        boolean ok = StartRoutes.text(d, "title").contains(keyword) && (min < 0 || p >= min) && (max < 0 || p <= max);
                        for (String[] f : FACETS[m]) {
                            List<String> want = req.params(f[0]);
                            ok = ok && (want.isEmpty() || want.contains(StartRoutes.text(d, f[2])));
                        }
                        if (ok) {
                            items.add(view(store, d, req.user()));
                        }
                    }
                    Collections.sort(items, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject x, JsonObject y) {
                            return StartRoutes.text(y, "createTime").compareTo(StartRoutes.text(x, "createTime"));
                        }
                    });
                    JsonObject c = Reply.page(items, req, "result");
                    JsonArray facets = new JsonArray();
                    for (String[] f : FACETS[m]) {
                        Map<String, Integer> counts = new LinkedHashMap<>();
                        for (JsonObject d : all) {
                            String v = StartRoutes.text(d, f[2]);
                            if (!v.isEmpty()) {
                                counts.put(v, counts.containsKey(v) ? counts.get(v) + 1 : 1);
                            }
                        }
                        JsonObject facet = new JsonObject();
                        facet.addProperty("facet_fields", f[0]);
                        facet.addProperty("facet_fieldsName", f[1]);
                        JsonObject result = new JsonObject();
                        for (Map.Entry<String, Integer> e : counts.entrySet()) {
                            result.addProperty(e.getKey(), e.getValue());
                        }
                        facet.add("facet_result", result);
                        facets.add(facet);
                    }
                    c.add("facet", facets);
                    return Reply.ok(c);
                }
            });
        }

        // TradingDetailActivity: one demand of each market
        String[] details = {"bidding/MaterialReward/RewardDetial/*", "bidding/CostumeReward/reward/*", "bidding/DesignReward/reward/*"};
        for (int i = 0; i < 3; i++) {
            final int m = i;
            b.on("GET", details[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject d = store.find("demands", "rewardId", req.rest());
                    if (d == null || !MARKETS[m].equals(StartRoutes.text(d, "marketType"))) {
                        return Reply.fail(404, "需求不存在");
                    }
                    return Reply.ok(view(store, d, req.user()));
                }
            });
        }

        // TradingDetailActivity: whether the user may bid on a material demand, and their bid
        b.on("GET", "bidding/MaterialReward/PBiddings/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject d = store.find("demands", "rewardId", req.rest());
                if (d == null) {
                    return Reply.fail(404, "需求不存在");
                }
                JsonObject user = req.user();
                JsonObject bid = user == null ? null : bidOf(store, d, StartRoutes.text(user, "userId"));
                JsonObject c = new JsonObject();
                c.addProperty("userType", user == null ? "2" : bid != null ? "3" : isOwner(d, user) ? "1" : open(d) ? "0" : "2");
                JsonArray view = new JsonArray();
                if (bid != null) {
                    view.add(bid.deepCopy());
                }
                c.add("bidingView", view);
                return Reply.ok(c);
            }
        });

        // TradingJoinActivity: an attachment of a bid
        b.on("POST", "File/Attachment", new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                Req.Upload f = req.file("file");
                if (f == null) {
                    return Reply.fail(400, "请选择上传文件");
                }
                String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.') + 1) : "";
                JsonObject c = new JsonObject();
                c.addProperty("attachmentRecordUid", store.saveFile(f.type, f.bytes, ext));
                return Reply.ok(c);
            }
        });

        // TradingJoinActivity: a new bid (material sends bidingPrices, the others totalPrices)
        String[] bids = {"bidding/MaterialReward/Biding", "bidding/CostumeBiding/Biding", "bidding/DesignBiding/Biding"};
        for (int i = 0; i < 3; i++) {
            final int m = i;
            b.on("POST", bids[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject user = req.user();
                    if (user == null) {
                        return Reply.unauthorized();
                    }
                    JsonObject d = store.find("demands", "rewardId", req.param("rewardId"));
                    if (d == null || !MARKETS[m].equals(StartRoutes.text(d, "marketType"))) {
                        return Reply.fail(404, "需求不存在");
                    }
                    if (isOwner(d, user) || !open(d) || bidOf(store, d, StartRoutes.text(user, "userId")) != null) {
                        return Reply.fail(400, "不能参与该需求的竞标");
                    }
                    JsonObject bid = new JsonObject();
                    bid.addProperty("bidingId", Integer.parseInt(store.newId()));
                    bid.addProperty("rewardId", Integer.parseInt(StartRoutes.text(d, "rewardId")));
                    bid.addProperty("bidingUser", StartRoutes.text(user, "userId"));
                    bid.addProperty("bidingName", StartRoutes.text(user, "userName"));
                    bid.addProperty("bidUserImage", StartRoutes.text(user, "picture"));
                    bid.addProperty("createTime", now());
                    Reply bad = fill(bid, req, m);
                    if (bad != null) {
                        return bad;
                    }
                    store.add("bids", bid);
                    return Reply.ok(true);
                }
            });
        }

        // TradingJoinActivity: the user's bid on a production or design demand, to edit
        String[] mine = {null, "Bidding/CostumeBiding/Bidings/*", "Bidding/DesignBiding/Bidings/*"};
        for (int i = 1; i < 3; i++) {
            b.on("GET", mine[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject user = req.user();
                    if (user == null) {
                        return Reply.unauthorized();
                    }
                    JsonObject d = store.find("demands", "rewardId", req.rest());
                    JsonObject bid = d == null ? null : bidOf(store, d, StartRoutes.text(user, "userId"));
                    JsonArray list = new JsonArray();
                    if (bid != null) {
                        list.add(bid.deepCopy());
                    }
                    JsonObject c = new JsonObject();
                    c.add("list", list);
                    return Reply.ok(c);
                }
            });
        }

        // TradingJoinActivity: a changed bid (the material one names it in the path)
        String[] edits = {"bidding/MaterialReward/Biding/*", "bidding/CostumeBiding/Biding", "bidding/DesignBiding/Biding"};
        for (int i = 0; i < 3; i++) {
            final int m = i;
            b.on("PUT", edits[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject user = req.user();
                    if (user == null) {
                        return Reply.unauthorized();
                    }
                    String id = m == 0 ? req.rest() : req.param("bidingId");
                    JsonObject bid = store.find("bids", "bidingId", id);
                    if (bid == null || !StartRoutes.text(bid, "bidingUser").equals(StartRoutes.text(user, "userId"))) {
                        return Reply.fail(404, "竞标不存在");
                    }
                    JsonObject d = store.find("demands", "rewardId", StartRoutes.text(bid, "rewardId"));
                    if (d == null || !open(d)) {
                        return Reply.fail(400, "需求已截止");
                    }
                    JsonObject changed = bid.deepCopy();
                    Reply bad = fill(changed, req, m);
                    if (bad != null) {
                        return bad;
                    }
                    for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
                        bid.add(e.getKey(), e.getValue());
                    }
                    return Reply.ok(true);
                }
            });
        }

        // MyTradingDataListFragment: the user's orders as buyer or seller, by status and type
        final String[] sides = {"buyUserid", "storeUserId"};
        String[] pages = {"order/BuyerOrder/page", "order/SellerOrder/page"};
        for (int i = 0; i < 2; i++) {
            final int s = i;
            b.on("GET", pages[i], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject user = req.user();
                    if (user == null) {
                        return Reply.unauthorized();
                    }
                    List<String> types = new ArrayList<>();
                    for (int t = 0; req.param("orderType[" + t + "]") != null; t++) {
                        types.add(req.param("orderType[" + t + "]"));
                    }
                    String status = req.param("StatusId", "");
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonObject o : store.all("tradingOrders")) {
                        if (StartRoutes.text(o, sides[s]).equals(StartRoutes.text(user, "userId"))
                                && (status.isEmpty() || status.equals(StartRoutes.text(o, "statusId")))
                                && (types.isEmpty() || types.contains(StartRoutes.text(o, "orderTypeId")))) {
                            items.add(order(o));
                        }
                    }
                    return Reply.ok(Reply.page(items, req, "list"));
                }
            });
        }

        // TradingOrderDetailActivity / TradingOrderDetailWitKeyActivity: one order, of its side and kind
        String[] kinds = {"MaterialStockOrder", "MaterialCustomOrder", "CostumeOrder", "DesignOrder", "WitKeyOrder"};
        for (int k = 0; k < kinds.length; k++) {
            for (int i = 0; i < 2; i++) {
                final String type = String.valueOf(k + 1);
                final int s = i;
                b.on("GET", "order/" + (i == 0 ? "BuyerOrder/" : "SellerOrder/") + kinds[k] + "/*", new Route() {
                    @Override
                    public Reply answer(Req req) {
                        JsonObject user = req.user();
                        if (user == null) {
                            return Reply.unauthorized();
                        }
                        JsonObject o = store.find("tradingOrders", "orderId", req.rest());
                        if (o == null || !type.equals(StartRoutes.text(o, "orderTypeId"))
                                || !StartRoutes.text(o, sides[s]).equals(StartRoutes.text(user, "userId"))) {
                            return Reply.fail(404, "订单不存在");
                        }
                        return Reply.ok(order(o));
                    }
                });
            }
        }

        // The progress nodes of an order the user is part of
        b.on("GET", "order/OrderStep/Nodes/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject o = store.find("tradingOrders", "orderId", req.rest());
                if (o == null || !party(o, user)) {
                    return Reply.fail(404, "订单不存在");
                }
                return Reply.ok(o.has("nodes") ? o.getAsJsonArray("nodes").deepCopy() : new JsonArray());
            }
        });

        // TradingOrderDetailUgcActivity: a bought design draft or material (order type 6)
        String[][] ugc = {{"order/ugcLayout/orderDetail", "OrderUGCLayoutId"}, {"order/ugcDesignMaterial/orderDetail", "OrderUGCDesignMaterialId"}};
        for (final String[] u : ugc) {
            b.on("GET", u[0], new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject user = req.user();
                    if (user == null) {
                        return Reply.unauthorized();
                    }
                    JsonObject o = store.find("tradingOrders", "orderId", req.param(u[1]));
                    if (o == null || !"6".equals(StartRoutes.text(o, "orderTypeId")) || !party(o, user)) {
                        return Reply.fail(404, "订单不存在");
                    }
                    JsonObject goods = o.getAsJsonArray("goods").get(0).getAsJsonObject();
                    JsonObject c = new JsonObject();
                    c.addProperty("goodsName", StartRoutes.text(goods, "title"));
                    c.addProperty("goodsPic", StartRoutes.text(goods, "imageUrl"));
                    c.addProperty("afterSvgId", StartRoutes.text(o, "afterSvgId"));
                    JsonObject order = new JsonObject();
                    order.addProperty("orderAmount", StartRoutes.text(o, "orderAmount"));
                    order.add("sellerUser", person(StartRoutes.text(o, "storeUserId"), StartRoutes.text(o, "storeName")));
                    order.add("buyerUser", person(StartRoutes.text(o, "buyUserid"), StartRoutes.text(o, "buyUserName")));
                    c.add("order", order);
                    return Reply.ok(c);
                }
            });
        }
    }

    private static double price(String s, double orElse) {
        try {
            return s == null || s.trim().isEmpty() ? orElse : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static boolean isOwner(JsonObject demand, JsonObject user) {
        return StartRoutes.text(demand, "userId").equals(StartRoutes.text(user, "userId"));
    }

    /** Bids are taken until the demand's deadline, unless its owner took it down. */
    private static boolean open(JsonObject demand) {
        return StartRoutes.text(demand, "expireDate").compareTo(now()) > 0 && !"-1".equals(StartRoutes.text(demand, "auditingState"));
    }

    private static JsonObject bidOf(Store store, JsonObject demand, String userId) {
        for (JsonObject bid : store.all("bids")) {
            if (StartRoutes.text(bid, "rewardId").equals(StartRoutes.text(demand, "rewardId"))
                    && StartRoutes.text(bid, "bidingUser").equals(userId)) {
                return bid;
            }
        }
        return null;
    }

    /** A demand as the list and the detail read it, with its bids and what the user may do. */
    private static JsonObject view(Store store, JsonObject d, JsonObject user) {
        JsonObject o = d.deepCopy();
        int count = 0;
        for (JsonObject bid : store.all("bids")) {
            if (StartRoutes.text(bid, "rewardId").equals(StartRoutes.text(d, "rewardId"))) {
                count++;
            }
        }
        boolean mine = user != null && bidOf(store, d, StartRoutes.text(user, "userId")) != null;
        o.addProperty("bidCount", String.valueOf(count));
        o.addProperty("totalPrices", StartRoutes.text(d, "totalPrice"));
        o.addProperty("firstPrices", StartRoutes.text(d, "firstPrice"));
        o.addProperty("isAlter", mine && open(d));
        o.addProperty("validateBiding", user != null && !mine && !isOwner(d, user) && open(d));
        boolean collect = false;
        for (JsonObject c : user == null ? new ArrayList<JsonObject>() : store.all("collects")) {
            collect = collect || StartRoutes.text(c, "userId").equals(StartRoutes.text(user, "userId"))
                    && StartRoutes.text(c, "linkId").equals(StartRoutes.text(d, "rewardId"))
                    && StartRoutes.text(c, "type").equals(WANTED[java.util.Arrays.asList(MARKETS).indexOf(StartRoutes.text(d, "marketType"))]);
        }
        o.addProperty("isCollect", collect);
        return o;
    }

    /** Takes a bid's price, remarks and attachment from the request, or answers why not. */
    private static Reply fill(JsonObject bid, Req req, int market) {
        String total = req.param(market == 0 ? "bidingPrices" : "totalPrices", "");
        if (price(total, 0) <= 0) {
            return Reply.fail(400, "请输入正确的竞标价格");
        }
        bid.addProperty("totalPrices", total);
        bid.addProperty("firstPrices", market == 2 ? "" : req.param(market == 0 ? "bidingFirstPrices" : "firstPrices", ""));
        bid.addProperty("remarks", req.param("remarks", ""));
        bid.addProperty("remark", req.param("remarks", ""));
        bid.addProperty("attachmentName", req.param("AttachmentName", ""));
        bid.addProperty("attachmentUrl", req.param("AttachmentUrl", ""));
        return null;
    }

    private static boolean party(JsonObject order, JsonObject user) {
        String id = StartRoutes.text(user, "userId");
        return id.equals(StartRoutes.text(order, "buyUserid")) || id.equals(StartRoutes.text(order, "storeUserId"));
    }

    private static JsonObject order(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("nodes");
        return c;
    }

    private static JsonObject person(String id, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", id);
        p.addProperty("userName", name);
        return p;
    }
}
