package com.eltarex.youle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.nq.nh.R;

/**
 * A modal progress dialog on R.layout.progress_dialog.
 */
public class LoadingDialog {
    private Dialog dialog;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public void show(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when show has not run.
     */
    public void dismiss(Context context) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
