package com.jalvonia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Gson 解析帮助类. The keys name the path from the root of the JSON text to the
 * object or array that is read, e.g. getDatas(json, "content", "list").
 */
public class JsonHelper<T> {
    private final Class<T> clazz;
    private final Gson gson = new Gson();

    public JsonHelper(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * The object under key (the whole text when key is null), or null when it is absent.
     */
    public T getData(String json, String key) {
        JsonElement element = key == null ? find(json) : find(json, key);
        return element == null ? null : gson.fromJson(element, clazz);
    }

    /**
     * The array found under the keys (the whole text when none are given); empty when absent.
     */
    public List<T> getDatas(String json, String... keys) {
        List<T> list = new ArrayList<>();
        JsonElement element = find(json, keys);
        if (element != null && element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                list.add(gson.fromJson(item, clazz));
            }
        }
        return list;
    }

    private JsonElement find(String json, String... keys) {
        JsonElement element;
        try {
            element = gson.fromJson(json, JsonElement.class);
        } catch (JsonSyntaxException e) {
            // text that is not JSON holds nothing
            return null;
        }
        if (keys != null) {
            for (String key : keys) {
                if (element == null || !element.isJsonObject()) {
                    return null;
                }
                element = element.getAsJsonObject().get(key);
            }
        }
        return element == null || element.isJsonNull() ? null : element;
    }
}
