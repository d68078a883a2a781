/*
 * Lazily creates one shared image loader on the first getInstance call, synchronized so concurrent
 * callers receive the same instance, and forwards user icon loads to downLoadImage.
 */
package com.belroria.qrdecoder.net;

import android.widget.ImageView;

/**
 * 头像加载
 */
public class WKTImageLoading extends ImageLoading {

	private static WKTImageLoading imageLoading = null;

	public synchronized static WKTImageLoading getInstance() {
		if (imageLoading == null) {
			imageLoading = new WKTImageLoading();
		}
		return imageLoading;
	}

	private WKTImageLoading() {
		super();
	}

	public void downLoadUserIcon(ImageView imageView, String url) {
		super.downLoadImage(imageView, url);
	}

}
