// Stand-in for TakePhoto's TImage (not served)
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }

    /** Nothing is compressed, so this is the picked file too. */
    public String getCompressPath() {
        return path;
    }
}
