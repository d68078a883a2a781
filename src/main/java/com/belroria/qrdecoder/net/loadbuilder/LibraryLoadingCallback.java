package com.belroria.qrdecoder.net.loadbuilder;

import java.util.List;
import java.util.Map;

/**
 * 异步请求回调数据
 */
public abstract class LibraryLoadingCallback<T>{
	/**
	 * 请求成功回调
	 * @param modelIsNull  成功回调是否有实体内容
	 * @param result 实体内容
	 * @param headers 返回的头信息
	 */
	public abstract void success(boolean modelIsNull, T result, Map<String, List<String>> headers);
	/**
	 * 请求失败回调
	 * @param e
	 * @param code
	 * @param errorString
	 * @param headers 返回的头信息
	 */
	public abstract void error(Throwable e, int code, String errorString, Map<String, List<String>> headers);
	/**
	 * 收到头信息时回调
	 * @param headers
	 */
	public void onHeaders(Map<String, List<String>> headers) {}

	/**
	 * Must be implemented. It takes no arguments, unlike error().
	 */
	public abstract void netError();

}
