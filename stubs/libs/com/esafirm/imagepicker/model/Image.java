// Stand-in for ImagePicker by esafirm (a UI picker, not served by any registry): one picked image file.
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
