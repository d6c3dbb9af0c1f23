/*
 * Start-up screen. It shows the splash layout, initializes CrashReporter with the application
 * context and triggers an upload, then posts NavigateToMainRunnable on the splash image to run
 * after 2000 ms.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.nq.nh.R;
import com.eltarex.youle.crash.CrashReporter;

public class SplashActivity extends AppCompatActivity {
    private ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashImage = (ImageView) findViewById(R.id.splash);

        CrashReporter.init(getApplicationContext());
        CrashReporter.upload();

        splashImage.postDelayed(new NavigateToMainRunnable(this), 2000);
    }
}
