/*
 * Pure static helpers for playback: a progress percentage, cyclic index stepping, numeric id
 * extraction, seconds parsing and a readability check, where bad input yields -1, an empty string,
 * 0 or false instead of throwing.
 */
package br.com.velrotia.player;

final class TvPremiumPolicy {
    static int percent(long position, long duration) {
        if (duration <= 0 || position < 0) return -1;
        return (int) Math.max(0.0, Math.min(100.0, position * 100.0 / duration));
    }

    static int next(int current, int size, int delta) {
        if (size <= 0 || current < 0 || current >= size) return -1;
        // floorMod wraps in both directions, so current 0 with delta -1 and size 5 gives 4.
        return Math.floorMod(current + delta, size);
    }

    static String liveId(String tail) {
        if (tail == null) return "";
        // Drops one short trailing extension, so "812.ts" becomes "812"; anything that is not
        // digits after that returns empty.
        String id = tail.replaceFirst("\\.[a-zA-Z0-9]{1,8}$", "");
        return id.matches("[0-9]{1,20}") ? id : "";
    }

    static long seconds(String raw) {
        try {
            long value = Long.parseLong(raw.trim());
            // Values this large are treated as milliseconds.
            if (value > 100_000_000_000L) return value / 1000;
            return value > 0 ? value : 0;
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    static boolean readable(String text) {
        if (text == null || text.isEmpty() || text.indexOf('\uFFFD') >= 0) return false;
        boolean hasLetter = false;
        for (int index = 0; index < text.length(); index++) {
            char value = text.charAt(index);
            if (Character.isISOControl(value)) return false;
            if (Character.isLetter(value)) hasLetter = true;
        }
        return hasLetter;
    }
}
