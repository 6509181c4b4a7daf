package com.ixvitix.farmerlookup.library.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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

	public static <T> T fromJson(String json, TypeToken<T> typeToken) {
		return fromJson(json, typeToken.getType());
	}

	public static <T> String toJson(T obj) {
		return mGson.toJson(obj);
	}

	public static <T> List<T> stringToList(String json, Class<T> cls) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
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
		Map<String, String> map = new LinkedHashMap<String, String>();
		JsonElement root = new JsonParser().parse(json);
		if (root == null || !root.isJsonObject())
			return map;
		JsonObject obj = root.getAsJsonObject();
		for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
			JsonElement value = entry.getValue();
			String str = value.isJsonPrimitive() ? value.getAsString() : value.toString();
			if (TextUtils.isEmpty(str))
				continue;
			map.put(entry.getKey(), str);
		}
		return map;
	}

}
