package br.com.velrotia.player;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class PolicyTest {
    @Test
    public void rulesKeepToTheirBounds() {
        assertEquals(List.of(1, 2, 1), List.of(TvCatalogLayout.pages(0), TvCatalogLayout.pages(7), TvCatalogLayout.page(9, 7)));
        assertEquals(List.of("g"), TvCatalogLayout.pageNames(List.of("a", "b", "c", "d", "e", "f", "g"), 1));
        assertEquals(List.of(70, "?", "ebano"), List.of(TvSixLayout.menuWidth(720), TvSixLayout.initials(" "), PlayerPerformance.search(" Ébano ")));
        TvPlaybackPolicy.Resume resume = new TvPlaybackPolicy.Resume(20_000);
        assertEquals(List.of(-1L, -1L, 20_000L, -1L, -1L), List.of(resume.once(false, 60_000), resume.once(true, 0), resume.once(true, 60_000),
                resume.once(true, 60_000), new TvPlaybackPolicy.Resume(55_000).once(true, 60_000)));
        assertEquals(List.of(-1, 1_700_000_000L, false, "", 1500), List.of(TvPremiumPolicy.percent(-1, 10), TvPremiumPolicy.seconds("1700000000000"),
                TvPremiumPolicy.readable("News\u0007"), TvPremiumPolicy.liveId("12a.ts"), TvPlaybackPolicy.bufferMs(true, 2)));
    }
}
