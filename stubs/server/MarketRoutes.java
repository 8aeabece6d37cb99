/*
 * Part of the stand-in for the app's backend API: the endpoints of the market: works, service
 * goods, shops and search. Creative works are the "designProducts" (kind clothing,
 * material or pattern, the market's ProductType 1, 2 and 3; their details are ShopRoutes'), their
 * sub-types "goodsDesignTypes"; service goods are "witkeyGoods" of the "witkeyStores", commented in
 * "witkeyComments".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MarketRoutes {

    static final String[] KINDS = {"clothing", "material", "pattern"};

    static void register(final Backend b) {
        final Store store = b.store();

        // MarketWorksAvtivity: the sub-types of a ProductType
        b.on("GET", "design/GoodsDesignType/list/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject t : store.all("goodsDesignTypes")) {
                    if (StartRoutes.text(t, "productType").equals(req.rest())) {
                        a.add(t.deepCopy());
                    }
                }
                return Reply.ok(a);
            }
        });

        // MarketWorksAvtivity: the works searched by type, sub-type, keyword and order
        b.on("GET", "search/DesignProduct", new Route() {
            @Override
            public Reply answer(Req req) {
                String type = req.param("ProductType", "");
                String subType = req.param("GoodsDesignTypeId", "");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : store.all("designProducts")) {
                    JsonObject w = work(p);
                    if ((type.isEmpty() || type.equals(StartRoutes.text(w, "productType")))
                            && (subType.isEmpty() || subType.equals(StartRoutes.text(p, "goodsDesignTypeId")))
                            && HomeFeedRoutes.contains(p, "productName", req.param("Keyword"))) {
                        items.add(w);
                    }
                }
                return Reply.ok(Reply.page(HomeFeedRoutes.sorted(items, req.param("Sequence")), req, "result"));
            }
        });

        // MarketWitKeyAvtivity and WitkeyShopWorksFragment: the service goods of a type or a store
        b.on("GET", "search/WitKeyGoods", new Route() {
            @Override
            public Reply answer(Req req) {
                String type = req.param("WitKeyTypeId", "");
                String storeId = req.param("StoreId", "");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject g : store.all("witkeyGoods")) {
                    if ((type.isEmpty() || type.equals(StartRoutes.text(g, "witKeyTypeId")))
                            && (storeId.isEmpty() || storeId.equals(StartRoutes.text(g, "storeId")))
                            && HomeFeedRoutes.contains(g, "goodsName", req.param("Keyword")) && HomeFeedRoutes.inPrice(g, req)
                            && in(g, "provinceName", req) && in(g, "cityName", req) && in(g, "areaName", req)) {
                        items.add(g);
                    }
                }
                return Reply.ok(Reply.page(HomeFeedRoutes.sorted(items, req.param("Sequence")), req, "result"));
            }
        });

        // MarketWitkeyDetailActivity: one service good with its pictures; its views
        b.on("GET", "witkey/WitKeyGoods/detail", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject g = store.find("witkeyGoods", "goodsId", req.param("goodsId"));
                if (g == null) {
                    return Reply.fail(404, "该商品已下架");
                }
                JsonObject c = g.deepCopy();
                JsonArray images = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("witKeyGoodsImageGUID", StartRoutes.text(g, "witKeyGoodsImageGUID"));
                images.add(image);
                c.add("goodsImage", images);
                JsonObject s = store.find("witkeyStores", "storeId", StartRoutes.text(g, "storeId"));
                c.addProperty("userId", StartRoutes.text(s, "userId"));
                return Reply.ok(c);
            }
        });
        b.on("GET", "witkey/WitKeyGoods/View", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject g = store.find("witkeyGoods", "goodsId", req.param("goodsId"));
                if (g == null) {
                    return Reply.fail(404, "该商品已下架");
                }
                synchronized (store) {
                    g.addProperty("views", Req.number(StartRoutes.text(g, "views"), 0) + 1);
                }
                return Reply.ok(true);
            }
        });

        // MarketWitkeyEvaluateDetailFragment: a good's comments, newest first, paged under "list"
        b.on("GET", "witkey/WitKeyGoodsComment/page", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : store.all("witkeyComments")) {
                    if (StartRoutes.text(c, "goodsId").equals(req.param("goodsId", ""))) {
                        items.add(0, c);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });

        // WitkeyShopDetailActivity: a store
        b.on("GET", "witkey/WitKeyStore/detail", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject s = store.find("witkeyStores", "storeId", req.param("storeId"));
                return s == null ? Reply.fail(404, "该店铺已被冻结") : Reply.ok(s.deepCopy());
            }
        });
    }

    /** A creative work as the market lists read it (MarketWorksBean): ProductType 1-3 and topPicUrl. */
    static JsonObject work(JsonObject p) {
        JsonObject w = p.deepCopy();
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].equals(StartRoutes.text(p, "productType"))) {
                w.addProperty("productType", String.valueOf(i + 1));
            }
        }
        w.addProperty("topPicUrl", StartRoutes.text(p, "imageUrl"));
        return w;
    }

    static List<JsonObject> works(List<JsonObject> products) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            list.add(work(p));
        }
        return list;
    }

    private static boolean in(JsonObject o, String key, Req req) {
        String v = req.param(key, "");
        return v.isEmpty() || v.equals(StartRoutes.text(o, key));
    }
}
