/*
 * Wraps a configured builder and passes it, with a callback, to the shared LibraryRequest
 * instance. executeAsync and executeSync first set the builder's async flag. setCallback keeps
 * whatever flag the builder already has, which is true by default.
 */
package com.belroria.qrdecoder.net.loadbuilder;

/**
 *	 异步请求数据
 */
public class LibraryFuture {

	LibraryBuilder builder;

	protected LibraryFuture(LibraryBuilder builder) {
		this.builder = builder;
	}

	/**
	 * 默认异步请求数据
	 **/
	public void setCallback(LibraryLoadingCallback  callback) {
		LibraryRequest.getInstence().request(builder, callback);
	}
	/**
	 * 异步请求数据
	 **/
	public<T> void executeAsync(LibraryLoadingCallback<T>  callback) {
		builder.async = true;
		LibraryRequest.getInstence().request(builder, callback);
	}
	/**
	 * 同步请求数据
	 **/
	public <T> void executeSync(LibraryLoadingCallback<T> callback) {
		builder.async = false;
		LibraryRequest.getInstence().request(builder, callback);
	}
}
