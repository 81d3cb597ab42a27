/*
 * Picks buffer sizes by live state and level, bounds an audio offset to five seconds, and decides
 * a one-time resume seek.
 */
package br.com.velrotia.player;

final class TvPlaybackPolicy {
    static int bufferMs(boolean live, int level) {
        if (level == 1) return live ? 5000 : 7000;
        if (level == 2) return 1500;
        return live ? 1800 : 2500;
    }

    static long clampAudioUs(long value) {
        long limit = 5_000_000L;
        return Math.max(-limit, Math.min(limit, value));
    }

    static final class Resume {
        private long position;
        private boolean done;
        Resume(long position) {
            this.position = Math.max(0L, position);
            done = position <= 5_000L;
        }
        void cancel() { done = true; }
        /**
         * Seeks at most once, never after cancel or from a start of 5000 or less; 20000 with
         * duration 60000 returns 20000, with 25000 returns -1.
         */
        long once(boolean active, long duration) {
            if (done || !active || duration <= 0L) return -1L;
            done = true;
            return position < duration - 8_000L ? position : -1L;
        }
    }
}
