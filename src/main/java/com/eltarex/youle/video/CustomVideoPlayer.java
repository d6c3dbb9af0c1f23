/*
 * Extends the standard player view with an overlay that shows a play count and a play time, a
 * background image, and a callback fired when playback starts. Each state hook calls the
 * superclass first and then sets the overlay: visible in the normal state, hidden while preparing,
 * playing, paused, completed or in error. The fullscreen orientation is chosen from videoWidth and
 * videoHeight, which callers set on the public fields. setUp reads the extra objects to fill the
 * two texts, and startTinyWindowAt builds a second instance of the same runtime class in the
 * activity content view and hands it the texture view and the current state.
 */
package com.eltarex.youle.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZUtils;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import com.nq.nh.R;

public class CustomVideoPlayer extends JZVideoPlayerStandard {
    private RelativeLayout customLayout;
    public ImageView bgImage;
    private TextView playCountText;
    private TextView playTimeText;
    private PlayCallback playListener;
    /**
     * Both stay 0 until a caller sets them, and with both at 0 startWindowFullscreen takes the
     * non-landscape branch.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startWindowFullscreen() {
        // Set before the super call runs; videoWidth equal to videoHeight takes the else branch.
        if (videoWidth > videoHeight) {
            // For example, videoWidth 1920 and videoHeight 1080 give 1920 > 1080, so fullscreen is
            // locked to landscape.
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        }
        super.startWindowFullscreen();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        setCustomLayoutVisibility(INVISIBLE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        setCustomLayoutVisibility(INVISIBLE);
    }

    @Override
    public void startVideo() {
        // The callback fires only after super.startVideo() returns, and a null listener is
        // skipped.
        super.startVideo();
        if (playListener != null)
            playListener.onPlay();
    }

    @Override
    public void updateStartImage() {
        // Only the CURRENT_STATE_AUTO_COMPLETE branch shows replayTextView, and every other branch
        // hides it. The final else keeps startButton's current visibility.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            // While playing, the button shows the pause drawable, and the final else branch shows
            // the play drawable for paused, preparing and normal states.
            startButton.setImageResource(R.drawable.custom_click_pause_selector);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            // In the error state the start button is hidden completely rather than given an icon.
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.custom_click_play_selector);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * marginTop, tinyViewWidth and tinyViewHeight go straight into FrameLayout.LayoutParams, so
     * they are in pixels; the tiny player is pinned to the top right and pushed down by marginTop.
     */
    public void startTinyWindowAt(int marginTop, int tinyViewWidth, int tinyViewHeight) {
        Log.i(TAG, "startWindowTiny  [" + this.hashCode() + "] ");
        // The event is sent even when the early return below skips the tiny window.
        onEvent(JZUserAction.ON_ENTER_TINYSCREEN);
        // In the normal or error state nothing is moved to a tiny window.
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
            return;
        }
        // The parent is the view with Window.ID_ANDROID_CONTENT in the activity that getContext()
        // resolves to.
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
        // Any earlier view with jz_tiny_id is removed first, so this parent holds at most one tiny
        // player.
        View old = vp.findViewById(R.id.jz_tiny_id);
        if (old != null) {
            vp.removeView(old);
        }
        // The shared texture view has to leave this container before the new player's
        // addTextureView() can attach it, because an Android View can have only one parent.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // The runtime class, including any subclass, needs a public constructor taking only a
            // Context. Otherwise the exception is printed, no tiny window is added, and the
            // removal of the texture view from textureViewContainer still stands.
            Constructor<? extends JZVideoPlayer> constructor = CustomVideoPlayer.this.getClass().getConstructor(Context.class);
            JZVideoPlayer jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_tiny_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tinyViewWidth, tinyViewHeight);
            lp.setMargins(0, marginTop, 0, 0);
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            vp.addView(jzVideoPlayer, lp);

            // The new player gets the same data sources, URL index and extra objects but in tiny
            // screen mode, and setState gives it this player's current state.
            jzVideoPlayer.setUp(dataSourceObjects, currentUrlMapIndex, SCREEN_WINDOW_TINY, objects);
            jzVideoPlayer.setState(currentState);
            jzVideoPlayer.addTextureView();
            JZVideoPlayerManager.setSecondFloor(jzVideoPlayer);
            // onStateNormal() here makes this player's overlay visible again.
            onStateNormal();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates entirely to the inherited playOnThisJzvd(); no view is removed here.
     */
    public void closeTinyWindow() {
        playOnThisJzvd();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain custom_layout, tv_play_count, tv_play_time and layout_bg, or
        // init leaves those fields null and later calls on them throw NullPointerException.
        return R.layout.custom_layout_standard;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        customLayout = (RelativeLayout) findViewById(R.id.custom_layout);
        playCountText = (TextView) findViewById(R.id.tv_play_count);
        playTimeText = (TextView) findViewById(R.id.tv_play_time);
        bgImage = (ImageView) findViewById(R.id.layout_bg);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off, because startVideo
     * checks for null.
     */
    public void setPlayViderListenser(PlayCallback listenser) {
        this.playListener = listenser;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        setCustomLayoutVisibility(INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // This is the only state hook here that makes the overlay visible.
        setCustomLayoutVisibility(VISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setCustomLayoutVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setCustomLayoutVisibility(INVISIBLE);
    }

    /**
     * customLayout is assigned in init(Context), so calling this before that throws
     * NullPointerException.
     */
    public void setCustomLayoutVisibility(int visibility) {
        customLayout.setVisibility(visibility);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // An empty array leaves the texts and titleTextView unchanged. More than two entries skip
        // both texts but still clear titleTextView. For example, objects[0] = 1200 shows "1200人播放".
        if (objects.length != 0) {
            // With one entry only the count is set, with two both are set, and a null entry leaves
            // its text as it was; for example, objects = {1200, "03:15"} shows "1200人播放" and
            // "03:15".
            if (objects.length == 1) {
                //UI 显示播放数量
                if (objects[0] != null)
                    playCountText.setText(objects[0].toString() + "人播放");
            } else if (objects.length == 2) {
                //UI 显示播放数量和时间
                if (objects[0] != null)
                    playCountText.setText(objects[0].toString() + "人播放");
                if (objects[1] != null)
                    playTimeText.setText(objects[1].toString());
            }
            // The title is cleared after super.setUp has run, so whatever titleTextView holds by
            // then is blanked whenever objects is non-empty.
            titleTextView.setText("");
        }
    }
}
