/*
 * Runs a TV player screen that loads either an M3U playlist or an Xtream-style panel account,
 * shows categories and a grid of cards, and plays streams with LibVLC. Network and parsing work
 * runs on a three-thread pool. Each result returns to the main thread as a posted Runnable that
 * first compares a captured counter (loadGen, gridGen, zapToken or playToken) with the current one
 * and drops stale work. SharedPreferences hold the playlist URL or login, the layout and buffer
 * settings, the audio delay, and playback positions stored under "pos:" plus the stream URL.
 * Catalog data flows from a section or playlist load to catalog, then pick, showCategory and
 * fillGrid, and a card click leads to tune, a movie dialog or a season dialog.
 */
package br.com.velrotia.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.util.LruCache;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MainActivity extends Activity {
    static final int MATCH = LinearLayout.LayoutParams.MATCH_PARENT, WRAP = LinearLayout.LayoutParams.WRAP_CONTENT;

    /**
     * Loaders call this every 100 playlist entries and once more with the final count.
     */
    interface ParseProgress {
        void onEntries(int entries);
    }

    /**
     * Panel credentials. api appends query to the player_api.php URL, so callers pass a query
     * starting with "&", or an empty one for login. stream builds server/kind/user/pass/id.ext:
     * kind live, id 201 and extension ts give .../live/user/pass/201.ts.
     */
    record XC(String server, String user, String pass) {
        String api(String query) { return server + "/player_api.php?username=" + user + "&password=" + pass + query; }
        String stream(String kind, String id, String extension) { return server + "/" + kind + "/" + user + "/" + pass + "/" + id + "." + extension; }
    }

    /**
     * One catalog entry. url is filled only for playlist and live entries; movies and series carry
     * an empty url and are resolved from id and ext when opened. M3U entries are always of kind
     * "live".
     */
    record Item(String name, String url, String logo, String group, String id, String ext, String year, String kind) {
        boolean live() { return kind.equals("live"); }
    }

    /**
     * Counts the bytes passing through the bulk read, so progress and the final status can report
     * how much was downloaded. End of stream (-1) and zero-length reads add nothing.
     */
    static final class CountedInput extends FilterInputStream {
        volatile long count;

        CountedInput(InputStream in) { super(in); }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = super.read(buffer, offset, length);
            if (read > 0) count += read;
            return read;
        }
    }

    /**
     * Links one card's artwork view to the image it is waiting for. url starts as the item's logo.
     * It becomes null once an image or placeholder is applied or the grid is rebuilt, so late or
     * repeated art results for this card are ignored.
     */
    static final class ArtWaiter {
        final TextView view;
        final Item item;
        String url;

        ArtWaiter(TextView view, Item item) {
            this.view = view;
            this.item = item;
            url = item.logo();
        }
    }

    /**
     * Three workers share all network, parsing, filtering and image work. Tasks can finish out of
     * order, which is why their results carry generation tokens.
     */
    final ExecutorService pool = Executors.newFixedThreadPool(3);
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Bitmaps keyed by image URL. With the default entry size this holds up to 64 images, and it
     * outlives grid rebuilds.
     */
    final LruCache<String, Bitmap> art = new LruCache<>(64);
    /**
     * Waiters of the cards now in the grid, kept so that fillGrid can cancel them.
     */
    final ArrayList<ArtWaiter> waiters = new ArrayList<>();
    SharedPreferences prefs;
    EditText url, server, user, pass;
    TextView status, banner;
    ImageView hero;
    LinearLayout bar;
    GridLayout grid;
    VLCVideoLayout video;
    XC account;
    /**
     * Bumped by every playlist load, login and section load. Results and dialog actions compare
     * the value they captured with it.
     */
    volatile long loadGen;
    /**
     * gridGen invalidates art requests from earlier grids. zapToken keeps only the last of several
     * quick channel changes. playToken ties a programme banner to the play call that asked for it.
     */
    long gridGen, zapToken, playToken;
    List<String> categories = new ArrayList<>();
    /**
     * Category names in panel order from the last section load. It is null for an M3U playlist,
     * which turns off re-sorting from the A-Z setting.
     */
    String[] order;
    /**
     * items is the whole loaded catalog. shown is the selected category's filtered list, which the
     * grid and channel zapping index into.
     */
    ArrayList<Item> items = new ArrayList<>(), shown = new ArrayList<>();
    /**
     * playingUrl is non-null only while a stream is loaded. playingKey is the preference key for
     * its saved position; it is empty for channels, and onKeyDown treats that as live.
     */
    String section = "live", shownCategory = "", expiry = "", playingUrl, playingKey;
    /**
     * barPage is the visible page of the category bar, selected is the absolute index of the
     * highlighted category, and current is the shown index of the last tuned channel.
     */
    int barPage, selected, current;
    Item details;
    /**
     * Episodes of the season dialog opened last; the end-of-episode handler reads this to find the
     * next one.
     */
    JSONArray seasonEpisodes;
    LibVLC libVLC;
    MediaPlayer player;
    /**
     * Seek-once state for the current stream, built from the requested start position.
     */
    TvPlaybackPolicy.Resume resume;
    /**
     * Run when the current stream reaches its end; null means the player just closes.
     */
    Runnable ending;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        prefs = getSharedPreferences("player", MODE_PRIVATE);
        Configuration config = getResources().getConfiguration();
        LinearLayout menu = column(), content = column(), form = new LinearLayout(this), home = new LinearLayout(this);
        // Each menu button captures its kind code; "movie" is mapped later to the panel's "vod"
        // actions.
        for (String[] entry : new String[][] {{"Live", "live"}, {"Movies", "movie"}, {"Series", "series"}}) menu.addView(button(entry[0], view -> section(entry[1])));
        menu.addView(button("Settings", view -> settings()));
        content.addView(hero = new ImageView(this), MATCH, dp(TvSixLayout.heroHeight(config.screenHeightDp)));
        hero.setImageResource(R.drawable.tv_home_banner);
        // The banner image appears only in the six layout, which is the default when no layout
        // preference is stored.
        hero.setVisibility(six() ? View.VISIBLE : View.GONE);
        // Fields are prefilled from preferences under the same keys that showLogin and
        // showPlaylist write. The URL field gets layout weight 2 and the others weight 1.
        for (EditText field : new EditText[] {url = field("Playlist URL (M3U)", "url"), server = field("Server", "server"), user = field("User", "user"),
                pass = field("Password", "pass")}) form.addView(field, new LinearLayout.LayoutParams(0, WRAP, field == url ? 2 : 1));
        pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(button("Load", view -> load(true)));
        for (View view : new View[] {form, status = new TextView(this), bar = new LinearLayout(this), grid = new GridLayout(this)}) content.addView(view);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        home.addView(menu, dp(TvSixLayout.menuWidth(config.screenWidthDp)), MATCH);
        home.addView(scroll, new LinearLayout.LayoutParams(0, MATCH, 1));
        FrameLayout root = new FrameLayout(this);
        root.addView(home);
        // The video layer sits above the home layout in the same FrameLayout and stays hidden
        // until play shows it. Being focusable lets it receive keys during playback.
        root.addView(video = new VLCVideoLayout(this));
        video.setVisibility(View.GONE);
        video.setBackgroundColor(0xFF000000);
        video.setFocusable(true);
        video.addView(banner = new TextView(this), new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        banner.setBackgroundColor(0xCC000000);
        setContentView(root);
        // Reopens the last source automatically. typed is false, so a stored login is not written
        // back again.
        if (prefs.contains("url") || prefs.contains("server")) load(false);
    }

    @Override
    protected void onStop() {
        // Closing saves the playback position through stopPlayer and hides the video when the
        // activity leaves the screen.
        closePlayer();
        super.onStop();
    }

    LinearLayout column() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(listener);
        return button;
    }

    EditText field(String hint, String key) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setText(prefs.getString(key, ""));
        return field;
    }

    /**
     * Converts dp to pixels with rounding: at density 2.0, 90 dp gives 180 px.
     */
    int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }
    /**
     * Any stored layout other than "catalog", including none at all, means the six layout.
     */
    boolean six() { return !prefs.getString("layout", "six").equals("catalog"); }
    void status(String text) { status.setText(text); }
    static String text(TextView view) { return view.getText().toString().trim(); }
    /**
     * Unix time in whole seconds, the same unit the panel timestamps are compared in.
     */
    static long now() { return System.currentTimeMillis() / 1000; }
    /**
     * Formats epoch seconds as 24-hour hours:minutes in the device time zone. %tR takes
     * milliseconds, hence the multiply.
     */
    static String clock(long seconds) { return String.format(Locale.ROOT, "%tR", seconds * 1000); }

    /**
     * Asking for the response code performs the request. A status of 400 or above becomes an
     * IOException such as "HTTP 404", so error bodies are never parsed.
     */
    static HttpURLConnection connect(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
        return connection;
    }

    /**
     * The \A delimiter makes the whole stream a single token. An empty body makes next() throw
     * NoSuchElementException, which each caller's catch reports.
     */
    static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    static JSONObject json(String address) throws Exception { return new JSONObject(read(connect(address).getInputStream())); }

    /**
     * Programme titles and descriptions arrive Base64-encoded. Malformed Base64, or text that
     * TvPremiumPolicy.readable rejects, yields "", which the banner and guide treat as having no
     * title.
     */
    static String decode(String value) {
        try {
            String text = new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
            return TvPremiumPolicy.readable(text) ? text : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * A playlist URL wins over the panel fields; otherwise server, user and password must all be
     * filled. With only Server filled, the status reads "Enter a playlist URL, or the user,
     * password".
     */
    void load(boolean typed) {
        ArrayList<String> missing = new ArrayList<>();
        for (EditText field : new EditText[] {server, user, pass}) if (text(field).isEmpty()) missing.add(field.getHint().toString());
        if (!text(url).isEmpty()) loadPlaylist(text(url));
        else if (!missing.isEmpty()) status("Enter a playlist URL, or the " + String.join(", ", missing).toLowerCase(Locale.ROOT));
        else login(new XC(text(server), text(user), text(pass)), typed);
    }

    void loadPlaylist(String link) {
        // Bumping loadGen makes any earlier playlist, login or section result stale. Clearing
        // account makes section() refuse the panel-only actions for a playlist.
        long gen = ++loadGen;
        account = null;
        pool.execute(() -> {
            ArrayList<Item> list = new ArrayList<>();
            CountedInput in = null;
            String error = null, info = "";
            try {
                HttpURLConnection connection = connect(link);
                in = new CountedInput(connection.getInputStream());
                ParseProgress progress = new PlaylistProgress(this, gen, connection.getContentLengthLong(), in);
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                // An #EXTINF line is held in info until the next non-blank, non-comment line,
                // which is its stream URL. URLs with no preceding #EXTINF are skipped, and info is
                // reset after each pair.
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (line.startsWith("#EXTINF")) {
                        info = line;
                    } else if (!info.isEmpty() && !line.isEmpty() && !line.startsWith("#")) {
                        // The name is the text after the first comma that follows the last quote,
                        // so a comma inside an attribute does not split it. For example,
                        // #EXTINF:-1 group-title="News, UK",BBC gives BBC. Without quotes the
                        // search starts at 0.
                        String name = info.substring(info.indexOf(',', Math.max(0, info.lastIndexOf('"'))) + 1).trim();
                        list.add(new Item(name, line, attribute(info, "tvg-logo"), attribute(info, "group-title"), "", "", "", "live"));
                        info = "";
                        // Reporting every 100 entries keeps main-thread posts few; the call after
                        // the loop reports the exact count.
                        if (list.size() % 100 == 0) progress.onEntries(list.size());
                    }
                }
                progress.onEntries(list.size());
            } catch (Exception e) {
                error = "Playlist: " + e.getMessage();
            }
            // Always posted, carrying either the list or an error. bytes is 0 when the connection
            // failed before any stream existed.
            main.post(new ShowPlaylist(this, gen, in == null ? 0 : in.count, list, error));
        });
    }

    /**
     * Returns the quoted value of name="…" in info. When the attribute is absent, indexOf gives -1
     * and at becomes name.length() + 1 (9 for tvg-logo), which fails the test and returns "".
     */
    static String attribute(String info, String name) {
        int at = info.indexOf(name + "=\"") + name.length() + 2;
        return at > name.length() + 1 ? info.substring(at, info.indexOf('"', at)) : "";
    }

    /**
     * Checks the account with an api call that has no action. save is true only when the user
     * pressed Load.
     */
    void login(XC xc, boolean save) {
        long gen = ++loadGen;
        status("Logging in…");
        pool.execute(() -> {
            String[] info = {"", ""};
            boolean ok = false;
            String message;
            // Device time is the fallback. The panel's timestamp_now replaces it when present, so
            // the remaining-days figure is computed from server time.
            long now = now();
            try {
                JSONObject answer = json(xc.api("")), user = answer.getJSONObject("user_info");
                // Only auth equal to 1 counts as success. info carries the status and the expiry
                // string on to showLogin.
                ok = user.optInt("auth") == 1;
                message = user.optString("message", "Login refused");
                info = new String[] {user.optString("status"), user.optString("exp_date")};
                if (answer.has("server_info")) now = answer.getJSONObject("server_info").optLong("timestamp_now", now);
            } catch (Exception e) {
                message = "Login: " + e.getMessage();
            }
            main.post(new ShowLogin(this, gen, now, info, ok, message, save, xc));
        });
    }

    void section(String kind) {
        if (account == null) {
            status("Needs an Xtream account");
            return;
        }
        long gen = ++loadGen;
        XC xc = account;
        // Movies use the panel's vod actions; live and series keep their own names.
        String api = kind.equals("movie") ? "vod" : kind;
        boolean series = kind.equals("series");
        pool.execute(() -> {
            try {
                // Categories are fetched first so each stream's category_id can be mapped to a
                // name. An id missing from the map gives an empty group.
                JSONArray groups = new JSONArray(read(connect(xc.api("&action=get_" + api + "_categories")).getInputStream()));
                String[] names = new String[groups.length()];
                Map<String, String> byId = new HashMap<>();
                for (int index = 0; index < names.length; index++) {
                    names[index] = groups.getJSONObject(index).optString("category_name");
                    byId.put(groups.getJSONObject(index).optString("category_id"), names[index]);
                }
                // Series come from get_series rather than a streams action, and use series_id,
                // cover and releaseDate in place of stream_id, stream_icon and releasedate.
                HttpURLConnection connection = connect(xc.api(series ? "&action=get_series" : "&action=get_" + api + "_streams"));
                CountedInput in = new CountedInput(connection.getInputStream());
                ParseProgress progress = new SectionProgress(this, gen, connection.getContentLengthLong(), in);
                JSONArray streams = new JSONArray(read(in));
                ArrayList<Item> list = new ArrayList<>();
                for (int index = 0; index < streams.length(); index++) {
                    JSONObject stream = streams.getJSONObject(index);
                    String id = stream.optString(series ? "series_id" : "stream_id");
                    // Only live items get a direct stream URL; movie and series URLs are built
                    // later from the panel's info calls. The extension defaults to mp4.
                    list.add(new Item(stream.optString("name"), kind.equals("live") ? xc.stream("live", id, "ts") : "",
                            stream.optString(series ? "cover" : "stream_icon"), byId.getOrDefault(stream.optString("category_id"), ""), id,
                            stream.optString("container_extension", "mp4"), stream.optString(series ? "releaseDate" : "releasedate"), kind));
                }
                progress.onEntries(list.size());
                main.post(new ShowSection(this, gen, in.count, names, list, kind));
            } catch (Exception e) {
                // Any failure ends as a status line and leaves the current catalog in place.
                main.post(() -> status(kind + ": " + e.getMessage()));
            }
        });
    }

    /**
     * Ranks each category by its first position in the panel order, so a duplicate name keeps its
     * earliest rank. The A-Z preference is passed along to TvCatalogLayout.categoryNames.
     */
    List<String> ordered() {
        Map<String, Integer> ranks = new HashMap<>();
        for (int index = 0; index < order.length; index++) ranks.putIfAbsent(order[index], index);
        return TvCatalogLayout.categoryNames(ranks, prefs.getBoolean("az", false));
    }

    /**
     * Installs a new catalog. shown is emptied so the first fillGrid clears the old cards. Then
     * pick filters and displays the first category, if any, asynchronously.
     */
    void catalog(List<String> names, ArrayList<Item> list, String kind) {
        categories = names;
        items = list;
        section = kind;
        shown = new ArrayList<>();
        selected = 0;
        showBar(0);
        fillGrid();
        if (!names.isEmpty()) pick(0);
    }

    /**
     * The page is clamped by TvCatalogLayout.page. The arrow buttons appear only when an earlier
     * or later page exists.
     */
    void showBar(int page) {
        bar.removeAllViews();
        barPage = TvCatalogLayout.page(page, categories.size());
        if (barPage > 0) bar.addView(button("‹", view -> showBar(barPage - 1)));
        List<String> names = TvCatalogLayout.pageNames(categories, barPage);
        for (int index = 0; index < names.size(); index++) {
            // at is the category's absolute index, so the highlight and pick work across pages: on
            // page 1 the third button is PAGE_SIZE + 2.
            int at = barPage * TvCatalogLayout.PAGE_SIZE + index;
            bar.addView(button(names.get(index), view -> pick(at)));
            if (at == selected) ((Button) bar.getChildAt(bar.getChildCount() - 1)).setTextColor(0xFFFFB300);
        }
        if (barPage < TvCatalogLayout.pages(categories.size()) - 1) bar.addView(button("›", view -> showBar(barPage + 1)));
    }

    /**
     * Filters a snapshot of items by group on the pool, sorting by name except in live sections.
     * ShowCategory drops the result if another load has started meanwhile.
     */
    void pick(int index) {
        String name = categories.get(index);
        long gen = loadGen;
        ArrayList<Item> all = items;
        boolean sort = !section.equals("live");
        pool.execute(() -> {
            ArrayList<Item> list = new ArrayList<>();
            for (Item item : all) if (item.group().equals(name)) list.add(item);
            if (sort) TvCatalogLayout.sortByName(list, Item::name);
            main.post(new ShowCategory(this, name, gen, list, index));
        });
    }

    void fillGrid() {
        // Bumping gridGen and nulling each old waiter's url make art results for removed cards do
        // nothing.
        gridGen++;
        for (ArtWaiter waiter : waiters) waiter.url = null;
        waiters.clear();
        grid.removeAllViews();
        Configuration config = getResources().getConfiguration();
        int height = config.screenHeightDp, content = config.screenWidthDp - TvSixLayout.menuWidth(config.screenWidthDp), width, columns;
        boolean live = section.equals("live");
        // In the six layout, live cards use a landscape width and other cards a poster width. In
        // the catalog layout, the poster width is capped at the column share minus 8 dp.
        if (six()) {
            width = live ? TvSixLayout.landscapeWidth(content) : TvSixLayout.posterWidth(content, height);
            columns = TvSixLayout.gridColumns(content * 120 / (width + 8));
        } else {
            columns = TvCatalogLayout.gridColumns(content);
            width = Math.min(TvCatalogLayout.posterWidth(height, content), content / columns - 8);
        }
        grid.setColumnCount(columns);
        for (int index = 0; index < shown.size(); index++) {
            Item item = shown.get(index);
            int at = index;
            LinearLayout card = column();
            // A focused card gets an amber background. The tag lets onKeyDown find the focused
            // Item for the guide.
            card.setOnFocusChangeListener((view, focused) -> view.setBackgroundColor(focused ? 0xFFFFB300 : 0));
            card.setPadding(3, 3, 3, 3);
            card.setFocusable(true);
            card.setTag(item);
            card.setOnClickListener(view -> open(item, at));
            TextView artwork = new TextView(this), caption = new TextView(this);
            artwork.setGravity(Gravity.CENTER);
            artwork.setTextSize(28);
            artwork.setBackgroundColor(0xFF263238);
            // Live artwork is 16:9 and other artwork is 2:3, so width 160 gives a height of 90 or
            // 240 dp.
            card.addView(artwork, dp(width), dp(live ? width * 9 / 16 : width * 3 / 2));
            String year = TvCatalogLayout.year(item.year());
            caption.setText(year.isEmpty() ? item.name() : item.name() + " (" + year + ")");
            card.addView(caption, dp(width), WRAP);
            grid.addView(card);
            ArtWaiter waiter = new ArtWaiter(artwork, item);
            waiters.add(waiter);
            // Cards without a logo get the placeholder at once; the rest start an art request at
            // attempt 0.
            if (item.logo().isEmpty()) placeholder(waiter);
            else requestArt(item.logo(), waiter, gridGen, 0);
        }
    }

    void requestArt(String address, ArtWaiter waiter, long gen, int attempt) {
        pool.execute(new FetchArt(this, address, waiter, gen, attempt));
    }

    /**
     * Ignored when the grid was rebuilt or the card already has its image. A first failure retries
     * once with attempt 1, and a second failure gives the placeholder.
     */
    void artFailed(String address, ArtWaiter waiter, long gen, int attempt) {
        if (gen != gridGen || !address.equals(waiter.url)) return;
        if (attempt == 0) requestArt(address, waiter, gen, 1);
        else placeholder(waiter);
    }

    /**
     * Clearing url first stops any later result for this card from replacing the placeholder. Live
     * items get a logo drawable; other items get the initials of their name on grey.
     */
    void placeholder(ArtWaiter waiter) {
        waiter.url = null;
        if (waiter.item.live()) {
            waiter.view.setBackgroundResource(R.drawable.live_team_logo);
        } else {
            waiter.view.setBackgroundColor(0xFF546E7A);
            waiter.view.setText(TvSixLayout.initials(waiter.item.name()));
        }
    }

    /**
     * Playlist entries and channels tune directly. Series open at season 0, which falls back to
     * the first season. Movies fetch their details along with the position saved under a stream
     * URL built from id and ext.
     */
    void open(Item item, int index) {
        details = item;
        if (item.live() || account == null) tune(index);
        else if (item.kind().equals("series")) series(item.id(), loadGen, 0, item);
        else pool.execute(new FetchMovie(this, account, item.id(), loadGen,
                prefs.getLong("pos:" + account.stream("movie", item.id(), item.ext()), 0), item));
    }

    void series(String id, long gen, long season, Item item) {
        pool.execute(new FetchSeason(this, account, id, gen, season, item));
    }

    /**
     * Episode URLs use the series path and the episode id. Saved positions are keyed by "pos:"
     * plus this URL.
     */
    String episodeUrl(JSONObject episode) {
        return account.stream("series", episode.optString("id"), episode.optString("container_extension", "mp4"));
    }

    /**
     * Builds the play action without running it. The saved position is read now, and resumeSaved
     * decides whether that position is used.
     */
    Runnable episode(JSONArray episodes, int index, String name, String season, boolean resumeSaved) {
        JSONObject episode = episodes.optJSONObject(index);
        String address = episodeUrl(episode), key = "pos:" + address;
        return new PlayEpisode(this, loadGen, address, name + " S" + season + " E" + episode.optInt("episode_num"),
                key, prefs.getLong(key, 0), index, episode, name, season, episode.optString("title"), resumeSaved);
    }

    /**
     * The 400 ms delay and the incremented zapToken mean that quick repeated zaps play only the
     * last channel. The empty key keeps channel positions from being saved.
     */
    void tune(int index) {
        Item item = shown.get(index);
        current = index;
        main.postDelayed(new TuneChannel(this, item.url(), item.name(), ++zapToken, index,
                "", item.live(), item.group(), shownCategory), 400);
    }

    /** The panel's programmes for a channel that have not ended by now. */
    static List<JSONObject> programmes(XC xc, String id, int limit, long now) throws Exception {
        // stop_timestamp is parsed to seconds and must be later than now, so a programme that ends
        // exactly at now is dropped.
        JSONArray listings = json(xc.api("&action=get_short_epg&stream_id=" + id + "&limit=" + limit)).getJSONArray("epg_listings");
        List<JSONObject> coming = new ArrayList<>();
        for (int index = 0; index < listings.length(); index++) {
            if (TvPremiumPolicy.seconds(listings.getJSONObject(index).optString("stop_timestamp")) > now) coming.add(listings.getJSONObject(index));
        }
        return coming;
    }

    /** The panel's stream id at the end of a live url, such as 201 in .../live/user/pass/201.ts. */
    static String channelId(String url) { return TvPremiumPolicy.liveId(url.substring(url.lastIndexOf('/') + 1)); }

    /**
     * Start time in seconds, parsed the same way as stop_timestamp.
     */
    static long start(JSONObject programme) { return TvPremiumPolicy.seconds(programme.optString("start_timestamp")); }

    void play(String address, String title, String key, long from, boolean live, String info, Runnable onEnd) {
        // Saves the previous stream's position before it is replaced. The LibVLC instance and the
        // player are created once and then reused.
        stopPlayer();
        if (player == null) {
            player = new MediaPlayer(libVLC = new LibVLC(this));
            player.attachViews(video, null, false, false);
            player.setEventListener(event -> playerEvent(event.type));
        }
        Media media = new Media(libVLC, Uri.parse(address));
        // The caching size comes from the live flag and the buffer setting (0 default, 1 large, 2
        // low latency).
        media.addOption(":network-caching=" + TvPlaybackPolicy.bufferMs(live, prefs.getInt("buffer", 0)));
        player.setMedia(media);
        media.release();
        // The saved audio offset is in microseconds and is clamped before use.
        player.setAudioDelay(TvPlaybackPolicy.clampAudioUs(prefs.getLong("audio", 0)));
        // playToken changes with every play, so pending programme lookups for an earlier stream
        // are ignored.
        playToken++;
        playingUrl = address;
        playingKey = key;
        ending = onEnd;
        resume = new TvPlaybackPolicy.Resume(from);
        banner.setText(info.isEmpty() ? title : title + "\n" + info);
        video.setVisibility(View.VISIBLE);
        video.requestFocus();
        player.play();
    }

    /**
     * Events after stopPlayer are ignored. At the end, the episode-advance handler runs, or
     * closePlayer if there is none. Every other event lets resume decide, from the playing state
     * and the length, whether to seek once; a non-negative result is the seek time.
     */
    void playerEvent(int type) {
        if (playingUrl == null) return;
        if (type == MediaPlayer.Event.EndReached) {
            (ending != null ? ending : (Runnable) this::closePlayer).run();
            return;
        }
        long seek = resume.once(player.isPlaying(), player.getLength());
        if (seek >= 0) player.setTime(seek);
    }

    void stopPlayer() {
        if (playingUrl == null) return;
        // Only streams with a key (movies and episodes) store their position, in ms from getTime.
        if (!playingKey.isEmpty()) prefs.edit().putLong(playingKey, player.getTime()).apply();
        resume.cancel();
        player.stop();
        playingUrl = null;
    }

    void closePlayer() {
        stopPlayer();
        video.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        // live means a stream with no position key, that is, a channel. The zap keys and audio
        // keys act only in that case.
        boolean live = playingUrl != null && playingKey.isEmpty(), up = code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_CHANNEL_UP;
        Object focus = getCurrentFocus() == null ? null : getCurrentFocus().getTag();
        // Back while playing only closes the video; otherwise Back falls through to the default
        // handling.
        if (playingUrl != null && code == KeyEvent.KEYCODE_BACK) {
            closePlayer();
        } else if (live && (up || code == KeyEvent.KEYCODE_DPAD_DOWN || code == KeyEvent.KEYCODE_CHANNEL_DOWN)) {
            // TvPremiumPolicy.next gives a negative value when there is no channel to move to, and
            // then nothing happens.
            int next = TvPremiumPolicy.next(current, shown.size(), up ? -1 : 1);
            if (next >= 0) tune(next);
        } else if (live && (code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            // Left and right shift the audio delay by 0.1 s (100000 µs). The value is clamped,
            // saved and applied at once, and the banner shows it, for example "Audio -0.2 s".
            long offset = TvPlaybackPolicy.clampAudioUs(prefs.getLong("audio", 0) + (code == KeyEvent.KEYCODE_DPAD_LEFT ? -100_000L : 100_000L));
            prefs.edit().putLong("audio", offset).apply();
            player.setAudioDelay(offset);
            banner.setText(String.format(Locale.ROOT, "Audio %+.1f s", offset / 1e6));
        } else if ((code == KeyEvent.KEYCODE_MENU || code == KeyEvent.KEYCODE_INFO) && account != null && focus instanceof Item item && item.live()) {
            TextView text = new TextView(this);
            text.setText("Loading…");
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(item.name()).setView(text).setPositiveButton("Close", null).show();
            pool.execute(new FetchGuide(this, account, channelId(item.url()),
                    now(), item, dialog, text));
        } else {
            return super.onKeyDown(code, event);
        }
        // Handled keys are consumed.
        return true;
    }

    void settings() {
        // Each row label shows the current value. The buffer label is picked by index, which the
        // cycling below keeps within 0 to 2.
        String[] rows = {"Buffer: " + new String[] {"default", "large", "low latency"}[prefs.getInt("buffer", 0)],
                "Categories A-Z: " + prefs.getBoolean("az", false), "Layout: " + (six() ? "six" : "catalog")};
        new AlertDialog.Builder(this).setTitle("Settings").setItems(rows, (view, which) -> {
            // The buffer setting cycles 0 → 1 → 2 → 0; the other two rows toggle their value.
            if (which == 0) prefs.edit().putInt("buffer", (prefs.getInt("buffer", 0) + 1) % 3).apply();
            if (which == 1) prefs.edit().putBoolean("az", !prefs.getBoolean("az", false)).apply();
            if (which == 2) prefs.edit().putString("layout", six() ? "catalog" : "six").apply();
            hero.setVisibility(six() ? View.VISIBLE : View.GONE);
            // Changing A-Z re-sorts categories only in a panel section, which has order. Every
            // other change just rebuilds the grid with the new layout.
            if (order != null && which == 1) catalog(ordered(), items, section);
            else fillGrid();
            // The dialog is reopened so its rows show the new values.
            settings();
        }).show();
    }

    static void playlistProgress(MainActivity activity, long gen, long total, CountedInput in, int entries) {
        // Progress from a superseded load is dropped before it is posted.
        if (gen == activity.loadGen) activity.main.post(new ShowProgress(activity, in.count, total, entries));
    }

    static void sectionProgress(MainActivity activity, long gen, long total, CountedInput in, int entries) {
        playlistProgress(activity, gen, total, in, entries);
    }

    /**
     * A negative percent, as for an unknown total, is left out, giving "Loading: 300 entries".
     */
    static void showProgress(MainActivity activity, long read, long total, int entries) {
        int percent = TvPremiumPolicy.percent(read, total);
        activity.status("Loading: " + entries + " entries" + (percent >= 0 ? ", " + percent + "%" : ""));
    }

    /**
     * On success the URL is saved and server removed, so the next start reloads this playlist.
     * Categories come from the entries' group titles, and order is cleared because a playlist has
     * no panel order.
     */
    static void showPlaylist(MainActivity activity, long gen, long bytes, ArrayList<Item> list, String error) {
        if (gen != activity.loadGen) return;
        if (error != null) {
            activity.status(error);
            return;
        }
        activity.prefs.edit().putString("url", text(activity.url)).remove("server").apply();
        ArrayList<String> groups = new ArrayList<>();
        for (Item item : list) groups.add(item.group());
        activity.order = null;
        activity.catalog(TvCatalogLayout.names(groups), list, "live");
        // For example, 1500 entries over 2,097,152 bytes shows "1500 entries, 2048 KB".
        activity.status(list.size() + " entries, " + bytes / 1024 + " KB");
    }

    /**
     * Successful credentials replace a saved playlist URL when save is set, then the live section
     * loads. expires is in seconds, and (expires - now) / 86400 gives whole days: 864000 seconds
     * ahead shows 10 days.
     */
    static void showLogin(MainActivity activity, long gen, long now, String[] info, boolean ok, String message, boolean save, XC xc) {
        if (gen != activity.loadGen) return;
        if (!ok) {
            activity.status(message);
            return;
        }
        activity.account = xc;
        if (save) activity.prefs.edit().putString("server", xc.server()).putString("user", xc.user()).putString("pass", xc.pass()).remove("url").apply();
        long expires = TvPremiumPolicy.seconds(info[1]);
        activity.expiry = info[0] + (expires > 0 ? String.format(Locale.ROOT, ", expires %tF (%d days)", expires * 1000, (expires - now) / 86_400) : "");
        activity.section("live");
    }

    static void showSection(MainActivity activity, long gen, long bytes, String[] names, ArrayList<Item> list, String kind) {
        if (gen != activity.loadGen) return;
        // Keeps the panel's category order so that toggling A-Z can re-sort later without another
        // request.
        activity.order = names;
        activity.catalog(activity.ordered(), list, kind);
        activity.status(activity.expiry + " · " + list.size() + " " + kind + " items, " + bytes / 1024 + " KB");
    }

    static void showCategory(MainActivity activity, String name, long gen, ArrayList<Item> list, int index) {
        if (gen != activity.loadGen) return;
        activity.selected = index;
        activity.shownCategory = name;
        activity.shown = list;
        activity.showBar(activity.barPage);
        activity.fillGrid();
    }

    /**
     * Runs on the pool. A cached bitmap skips the download. A decode that returns null, or an
     * IOException, posts RetryArt instead of ShowArt.
     */
    static void fetchArt(MainActivity activity, String address, ArtWaiter waiter, long gen, int attempt) {
        Bitmap bitmap = activity.art.get(address);
        try {
            if (bitmap == null) bitmap = BitmapFactory.decodeStream(connect(address).getInputStream());
            if (bitmap != null) activity.art.put(address, bitmap);
        } catch (IOException e) {
            bitmap = null;
        }
        activity.main.post(bitmap != null ? new ShowArt(activity, address, waiter, gen, attempt)
                : new RetryArt(activity, address, waiter, gen, attempt));
    }

    /**
     * Reads the bitmap back from the cache and treats an eviction since fetchArt as a failure. The
     * image is applied only if the card still belongs to the current grid and still waits for this
     * address.
     */
    static void showArt(MainActivity activity, String address, ArtWaiter waiter, long gen, int attempt) {
        Bitmap bitmap = activity.art.get(address);
        if (bitmap == null) {
            activity.artFailed(address, waiter, gen, attempt);
        } else if (gen == activity.gridGen && address.equals(waiter.url)) {
            waiter.url = null;
            waiter.view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }

    static void retryArt(MainActivity activity, String address, ArtWaiter waiter, long gen, int attempt) {
        activity.artFailed(address, waiter, gen, attempt);
    }

    /**
     * The stream id and extension from movie_data take precedence over the catalog ones. Any
     * failure is carried to showMovie as error.
     */
    static void fetchMovie(MainActivity activity, XC xc, String id, long gen, long saved, Item item) {
        JSONObject answer = null;
        String address = "", error = null;
        try {
            answer = json(xc.api("&action=get_vod_info&vod_id=" + id));
            JSONObject data = answer.getJSONObject("movie_data");
            address = xc.stream("movie", data.optString("stream_id", id), data.optString("container_extension", item.ext()));
        } catch (Exception e) {
            error = e.getMessage();
        }
        activity.main.post(new ShowMovie(activity, item, gen, saved, address, "pos:" + address, error, answer));
    }

    /**
     * Skipped if another load has started. A Resume button appears only when the saved position
     * gives a positive percent of duration_secs. Both buttons start PlayMovie, from 0 or from the
     * saved time.
     */
    static void showMovie(MainActivity activity, Item item, long gen, long saved, String address, String key, String error, JSONObject answer) {
        if (gen != activity.loadGen) return;
        if (error != null) {
            activity.status(item.name() + ": " + error);
            return;
        }
        JSONObject info = answer.optJSONObject("info");
        String year = TvCatalogLayout.year(info.optString("releasedate")), genre = info.optString("genre");
        String title = info.optString("name", item.name()) + (year.isEmpty() ? "" : " (" + year + ")"), minutes = info.optLong("duration_secs") / 60 + " min";
        int percent = TvPremiumPolicy.percent(saved, info.optLong("duration_secs") * 1000);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(genre + " · " + minutes + "\n\n" + info.optString("plot"));
        for (long from : percent > 0 ? new long[] {0, saved} : new long[] {0}) {
            Runnable start = new PlayMovie(activity, gen, from, address, title, key, genre, item, minutes);
            if (from == 0) dialog.setPositiveButton("Play", (view, which) -> start.run());
            else dialog.setNeutralButton("Resume " + percent + "%", (view, which) -> start.run());
        }
        dialog.show();
    }

    static void playMovie(MainActivity activity, long gen, long from, String address, String title, String key, String genre, Item item, String minutes) {
        if (gen == activity.loadGen) activity.play(address, title, key, from, item.live(), genre + " · " + minutes, null);
    }

    /**
     * Season keys keep the JSON order. A season that is not found, such as 0, maps to the first
     * key. next is the following key, or "" for the last season: with keys 1, 2, 3 and season 2,
     * at is 1 and next is "3".
     */
    static void fetchSeason(MainActivity activity, XC xc, String id, long gen, long season, Item item) {
        try {
            JSONObject all = json(xc.api("&action=get_series_info&series_id=" + id)).getJSONObject("episodes");
            ArrayList<String> seasons = new ArrayList<>();
            all.keys().forEachRemaining(seasons::add);
            int at = Math.max(0, seasons.indexOf(String.valueOf(season)));
            String next = at + 1 < seasons.size() ? seasons.get(at + 1) : "";
            activity.main.post(new ShowSeason(activity, id, item.name(), all.getJSONArray(seasons.get(at)), seasons.get(at), gen, next));
        } catch (Exception e) {
            activity.main.post(() -> activity.status(item.name() + ": " + e.getMessage()));
        }
    }

    /**
     * Stores the episodes for the end-of-episode handler. A row shows a percent only when
     * TvPremiumPolicy.percent is non-negative; the position lookup defaults to -1 when nothing is
     * saved.
     */
    static void showSeason(MainActivity activity, String id, String name, JSONArray episodes, String season, long gen, String next) {
        if (gen != activity.loadGen) return;
        activity.seasonEpisodes = episodes;
        String[] rows = new String[episodes.length()];
        for (int index = 0; index < rows.length; index++) {
            JSONObject episode = episodes.optJSONObject(index);
            long length = episode.optJSONObject("info").optLong("duration_secs") * 1000;
            int percent = TvPremiumPolicy.percent(activity.prefs.getLong("pos:" + activity.episodeUrl(episode), -1), length);
            rows[index] = "E" + episode.optInt("episode_num") + " " + episode.optString("title") + (percent >= 0 ? " · " + percent + "%" : "");
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(name + " · Season " + season)
                .setItems(rows, (view, which) -> activity.episode(episodes, which, name, season, true).run());
        // Next season reuses the captured gen, so it is dropped if the catalog was reloaded. It
        // passes details, the last opened item.
        if (!next.isEmpty()) dialog.setPositiveButton("Next season", (view, which) -> activity.series(id, gen, Long.parseLong(next), activity.details));
        dialog.show();
    }

    /**
     * Picking an episode from the list resumes its saved position, while automatic advance starts
     * at 0. The end handler plays the next entry of seasonEpisodes.
     */
    static void playEpisode(MainActivity activity, long gen, String address, String title, String key, long saved, long index,
            JSONObject episode, String name, String season, String episodeTitle, boolean resumeSaved) {
        if (gen != activity.loadGen) return;
        String minutes = episode.optJSONObject("info").optLong("duration_secs") / 60 + " min";
        activity.play(address, title, key, resumeSaved ? saved : 0, false, episodeTitle + " · " + minutes,
                new PlayNextEpisode(activity, activity.seasonEpisodes, index, name, season, gen, activity::closePlayer));
    }

    /**
     * With 10 episodes, index 9 has no successor and the player closes; a changed loadGen also
     * closes it.
     */
    static void playNextEpisode(MainActivity activity, JSONArray episodes, long index, String name, String season, long gen, Runnable close) {
        if (gen == activity.loadGen && index + 1 < episodes.length()) activity.episode(episodes, (int) index + 1, name, season, false).run();
        else close.run();
    }

    /**
     * Dropped if a later zap happened. The programme lookup runs only for live panel channels
     * whose category is still shown, so index still points into shown. It captures playToken after
     * play has increased it.
     */
    static void tuneChannel(MainActivity activity, String address, String name, long token, long index, String key, boolean live, String group, String category) {
        if (token != activity.zapToken) return;
        activity.play(address, name, key, 0, live, group, null);
        if (live && activity.account != null && category.equals(activity.shownCategory)) {
            activity.pool.execute(new FetchProgramme(activity, activity.playToken, now(), activity.account,
                    channelId(address), activity.shown.get((int) index)));
        }
    }

    /**
     * Only the first programme returned is used, and only if it has already started. Errors leave
     * the banner showing the name alone.
     */
    static void fetchProgramme(MainActivity activity, long token, long now, XC xc, String id, Item item) {
        JSONObject programme = null;
        try {
            List<JSONObject> coming = programmes(xc, id, 4, now);
            if (!coming.isEmpty() && start(coming.get(0)) <= now) programme = coming.get(0);
        } catch (Exception e) {
            programme = null; // the banner shows the name alone
        }
        long start = programme == null ? 0 : start(programme), stop = programme == null ? 0 : TvPremiumPolicy.seconds(programme.optString("stop_timestamp"));
        activity.main.post(new ShowProgramme(activity, token, item.name(), item.url(), start, stop, programme, item.group()));
    }

    /**
     * Ignored unless the same play call's stream is still on. The percent is elapsed time over the
     * programme's length, for example percent(1800, 3600) half an hour into a one-hour show.
     */
    static void showProgramme(MainActivity activity, long token, String name, String address, long start, long stop, JSONObject programme, String group) {
        if (token != activity.playToken || !address.equals(activity.playingUrl)) return;
        String title = programme == null ? "" : decode(programme.optString("title")), text = group.isEmpty() ? name : name + " · " + group;
        if (!title.isEmpty()) {
            text += "\n" + clock(start) + "–" + clock(stop) + "  " + title + "  "
                    + TvPremiumPolicy.percent(now() - start, stop - start) + "%\n" + decode(programme.optString("description"));
        }
        activity.banner.setText(text.trim());
    }

    /**
     * Takes up to eight programmes that have not ended and skips titles that decode to empty. An
     * error replaces the list with its message, and the text is set only while the dialog is open.
     */
    static void fetchGuide(MainActivity activity, XC xc, String id, long now, Item item, AlertDialog dialog, TextView text) {
        StringBuilder lines = new StringBuilder();
        try {
            for (JSONObject programme : programmes(xc, id, 8, now)) {
                String title = decode(programme.optString("title"));
                if (!title.isEmpty()) lines.append(clock(start(programme))).append("  ").append(title).append('\n');
            }
        } catch (Exception e) {
            lines.append(e.getMessage());
        }
        String shown = lines.length() == 0 ? item.name() + ": no programmes" : lines.toString().trim();
        activity.main.post(() -> {
            if (dialog.isShowing()) text.setText(shown);
        });
    }
}
