/*
 * Orders catalog names and computes the paged TV grid layout. Names are deduplicated, then sorted
 * by the key PlayerPerformance.search gives, with the raw string breaking ties so distinct names
 * never compare equal; categories sort that way or by their rank. Paging clamps any page into
 * range and slices six names per page.
 */
package br.com.velrotia.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class TvCatalogLayout {
    static final int PAGE_SIZE = 6;

    static final Comparator<String> NAME_ORDER = (a, b) -> {
        int code = PlayerPerformance.search(a).compareTo(PlayerPerformance.search(b));
        return code != 0 ? code : a.compareTo(b);
    };

    static List<String> names(Collection<String> raw) {
        ArrayList<String> list = new ArrayList<>(new LinkedHashSet<>(raw));
        sortByName(list, value -> value);
        return list;
    }

    /**
     * Caches one search key per distinct title so the sort comparator does not recompute it on
     * each comparison.
     */
    static <T> void sortByName(List<T> values, Function<T, String> title) {
        Map<String, String> keys = new HashMap<>();
        for (T value : values) {
            String name = title.apply(value);
            if (!keys.containsKey(name)) keys.put(name, PlayerPerformance.search(name));
        }
        values.sort((left, right) -> {
            String a = title.apply(left), b = title.apply(right);
            int code = keys.get(a).compareTo(keys.get(b));
            return code != 0 ? code : a.compareTo(b);
        });
    }

    static List<String> categoryNames(Map<String,Integer> ranks, boolean alphabetical) {
        ArrayList<String> list = new ArrayList<>(ranks.keySet());
        list.sort(alphabetical ? NAME_ORDER : Comparator.comparingInt(n -> ranks.get(n)));
        return list;
    }

    /**
     * Ceiling division with a floor of one page: 0 names give 1 page, 13 give (13+5)/6 = 3.
     */
    static int pages(int count) { return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE); }
    static int page(int page, int count) { return Math.max(0, Math.min(page, pages(count) - 1)); }
    static List<String> pageNames(List<String> all, int page) {
        int safe = page(page, all.size());
        // With 7 names, page 5 clamps to 1, so the slice is 6..7; the returned list is a view
        // backed by all.
        int from = safe * PAGE_SIZE;
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static int posterWidth(int height, int width) {
        int byHeight = (height - 64 - 61) / 3;
        int byWidth = width / PAGE_SIZE;
        // Height 700 and width 900 give min(191, 150) = 150, then clamping into 85..146 yields
        // 146.
        return Math.max(85, Math.min(146, Math.min(byHeight, byWidth)));
    }

    static int gridColumns(int width) { return Math.max(2, Math.min(7, width / 125)); }

    static String year(String value) {
        if (value == null) return "";
        String text = value.trim();
        return text.matches("^(19|20)\\d{2}.*") ? text.substring(0, 4) : "";
    }
}
