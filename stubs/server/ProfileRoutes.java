/*
 * Part of the stand-in for the app's backend API: the endpoints of the profile, real-name and
 * enterprise verification, certificates and addresses, and the image uploads
 * (UploadHelper, UploadMoreHelper), whose files the image hosts serve back.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileRoutes {

    static final String[] AUTONYM = {"name", "card", "careFrontImg", "careCorrectImg", "cardPic"};
    static final String[] ENTERPRISE = {"company", "organizationCode", "legalPersonName", "legalPersonCard",
            "careFrontImg", "careCorrectImg", "picture", "cardPic", "address", "province", "city", "area"};

    static void register(final Backend b) {
        final Store store = b.store();

        // UploadHelper/UploadMoreHelper: a multipart "file" under File/Image/<kind>; answers its URL
        b.on("POST", "File/Image/*", new Route() {
            @Override
            public Reply answer(Req req) {
                Req.Upload file = req.file("file");
                if (req.user() == null) {
                    return Reply.unauthorized();
                }
                if (file == null || file.bytes.length == 0) {
                    return Reply.fail(400, "请选择上传的文件");
                }
                int dot = file.name.lastIndexOf('.');
                String id = store.saveFile(file.type, file.bytes, dot < 0 ? "" : file.name.substring(dot + 1));
                JsonObject c = new JsonObject();
                c.addProperty("imagesUrl", Backend.fileUrl(id));
                return Reply.ok(c);
            }
        });

        // MyInfoActivity: saves the profile
        b.on("POST", "user/Personal/BaseInfo", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (req.param("userName", "").trim().isEmpty()) {
                    return Reply.fail(400, "请填写名字");
                }
                for (String key : new String[]{"userName", "introduce", "picture", "birthday", "gender", "watermarkSrt"}) {
                    if (req.param(key) != null) {
                        user.addProperty(key, req.param(key));
                    }
                }
                return Reply.ok(true);
            }
        });

        // AuthUserActivity: reads and submits the real-name verification; a submission waits for review
        b.on("GET", "user/AutonymCertificate", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                return user == null ? Reply.unauthorized() : Reply.ok(own(store, "autonymAuths", user, AUTONYM));
            }
        });
        b.on("POST", "user/AutonymCertificate", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (missing(req, AUTONYM)) {
                    return Reply.fail(400, "认证信息不完整");
                }
                save(store, "autonymAuths", user, req, AUTONYM);
                user.addProperty("status", "1");
                return Reply.ok(true);
            }
        });

        // AuthCodActivity (user/Enterprise/Info) and MyInfoEnterpriseActivity (GET user/EnterpriseAuth)
        Route enterprise = new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject c = own(store, "enterpriseAuths", user, ENTERPRISE);
                c.addProperty("mobile", StartRoutes.text(user, "account"));
                return Reply.ok(c);
            }
        };
        b.on("GET", "user/Enterprise/Info", enterprise);
        b.on("GET", "user/EnterpriseAuth", enterprise);
        b.on("POST", "user/EnterpriseAuth", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (missing(req, ENTERPRISE)) {
                    return Reply.fail(400, "认证信息不完整");
                }
                save(store, "enterpriseAuths", user, req, ENTERPRISE);
                user.addProperty("enterpriseStatus", "0");
                return Reply.ok(true);
            }
        });

        // CertificateListActivity / CertificateAddActivity
        b.on("POST", "user/Personal/Certificates/list", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                return user == null ? Reply.unauthorized() : Reply.ok(Reply.page(mine(store, "certificates", user), req, "items"));
            }
        });
        b.on("POST", "user/Personal/Certificates/ADD", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (missing(req, new String[]{"name", "issueUnit", "drawTime", "img"})) {
                    return Reply.fail(400, "证书信息不完整");
                }
                JsonObject c = record(store, user, req, new String[]{"name", "issueUnit", "img", "intro", "type"});
                c.addProperty("drawTime", utcDay(req.param("drawTime")));
                store.add("certificates", c);
                return Reply.ok(true);
            }
        });

        // AddressActivity / AddressAddActivity
        b.on("POST", "user/UserAddress/list", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                return user == null ? Reply.unauthorized() : Reply.ok(Reply.page(mine(store, "addresses", user), req, "items"));
            }
        });
        b.on("POST", "User/UserAddress/Add", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                if (missing(req, new String[]{"provinceId", "addressInfo", "name", "mobile"})) {
                    return Reply.fail(400, "地址信息不完整");
                }
                store.add("addresses", record(store, user, req, new String[]{"name", "mobile", "phone", "addressInfo",
                        "provinceId", "cityId", "areaId", "zipCode", "isDefault"}));
                return Reply.ok(true);
            }
        });
        b.on("DELETE", "User/UserAddress", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject a = store.find("addresses", "id", req.param("id"));
                if (a == null || !StartRoutes.text(a, "userId").equals(StartRoutes.text(user, "userId"))) {
                    return Reply.fail(404, "地址不存在");
                }
                store.collection("addresses").remove(a);
                return Reply.ok(true);
            }
        });
    }

    static boolean missing(Req req, String[] keys) {
        for (String key : keys) {
            if (req.param(key, "").trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A new record of the user's with a new id and the request's values under the keys. */
    static JsonObject record(Store store, JsonObject user, Req req, String[] keys) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId());
        o.addProperty("userId", StartRoutes.text(user, "userId"));
        for (String key : keys) {
            o.addProperty(key, req.param(key, ""));
        }
        return o;
    }

    /** The user's records of a collection, newest first. */
    static List<JsonObject> mine(Store store, String name, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.all(name)) {
            if (StartRoutes.text(o, "userId").equals(StartRoutes.text(user, "userId"))) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The user's one record of a collection (empty values when there is none). */
    private static JsonObject own(Store store, String name, JsonObject user, String[] keys) {
        JsonObject o = store.find(name, "userId", StartRoutes.text(user, "userId"));
        JsonObject c = new JsonObject();
        for (String key : keys) {
            c.addProperty(key, StartRoutes.text(o, key));
        }
        return c;
    }

    private static void save(Store store, String name, JsonObject user, Req req, String[] keys) {
        JsonObject o = store.find(name, "userId", StartRoutes.text(user, "userId"));
        if (o == null) {
            o = new JsonObject();
            o.addProperty("userId", StartRoutes.text(user, "userId"));
            store.add(name, o);
        }
        for (String key : keys) {
            o.addProperty(key, req.param(key, ""));
        }
    }

    /** "2019年5月12日" or "2019-05-12" as the API's UTC time of that day. */
    private static String utcDay(String date) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(date);
        if (!m.find()) {
            return date;
        }
        return String.format("%s-%02d-%02dT00:00:00Z", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }
}
