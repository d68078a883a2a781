// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only the members this app calls.
package com.luck.picture.lib.entity;

/**
 * One picked picture, as a file path.
 */
public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
