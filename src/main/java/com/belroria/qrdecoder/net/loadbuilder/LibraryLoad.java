package com.belroria.qrdecoder.net.loadbuilder;

import android.content.Context;
import android.util.Log;

import com.torvalio.util.CheckUtil;

/**
 * Network request (Single) means to obtain data from the module
 * 请求单一的外部数据
 */

public class LibraryLoad {


	/**
	 * 单一的get post请求
	  */
	public static LibraryBuilder load(Context context, String url) {
		// Returns null instead of a builder, so callers that chain calls must check the result
		// first.
		if (context == null || CheckUtil.isEmpty(url)) {
			Log.e("LibraryLoad", "context is null or url is null");
			return null;
		}
		return new LibraryBuilder(context, url);
	}
	/**
	 * 单一的get post请求
	  */
	public static LibraryBuilder load(Context context, String url,String modelName) {
		// modelName is also required here. An empty one returns null like a missing URL.
		if (context == null || CheckUtil.isEmpty(url) || CheckUtil.isEmpty(modelName)) {
			Log.e("LibraryLoad", "context is null or url is null");
			return null;
		}
		return new LibraryBuilder(context, url,modelName);
	}

	/**
	 * Cancel the request.
	 * @param url
	 */
	public static void cancelRequest(String url) {
		// Cancels by URL. For GET requests this is the URL after asGet has appended its
		// parameters.
		LibraryRequest.getInstence().cancelRequest(url);
	}
}
