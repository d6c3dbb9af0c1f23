/*
 * Handles messages for MainActivity while holding the activity only through a weak reference, so
 * the handler does not keep it alive; message code 1 only logs a line.
 */
package com.eltarex.youle.fragment.home;

import android.os.Handler;
import android.os.Message;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.MainActivity;

import java.lang.ref.WeakReference;

class MainActivityHandler extends Handler
{

    public MainActivityHandler(MainActivity activity)
    {
        activityRef = new WeakReference(activity);
    }

    public void handleMessage(Message message)
    {
        // Once the activity has been collected, every message goes to the base Handler without
        // being handled here.
        if(activityRef.get() == null)
        {
            super.handleMessage(message);
            return;
        }
        switch(message.what)
        {
        default:
            super.handleMessage(message);
            return;

        case 1:
            Logger.d("----------play");
            return;
        }
    }

    private final WeakReference activityRef;
}
