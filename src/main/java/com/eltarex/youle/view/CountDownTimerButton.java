/*
 * A button that disables itself and switches to a disabled background when a 60-second countdown
 * starts. SmsCountDownTimer updates its text every second and restores it at the end. Both
 * backgrounds come from styled attributes.
 */
package com.eltarex.youle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.nq.nh.R;

/**
 * 带计时的button，用在获取验证码的button上面。
 */
public class CountDownTimerButton extends AppCompatButton {
    /**
     * Package-private so that SmsCountDownTimer can restore it in onFinish.
     */
    Drawable normalBackground;
    private Drawable disabledBackground;

    public CountDownTimerButton(Context context) {
        this(context, null);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.CountDownTimerButton);
        normalBackground = a.getDrawable(R.styleable.CountDownTimerButton_normalBackground);
        disabledBackground = a.getDrawable(R.styleable.CountDownTimerButton_disableBackground);
        a.recycle();
        // An unset attribute gives a null drawable, which leaves the button without a background.
        setBackgroundDrawable(normalBackground);
    }

    public void startCountDown() {
        setEnabled(false);
        setBackgroundDrawable(disabledBackground);
        // Runs 60000 ms in total with a tick every 1000 ms.
        new SmsCountDownTimer(this, 60000, 1000).start();
    }
}
