/*
 * Turns JSON, given as org.json objects, arrays or plain strings, into typed Java objects through
 * the shared Deeper.gson instance, rendering org.json values to text with toString first.
 * Single-object methods return null for empty input or a JsonSyntaxException; list methods catch
 * every Throwable, log it, and return a new empty ArrayList in place of a failed or empty result.
 */
package com.belroria.qrdecoder.util;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belroria.deeper.Deeper;
import com.torvalio.util.CheckUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonUtil {

	public static <T> T fromJson(JSONObject json, Class<T> type) {
		if (CheckUtil.isEmpty(json))
			return null;
		// Only JsonSyntaxException is caught; any other exception thrown while parsing reaches the
		// caller.
		try {
			return Deeper.gson.fromJson(json.toString(), type);
		} catch (JsonSyntaxException je) {je.printStackTrace();
			return null;
		}
	}

	public static <T> T fromJson(JSONObject json, Type type) {
		if (CheckUtil.isEmpty(json))
			return null;
		try {
			return Deeper.gson.fromJson(json.toString(), type);
		} catch (JsonSyntaxException je) {je.printStackTrace();
			return null;
		}
	}

	public static <T> T fromString(String str, Class<T> type) {
		if (CheckUtil.isEmpty(str))
			return null;
		try {
			return Deeper.gson.fromJson(str, type);
		} catch (JsonSyntaxException je) {je.printStackTrace();
			return null;
		}
	}

	public static <T> List<T> fromJson(JSONArray json, TypeToken<List<T>> type) {
		List<T> list;
		// No null check precedes toString, so a null array throws inside the try and ends as an
		// empty list.
		try {
			list = Deeper.gson.fromJson(json.toString(), type.getType());
		} catch (Throwable e) {
			Log.e("GsonUtil", "get list by json err", e);
			list = null;
		}
		return CheckUtil.isEmpty(list) ? new ArrayList<T>() : list;
	}

	public static <T> List<T> fromString(String json, TypeToken<List<T>> type) {
		List<T> list;
		try {
			list = Deeper.gson.fromJson(json, type.getType());
		} catch (Throwable e) {
			Log.e("GsonUtil", "get list by string err", e);
			list = null;
		}
		return CheckUtil.isEmpty(list) ? new ArrayList<T>() : list;
	}
}
