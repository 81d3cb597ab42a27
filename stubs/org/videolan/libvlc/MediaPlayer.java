/*
 * Stand-in for libVLC's MediaPlayer (see LibVLC.java): keeps its state and raises Playing on play(),
 * LengthChanged on setLength() (the stream telling its length) and EndReached at a known length.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Playing = 0x104, EndReached = 0x109, LengthChanged = 0x111;
        public final int type;

        Event(int type) { this.type = type; }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private long time, length, audioDelay;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {}
    /**
     * Attaches no video output, unlike libVLC's.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {}
    public void setEventListener(EventListener listener) { this.listener = listener; }
    public Media getMedia() { return media; }
    public boolean isPlaying() { return playing; }
    public long getTime() { return time; }
    public long getLength() { return length; }
    public long getAudioDelay() { return audioDelay; }
    public boolean setAudioDelay(long delay) { audioDelay = delay; return true; }
    public void stop() { playing = false; }

    public void setMedia(Media media) {
        this.media = media;
        time = length = 0;
    }

    /**
     * Skips libVLC's Opening and Buffering events before Playing.
     */
    public void play() {
        playing = true;
        raise(Event.Playing);
    }

    public void setLength(long length) {
        this.length = length;
        raise(Event.LengthChanged);
    }

    /**
     * Raises no TimeChanged, unlike libVLC's; a seek to a known length ends playback here.
     */
    public void setTime(long time) {
        this.time = time;
        if (length > 0 && time >= length) {
            playing = false;
            raise(Event.EndReached);
        }
    }

    private void raise(int type) {
        main.post(() -> {
            if (listener != null) listener.onEvent(new Event(type));
        });
    }
}
