package com.eltarex.youle.view;

/**
 * The profile's loading dialog; MineActivity makes it, and nothing shows it since its photo sheet
 * items start the camera and the gallery.
 */
public class LoadingDialog {

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }
}
