package com.eltarex.youle.util;

import android.widget.Toast;

/**
 * Short toasts on the application context. The variants are the same toast under the names the
 * callers use; makeText, makeToast and success return it for the caller to show.
 */
public class ToastUtil {

    public static Toast makeText(String msg) {
        // Uses the application context, so a toast can outlive the activity that made it.
        return Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(String msg) {
        // Not shown; the caller must call show().
        return makeText(msg);
    }

    public static Toast success(String msg) {
        // Not shown; the caller must call show().
        return makeText(msg);
    }

    public static void show(String msg) {
        makeText(msg).show();
    }

    public static void show(int resId) {
        // Resolves the text first; an unknown resId throws Resources.NotFoundException.
        show(AppContext.getContext().getString(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showHint(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showResource(int resId) {
        show(resId);
    }
}
