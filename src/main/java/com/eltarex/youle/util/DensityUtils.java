package com.eltarex.youle.util;

public class DensityUtils {

    /**
     * Converts dp to px with the app's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 is 4.5, giving 5px.
        return (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
