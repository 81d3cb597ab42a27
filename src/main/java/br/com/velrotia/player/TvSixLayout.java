/*
 * Computes pixel sizes for a TV screen layout from the available width or height, each clamped to
 * fixed bounds, plus a one- or two-letter avatar label from a name.
 */
package br.com.velrotia.player;

import java.util.Locale;

final class TvSixLayout {
    static int menuWidth(int width) {
        return width < 720 ? 58 : 70;
    }

    static int heroHeight(int height) {
        return Math.max(118, Math.min(240, (int) (height * 0.42)));
    }

    static int posterWidth(int content, int height) {
        int byWidth = (content - 48) / 5;
        // Poster width is the smaller of a five-across share of the content width and 28% of the
        // height, kept within 84 to 170.
        return Math.max(84, Math.min(170, Math.min(byWidth, (int) (height * 0.28))));
    }

    static int landscapeWidth(int content) {
        return Math.max(140, Math.min(290, (content - 34) / 3));
    }

    static int gridColumns(int available) {
        return Math.max(2, Math.min(8, available / 120));
    }

    static String initials(String name) {
        if (name == null || name.trim().isEmpty()) return "?";
        String[] parts = name.trim().split("\\s+");
        // Works on code points so that a leading surrogate pair stays whole.
        String result = new String(Character.toChars(parts[0].codePointAt(0)));
        if (parts.length > 1) {
            result += new String(Character.toChars(parts[parts.length - 1].codePointAt(0)));
        }
        return result.toUpperCase(Locale.ROOT);
    }
}
