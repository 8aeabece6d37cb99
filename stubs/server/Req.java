/*
 * Part of the stand-in for the app's backend API: one request as the handlers see it. Parameters
 * come from the query, an x-www-form-urlencoded, multipart/form-data or JSON body, and are looked
 * up ignoring case (the app sends PageIndex, pageIndex and pageindex alike). The signed-in user is
 * found from the token the app sends in the Authorization header (utils/http/NovateHelper) or as
 * the "sid" parameter (utils/GlideHelper).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Req {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String name;
        public final String type;
        public final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    /** The path without leading or trailing slashes, e.g. "user/Personal/BaseInfo". */
    public final String path;
    /** For a route registered with a trailing "*": the part of the path after its prefix. */
    String rest = "";
    final Headers headers;
    final Store store;
    private final Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Req(String method, String host, String path, String query, Headers headers, byte[] body, Store store) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.store = store;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String t = type.toLowerCase();
            if (t.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (t.startsWith("multipart/")) {
                parseMultipart(body, boundary(type));
            } else if (t.startsWith("application/json")) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    public String rest() {
        return rest;
    }

    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String param(String name, String orElse) {
        String v = param(name);
        return v == null || v.isEmpty() ? orElse : v;
    }

    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<String>() : v;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The token the app sent, without its "Bearer " prefix, or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth != null && auth.trim().length() > 0) {
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }
        return param("sid");
    }

    /** The signed-in user, or null when the token is missing or unknown. */
    public JsonObject user() {
        return store.userByToken(token());
    }

    /** The 1-based page the app asks for. */
    public int pageIndex() {
        int p = number(param("pageIndex", param("currentPage", param("page"))), 1);
        return p < 1 ? 1 : p;
    }

    /** The page size the app asks for; 0 when it sends none. */
    public int pageSize() {
        return number(param("pageSize"), 0);
    }

    static int number(String s, int orElse) {
        try {
            return s == null ? orElse : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    private void add(String name, String value) {
        List<String> v = params.get(name);
        if (v == null) {
            v = new ArrayList<>();
            params.put(name, v);
        }
        v.add(value);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseJson(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    add(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    private static String boundary(String type) {
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, dataStart, Math.max(0, dataEnd - dataStart));
            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, type, data.toByteArray()));
                } else {
                    add(name, new String(data.toByteArray(), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String line, String attr) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(attr + "=")) {
                String v = part.substring(attr.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
