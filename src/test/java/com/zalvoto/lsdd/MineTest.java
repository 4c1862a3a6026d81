/*
 * Drives the app's mine tab under Robolectric. Each test first starts MainActivity after
 * Host.start, taps the mine tab and keeps the MyFragment root view in mine, then taps rows and
 * checks the screen, intent, toast or stored record each tap leads to. Every tap goes through tap,
 * which clicks and then idles the main looper, so posted work is done before the assertions. The
 * ring-library tests put files into the iRings folder and rows into the media store, then read the
 * library's pages back by type. The liked-list test seeds likes by id and waits until the lookups
 * fill the rows.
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
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.zalvoto.lsdd.activity.LikeActivity;
import com.zalvoto.lsdd.activity.RingLibsActivity;
import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.event.DownEvent;
import com.zalvoto.lsdd.fragment.CutRingsBaseFragment;
import com.zalvoto.lsdd.fragment.MyFragment;
import com.zalvoto.lsdd.litepal.LikePal;
import com.zalvoto.lsdd.utils.LikeManager;
import com.zalvoto.lsdd.utils.PlayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;

/** The mine page, the ring library and the liked list. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Both storage permissions, in the order the request intent must list them. answer compares
     * the request against this order, and openLibrary grants both so that no request is shown.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Application app;
    private MainActivity main;
    /**
     * Root view of the MyFragment found after the tab tap. It stays null if no such fragment is
     * attached, and every test then fails on its first lookup.
     */
    private View mine;

    @Before
    public void openMine() {
        app = RuntimeEnvironment.getApplication();
        Host.start();
        // Stored before the activity is built, so the flag is already in place when MainActivity
        // is created.
        SharedPref.getInstance(app).putBoolean("isFirstJoin", true);
        Intent intent = new Intent(app, MainActivity.class).putExtra("isSplash", true).putExtra("isShowHalfSplash", false);
        // setup() runs the activity up to visible, so its tab bar can be clicked at once.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        tap(main.getWindow().getDecorView(), R.id.main_my_layout);
        // Scans every attached fragment. If more than one were a MyFragment, the last one would
        // win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = f.getView();
            }
        }
    }

    @Test
    public void minePageShowsVersionAndOpensItsScreens() {
        // The mine page shows the version name as plain text.
        assertEquals("1.1.1", ((TextView) mine.findViewById(R.id.my_ban)).getText().toString());

        tap(mine, R.id.like_layout);
        assertNotNull(Host.next(main, LikeActivity.class).get());

        // The feedback row and the logo must each start the same mail intent. Each pass reads the
        // next started activity, so each tap has to start exactly one.
        for (int id : new int[]{R.id.feedback_layout, R.id.logo_feedback}) {
            tap(mine, id);
            Intent mail = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }

        // These two links are reached through Host.click by their shown text rather than by an id.
        Host.click(mine, "隐私政策");
        // Host.texts gives the texts shown in the started screen. The check is only that its title
        // appears.
        assertTrue(Host.texts(Host.next(main, PrivacyPolicyActivity.class).get()).contains("隐私政策"));
        Host.click(mine, "用户协议");
        assertTrue(Host.texts(Host.next(main, AgreementActivity.class).get()).contains("用户协议"));
    }

    @Test
    public void ringLibraryOpensOnlyWithStoragePermission() {
        tap(mine, R.id.rings_layout);
        // answer takes the permission request intent off the queue, so a null here means the
        // denial started nothing else.
        answer(PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(mine, R.id.rings_layout);
        // The shadow grant is made before the granted answer, so any later check the app makes
        // agrees with that answer.
        shadowOf(app).grantPermissions(STORAGE);
        answer(PackageManager.PERMISSION_GRANTED);
        // Only asserts that the library activity was started.
        Host.next(main, RingLibsActivity.class);

        // once held, no request: the library opens at once
        tap(mine, R.id.rings_layout);
        Host.next(main, RingLibsActivity.class);
    }

    @Test
    public void ringLibraryListsDownloadedAndLocalRingsPlaysAndSetsThem() throws IOException {
        // The downloaded-rings page reads this folder on external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), "iRings");
        // A duration of 30000 ms must show as "30s". The .txt file below gets no metadata and must
        // not be listed.
        String morning = audio(folder, "清晨的风.aac", "30000", "林小夏");
        audio(folder, "readme.txt", null, null);
        ContentValues local = new ContentValues();
        local.put(MediaStore.Audio.Media.TITLE, "铃声A");
        local.put(MediaStore.Audio.Media.ARTIST, "歌手B");
        // 20000 ms in the media-store row must show as "20s" on the local page.
        local.put(MediaStore.Audio.Media.DURATION, 20000L);
        local.put(MediaStore.Audio.Media.DISPLAY_NAME, "a.mp3");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, local);
        ActivityController<RingLibsActivity> controller = openLibrary();
        RingLibsActivity libs = controller.get();

        // Page type 1 lists the iRings files and type 3 lists the media-store rows, as the
        // assertions on each page require.
        View downloaded = page(libs, 1);
        assertTrue(Host.texts(downloaded).containsAll(Arrays.asList("清晨的风", "林小夏", "30s")));
        // Checked against the joined text, so no text may even partly name the txt file.
        assertFalse(Host.texts(downloaded).toString().contains("readme"));
        assertTrue(Host.texts(page(libs, 3)).containsAll(Arrays.asList("铃声A", "歌手B", "20s")));

        // a failed download keeps the list, a successful one reloads the folder
        audio(folder, "夏日汽水.mp3", null, null);
        // The new file is already in the folder, yet a failed DownEvent must leave page 1
        // unchanged.
        BusProvider.getBus().post(event(false));
        assertFalse(Host.texts(page(libs, 1)).contains("夏日汽水"));
        BusProvider.getBus().post(event(true));
        // Gives the reload that a successful event starts time to repopulate page 1.
        Host.idleFor(100);
        assertTrue(Host.texts(page(libs, 1)).contains("夏日汽水"));

        RecyclerView list = page(libs, 1).findViewById(R.id.local_rings_recyclerView);
        // Tapping the row body starts playback. The 500 ms idle covers the player's preparation
        // before it reports playing.
        tap(rowWith(list, "清晨的风"), R.id.click_layout);
        Host.idleFor(500);
        assertTrue(PlayManager.getInstance().isPlay());
        // The player's data source must be the very file path that audio returned.
        assertEquals(DataSource.toDataSource(morning), shadowOf(PlayManager.getInstance().getMediaPlayer()).getDataSource());
        tap(rowWith(list, "清晨的风"), R.id.rings_item_play_img);
        assertFalse("the first play tap pauses", PlayManager.getInstance().isPlay());

        // The ring option opens a popup window of ways to use the ring.
        tap(rowWith(list, "清晨的风"), R.id.rings_item_rings_layout);
        PopupWindow options = shadowOf(app).getLatestPopupWindow();
        assertTrue(options.isShowing());
        // This option sets the ring as the incoming-call ringtone. The popup must then close and a
        // toast confirm it.
        tap(options.getContentView(), R.id.popu_rings_layout);
        Host.idleFor(300);
        assertFalse(options.isShowing());
        assertEquals("设置来电铃声成功！", ShadowToast.getTextOfLatestToast());
        // The default ringtone uri must point at a media-store row titled with the file name minus
        // its extension.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor set = app.getContentResolver().query(ringtone, new String[]{MediaStore.Audio.Media.TITLE}, null, null, null)) {
            assertTrue(set.moveToFirst());
            assertEquals("清晨的风", set.getString(0));
        }

        // once the library is left, a later download must not reach its pages
        List<Fragment> pages = libs.getSupportFragmentManager().getFragments();
        tap(libs.getWindow().getDecorView(), R.id.advice_back);
        assertTrue(libs.isFinishing());
        // Finishing alone does not tear the activity down. Stepping the controller through pause,
        // stop and destroy runs the teardown that must detach its pages from the bus.
        controller.pause().stop().destroy();
        try {
            BusProvider.getBus().post(event(true));
        } finally {
            // Runs whatever happens to the post, so no page stays subscribed to the shared bus for
            // later tests.
            pages.forEach(BusProvider.getBus()::unregister);
            Host.idleFor(100);
        }
    }

    @Test
    public void likedListLooksUpEachIdPlaysAndUnlikes() {
        // Starts from no stored likes, so the list holds exactly the three ids added here.
        LitePal.deleteAll(LikePal.class);
        LikeManager.likeRadios("600001", app);
        LikeManager.likeRadios("600005", app);
        // An id the ring lookup does not know. It ends up as the third row.
        LikeManager.likeRadios("000000", app);
        tap(mine, R.id.like_layout);
        LikeActivity like = Host.next(main, LikeActivity.class).get();
        RecyclerView list = like.findViewById(R.id.like_recycler);
        // The lookups arrive asynchronously, so this waits until both known rings are shown before
        // asserting.
        Host.waitUntil(() -> Host.texts(list).contains("雨后的街") && Host.texts(list).contains("清晨的风"));
        assertTrue(Host.texts(list).containsAll(Arrays.asList("清晨的风", "林小夏-轻快口哨", "30s", "雨后的街", "苏木", "35s")));
        // an id the API does not know shows no ring, only its delete button
        Host.waitUntil(() -> Host.texts(row(list, 2)).equals(Arrays.asList("3.", "删除")));
        tap(row(list, 2), R.id.tv_delete);
        // Deleting that row removes only its record, leaving two of the three.
        assertEquals(2, LitePal.findAll(LikePal.class).size());

        tap(rowWith(list, "雨后的街"), R.id.click_layout);
        Host.idleFor(500);
        assertTrue(PlayManager.getInstance().isPlay());
        // A liked ring streams from BASE_URL plus audio/<id>.wav. For 600005 that is
        // audio/600005.wav.
        assertEquals(DataSource.toDataSource(Constants.BASE_URL + "audio/600005.wav"),
                shadowOf(PlayManager.getInstance().getMediaPlayer()).getDataSource());
        tap(rowWith(list, "雨后的街"), R.id.rings_item_play_img);
        assertFalse("the first play tap pauses", PlayManager.getInstance().isPlay());

        // The collection toggle on a liked row unlikes it: a toast, the stored flag cleared, and
        // the row dropped.
        tap(rowWith(list, "雨后的街"), R.id.rings_item_collection_layout);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(LikeManager.isLike("600005"));
        // Only one ring is left, now numbered "1.".
        Host.waitUntil(() -> Host.texts(list).equals(Arrays.asList("1.", "删除", "清晨的风", "林小夏-轻快口哨", "30s")));

        tap(row(list, 0), R.id.tv_delete);
        assertTrue(LitePal.findAll(LikePal.class).isEmpty());
        // Deleting the last record also empties the adapter.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static View row(RecyclerView list, int position) {
        // Works only for a position that has a bound view holder. An unbound position gives null,
        // and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view with id under root, then lets the main looper run what the tap posted. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Host.idleFor(100);
    }

    private ActivityController<RingLibsActivity> openLibrary() {
        // Granted first so that tapping the library row starts RingLibsActivity straight away,
        // with no request. The extra idle afterwards lets its pages load.
        shadowOf(app).grantPermissions(STORAGE);
        tap(mine, R.id.rings_layout);
        ActivityController<RingLibsActivity> libs = Host.next(main, RingLibsActivity.class);
        Host.idleFor(100);
        return libs;
    }

    /** Answers the storage request as the system's permission screen does, with result for each. */
    private void answer(int result) {
        // Takes the request intent the activity started and checks that it asks for STORAGE in
        // that order. It then feeds back the same result for every name, in the extras a
        // permission result carries, and idles so the callback runs.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(names));
        // One result per requested name. With STORAGE that is two, both set to result.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Host.idleFor(100);
    }

    private static View page(RingLibsActivity libs, int type) {
        // Returns the view of the first CutRingsBaseFragment whose getType equals type. When none
        // is attached it throws an AssertionError instead of returning null.
        for (Fragment f : libs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CutRingsBaseFragment && ((CutRingsBaseFragment) f).getType() == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private static View rowWith(RecyclerView list, String title) {
        // Searches only the child views laid out right now, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + Host.texts(list));
    }

    private static String audio(File folder, String name, String durationMs, String artist) throws IOException {
        // Creates the folder if it is missing. Each file gets three bytes of content, so it exists
        // and is not empty.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Only when a duration is given are the duration and artist registered for this path with
        // the metadata retriever shadow. That is how the app reads them back. A null duration
        // leaves the file without metadata.
        if (durationMs != null) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        }
        return file.getPath();
    }

    private static DownEvent event(boolean successful) {
        DownEvent event = new DownEvent();
        // The setter's spelling is the DownEvent API's own.
        event.setSucessful(successful);
        return event;
    }
}
