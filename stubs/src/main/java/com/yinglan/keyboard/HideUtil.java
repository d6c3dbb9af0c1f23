// Stand-in for HideKeyboard (com.yinglan.keyboard, not served by any registry).
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class HideUtil {
    public static void init(Activity activity) {
        init(activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static void init(Activity activity, ViewGroup content) {
        content.setOnTouchListener(new HideTouchListener(activity));
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static class HideTouchListener implements View.OnTouchListener {
        private final Activity activity;

        HideTouchListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideSoftKeyboard(activity);
            }
            return false;
        }
    }
}
