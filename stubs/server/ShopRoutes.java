/*
 * Part of the stand-in for the app's backend API: the endpoints of designers, factories and
 * materials: lists, details, works, follow and collect. Shops are the "designers",
 * "factories" and "materialShops" collections (by merchantId); their works are "designProducts" (by merchantId and
 * productType), "factoryProducts" and "materials" (by materialId). A follow is kept in "follows"
 * (userId follows attentionUserId, a shop's contactId), a collect in "collects" (in one of the
 * user's "collectFolders").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // DesignerListFZ/CL/TAFragment (type 1 clothing, 2 material, 3 pattern), DesignerListActivity2 (any)
        b.on("GET", "design/DesignUser/GetPage", new Route() {
            @Override
            public Reply answer(Req req) {
                String type = req.param("type", "");
                String kind = type.equals("1") ? "clothing" : type.equals("2") ? "material" : type.equals("3") ? "pattern" : "";
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject d : store.all("designers")) {
                    if ((kind.isEmpty() || "true".equals(text(d, flag(kind)))) && contains(d, "merchantName", req.param("keyword"))) {
                        JsonObject row = d.deepCopy();
                        JsonArray products = new JsonArray();
                        for (JsonObject p : designerWorks(store, text(d, "merchantId"), kind)) {
                            JsonObject pic = new JsonObject();
                            pic.addProperty("topPicUrl", text(p, "imageUrl"));
                            products.add(pic);
                        }
                        row.add("productList", products);
                        items.add(row);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });

        // DesignerDetailActivity, DesignerWorksDetailActivity: the shop with the user's follow and collect
        b.on("GET", "design/DesignUser/min/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject d = store.find("designers", "merchantId", req.rest());
                return d == null ? Reply.fail(404, "该店铺不存在") : Reply.ok(shop(store, req, d, "design_store", text(d, "merchantId")));
            }
        });
        b.on("GET", "design/DesignUser/max/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject d = store.find("designers", "merchantId", req.rest());
                return d == null ? Reply.fail(404, "该店铺不存在") : Reply.ok(d.deepCopy());
            }
        });

        // DesignerWorksFragment lists and DesignerWorksDetailActivity shows the designer's works of one kind
        for (final String kind : new String[]{"clothing", "material", "pattern"}) {
            final String path = "design/Design" + kind + "/product/";
            b.on("GET", path + "getpage", new Route() {
                @Override
                public Reply answer(Req req) {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonObject p : designerWorks(store, req.param("MerchantId"), kind)) {
                        items.add(work(p, "imageUrl"));
                    }
                    return Reply.ok(Reply.page(items, req, "list"));
                }
            });
            b.on("GET", path + "*", new Route() {
                @Override
                public Reply answer(Req req) {
                    JsonObject p = store.find("designProducts", "productId", req.rest());
                    if (p == null || !kind.equals(text(p, "productType"))) {
                        return Reply.fail(404, "该商品已下架");
                    }
                    JsonObject d = store.find("designers", "merchantId", text(p, "merchantId"));
                    JsonObject c = work(p, "imageUrl");
                    c.addProperty("contactId", text(d, "contactId"));
                    c.addProperty("isCollect", collected(store, req.user(), "design_" + kind + "_good", text(p, "productId")));
                    c.add("picList", pictures(text(p, "imageUrl")));
                    return Reply.ok(c);
                }
            });
        }

        // FactoryListActivity: the paged search, and a market topic's shops
        b.on("GET", "costume/CostumeUser/GetPage", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject f : store.all("factories")) {
                    if (contains(f, "merchantName", req.param("name"))) {
                        items.add(f);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });
        b.on("GET", "costume/CostumeUser/Multiple", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonArray a = new JsonArray();
                for (String id : req.params("MerchantID")) {
                    JsonObject f = store.find("factories", "merchantId", id);
                    if (f != null) {
                        a.add(f.deepCopy());
                    }
                }
                return Reply.ok(a);
            }
        });

        // FactoryDetailActivity, FactoryWorksDetailActivity
        b.on("GET", "costume/CostumeUser/min/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject f = store.find("factories", "merchantId", req.rest());
                return f == null ? Reply.fail(404, "该店铺不存在") : Reply.ok(shop(store, req, f, "factory_store", text(f, "merchantId")));
            }
        });
        b.on("GET", "costume/CostumeUser/max/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject f = store.find("factories", "merchantId", req.rest());
                return f == null ? Reply.fail(404, "该店铺不存在") : Reply.ok(f.deepCopy());
            }
        });

        // FactoryWorksFragment: a factory's works; FactoryWorksDetailActivity: one of them
        b.on("GET", "costume/CostumeProduct/product/getpage/*", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : store.all("factoryProducts")) {
                    if (req.rest().equals(text(p, "merchantId"))) {
                        items.add(work(p, "imageUrl"));
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });
        b.on("GET", "costume/CostumeProduct/product/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject p = store.find("factoryProducts", "productId", req.rest());
                if (p == null) {
                    return Reply.fail(404, "该商品已下架");
                }
                JsonObject c = work(p, "imageUrl");
                c.addProperty("contactId", text(store.find("factories", "merchantId", text(p, "merchantId")), "contactId"));
                c.addProperty("isCollect", collected(store, req.user(), "factory_good", text(p, "productId")));
                c.add("picList", pictures(text(p, "imageUrl")));
                return Reply.ok(c);
            }
        });

        // MaterialListActivity: the goods whose name holds the keyword; "pagesize" is the page count
        b.on("GET", "search/search", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject m : store.all("materials")) {
                    if (contains(m, "fMaterialName", req.param("Keyword"))) {
                        items.add(m);
                    }
                }
                JsonObject page = Reply.page(items, req, "result");
                page.add("pagesize", page.get("pageCount"));
                return Reply.ok(page);
            }
        });

        // been.MaterialDetailActivity: the shop's contact (with follow and collect) and its details
        b.on("GET", "material/pmaterial/materialContact/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject m = store.find("materialShops", "merchantId", req.rest());
                return m == null ? Reply.fail(404, "该店铺不存在") : Reply.ok(materialShop(shop(store, req, m, "material_store", req.rest())));
            }
        });
        b.on("GET", "material/pmaterial/MaterialDetial/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject m = store.find("materialShops", "merchantId", req.rest());
                if (m == null) {
                    return Reply.fail(404, "该店铺不存在");
                }
                JsonObject c = materialShop(m.deepCopy());
                c.addProperty("isCollection", collected(store, req.user(), "material_store", req.rest()));
                return Reply.ok(c);
            }
        });

        // MaterialWorksFragment: the shop's goods; MaterialWorksDetailActivity: one of them
        b.on("GET", "material/PMaterial/MaterialProducts/*", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject m : store.all("materials")) {
                    if (req.rest().equals(text(m, "materialId"))) {
                        items.add(m);
                    }
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });
        b.on("GET", "material/PMaterial/pMaterialResourceDetial/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject m = store.find("materials", "pResourceId", req.rest());
                if (m == null) {
                    return Reply.fail(404, "该商品已下架");
                }
                JsonObject shop = store.find("materialShops", "merchantId", text(m, "materialId"));
                JsonObject c = new JsonObject();
                c.addProperty("materialId", text(m, "materialId"));
                c.addProperty("productName", text(m, "fMaterialName"));
                c.addProperty("introduce", text(m, "introduce"));
                c.addProperty("address", text(shop, "address"));
                c.addProperty("isCollect", collected(store, req.user(), "material_good", text(m, "pResourceId")));
                c.add("parameters", m.has("parameters") ? m.get("parameters").deepCopy() : new JsonObject());
                JsonArray colors = new JsonArray();
                JsonObject color = new JsonObject();
                color.addProperty("colorImage", text(m, "fCoverImagePath"));
                colors.add(color);
                c.add("colorList", colors);
                return Reply.ok(c);
            }
        });

        // Follow (POST) and unfollow (DELETE) a shop's contact user
        Route attention = new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String target = req.param("userId", "");
                String me = text(user, "userId");
                JsonObject follow = follow(store, me, target);
                if (req.method.equals("DELETE")) {
                    if (follow == null) {
                        return Reply.fail(400, "尚未关注");
                    }
                    store.collection("follows").remove(follow);
                    return Reply.ok(true);
                }
                if (store.userById(target) == null || target.equals(me)) {
                    return Reply.fail(400, "无法关注该用户");
                }
                if (follow == null) {
                    follow = new JsonObject();
                    follow.addProperty("userId", me);
                    follow.addProperty("attentionUserId", target);
                    follow.addProperty("createTime", now());
                    store.add("follows", follow);
                }
                return Reply.ok(true);
            }
        };
        b.on("POST", "User/Personal/Attention", attention);
        b.on("DELETE", "User/Personal/Attention", attention);

        // Collect into one of the user's folders, and take it out again
        b.on("POST", "User/Personal/Collect/Add", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject folder = store.find("collectFolders", "id", req.param("collectFolderId"));
                if (folder == null || !text(folder, "userId").equals(text(user, "userId"))) {
                    return Reply.fail(400, "收藏夹不存在");
                }
                String type = req.param("type", "");
                String linkId = req.param("linkId", "");
                if (collected(store, user, type, linkId)) {
                    return Reply.fail(400, "已收藏");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", store.newId());
                c.addProperty("userId", text(user, "userId"));
                c.addProperty("collectFolderId", text(folder, "id"));
                c.addProperty("linkId", linkId);
                c.addProperty("name", req.param("name", ""));
                c.addProperty("type", type);
                c.addProperty("img", cover(store, type, linkId));
                c.addProperty("createTime", now());
                store.add("collects", c);
                return Reply.ok(true);
            }
        });
        b.on("DELETE", "User/Personal/Collect/DeleteByObjectId", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                boolean removed = false;
                synchronized (store) {
                    Iterator<JsonElement> it = store.collection("collects").iterator();
                    while (it.hasNext()) {
                        JsonObject c = it.next().getAsJsonObject();
                        if (isCollect(c, user, req.param("type", ""), req.param("objectId", ""))) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
                return removed ? Reply.ok(true) : Reply.fail(400, "尚未收藏");
            }
        });

        // DialogMyCollect: the user's folders, each with its count and latest cover; DialogMyCollectEdit adds one
        b.on("POST", "User/Personal/CollectFolder/list", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject f : store.all("collectFolders")) {
                    if (text(f, "userId").equals(text(user, "userId"))) {
                        JsonObject row = f.deepCopy();
                        int count = 0;
                        for (JsonObject c : store.all("collects")) {
                            if (text(c, "collectFolderId").equals(text(f, "id"))) {
                                count++;
                                row.addProperty("img", text(c, "img"));
                            }
                        }
                        row.addProperty("count", String.valueOf(count));
                        items.add(row);
                    }
                }
                return Reply.ok(Reply.page(items, req, "items"));
            }
        });
        b.on("POST", "User/Personal/CollectFolder/Add", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String name = req.param("name", "").trim();
                if (name.isEmpty()) {
                    return Reply.fail(400, "请输入收藏夹名称");
                }
                JsonObject f = new JsonObject();
                f.addProperty("id", store.newId());
                f.addProperty("userId", text(user, "userId"));
                f.addProperty("name", name);
                store.add("collectFolders", f);
                return Reply.ok(true);
            }
        });
    }

    static String text(JsonObject o, String key) {
        return StartRoutes.text(o, key);
    }

    private static String flag(String kind) {
        return "is" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
    }

    private static boolean contains(JsonObject o, String key, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || text(o, key).toLowerCase().contains(keyword.trim().toLowerCase());
    }

    private static String now() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date());
    }

    /** The designer's works of one kind (clothing, material, pattern; any when empty). */
    private static List<JsonObject> designerWorks(Store store, String merchantId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.all("designProducts")) {
            if (text(p, "merchantId").equals(merchantId) && (kind.isEmpty() || kind.equals(text(p, "productType")))) {
                list.add(p);
            }
        }
        return list;
    }

    /** A work as the lists and details read it: the record with its picture as topPicUrl. */
    private static JsonObject work(JsonObject p, String picKey) {
        JsonObject w = p.deepCopy();
        w.addProperty("topPicUrl", text(p, picKey));
        return w;
    }

    private static JsonArray pictures(String url) {
        JsonArray a = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("url", url);
        pic.addProperty("isCover", true);
        a.add(pic);
        return a;
    }

    /** A shop with whether the signed-in user follows its contact and has collected it. */
    private static JsonObject shop(Store store, Req req, JsonObject shop, String type, String id) {
        JsonObject c = shop.deepCopy();
        JsonObject user = req.user();
        c.addProperty("isAttention", user != null && follow(store, text(user, "userId"), text(shop, "contactId")) != null);
        c.addProperty("isCollect", collected(store, user, type, id));
        return c;
    }

    /** A material shop as the app reads it: its merchant id and name as materialId and materialName. */
    private static JsonObject materialShop(JsonObject c) {
        c.addProperty("materialId", text(c, "merchantId"));
        c.addProperty("materialName", text(c, "merchantName"));
        return c;
    }

    private static JsonObject follow(Store store, String userId, String target) {
        for (JsonObject f : store.all("follows")) {
            if (text(f, "userId").equals(userId) && text(f, "attentionUserId").equals(target)) {
                return f;
            }
        }
        return null;
    }

    private static boolean isCollect(JsonObject c, JsonObject user, String type, String linkId) {
        return text(c, "userId").equals(text(user, "userId")) && text(c, "type").equals(type) && text(c, "linkId").equals(linkId);
    }

    private static boolean collected(Store store, JsonObject user, String type, String linkId) {
        if (user != null) {
            for (JsonObject c : store.all("collects")) {
                if (isCollect(c, user, type, linkId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The picture a collect shows: the cover of what it links to, for the kinds this class serves. */
    private static String cover(Store store, String type, String linkId) {
        if (type.equals("design_store")) {
            return text(store.find("designers", "merchantId", linkId), "headUrl");
        } else if (type.equals("factory_store")) {
            return text(store.find("factories", "merchantId", linkId), "shopTopUrl");
        } else if (type.equals("material_store")) {
            return text(store.find("materialShops", "merchantId", linkId), "bannerImage");
        } else if (type.startsWith("design_")) {
            return text(store.find("designProducts", "productId", linkId), "imageUrl");
        } else if (type.equals("factory_good")) {
            return text(store.find("factoryProducts", "productId", linkId), "imageUrl");
        } else if (type.equals("material_good")) {
            return text(store.find("materials", "pResourceId", linkId), "fCoverImagePath");
        }
        return "";
    }
}
