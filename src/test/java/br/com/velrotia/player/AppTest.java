/*
 * Drives MainActivity end to end under Robolectric against an XtreamPanel stub serving files from
 * stubs/panel. Each test types into the form, clicks views by their text, and reads back the bar,
 * grid, dialogs, status and player. Asynchronous results are awaited through until(), which
 * alternates short sleeps with running the main looper so that posted callbacks get delivered. The
 * panel is created once and shared by all test instances, while each instance builds its own
 * activity, so tests share the server but not the UI.
 */
package br.com.velrotia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import panel.XtreamPanel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AppTest {
    /**
     * Static, so the first test instance creates the panel and every later instance reuses it
     * instead of opening another.
     */
    static XtreamPanel panel;
    final String host;
    /**
     * Built in a field initializer, so every test method starts from a freshly set-up activity.
     */
    MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    public AppTest() throws IOException {
        // Port 0 lets the system choose a free port, and host is then built from whatever port()
        // reports.
        panel = panel != null ? panel : new XtreamPanel(Path.of("stubs/panel"), 0);
        host = "http://127.0.0.1:" + panel.port();
    }

    /**
     * Polls up to 250 times. Each pass sleeps 20 ms and then runs main-looper tasks due within the
     * next 100 ms, so background work can finish and its posted results run. That is about 5 s of
     * sleeping in the worst case, after which the assertion fails the test if the condition is
     * still false.
     */
    void until(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 250 && !done.getAsBoolean(); wait++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }
    /**
     * Returns an empty string before any dialog exists, so conditions inside until() can compare
     * titles safely from the start.
     */
    String title() { return dialog() == null ? "" : shadowOf(dialog()).getTitle().toString(); }
    void press(int button) { dialog().getButton(button).performClick(); }
    /**
     * Sends only a key-down event, straight to onKeyDown, without going through focus dispatch.
     */
    void key(int code) { app.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)); }
    /**
     * The tests read a card's child 0 for its background or placeholder text and child 1 for its
     * label.
     */
    ViewGroup card(int index) { return (ViewGroup) app.grid.getChildAt(index); }
    static String text(View view) { return ((TextView) view).getText().toString(); }
    String playing() { return app.player == null ? "" : app.player.getMedia().uri.toString(); }

    /**
     * Flattens the screen into one string: each bar label followed by a comma, then each card
     * label prefixed with a bar. For example, two tabs and two cards give "News,Sports,|Velrotia
     * News|City Report".
     */
    String shown() {
        String texts = "";
        for (int index = 0; index < app.bar.getChildCount(); index++) texts += text(app.bar.getChildAt(index)) + ",";
        for (int index = 0; index < app.grid.getChildCount(); index++) texts += "|" + text(card(index).getChildAt(1));
        return texts;
    }

    /**
     * findViewsWithText matches containment ignoring case, so the first match in tree order is
     * clicked. An absent text throws IndexOutOfBoundsException.
     */
    void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        app.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Waits for either an "Invalid" status or the logged-in live screen, so the helper serves both
     * wrong and right passwords.
     */
    void login(String password) throws InterruptedException {
        app.server.setText(host);
        app.user.setText("demo");
        app.pass.setText(password);
        click("Load");
        until(() -> text(app.status).startsWith("Invalid") || shown().equals("Sports,News,|Arena One|Racing Live"));
    }

    /** The README's start command: draws target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTheHomeScreenAndAnEmptyFormLoadsNothing() throws Exception {
        View root = app.getWindow().getDecorView();
        // Drawing the real view tree into a bitmap under native graphics mode makes the saved PNG
        // and the pixel check reflect actual rendering.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        assertEquals(0xFF004D5A, screen.getPixel(480, 100));
        click("Load");
        assertEquals("Enter a playlist URL, or the server, user, password", text(app.status));
        // loadGen still being 0 shows that the empty form started no load.
        assertEquals(0, app.loadGen);
    }

    @Test
    public void playlistLoadsWithPlaceholdersThenByItself() throws Exception {
        app.url.setText(host + "/get.php?username=demo&password=secret&type=m3u_plus");
        click("Load");
        // Waits until the first card's background is a decoded bitmap while the second still uses
        // the placeholder drawable resource.
        until(() -> shown().equals("News,Sports,|Velrotia News|City Report") && card(0).getChildAt(0).getBackground() instanceof BitmapDrawable
                && shadowOf(card(1).getChildAt(0).getBackground()).getCreatedFromResId() == R.drawable.live_team_logo);
        // A new activity with nothing typed must show the same list, so the playlist has to come
        // back without user input.
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> shown().equals("News,Sports,|Velrotia News|City Report"));
    }

    @Test
    public void loginOpensSectionsLayoutsAndSettings() throws Exception {
        // A failed login comes first, so the successful one that follows runs after a rejection.
        login("wrong");
        login("secret");
        assertTrue(text(app.status).startsWith("Active, expires 2031-01-01"));
        click("Movies");
        until(() -> shown().equals("Action,Drama,|Ébano Road (2021)|Night Run (2019)"));
        click("Drama");
        until(() -> text(card(0).getChildAt(0)).equals("QH"));
        click("Live");
        click("Settings");
        // Settings entries are chosen by position; the checks that follow each pick show what item
        // 1, item 2 and item 0 change.
        shadowOf(dialog()).clickOnItem(1);
        until(() -> shown().equals("News,Sports,|Velrotia News|City Report"));
        shadowOf(dialog()).clickOnItem(2);
        assertEquals(View.GONE, app.hero.getVisibility());
        assertEquals(7, app.grid.getColumnCount());
        shadowOf(dialog()).clickOnItem(0);
        card(0).performClick();
        until(() -> app.player != null && app.player.getMedia().options.contains(":network-caching=5000"));
    }

    @Test
    public void movieShowsDetailsPlaysAndResumes() throws Exception {
        login("secret");
        click("Movies");
        until(() -> app.section.equals("movie") && app.grid.getChildCount() == 2);
        card(1).performClick();
        until(() -> title().equals("Night Run (2019)"));
        press(AlertDialog.BUTTON_POSITIVE);
        until(() -> playing().equals(host + "/movie/demo/secret/301.mp4"));
        app.player.setTime(1_800_000);
        key(KeyEvent.KEYCODE_BACK);
        card(1).performClick();
        // 1,800,000 ms is one third of 5,400,000 ms, which is why the button must read "Resume
        // 33%".
        until(() -> text(dialog().getButton(AlertDialog.BUTTON_NEUTRAL)).equals("Resume 33%"));
        press(AlertDialog.BUTTON_NEUTRAL);
        app.player.setLength(5_400_000);
        until(() -> app.player.getTime() == 1_800_000);
    }

    @Test
    public void seriesPlaysASeasonToItsEnd() throws Exception {
        login("secret");
        click("Series");
        until(() -> shown().equals("Family,|Harbor Lights (2020)"));
        card(0).performClick();
        until(() -> title().endsWith("Season 1"));
        press(AlertDialog.BUTTON_POSITIVE);
        until(() -> title().endsWith("Season 2"));
        card(0).performClick();
        until(() -> title().endsWith("1"));
        shadowOf(dialog()).clickOnItem(0);
        // Setting time equal to length marks each episode as finished. The test expects 501 to
        // lead to 502, and after 502 the video view to be hidden.
        for (String episode : new String[] {"501", "502"}) {
            until(() -> app.player.isPlaying() && playing().endsWith(episode + ".mp4"));
            app.player.setLength(2_700_000);
            app.player.setTime(2_700_000);
        }
        until(() -> app.video.getVisibility() == View.GONE);
    }

    @Test
    public void liveChannelsShowTheirProgrammesZapAndStepTheAudio() throws Exception {
        login("secret");
        shadowOf(app).setCurrentFocus(card(0));
        key(KeyEvent.KEYCODE_MENU);
        TextView guide = (TextView) shadowOf(dialog()).getView();
        // (?s) lets .* span line breaks, so only the first line's time and title are pinned down.
        until(() -> text(guide).matches("(?s)\\d\\d:\\d\\d  (Match Day|Highlights)\n.*"));
        card(0).performClick();
        until(() -> text(app.banner).matches("(?s)Arena One · Sports\n.*(Day|lights)  \\d+%\n.+") && playing().endsWith("201.ts"));
        assertEquals(":network-caching=1800", app.player.getMedia().options.get(0));
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        // Channel down must start exactly one new play, raising playToken by one.
        long token = app.playToken;
        until(() -> text(app.banner).equals("Racing Live · Sports") && app.playToken == token + 1);
        for (int step = 0; step < 60; step++) key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(5_000_000, app.player.getAudioDelay());
        key(KeyEvent.KEYCODE_BACK);
        // Back pressed during live playback must hide the video view at once, with no waiting.
        assertEquals(View.GONE, app.video.getVisibility());
    }
}
