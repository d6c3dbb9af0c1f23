// Stand-in for ijkplayer's IjkMediaPlayer (not served: native decoding is a host service); decodes nothing, plays a 10 s 640x360 timeline
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;
    private static final long DURATION = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener sizeListener;
    private OnInfoListener infoListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekListener;
    private int width;
    private int height;
    private boolean playing;
    /** Position at startedAt while playing, else the current position. */
    private long position;
    private long startedAt;

    public void setOption(int category, String name, long value) {
    }

    /**
     * The path is ignored here, unlike ijkplayer, which hands it to its native player to open.
     */
    public void setDataSource(String path) throws IOException {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setSurface(Surface surface) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekListener = listener;
    }

    // Nothing is decoded or buffered, so errors, buffering and timed text are never reported.
    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }

    /**
     * No stream is read: once the posted task runs on the main looper, it reports a fixed 640x360
     * size, then prepared, size and rendering start in a row, while ijkplayer reports the stream's
     * own size as decoding proceeds.
     */
    public void prepareAsync() {
        handler.post(() -> {
            width = 640;
            height = 360;
            preparedListener.onPrepared(this);
            sizeListener.onVideoSizeChanged(this, width, height, 1, 1);
            infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public void start() {
        if (!playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        position = position();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = Math.min(msec, DURATION);
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> seekListener.onSeekComplete(this));
    }

    /** Completion is found here, when a caller polls the position at the end. */
    public long getCurrentPosition() {
        long pos = position();
        if (playing && pos == DURATION) {
            position = pos;
            playing = false;
            handler.post(() -> completionListener.onCompletion(this));
        }
        return pos;
    }

    public long getDuration() {
        return DURATION;
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    /**
     * Only posted callbacks are dropped and playback stops; ijkplayer also frees its native player
     * here.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
    }

    private long position() {
        return playing ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }
}
