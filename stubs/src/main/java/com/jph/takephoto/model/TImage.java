// Stand-in for TakePhoto's TImage (not served)
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    /** Nothing is compressed, so this is the picked file. */
    public String getCompressPath() {
        return path;
    }
}
