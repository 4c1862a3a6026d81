/*
 * Drives the ring rows of the home, category and search lists under Robolectric: a row tap expands
 * the row and plays its audio through PlayManager's shared MediaPlayer, and the row's buttons
 * reach LikeManager, files under DownLoadManager.DownLoadLocal, Settings.System and the next
 * activities. Each test first calls openMain, which calls Host.start, builds MainActivity as the
 * splash would and keeps its controller in mainScreen so a test can pause, resume or recreate the
 * screen. Rows are found by walking the view tree for a title, and each interaction goes through
 * tap, which clicks and then runs the main looper for 50 ms. Storage permissions and the
 * write-settings app op are set on the shadows before the set-ring popup is used, because they
 * decide which branch that popup takes.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvoto.lsdd.activity.SearchRadiosActivity;
import com.zalvoto.lsdd.activity.SortDetailsActivity;
import com.zalvoto.lsdd.activity.WebActivity;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.utils.DownLoadManager;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The actions of a ring row in the home, category and search lists. */
@RunWith(RobolectricTestRunner.class)
public class RingRowTest {

    /**
     * Granted or denied together; the permission request checked in the set-ring test must name
     * exactly these two, in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;
    /**
     * Holds the controller of the last MainActivity built by openMain; after pause, resume or
     * recreate, get() returns the current instance, so tests read rows through it again.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() {
        // The Robolectric application, used for the permission, popup and app-op shadows and for
        // reading Settings.System through its content resolver.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeRowPlaysLikesDownloadsSetsRingAndLinksOut() {
        MainActivity main = openMain();
        // The row is looked up again after the tap and that reference is reused for every later
        // button in this test.
        tap(row(main, "清晨的风"), R.id.click_layout);
        View row = row(main, "清晨的风");
        assertEquals(View.VISIBLE, row.findViewById(R.id.rings_item_control_layout).getVisibility());
        MediaPlayer player = PlayManager.getInstance().getMediaPlayer();
        // The source is the base URL plus audio/ and the ring id 600001, the same id the like
        // check and the web link use.
        assertEquals(DataSource.toDataSource(Constants.BASE_URL + "audio/600001.wav"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // Advances the looper clock 400 ms so the progress updates can move the seek bar; the wait
        // then needs at least 400 of the bar's max of 1000.
        Host.idleFor(400);
        SeekBar seek = row.findViewById(R.id.rings_item_seekbar);
        Host.waitUntil(() -> seek.getProgress() >= 400);
        assertEquals(1000, seek.getMax());

        tap(row, R.id.rings_item_collection_layout);
        assertTrue(LikeManager.isLike("600001"));
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

        // A download is stored in DownLoadManager.DownLoadLocal under the title plus .aac, so
        // file.length() > 0 shows it was written.
        File file = new File(DownLoadManager.DownLoadLocal, "清晨的风.aac");
        tap(row, R.id.rings_item_download_layout);
        Host.waitUntil(() -> ShadowToast.showedToast("下载成功"));
        assertTrue(file.length() > 0);

        // set as ringtone: not downloaded, so it is downloaded first, then set
        shadowOf(app).grantPermissions(STORAGE);
        // The app op is set to allowed, so setting the ring does not stop at the system settings
        // screen.
        allowWriteSettings(true);
        // With the file gone, choosing a ring kind must download first; afterwards the file has
        // content again and RINGTONE points into the media store.
        file.delete();
        tap(row, R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_rings_layout);
        // Picking an option closes the popup at once, before the download ends.
        assertFalse(popup().isShowing());
        Host.waitUntil(() -> ShadowToast.showedToast("设置来电铃声成功！"));
        assertTrue(file.length() > 0);
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE).startsWith("content://media/"));

        tap(row, R.id.rings_item_crbt_layout);
        // Host.next gives a controller for the activity the main screen started; its intent
        // carries the ring title and a web URL built from the ring id.
        Intent web = Host.next(main, WebActivity.class).get().getIntent();
        assertEquals("清晨的风", web.getStringExtra("web_title"));
        // Any word characters are allowed as the path segment, but the ring id must be the wno
        // value and the URL must end in the login fragment.
        assertTrue(web.getStringExtra("web_url").matches("https://iring\\.diyring\\.cc/friend/\\w+\\?wno=600001#login"));

        tap(row, R.id.rings_item_search_layout);
        SearchRadiosActivity search = Host.next(main, SearchRadiosActivity.class).get();
        assertEquals("林小夏", search.getIntent().getStringExtra("search_author"));
        // The started search screen must list rings by the singer passed in search_author, so two
        // other titles appear there.
        Host.waitUntil(() -> row(search, "夏日汽水") != null && row(search, "你好明天") != null);
    }

    @Test
    public void playButtonReplaysAfterTheEndThenPausesAndResumes() throws Exception {
        MainActivity main = openMain();
        tap(row(main, "夏日汽水"), R.id.click_layout);
        View row = row(main, "夏日汽水");
        MediaPlayer player = PlayManager.getInstance().getMediaPlayer();
        assertTrue(player.isPlaying());
        // Running the looper 1000 ms plays the shadowed clip to its end, so isPlaying turns false
        // without any tap.
        Host.idleFor(1000);
        assertFalse(player.isPlaying());
        Thread.sleep(300); // PlayManager.playRings drops calls within 300 ms (wall clock) of the last
        // After the end, the play button starts the ring again rather than acting as a pause
        // toggle.
        tap(row, R.id.rings_item_play_img);
        assertTrue("after the end a tap plays again", player.isPlaying());
        tap(row, R.id.rings_item_play_img);
        assertFalse(player.isPlaying());
        tap(row, R.id.rings_item_play_img);
        assertTrue(player.isPlaying());
        // A tap on the row body stops playback and collapses the row's controls.
        tap(row, R.id.click_layout);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, row(main, "夏日汽水").findViewById(R.id.rings_item_control_layout).getVisibility());
    }

    /**
     * In the home, category and search lists the first play-button tap pauses what a row tap
     * started; a stopped ring plays again; a player that rejects calls in a wrong state still plays.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void playButtonPausesWhatTheRowStartedInEveryList() throws Exception {
        // The h1500dp qualifier gives a tall screen, so rows further down each list are laid out
        // and row() can find them.
        MainActivity main = openMain();
        MediaPlayer player = PlayManager.getInstance().getMediaPlayer();
        // EMULATE makes the shadow player respond to calls made in a wrong state as a real player
        // would, instead of ignoring them silently.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        rowStartsAndButtonPauses(main, "夏日汽水", player);
        // Tapping the expanded, playing row stops it; the helper then has to start the same row
        // again.
        tap(row(main, "夏日汽水"), R.id.click_layout);
        assertFalse(player.isPlaying());
        rowStartsAndButtonPauses(main, "夏日汽水", player);
        Thread.sleep(300);
        // new String gives an equal but distinct object, so pausing here shows playRings compares
        // the URL by value, not by reference.
        PlayManager.getInstance().playRings(new String(Constants.BASE_URL + "audio/600002.wav"));
        Host.idleFor(50);
        assertFalse("the same url pauses", player.isPlaying());

        // recommend_hai opens the category screen, whose rows load asynchronously, so the test
        // waits for a known title.
        tap(main.getWindow().getDecorView(), R.id.recommend_hai);
        SortDetailsActivity sort = Host.next(main, SortDetailsActivity.class).get();
        Host.waitUntil(() -> row(sort, "小小心愿") != null);
        rowStartsAndButtonPauses(sort, "小小心愿", player);

        tap(row(sort, "小小心愿"), R.id.rings_item_search_layout);
        SearchRadiosActivity search = Host.next(sort, SearchRadiosActivity.class).get();
        Host.waitUntil(() -> row(search, "樱花落下") != null);
        rowStartsAndButtonPauses(search, "樱花落下", player);
        // a title filter binds the rows it keeps
        View first = row(search, "心跳频率");
        ((Filterable) ((RecyclerView) first.getParent()).getAdapter()).getFilter().filter("樱花");
        // Once the filter has run, the row that does not match is gone from the view tree and the
        // matching row is still bound.
        Host.waitUntil(() -> row(search, "心跳频率") == null);
        assertNotNull(row(search, "樱花落下"));
    }

    /** The home list's columns show each ring once, also after the page loads them again. */
    @Test
    @Config(qualifiers = "h1500dp")
    public void homeColumnsKeepTheirRingsWhenReloaded() {
        openMain();
        tap(row(mainScreen.get(), "甜甜的你"), R.id.click_layout);
        // Pausing and resuming makes the page load its lists again; the expanded row must
        // collapse, and the title must still appear exactly twice, not once more per reload.
        mainScreen.pause().resume();
        Host.waitUntil(() -> row(mainScreen.get(), "甜甜的你").findViewById(R.id.rings_item_control_layout).getVisibility() == View.GONE);
        assertEquals(2, Collections.frequency(Host.texts(mainScreen.get()), "晚安小星星"));
    }

    /** A ring chosen earlier is not set again when a later download ends. */
    @Test
    public void laterDownloadsDoNotSetAnEarlierChoiceAgain() {
        MainActivity main = openMain();
        shadowOf(app).grantPermissions(STORAGE);
        allowWriteSettings(true);
        // Each file is removed first, so every ring choice below starts from a missing download.
        for (String title : new String[]{"清晨的风", "夏日汽水", "来电请接听"}) {
            new File(DownLoadManager.DownLoadLocal, title + ".aac").delete();
        }
        tap(row(main, "清晨的风"), R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_rings_layout);
        Host.waitUntil(() -> ShadowToast.showedToast("设置来电铃声成功！"));

        // The second ring is downloaded on its own; once its file exists it is set immediately,
        // and the resulting RINGTONE value is kept as the expected one.
        tap(row(main, "夏日汽水"), R.id.rings_item_download_layout);
        Host.waitUntil(() -> new File(DownLoadManager.DownLoadLocal, "夏日汽水.aac").exists());
        // The extra idle lets the completion handling of that download finish before the next set
        // request.
        Host.idleFor(100);
        tap(row(main, "夏日汽水"), R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_rings_layout);
        String chosen = Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE);

        // The third ring is set as the alarm and has to download; when that download ends,
        // RINGTONE must still equal the value chosen before.
        tap(row(main, "来电请接听"), R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_nao_layout);
        Host.waitUntil(() -> ShadowToast.showedToast("设置闹钟铃声成功！"));
        assertEquals(chosen, Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }

    /** Liking row A, then row B, likes B: each row toggles its own state (category and search lists). */
    @Test
    @Config(qualifiers = "h1500dp")
    public void likeTogglesTheTappedRowsOwnState() {
        MainActivity main = openMain();
        tap(main.getWindow().getDecorView(), R.id.recommend_hai);
        SortDetailsActivity sort = Host.next(main, SortDetailsActivity.class).get();
        Host.waitUntil(() -> row(sort, "小小心愿") != null);
        // The last row is liked first; liking the first row must add its own id while the earlier
        // one stays liked.
        likeLastThenFirst(sort, "小小心愿", "600029", "来电请接听", "600004");
        // A second like tap on a liked row removes it and shows the other toast.
        tap(row(sort, "来电请接听"), R.id.rings_item_collection_layout);
        assertFalse(LikeManager.isLike("600004"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        tap(row(sort, "来电请接听"), R.id.rings_item_search_layout);
        SearchRadiosActivity search = Host.next(sort, SearchRadiosActivity.class).get();
        Host.waitUntil(() -> row(search, "追光的人") != null);
        likeLastThenFirst(search, "追光的人", "600021", "来电请接听", "600004");
    }

    /** OptionBottomDialog: storage denied, settings not writable, file already there, download failed. */
    @Test
    public void setRingAsksForPermissionsAndReportsAFailedDownload() throws Exception {
        MainActivity main = openMain();
        tap(row(main, "晚安小星星"), R.id.click_layout);
        View row = row(main, "晚安小星星");
        File file = new File(DownLoadManager.DownLoadLocal, "晚安小星星.aac");
        file.delete();

        // storage denied: asks for it and stays open
        shadowOf(app).denyPermissions(STORAGE);
        // Write settings is also denied, so the granted-storage step below downloads and then
        // reaches the settings screen.
        allowWriteSettings(false);
        tap(row, R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_nao_layout);
        assertTrue(popup().isShowing());
        // The request uses code 3 and both storage permissions in STORAGE's order, and the popup
        // stays open so the same choice can be tapped again once granted.
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(java.util.Arrays.asList(STORAGE), java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertFalse(file.exists());
        // Clears queued started activities so that peekNextStartedActivity below sees only the
        // settings intent.
        shadowOf(main).clearNextStartedActivities();

        // storage granted, system settings not writable: downloads, then opens the settings screen
        shadowOf(app).grantPermissions(STORAGE);
        tap(popup().getContentView(), R.id.popu_nao_layout);
        // The file is downloaded first, then the app opens ACTION_MANAGE_WRITE_SETTINGS for its
        // own package, and ALARM_ALERT stays unset.
        Host.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(file.length() > 0);
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT));

        // writable, file there: set at once, only the asked kind
        allowWriteSettings(true);
        // The file is already there, so the alarm is set during the tap and the toast is already
        // the latest, with no wait.
        tap(row, R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_nao_layout);
        assertEquals("设置闹钟铃声成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT).startsWith("content://media/"));
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        // the folder cannot be written: the download fails and nothing is set
        File folder = new File(DownLoadManager.DownLoadLocal);
        // Empties and deletes the download folder, then writes a one-byte file at its path so the
        // folder cannot be made; listFiles is not null here because earlier steps created the
        // folder.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        folder.delete();
        Files.write(folder.toPath(), new byte[1]);
        tap(row, R.id.rings_item_rings_layout);
        tap(popup().getContentView(), R.id.popu_rings_layout);
        // Both the download failure toast and the set-ring failure toast must show, and RINGTONE
        // stays null.
        Host.waitUntil(() -> "下载中断，设置铃声失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("下载失败"));
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        // Deletes the one-byte file that blocked the folder path.
        folder.delete();
    }

    /** Android makes the main screen anew (e.g. on a theme change); its rows still download and set rings. */
    @Test
    public void downloadWorksAfterTheMainScreenIsRecreated() {
        openMain();
        // recreate destroys the screen and builds a new instance; mainScreen.get() then returns
        // that new one, whose rows are searched anew.
        mainScreen.recreate();
        MainActivity main = mainScreen.get();
        Host.waitUntil(() -> row(main, "晚安小星星") != null);
        tap(row(main, "晚安小星星"), R.id.click_layout);
        tap(row(main, "晚安小星星"), R.id.rings_item_download_layout);
        Host.waitUntil(() -> ShadowToast.showedToast("下载成功"));
        tap(row(main, "晚安小星星"), R.id.rings_item_rings_layout);
        // popup() can be null when no popup has ever shown, so that is checked before isShowing.
        assertTrue("the set-ring choices show on the new screen", popup() != null && popup().isShowing());
    }

    /**
     * Expands and likes each row in turn; the id liked first must still be liked after the second
     * like, and the latest toast must be the one for adding.
     */
    private static void likeLastThenFirst(Activity list, String last, String lastId, String first, String firstId) {
        tap(row(list, last), R.id.click_layout);
        tap(row(list, last), R.id.rings_item_collection_layout);
        assertTrue(LikeManager.isLike(lastId));
        tap(row(list, first), R.id.click_layout);
        tap(row(list, first), R.id.rings_item_collection_layout);
        assertTrue(first + " liked", LikeManager.isLike(firstId));
        assertTrue(LikeManager.isLike(lastId));
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
    }

    /** A row tap plays title; the first tap on its play button pauses and the next resumes. */
    private static void rowStartsAndButtonPauses(Activity list, String title, MediaPlayer player) throws InterruptedException {
        Thread.sleep(300); // PlayManager.playRings drops calls within 300 ms (wall clock) of the last
        // The row tap expands the row and starts its ring; the play button then toggles pause and
        // resume.
        tap(row(list, title), R.id.click_layout);
        assertTrue(title + " plays", player.isPlaying());
        tap(row(list, title), R.id.rings_item_play_img);
        assertFalse(title + " paused", player.isPlaying());
        tap(row(list, title), R.id.rings_item_play_img);
        assertTrue(player.isPlaying());
    }

    /** MainActivity opened as the splash opens it, once the home lists are filled. */
    private MainActivity openMain() {
        // The preference is written with commit, which is synchronous, so MainActivity reads
        // isFirstJoin as true during setup; the intent extras match what the splash passes.
        Host.start();
        app.getSharedPreferences("config", 0).edit().putBoolean("isFirstJoin", true).commit();
        Intent intent = new Intent(app, MainActivity.class).putExtra("isSplash", true).putExtra("isShowHalfSplash", false);
        mainScreen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Returns only once a known title row exists, meaning the home lists have been filled.
        Host.waitUntil(() -> row(mainScreen.get(), "晚安小星星") != null);
        return mainScreen.get();
    }

    /** The user's "modify system settings" switch for the app. */
    private void allowWriteSettings(boolean allowed) {
        // Sets the mode for this process's uid and the app's package; a disallowed switch uses
        // MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private PopupWindow popup() {
        // The latest popup window shown in the app, or null when none has shown.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The row (rings_item_layout) whose title is title, or null. */
    private static View row(Activity activity, String title) {
        // Starts at the decor view, so a row in any list on the screen counts; the first match in
        // depth-first order wins.
        return row(activity.getWindow().getDecorView(), title);
    }

    private static View row(View view, String title) {
        // A match needs both the title id and equal text; the walk up then assumes each title sits
        // inside a rings_item_layout, since otherwise it would pass the root and the cast would
        // fail.
        if (view.getId() == R.id.rings_item_title && title.contentEquals(((TextView) view).getText())) {
            View up = view;
            while (up.getId() != R.id.rings_item_layout) {
                up = (View) up.getParent();
            }
            return up;
        }
        // Children are visited in index order, returning the first row found below any of them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view id under root and lets the list lay out again. */
    private static void tap(View root, int id) {
        // findViewById searches root and its descendants; the 50 ms idle runs the work the click
        // posts, such as a new layout pass.
        root.findViewById(id).performClick();
        Host.idleFor(50);
    }
}

