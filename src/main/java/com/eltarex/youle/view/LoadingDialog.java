package com.eltarex.youle.view;

/**
 * MineActivity makes one; nothing shows it.
 */
public class LoadingDialog {

    public static LoadingDialog newInstance() {
        // Each call returns a new instance; the class holds no state.
        return new LoadingDialog();
    }
}
