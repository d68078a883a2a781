/*
 * Loads an image through the shared ImageLoader and puts the bitmap into a view: as the bitmap of
 * an ImageView, or as the background drawable of any other view. Each loadImage call builds its
 * options with DisplayImageOptionsUtil, creates a fresh ImageLoaderUtil and returns it, so the
 * caller can cancel that one request. Cancelling does not stop the download; it only keeps the
 * finished bitmap from being shown.
 */
package com.torvalio.download.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {
	/**
	 * 是否属于 取消任务
	 */
	private boolean isCancelTask = false;

	private ImageLoaderUtil() {
		super();
	}

	/**
	 * 加载图片
	 * */
	public static ImageLoaderUtil loadImage(String uriString, final View imageview) {
		return loadImage(uriString, imageview, 0);
	}

	/**
	 * 加载图片
	 * */
	public static ImageLoaderUtil loadImage(String uriString, final View imageview, int defaultImageResId) {
		// Defaults to memory and disc caching with no rounded corners.
		return loadImage(uriString, imageview, defaultImageResId, true, true, 0);
	}

	/**
	 * The flag is checked only when loading completes. A bitmap that arrives after this call is
	 * dropped, while one already shown stays in place.
	 */
	public void cancelDisplayTask() {
		isCancelTask = true;
	}

	/**
	 * 加载图片
	 * 
	 * @param uriString
	 * @param imageview
	 * @param defaultImageResId
	 * @param cacheInMemory
	 * @param cacheOnDisc
	 * @param cornerRadius
	 * @return
	 */
	public static ImageLoaderUtil loadImage(String uriString, final View imageview, int defaultImageResId, boolean cacheInMemory, boolean cacheOnDisc,
			int cornerRadius) {
		DisplayImageOptions options = DisplayImageOptionsUtil.createDisplayImageOptions(defaultImageResId, cacheInMemory, cacheOnDisc, cornerRadius);
		ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
		imageLoaderUtil.loader(uriString, imageview, options);
		return imageLoaderUtil;
	}

	private void loader(String uriString, final View imageview, DisplayImageOptions options) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Uses loadImage rather than displayImage, so the library does not bind to the view. The
		// listener sets the bitmap itself, and failures or cancellations leave the view unchanged.
		imageLoader.loadImage(uriString, options, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (isCancelTask) {
					return;
				}
				if (imageview instanceof ImageView) {
					((ImageView) imageview).setImageBitmap(loadedImage);
				} else {
					imageview.setBackgroundDrawable(new BitmapDrawable(loadedImage));
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}
}
