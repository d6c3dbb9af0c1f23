package com.eltarex.youle.video;

import android.content.Context;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.m;
import cn.jzvd.q;

import com.nq.nh.R;

/**
 * Adds a custom_layout overlay with play count and play time to JZVideoPlayerStandard; most
 * overrides below hide or show that overlay after the superclass call.
 */
public class CustomVideoPlayer extends JZVideoPlayerStandard {
    private RelativeLayout customLayout;
    public ImageView bgImage;
    private TextView playCountText;
    private TextView playTimeText;
    private PlayCallback playListener;
    public int count = 0;
    public int limit = 0;

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void A() {
        // c is set before super.A() runs; count equal to limit takes the else branch.
        if (count > limit) {
            c = 0;
        } else {
            c = 4;
            c = 5;
        }
        super.A();
    }

    @Override
    public void m() {
        super.m();
        setVisiblity(INVISIBLE);
    }

    @Override
    public void l() {
        super.l();
        setVisiblity(INVISIBLE);
    }

    @Override
    public void e() {
        super.e();
        if (playListener != null)
            playListener.onAutoComplete();
    }

    @Override
    public void T() {
        // Only the 6 branch shows ah, and every other branch hides it. The final else keeps q_2's
        // current visibility.
        if (m_2 == 3) {
            q_2.setVisibility(View.VISIBLE);
            q_2.setImageResource(R.drawable.custom_click_pause_selector);
            ah.setVisibility(INVISIBLE);
        } else if (m_2 == 7) {
            q_2.setVisibility(View.INVISIBLE);
            ah.setVisibility(INVISIBLE);
        } else if (m_2 == 6) {
            q_2.setVisibility(View.VISIBLE);
            q_2.setImageResource(R.drawable.jz_click_replay_selector);
            ah.setVisibility(VISIBLE);
        } else {
            q_2.setImageResource(R.drawable.custom_click_play_selector);
            ah.setVisibility(INVISIBLE);
        }
    }

    public void startTinyWindowAt(int marginTop, int tinyViewWidth, int tinyViewHeight) {
        Log.i("JiaoZiVideoPlayer", "startWindowTiny  [" + this.hashCode() + "] ");
        // a(9) runs even when the early return below skips the tiny window.
        a(9);
        if (m_2 == 0 || m_2 == 7) {
            return;
        }
        ViewGroup vp = (ViewGroup) m.b(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
        // Only one view with jz_tiny_id is kept in the content view; an earlier one is removed
        // first.
        View old = vp.findViewById(R.id.jz_tiny_id);
        if (old != null) {
            vp.removeView(old);
        }
        v.removeView(cn.jzvd.b.a);
        try {
            // The runtime class, including any subclass, needs a public constructor taking only a
            // Context. Otherwise the exception is printed, no tiny window is added, and the
            // removal of cn.jzvd.b.a from v still stands.
            Constructor<JZVideoPlayer> constructor = (Constructor<JZVideoPlayer>) CustomVideoPlayer.this.getClass().getConstructor(Context.class);
            JZVideoPlayer jzVideoPlayer = constructor.newInstance(getContext());
            jzVideoPlayer.setId(R.id.jz_tiny_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tinyViewWidth, tinyViewHeight);
            lp.setMargins(0, marginTop, 0, 0);
            // Pins the tiny player to the top right, moved down by marginTop pixels.
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
            vp.addView(jzVideoPlayer, lp);

            jzVideoPlayer.setUp(A, B, 3, o);
            jzVideoPlayer.setState(m_2);
            jzVideoPlayer.q();
            q.b(jzVideoPlayer);
            // g() here makes this player's overlay visible again.
            g();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int d() {
        return R.layout.custom_layout_standard;
    }

    @Override
    public void c(Context context) {
        // A missing id leaves its field null, and later setText or setVisibility calls then throw.
        super.c(context);
        customLayout = (RelativeLayout) findViewById(R.id.custom_layout);
        playCountText = (TextView) findViewById(R.id.tv_play_count);
        playTimeText = (TextView) findViewById(R.id.tv_play_time);
        bgImage = (ImageView) findViewById(R.id.layout_bg);
    }

    public void setPlayViderListenser(PlayCallback listenser) {
        this.playListener = listenser;
    }

    @Override
    public void k() {
        super.k();
        setVisiblity(INVISIBLE);
    }

    @Override
    public void g() {
        super.g();
        setVisiblity(VISIBLE);
    }

    @Override
    public void h() {
        super.h();
        setVisiblity(INVISIBLE);
    }

    @Override
    public void j() {
        super.j();
        setVisiblity(INVISIBLE);
    }

    /**
     * customLayout is assigned in c(Context), so calling this before that throws
     * NullPointerException.
     */
    public void setVisiblity(int visiblity) {
        customLayout.setVisibility(visiblity);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // An empty array leaves the texts and ab unchanged. More than two entries skip both texts
        // but still clear ab. For example, objects[0] = 1200 shows "1200人播放".
        if (objects.length != 0) {
            if (objects.length == 1) {
                //UI 显示播放数量
                if (objects[0] != null)
                    playCountText.setText(objects[0].toString() + "人播放");
            } else if (objects.length == 2) {
                //UI 显示播放数量和时间
                if (objects[0] != null)
                    playCountText.setText(objects[0].toString() + "人播放");
                // A null entry leaves the earlier text in place.
                if (objects[1] != null)
                    playTimeText.setText(objects[1].toString());
            }
            ab.setText("");
        }
    }
}
