/*
 * Returns the screen width in pixels from AppContext's display metrics.
 */
package com.eltarex.youle.util;

/**
 * 屏幕相关工具
 */
public final class ScreenUtil {
    /**
     * 获取屏幕宽度
     */

    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
