// Stand-in for Tencent GDT's ADSize (not served: ads are a host service); placeholder ads fill the width
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
