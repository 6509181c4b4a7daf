/*
 * Converts between JSON text and Java objects through Gson. The fromJson and toJson calls all go
 * through one shared static Gson. stringToList turns a JSON array into a typed list element by
 * element, and jsonToMap flattens a top-level object into string pairs. The two map-to-JSON
 * methods build object text by hand rather than through Gson. Apart from that shared Gson no state
 * is kept, so the methods can be called in any order.
 */
package com.galrerel.android.sdk.log.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gsonツール<br/>
 * JsonUtil.stringToList  jsonArrayの文字列をList型<br/>
 * JsonUtil.mapToJson2 Map型を文字列できた<br/>
 * JsonUtil.mapToJson any型を文字列できた<br/>
 */

public class JsonUtil {
    // 共有の Gson インスタンス
    private static Gson mGson = new Gson();

    /**
     * JSON String -> Java Object
     *
     * @param src String json
     * @return T
     */
    public static <T> T fromJson(String src, Class<T> cls) {
        return mGson.fromJson(src, cls);
    }

    /**
     * JSON String -> Java Object.<br/>
     * 使い方の例:<br />
     * [code]<br/>
     * List<Person> people = JsonUtil.fromJson(jsonString, new TypeToken<List<Person>>(){}.getType());<br/>
     * [/code]<br />
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> T fromJson(String json, Type type) {
        return mGson.fromJson(json, type);
    }

    /**
     * JSON String -> Java Object (TypeToken指定)
     *
     * @param json
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // Unwraps the token to its Type so the call lands in the Type overload above, which keeps
        // generic element types such as List<Person> that a plain Class would lose.
        return fromJson(json, typeToken.getType());
    }

    /**
     * Java Object -> JSON String.
     *
     * @return JSON string
     */
    public static <T> String toJson(T t) {
        return mGson.toJson(t);
    }

    /**
     * @param listJsonStr
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> stringToList(String listJsonStr, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();

        // getAsJsonArray throws if the text is not a JSON array. Each element is then decoded on
        // its own against cls, so a list of cls objects comes back, and an empty array gives an
        // empty list.
        JsonArray array = new JsonParser().parse(listJsonStr).getAsJsonArray();
        //JavaList Objectの変換
        for (JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }

        return list;
    }

    // 1階層用Map
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map2 = new LinkedHashMap<>();
        // Only the first level is read; a nested object or array is kept as its JSON text.
        JsonElement root = new JsonParser().parse(json);
        if (root == null || !root.isJsonObject()) {
            return map2;
        }
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            // Entries whose text is empty are dropped, so {"a":"x","b":{"c":1},"d":""} yields a=x
            // and b={"c":1} in document order, with d missing.
            if (text.length() > 0) {
                map2.put(entry.getKey(), text);
            }
        }
        return map2;
    }

    public static String mapToJson2(Map<String, String> map) {
        Set<Map.Entry<String, String>> set = map.entrySet();
        StringBuilder mapString = new StringBuilder();
        mapString.append("{");
        for (Map.Entry<String, String> entry : set) {
            // The length is 1 only while just the opening brace is present, so a comma goes in
            // before every entry but the first, and an empty map yields {}.
            if (mapString.length() > 1) {
                mapString.append(",");
            }
            // Every value is written as a JSON string, so {k=v} gives {"k":"v"}.
            mapString.append("\"").append(entry.getKey()).append("\"");
            mapString.append(":");
            mapString.append("\"").append(entry.getValue()).append("\"");
        }
        mapString.append("}");
        return mapString.toString();
    }

    public static String mapToJson(Map<String, ?> map) {
        Set<? extends Map.Entry<String, ?>> set = map.entrySet();

        StringBuilder mapString = new StringBuilder();

        mapString.append("{");
        for (Map.Entry<String, ?> entry : set) {
            if (mapString.length() > 1) {
                mapString.append(",");
            }

            mapString.append("\"").append(entry.getKey()).append("\"").append(":");

            Object value = entry.getValue();
            // Numbers, booleans and character sequences are quoted, so {a=1, b=true} gives
            // {"a":"1","b":"true"}. Anything else, such as a list or nested map, goes through
            // Gson, so b=[x] gives "b":["x"].
            if ((value instanceof Short)
                    || (value instanceof Integer)
                    || (value instanceof Long)
                    || (value instanceof CharSequence)
                    || (value instanceof Float)
                    || (value instanceof Double)
                    || (value instanceof Boolean)) {
                mapString.append("\"").append(value).append("\"");
            } else {
                mapString.append(toJson(value));
            }
        }
        mapString.append("}");
        return mapString.toString();
    }
}
