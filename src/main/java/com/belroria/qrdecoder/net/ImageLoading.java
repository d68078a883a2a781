package com.belroria.qrdecoder.net;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvalio.download.image.DisplayImageOptionsUtil;

/**
 * Shows network images in ImageViews through the universal image loader, cached in memory and on
 * disc.
 */
public class ImageLoading {

    protected ImageLoading() {
    }

    public void downLoadImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, DisplayImageOptionsUtil.createDisplayImageOptions(0));
    }
}
