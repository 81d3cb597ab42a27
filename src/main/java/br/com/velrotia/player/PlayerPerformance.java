/*
 * Holds one static helper that turns a name into an accent-free comparison key.
 */
package br.com.velrotia.player;

import java.text.Normalizer;
import java.util.Locale;

final class PlayerPerformance {
    /**
     * The key that names sort by: trimmed, lower case in Locale.ROOT, accents removed, so
     * "  Ébano" gives "ebano".
     */
    static String search(String name) {
        // A null name throws NullPointerException at trim().
        String text = Normalizer.normalize(name.trim().toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        // NFD splits é into e plus a combining mark, and \p{M} deletes those marks.
        return text.replaceAll("\\p{M}", "");
    }
}
