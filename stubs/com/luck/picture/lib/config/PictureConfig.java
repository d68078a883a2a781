// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
