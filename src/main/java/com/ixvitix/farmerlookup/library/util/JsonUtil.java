/*
 * Static helpers that convert between JSON strings and objects through one shared Gson instance,
 * plus a map conversion handed to another library's JsonUtil.
 */
package com.ixvitix.farmerlookup.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtil {

	private static Gson mGson = new Gson();

	public static <T> T fromJson(String json, Class<T> cls) {
		return mGson.fromJson(json, cls);
	}

	public static <T> T fromJson(String json, Type type) {
		return mGson.fromJson(json, type);
	}

	/**
	 * A TypeToken subclass such as new TypeToken<List<Foo>>(){} keeps the generic element type,
	 * which a plain Class cannot.
	 */
	public static <T> T fromJson(String json, TypeToken<T> typeToken) {
		return fromJson(json, typeToken.getType());
	}

	public static <T> String toJson(T obj) {
		return mGson.toJson(obj);
	}

	/**
	 * Converts each array element with the given class, so items come back as T rather than Gson's
	 * default maps.
	 */
	public static <T> List<T> stringToList(String json, Class<T> cls) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		// getAsJsonArray throws IllegalStateException when the top-level JSON is not an array.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(gson.fromJson(elem, cls));
		}
		return list;
	}

	/**
	 * <p>
	 * 描述: 将json格式字符串转换为map.
	 * <p>
	 *
	 * @param json json
	 * @return Map 转换后的map
	 */
	public static Map<String, String> jsonToMap(String json) {
		return com.galrerel.android.sdk.log.utils.JsonUtil.jsonToMap(json);
	}

}
