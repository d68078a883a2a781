// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
