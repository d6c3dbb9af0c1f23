/*
 * Adapts an IjkMediaPlayer to the player framework's media interface. prepare() builds and
 * configures the player, registers this object as every listener and starts preparing
 * currentDataSource asynchronously. The control methods forward straight to the player. Each
 * player callback posts a small task to the manager's main-thread handler, and that task passes
 * the event to whichever player view is current when it runs. onPrepared starts playback at once,
 * and sources whose string contains "mp3" also get an explicit prepared notification.
 */
package com.eltarex.youle.video;

import android.media.AudioManager;
import android.view.Surface;

import java.io.IOException;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class VideoMediaInterface extends JZMediaInterface implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Null until prepare() runs. Every method except release() needs prepare() to have run first.
     */
    IjkMediaPlayer mediaPlayer;

    @Override
    public void prepare() {
        // Each call makes a new player and replaces the field without releasing the old one.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);//关闭硬解码
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);//1位开启，0位关闭
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        // All eight listeners point back at this object, so every event arrives in one of the
        // callbacks below.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnTimedTextListener(this);
        try {
            // currentDataSource is read through toString(), so it must be non-null; a null throws
            // NullPointerException, which the IOException handler below does not catch.
            mediaPlayer.setDataSource(currentDataSource.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once, and onPrepared or onError follows later through the
            // listeners.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is reported through the same onError path as player errors, with
            // MEDIA_ERROR_UNKNOWN and extra 0, so the current view treats it as a playback error.
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        mediaPlayer.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void release() {
        // Guards the case where prepare() never ran.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // The size is read from mp rather than from the width and height arguments, and it is
        // stored in the shared manager before the view is told.
        JZMediaManager.instance().currentVideoWidth = mp.getVideoWidth();
        JZMediaManager.instance().currentVideoHeight = mp.getVideoHeight();
        // Every listener here only posts a Runnable through mainThreadHandler, and none touches
        // views directly.
        JZMediaManager.instance().mainThreadHandler.post(new VideoSizeTask(this));
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Because start-on-prepared is set to 0 in prepare(), this call is what starts playback
        // once preparation ends.
        mediaPlayer.start();
        // contains matches "mp3" anywhere in the lowercased string, host and query included. It
        // posts the same onPrepared() call that InfoTask makes on video rendering start.
        if (currentDataSource.toString().toLowerCase().contains("mp3")) {
            JZMediaManager.instance().mainThreadHandler.post(new AudioPreparedTask(this));
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new InfoTask(this, what, extra));
        // Returns false while onError returns true; in both cases the real handling happens later
        // in the posted task.
        return false;
    }

    @Override
    public boolean onError(final IMediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new ErrorTask(this, what, extra));
        // Returning true marks the error as handled, so the player does not also report completion
        // for it.
        return true;
    }

    @Override
    public void onCompletion(final IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new CompletionTask(this));
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // percent goes straight into BufferingTask without any scaling on this side.
        JZMediaManager.instance().mainThreadHandler.post(new BufferingTask(this, percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new SeekCompleteTask(this));
    }
}
