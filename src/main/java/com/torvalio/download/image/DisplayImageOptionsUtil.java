/*
 * Builds Universal Image Loader DisplayImageOptions. These use one resource as the image for
 * loading, for an empty URI and for failure, plus caching flags and an optional rounded or
 * circular displayer.
 */
package com.torvalio.download.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class DisplayImageOptionsUtil {
	/**
	 * Defaults to caching in memory and on disc, with square corners (radius 0).
	 */
	public static DisplayImageOptions createDisplayImageOptions(int defaultDisplayResId) {
		return createDisplayImageOptions(defaultDisplayResId, true, true, 0);
	}

	public static DisplayImageOptions createDisplayImageOptions(int defaultDisplayResId, boolean cacheInMemory, boolean cacheOnDisc) {
		return createDisplayImageOptions(defaultDisplayResId, cacheInMemory, cacheOnDisc, 0);
	}

	public static DisplayImageOptions createDisplayImageOptions(int defaultDisplayResId, boolean cacheInMemory, boolean cacheOnDisc, int cornerRadius) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// A value of 0 or less leaves all three placeholder images unset.
		if (defaultDisplayResId > 0) {
			builder.showImageOnLoading(defaultDisplayResId).showImageForEmptyUri(defaultDisplayResId).showImageOnFail(defaultDisplayResId);
		}
		// Radius 0 keeps the library's default displayer. For example, radius 8 rounds each corner
		// by 8 pixels.
		if (cornerRadius > 0) {
			builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
		}
		builder.cacheInMemory(cacheInMemory);// cache bitmap in mem
		builder.cacheOnDisc(cacheOnDisc);// cache ondisc
		return builder.build();
	}

	/**
	 * Unlike the builder above, this sets the placeholders without checking the id.
	 */
	public static DisplayImageOptions createCircleDisplayImageOptions(int defaultImageResId, boolean cacheInMemory, boolean cacheOnDisc) {
		return new DisplayImageOptions.Builder().showStubImage(defaultImageResId)
				.showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).cacheInMemory(cacheInMemory).cacheOnDisc(cacheOnDisc)
				.displayer(new CircleBitmapDisplayer()).build();
	}
}
