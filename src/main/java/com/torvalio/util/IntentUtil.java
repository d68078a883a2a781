package com.torvalio.util;

import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /**
     * Opens the url in a browser.
     */
    public static Intent getWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
