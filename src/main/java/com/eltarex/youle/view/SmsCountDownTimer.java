/*
 * Counts down for a CountDownTimerButton. On each tick it writes the remaining seconds into the
 * button's text, and when it finishes it re-enables the button with its normal background.
 */
package com.eltarex.youle.view;

import android.os.CountDownTimer;

import com.nq.nh.R;

class SmsCountDownTimer extends CountDownTimer {
    final CountDownTimerButton button;

    SmsCountDownTimer(CountDownTimerButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText(R.string.reget_sms_code);
        button.setEnabled(true);
        button.setBackgroundDrawable(button.normalBackground);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59999 ms remaining shows as 59.
        String strSec = String.valueOf(millisUntilFinished / 1000);
        String formatString = button.getContext().getString(R.string.reget_sms_code_countdown, strSec);
        button.setText(formatString);
    }
}
