/*
 * Part of the stand-in for the app's backend API: the endpoints of the image gallery.
 * "galleryItems" holds the folders and pictures of the personal galleries (owner = the user) and
 * the enterprise galleries (owner = the enterprise account); "galleryImages" the public images.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryRoutes {

    static void register(final Backend b) {
        final Store store = b.store();

        // ImageMapActivity: storage use and counts of the user's galleries
        b.on("GET", "Gallery/MyGallery", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject c = new JsonObject();
                c.add("personal", info(store, "Personal", owner(user, "Personal")));
                if (owner(user, "Enterprise") != null) {
                    c.add("enterprise", info(store, "Enterprise", owner(user, "Enterprise")));
                }
                return Reply.ok(c);
            }
        });

        // The folders of a gallery (ParentUid empty) or the pictures of a folder, filtered by Search
        b.on("GET", "Gallery/Gallery/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String owner = owner(user, req.rest());
                if (owner == null) {
                    return Reply.fail(403, "您还没有企业图库");
                }
                String parent = req.param("ParentUid", "");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject o : store.all("galleryItems")) {
                    if (in(o, req.rest(), owner) && parent.equals(text(o, "parentUid"))
                            && o.has("isDirectory") == parent.isEmpty() && matches(o, req.param("Search", ""))) {
                        items.add(o);
                    }
                }
                if (!parent.isEmpty()) {
                    Collections.reverse(items);
                }
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });

        // ImageMapActivity: a new folder; ImageMapAddTagActivity: a picture uploaded with its tags
        b.on("POST", "Gallery/Gallery/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                String[] parts = req.rest().split("/");
                String owner = owner(user, parts[0]);
                if (owner == null) {
                    return Reply.fail(403, "您还没有企业图库");
                }
                String parent = req.param("ParentUid", "");
                if (!parent.isEmpty() && !in(store.find("galleryItems", "galleryImageUid", parent), parts[0], owner)) {
                    return Reply.fail(404, "文件夹不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("galleryImageUid", store.newId());
                o.addProperty("scope", parts[0]);
                o.addProperty("owner", owner);
                o.addProperty("parentUid", parent);
                if (parts.length == 1) {
                    if (req.param("Name", "").isEmpty()) {
                        return Reply.fail(400, "请输入文件夹名");
                    }
                    o.addProperty("name", req.param("Name"));
                    o.addProperty("isDirectory", true);
                } else {
                    Req.Upload file = req.file("file");
                    if (file == null) {
                        return Reply.fail(400, "请选择图片");
                    }
                    String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.') + 1) : "";
                    o.addProperty("name", file.name);
                    o.addProperty("imageUrl", Backend.fileUrl(store.saveFile(file.type, file.bytes, ext)));
                    o.add("tags", tags(req));
                }
                store.add("galleryItems", o);
                return Reply.ok(o.deepCopy());
            }
        });

        // ImageMapImageDetailActivity: one picture with its tags
        b.on("GET", "Gallery/Gallery/GalleryImage/Detail/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject o = mine(store, user, req.rest());
                if (o == null) {
                    return Reply.fail(404, "图片不存在");
                }
                JsonObject c = o.deepCopy();
                c.add("tags", named(o.getAsJsonArray("tags")));
                return Reply.ok(c);
            }
        });

        // ImageMapImageDetailActivity: the picture becomes its folder's cover
        b.on("PUT", "Gallery/Gallery/Cover/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject image = mine(store, user, req.param("ImageUid"));
                JsonObject folder = mine(store, user, req.param("directoryUid"));
                if (image == null || folder == null || !folder.has("isDirectory")) {
                    return Reply.fail(404, "图片或文件夹不存在");
                }
                folder.addProperty("imageUrl", text(image, "imageUrl"));
                return Reply.ok(true);
            }
        });

        // Delete pictures: Gallery/GalleryBatch/{scope}/Image?galleryImageUidLst[i]=...
        b.on("DELETE", "Gallery/GalleryBatch/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                for (JsonObject o : pictures(store, user, req)) {
                    store.collection("galleryItems").remove(o);
                }
                return Reply.ok(true);
            }
        });

        // Move pictures into a folder (or the root) of the gallery named by the path
        b.on("PUT", "Gallery/GalleryBatch/*", new Route() {
            @Override
            public Reply answer(Req req) {
                return copyOrMove(store, req, req.rest().split("/")[0], false);
            }
        });

        b.on("PUT", "Gallery/GalleryBatch/Copy/*", new Route() {
            @Override
            public Reply answer(Req req) {
                return copyOrMove(store, req, req.rest(), true);
            }
        });

        // ImagePublishImageActivity: the public images, filtered by Search, newest first
        b.on("GET", "Gallery/JalvoniaImage/Pagination", new Route() {
            @Override
            public Reply answer(Req req) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject o : store.all("galleryImages")) {
                    if (matches(o, req.param("Search", ""))) {
                        items.add(publicImage(o, false));
                    }
                }
                Collections.sort(items, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject x, JsonObject y) {
                        return text(y, "createTime").compareTo(text(x, "createTime"));
                    }
                });
                return Reply.ok(Reply.page(items, req, "list"));
            }
        });

        // ImagePublishImageDetailActivity: one public image with its tags
        b.on("GET", "Gallery/JalvoniaImage/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject o = store.find("galleryImages", "id", req.rest());
                return o == null ? Reply.fail(404, "图片不存在") : Reply.ok(publicImage(o, true));
            }
        });

        // ImagePublishAddTagActivity: a public image collected into a folder of the user's gallery
        b.on("PUT", "Gallery/JalvoniaImage/add/*", new Route() {
            @Override
            public Reply answer(Req req) {
                JsonObject user = req.user();
                if (user == null) {
                    return Reply.unauthorized();
                }
                JsonObject image = store.find("galleryImages", "id", req.rest());
                String scope = req.param("galleryScope", "");
                String owner = owner(user, scope);
                String parent = req.param("galleryImageUid", "");
                if (image == null) {
                    return Reply.fail(404, "图片不存在");
                }
                if (owner == null) {
                    return Reply.fail(403, "您还没有企业图库");
                }
                if (!parent.isEmpty() && !in(store.find("galleryItems", "galleryImageUid", parent), scope, owner)) {
                    return Reply.fail(404, "文件夹不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("galleryImageUid", store.newId());
                o.addProperty("scope", scope);
                o.addProperty("owner", owner);
                o.addProperty("parentUid", parent);
                o.addProperty("name", text(image, "title"));
                o.addProperty("imageUrl", text(image, "imageUrl"));
                o.add("tags", tags(req));
                store.add("galleryItems", o);
                return Reply.ok(true);
            }
        });
    }

    private static Reply copyOrMove(Store store, Req req, String scope, boolean copy) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.unauthorized();
        }
        String owner = owner(user, scope);
        if (owner == null) {
            return Reply.fail(403, "您还没有企业图库");
        }
        String parent = req.param("targetGalleryImageUid", "");
        if (!parent.isEmpty() && !in(store.find("galleryItems", "galleryImageUid", parent), scope, owner)) {
            return Reply.fail(404, "文件夹不存在");
        }
        for (JsonObject o : pictures(store, user, req)) {
            JsonObject target = o;
            if (copy) {
                target = o.deepCopy();
                target.addProperty("galleryImageUid", store.newId());
                store.add("galleryItems", target);
            }
            target.addProperty("scope", scope);
            target.addProperty("owner", owner);
            target.addProperty("parentUid", parent);
        }
        return Reply.ok(true);
    }

    /** The gallery's owner for the user: the user, or for "Enterprise" the enterprise account. */
    private static String owner(JsonObject user, String scope) {
        if ("Personal".equalsIgnoreCase(scope)) {
            return text(user, "userId");
        }
        return "Enterprise".equalsIgnoreCase(scope) && "1".equals(text(user, "userTypes")) ? text(user, "userId") : null;
    }

    private static boolean in(JsonObject o, String scope, String owner) {
        return o != null && text(o, "scope").equalsIgnoreCase(scope) && text(o, "owner").equals(owner);
    }

    /** A folder or picture of one of the user's galleries, or null. */
    private static JsonObject mine(Store store, JsonObject user, String uid) {
        JsonObject o = store.find("galleryItems", "galleryImageUid", uid);
        return o != null && (in(o, "Personal", owner(user, "Personal")) || in(o, "Enterprise", owner(user, "Enterprise"))) ? o : null;
    }

    /** The user's pictures named galleryImageUidLst[0], [1], ... */
    private static List<JsonObject> pictures(Store store, JsonObject user, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; req.param("galleryImageUidLst[" + i + "]") != null; i++) {
            JsonObject o = mine(store, user, req.param("galleryImageUidLst[" + i + "]"));
            if (o != null && !o.has("isDirectory")) {
                list.add(o);
            }
        }
        return list;
    }

    private static JsonArray tags(Req req) {
        JsonArray a = new JsonArray();
        for (int i = 0; req.param("Tags[" + i + "]") != null; i++) {
            a.add(req.param("Tags[" + i + "]"));
        }
        return a;
    }

    /** Plain tag strings as the detail beans read them: [{"name": ...}]. */
    private static JsonArray named(JsonArray tags) {
        JsonArray a = new JsonArray();
        if (tags != null) {
            for (JsonElement t : tags) {
                JsonObject o = new JsonObject();
                o.addProperty("name", t.getAsString());
                a.add(o);
            }
        }
        return a;
    }

    /** Every comma-separated term of the search is part of one of the tags (or of the title). */
    private static boolean matches(JsonObject o, String search) {
        for (String term : search.split("[,，]")) {
            term = term.trim();
            if (term.isEmpty()) {
                continue;
            }
            boolean found = text(o, "title").contains(term);
            if (o.has("tags")) {
                for (JsonElement t : o.getAsJsonArray("tags")) {
                    found |= t.getAsString().contains(term);
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject publicImage(JsonObject o, boolean detail) {
        JsonObject c = o.deepCopy();
        c.addProperty("jalvoniaImageUid", text(o, "id"));
        if (detail) {
            c.add("tags", named(o.getAsJsonArray("tags")));
        }
        return c;
    }

    /** Counts and storage use of one gallery, the volume in the seed's unit (KB). */
    private static JsonObject info(Store store, String scope, String owner) {
        JsonObject volume = store.record("galleryVolume");
        int folders = 0;
        int pictures = 0;
        long bytes = 0;
        for (JsonObject o : store.all("galleryItems")) {
            if (!in(o, scope, owner)) {
                continue;
            }
            if (o.has("isDirectory")) {
                folders++;
            } else {
                pictures++;
                String url = text(o, "imageUrl");
                Store.StoredFile f = store.file(url.substring(url.lastIndexOf('/') + 1));
                bytes += f == null ? 0 : f.bytes.length;
            }
        }
        JsonObject i = new JsonObject();
        i.addProperty("directoryCount", String.valueOf(folders));
        i.addProperty("pictureCount", String.valueOf(pictures));
        i.addProperty("totalVolume", text(volume, scope));
        i.addProperty("usedVolume", String.format(java.util.Locale.US, "%.1f", bytes / 1024.0));
        i.addProperty("volumeUnit", text(volume, "volumeUnit"));
        return i;
    }

    private static String text(JsonObject o, String key) {
        return StartRoutes.text(o, key);
    }
}
