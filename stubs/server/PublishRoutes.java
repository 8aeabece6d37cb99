/*
 * Part of the stand-in for the app's backend API: the endpoints of publishing demands and
 * invitations. A published demand goes into the "demands" collection that the trading
 * center (TradingRoutes) lists; ids given by the forms (types, grades, regions ...) are stored with
 * the names the option lists ("publishOptions") and the region tree hold for them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PublishRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // The option lists of the publish forms, filtered by the kind the form asks for
        Route options = new Route() {
            @Override
            public Reply answer(Req req) {
                JsonArray all = store.record("publishOptions").getAsJsonArray(req.path.toLowerCase());
                JsonArray list = new JsonArray();
                if (all != null) {
                    for (JsonElement e : all) {
                        JsonObject o = e.getAsJsonObject();
                        if (matches(o, req, "typeValue") && matches(o, req, "type")) {
                            list.add(o.deepCopy());
                        }
                    }
                }
                return Reply.ok(list);
            }
        };
        for (String path : new String[]{"costume/productclass/all", "costume/rewardtype/all", "commonoptions/unit/all",
                "costume/size/all", "costume/process/all", "material/materialproperty/type", "material/materialproperty/childtype",
                "material/materialproperty/grade", "material/materialproperty/unit", "material/materialproperty/compang",
                "material/materialproperty/weave", "material/materialproperty/usage", "material/materialproperty/texture",
                "material/materialproperty/process"}) {
            b.on("GET", path, options);
        }

        // The shops a demand may invite, by market: the stores of that kind
        b.on("GET", "design/DesignUser/Invitation", shops(store, "designers"));
        b.on("GET", "Costume/CostumeUser/Invitation", shops(store, "factories"));
        b.on("GET", "material/PMaterial/InvitationShop", shops(store, "materialShops"));

        // The store of a user, preset as the invited shop (publish from a shop's page)
        b.on("GET", "design/DesignUser/Store/User/*", storeOf(store, "designers"));
        b.on("GET", "costume/CostumeUser/Store/User/*", storeOf(store, "factories"));

        // Picture uploads (UploadHelper/UploadMoreHelper) are served by ProfileRoutes ("File/Image/*")

        // PublishDesigerActivity: a design demand (form fields)
        b.on("POST", "bidding/DesignReward/reward", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject d = demand(store, user, "DESIGNER", req.param("title"), req.param("totalprices"), null,
                        req.param("expireDate"), req.param("DeliveryDate"), req.param("ShopAddressProvince"), req.param("ShopAddressCity"));
                d.addProperty("imageUrl", req.param("ImageUrl", ""));
                d.add("images", indexed(req, "ImageList"));
                d.add("invitingShop", indexed(req, "invitingShop"));
                d.addProperty("designType", req.param("designType", ""));
                d.addProperty("designTypeName", "1".equals(req.param("designType")) ? "样品需求" : "2".equals(req.param("designType")) ? "设计图需求" : "其他服务");
                d.addProperty("rewardExplain", req.param("rewardExplain", ""));
                d.addProperty("rewardStandard", req.param("rewardStandard", ""));
                d.addProperty("deliveryName", req.param("DeliveryName", ""));
                d.addProperty("deliveryPhone", req.param("DeliveryPhone", ""));
                d.addProperty("deliveryAddressText", req.param("deliveryAddress", ""));
                return published(store, d);
            }
        });

        // PublishFactoryActivity: a production demand (JSON)
        b.on("POST", "Bidding/CostumeReward/Reward", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject d = demand(store, user, "FACTORY", req.param("Title"), req.param("TotalPrices"), req.param("FirstPrices"),
                        req.param("ExpireDate"), req.param("DeliveryDate"), req.param("ShopAddressProvince"), req.param("ShopAddressCity"));
                d.addProperty("imageUrl", req.param("ImageUrl", ""));
                d.add("images", indexed(req, "ImageList"));
                d.add("invitingShop", array(req.param("invitingShop")));
                d.addProperty("number", req.param("Number", "") + name(store, "commonoptions/unit/all", "unitId", req.param("unitId"), "unitName"));
                d.addProperty("productClassName", name(store, "costume/productclass/all", "id", req.param("ProductClass"), "name"));
                d.addProperty("rewardTypeName", name(store, "costume/rewardtype/all", "rewardTypeId", req.param("RewardType"), "rewardTypeName"));
                JsonArray process = new JsonArray();
                for (JsonElement id : indexed(req, "Process")) {
                    process.add(name(store, "costume/process/all", "processId", id.getAsString(), "processName"));
                }
                d.add("processName", process);
                JsonArray sizes = new JsonArray();
                for (JsonElement e : array(req.param("CostumeSize"))) {
                    JsonObject s = new JsonObject();
                    s.addProperty("sizeKey", StartRoutes.text(e.getAsJsonObject(), "SizeKey"));
                    s.addProperty("orderNumber", StartRoutes.text(e.getAsJsonObject(), "OrderNumber"));
                    sizes.add(s);
                }
                d.add("costumeSize", sizes);
                d.addProperty("rewardExplain", req.param("RewardExplain", ""));
                d.addProperty("rewardStandard", req.param("RewardStandard", ""));
                d.addProperty("deliveryName", req.param("DeliveryName", ""));
                d.addProperty("deliveryPhone", req.param("DeliveryPhone", ""));
                d.addProperty("deliveryAddressText", req.param("DeliveryAddress", ""));
                return published(store, d);
            }
        });

        // PublishMianliaoActivity and PublishFuliaoActivity: a fabric or accessories demand (JSON)
        b.on("POST", "bidding/MaterialRewardApp/Reward", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject in = object(req.param("rewardDetail"));
                JsonObject d = demand(store, user, "MATERIAL", req.param("title"), req.param("totalPrice"), req.param("FirstPrice"),
                        req.param("ExpireDate"), StartRoutes.text(in, "deliveryDate"), req.param("shopAddressProvince"), req.param("shopAddressCity"));
                d.addProperty("imageUrl", req.param("ImageUrl", ""));
                d.add("images", indexed(req, "images"));
                d.add("invitingShop", array(req.param("invitingShop")));
                d.addProperty("rewardExplain", req.param("rewardExplain", ""));
                d.addProperty("rewardStandard", req.param("rewardStandard", ""));
                JsonObject address = object(req.param("DeliveryAddress"));
                d.addProperty("deliveryName", StartRoutes.text(address, "Name"));
                d.addProperty("deliveryPhone", StartRoutes.text(address, "Phone"));
                d.addProperty("deliveryAddressText", StartRoutes.text(address, "Address"));

                JsonObject r = new JsonObject();
                String category = StartRoutes.text(in, "category");
                String typeName = name(store, "material/materialproperty/type", "typeId", category, "typeName");
                r.addProperty("category", typeName.isEmpty() ? name(store, "material/materialproperty/childtype", "id", category, "name") : typeName);
                d.addProperty("categoryName", StartRoutes.text(r, "category"));
                r.addProperty("apply", name(store, "material/materialproperty/usage", "usageId", StartRoutes.text(in, "apply"), "usageName"));
                r.addProperty("performance", StartRoutes.text(in, "performance"));
                r.addProperty("pattern", StartRoutes.text(in, "pattern"));
                for (String key : new String[]{"width", "thick", "weight", "shrinkage", "standard"}) {
                    r.addProperty(key, StartRoutes.text(in, key));
                }
                r.addProperty("weave", name(store, "material/materialproperty/weave", "weaveId", StartRoutes.text(in, "weave"), "weaveName"));
                r.addProperty("rank", name(store, "material/materialproperty/grade", "gradeId", StartRoutes.text(in, "rank"), "gradeName"));
                JsonArray process = new JsonArray();
                if (!StartRoutes.text(in, "process").isEmpty()) {
                    process.add(name(store, "material/materialproperty/process", "processId", StartRoutes.text(in, "process"), "processName"));
                }
                r.add("process", process);
                JsonArray texture = new JsonArray();
                for (JsonElement id : in.has("texture") ? in.getAsJsonArray("texture") : new JsonArray()) {
                    texture.add(name(store, "material/materialproperty/texture", "textureId", id.getAsString(), "textureName"));
                }
                r.add("texture", texture);
                JsonArray composition = new JsonArray();
                for (JsonElement e : in.has("composition") ? in.getAsJsonArray("composition") : new JsonArray()) {
                    JsonObject c = new JsonObject();
                    String id = StartRoutes.text(e.getAsJsonObject(), "CompositionId");
                    c.addProperty("compositionId", id);
                    c.addProperty("compositionName", name(store, "material/materialproperty/compang", "componentId", id, "componentName"));
                    c.addProperty("percentage", StartRoutes.text(e.getAsJsonObject(), "percentage"));
                    composition.add(c);
                }
                r.add("composition", composition);
                JsonArray property = new JsonArray();
                for (JsonElement e : in.has("RewardProperty") ? in.getAsJsonArray("RewardProperty") : new JsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("color", StartRoutes.text(p, "Color"));
                    o.addProperty("number", StartRoutes.text(p, "Number"));
                    o.addProperty("unitId", StartRoutes.text(p, "UnitId"));
                    o.addProperty("unit", name(store, "material/materialproperty/unit", "unitId", StartRoutes.text(p, "UnitId"), "unitName"));
                    o.addProperty("standard", StartRoutes.text(p, "Standard"));
                    property.add(o);
                }
                r.add("rewardProperty", property);
                r.addProperty("deliveryDate", StartRoutes.text(d, "deliveryDate"));
                r.addProperty("shopAddressProvince", StartRoutes.text(d, "shopAddressProvinceStr"));
                r.addProperty("shopAddressCity", StartRoutes.text(d, "shopAddressCityStr"));
                r.addProperty("attachmentName", "");
                d.add("rewardDetail", r);
                return published(store, d);
            }
        });
    }

    private static boolean matches(JsonObject option, Req req, String key) {
        String want = req.param(key);
        return want == null || !option.has(key) || want.equals(option.get(key).getAsString());
    }

    private static Route shops(final Store store, final String collection) {
        return new Route() {
            @Override
            public Reply answer(Req req) {
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                JsonArray a = new JsonArray();
                for (JsonObject m : store.all(collection)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("shopId", StartRoutes.text(m, "merchantId"));
                    s.addProperty("shopName", StartRoutes.text(m, "merchantName"));
                    a.add(s);
                }
                return Reply.ok(a);
            }
        };
    }

    private static Route storeOf(final Store store, final String collection) {
        return new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject m = store.find(collection, "contactId", req.rest());
                if (m == null) {
                    return Reply.fail(404, "该用户没有店铺");
                }
                JsonObject c = new JsonObject();
                c.addProperty("storeId", StartRoutes.text(m, "merchantId"));
                c.addProperty("storeName", StartRoutes.text(m, "merchantName"));
                return Reply.ok(c);
            }
        };
    }

    /** The values sent as name[0], name[1] ... in order. */
    private static JsonArray indexed(Req req, String name) {
        JsonArray a = new JsonArray();
        for (int i = 0; req.param(name + "[" + i + "]") != null; i++) {
            a.add(req.param(name + "[" + i + "]"));
        }
        return a;
    }

    private static JsonArray array(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject object(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The name an option list gives an id ("" when it holds none). */
    static String name(Store store, String list, String idKey, String id, String nameKey) {
        JsonArray all = store.record("publishOptions").getAsJsonArray(list);
        if (all != null && id != null) {
            for (JsonElement e : all) {
                if (id.equals(StartRoutes.text(e.getAsJsonObject(), idKey))) {
                    return StartRoutes.text(e.getAsJsonObject(), nameKey);
                }
            }
        }
        return "";
    }

    /** The region of the tree with this id under the given level, or null. */
    private static JsonObject region(JsonArray level, String id) {
        if (level != null && id != null) {
            for (JsonElement e : level) {
                if (id.equals(StartRoutes.text(e.getAsJsonObject(), "pId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A day picked in a form ("2030-05-01") as the API's UTC time. */
    private static String day(String date) {
        return date == null || date.isEmpty() ? "" : date.length() == 10 ? date + "T00:00:00Z" : date;
    }

    /** What every demand holds; the required fields are checked as the API would. */
    private static JsonObject demand(Store store, JsonObject user, String market, String title, String total, String first,
                                     String expire, String delivery, String province, String city) {
        JsonObject d = new JsonObject();
        d.addProperty("marketType", market);
        d.addProperty("userId", StartRoutes.text(user, "userId"));
        d.addProperty("subUser", StartRoutes.text(user, "userId"));
        d.addProperty("title", title == null ? "" : title);
        d.addProperty("totalPrice", total == null ? "" : total);
        d.addProperty("firstPrice", first == null ? "" : first);
        d.addProperty("expireDate", day(expire));
        d.addProperty("deliveryDate", day(delivery));
        JsonObject p = region(store.collection("regions"), province);
        JsonObject c = p == null ? null : region(p.getAsJsonArray("childrenList"), city);
        d.addProperty("shopAddressProvinceStr", p == null ? "" : StartRoutes.text(p, "fName"));
        d.addProperty("shopAddressCityStr", c == null ? "" : StartRoutes.text(c, "fName"));
        d.addProperty("attachmentName", "");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        d.addProperty("createTime", f.format(new Date()));
        return d;
    }

    private static Reply published(Store store, JsonObject d) {
        if (StartRoutes.text(d, "title").isEmpty() || StartRoutes.text(d, "totalPrice").isEmpty()
                || StartRoutes.text(d, "expireDate").isEmpty()) {
            return Reply.fail(400, "请填写完整的需求信息");
        }
        d.addProperty("rewardId", store.newId());
        store.add("demands", d);
        return Reply.ok(true);
    }
}
