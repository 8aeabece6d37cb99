/*
 * Part of the stand-in for the app's backend API: the data, in memory, loaded from a JSON seed
 * file. The seed is an object of named collections (arrays of records) and a few single records;
 * "users" hold the accounts, "files" hold stored files (type and base64 bytes). Tokens, device
 * bindings, uploads and paid items live here too. Every method locks the store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A stored file: an upload or one from the seed. */
    public static class StoredFile {
        public final String type;
        public final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Keys a user holds only when a test pays for them (Backend.setPaid / setVip). */
    static final String[] PAID = {"personal-vip", "enterprise-vip"};

    private final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    Store(String seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        if (root.has("files")) {
            for (Map.Entry<String, JsonElement> e : root.remove("files").getAsJsonObject().entrySet()) {
                JsonObject f = e.getValue().getAsJsonObject();
                files.put(e.getKey(), new StoredFile(f.get("type").getAsString(),
                        Base64.getDecoder().decode(f.get("base64").getAsString())));
            }
        }
        for (JsonObject user : all("users")) {
            user.add("paid", new JsonArray());
            if (user.has("equipmentId")) {
                devices.put(user.get("equipmentId").getAsString(), user.get("userId").getAsString());
            }
        }
    }

    /** A single record of the seed (e.g. "im"), or an empty one. */
    public synchronized JsonObject record(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The live array of a collection, made empty when the seed has none. */
    public synchronized JsonArray collection(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The records of a collection, in stored order (live objects). */
    public synchronized List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : collection(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first record whose key holds the value, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    public synchronized void add(String name, JsonObject record) {
        collection(name).add(record);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- users and tokens

    public synchronized JsonObject userByAccount(String account) {
        return find("users", "account", account);
    }

    public synchronized JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    /** The user a device was bound to at its last sign-in, or null. */
    public synchronized JsonObject userByDevice(String equipmentId) {
        return equipmentId == null ? null : userById(devices.get(equipmentId));
    }

    /** Hands out a new token for the user and binds the device (when given) to them. */
    public synchronized String signIn(JsonObject user, String equipmentId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        String userId = user.get("userId").getAsString();
        tokens.put(token.toString(), userId);
        if (equipmentId != null && !equipmentId.isEmpty()) {
            devices.put(equipmentId, userId);
        }
        return token.toString();
    }

    /** Forgets every token of the user. */
    public synchronized void signOut(JsonObject user) {
        tokens.values().removeAll(java.util.Collections.singleton(user.get("userId").getAsString()));
    }

    /** The user record without what only the server keeps. */
    public synchronized JsonObject publicUser(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("features");
        o.remove("paid");
        o.remove("equipmentId");
        return o;
    }

    public synchronized boolean isPaid(JsonObject user, String key) {
        for (JsonElement e : user.getAsJsonArray("paid")) {
            if (e.getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void setPaid(JsonObject user, String key, boolean paid) {
        JsonArray a = user.getAsJsonArray("paid");
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(key)) {
                a.remove(i);
            }
        }
        if (paid) {
            a.add(key);
        }
    }

    static boolean isPaidKey(String key) {
        for (String p : PAID) {
            if (p.equals(key)) {
                return true;
            }
        }
        return false;
    }

    // ---- files

    public synchronized String saveFile(String type, byte[] bytes, String extension) {
        String id = newId() + (extension == null || extension.isEmpty() ? "" : "." + extension);
        files.put(id, new StoredFile(type, bytes));
        return id;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }
}
