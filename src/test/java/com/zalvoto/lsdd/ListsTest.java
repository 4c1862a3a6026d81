/*
 * Checks the list screens against the API: the recommend page's banner and five columns and the
 * detail screens they open, category pages that load their rings 20 at a time and refresh, the
 * network error layouts and their recovery, and that answers or failures arriving after the main
 * screen is gone raise no RxJava error. openMain opens the main screen as if just left by the
 * splash. Tests wait for network results with Host.waitUntil and find views by their text.
 * tearDown ends every opened screen newest first and resets RxJavaPlugins, whose error handler two
 * tests replace.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalvoto.lsdd.activity.SortDetailsActivity;
import com.zalvoto.lsdd.contant.Constants;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recommend page, the category pages and the column detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Controllers opened by the test, oldest first; some tests end the first early with remove(0).
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Clears the error handler set by the tests that collect RxJava errors, so it does not
        // carry into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void recommendPageShowsBannerAndFiveColumnsAndOpensThem() {
        // the main screen made a second time in one process, as after the system ended the first
        RecyclerView first = openMain().findViewById(R.id.mi_recycler);
        // Waiting for the first screen's five columns means its requests are done before it is
        // destroyed.
        Host.waitUntil(() -> first.getChildCount() == 5);
        // The first main screen is the oldest entry; removing it keeps tearDown from ending it a
        // second time.
        opened.remove(0).pause().stop().destroy();
        MainActivity main = openMain();
        View banner = main.findViewById(R.id.banner);
        RecyclerView columns = main.findViewById(R.id.mi_recycler);
        // The banner and the columns arrive separately, so both are waited for.
        Host.waitUntil(() -> Host.texts(banner).contains("抖音神曲") && columns.getChildCount() == 5);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < columns.getChildCount(); i++) {
            View row = columns.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
            assertTrue(((RecyclerView) row.findViewById(R.id.xiao_recycler)).getAdapter().getItemCount() <= 5);
        }
        assertEquals(Arrays.asList("热门铃声", "抖音神曲", "影视剧", "爆笑铃声", "甜蜜情歌"), titles);
        // 热门铃声 holds 25 rings, of which the page lists five
        assertEquals(5, ((RecyclerView) columns.getChildAt(0).findViewById(R.id.xiao_recycler)).getAdapter().getItemCount());
        assertTrue(Host.texts(columns.getChildAt(0)).containsAll(Arrays.asList("清晨的风", "来电请接听")));

        // Each of these taps opens a SortDetailsActivity; assertDetail checks its title and waits
        // for its first ring.
        tap(banner, "抖音神曲");
        assertDetail(main, "抖音神曲", "甜甜的你");
        tap(columns.getChildAt(0), "更多");
        assertDetail(main, "热门铃声", "清晨的风");
        main.findViewById(R.id.recommend_re).performClick();
        SortDetailsActivity hot = assertDetail(main, "最热榜", "清晨的风");
        // The sort_key extra is read with a default of 0.
        assertEquals(Constants.Hot_Bells, hot.getIntent().getIntExtra("sort_key", 0));
    }

    @Test
    public void categoryPagesOpenAndPageTheirColumns() {
        MainActivity main = openMain();
        // Tab 1 holds the elegant_join entry; tab 2 shows a ring list page.
        homeTab(main, 1);
        main.findViewById(R.id.elegant_join).performClick();
        SortDetailsActivity elegant = assertDetail(main, "古风雅韵", "古道长亭");
        assertTrue(Host.texts(elegant).containsAll(Arrays.asList("雪落无声", "江南烟雨")));
        elegant.findViewById(R.id.advice_back).performClick();
        assertTrue(elegant.isFinishing());

        // 热门铃声: 25 rings, page 1 asks for px 0
        homeTab(main, 2);
        RecyclerView list = othersList(main);
        // The first page holds 20 of the 25 rings; reaching the end loads the other 5 (20 + 5 =
        // 25), and a pull to refresh starts again from the first page.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("清晨的风", firstTitle(list));
        scrollToEnd(list);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 25);
        pullToRefresh(list);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // The first ring is first again, so the refresh replaced the list rather than adding to
        // it.
        assertEquals("清晨的风", firstTitle(list));
    }

    @Test
    public void detailListPagesFromZeroToTheLastPage() {
        MainActivity main = openMain();
        main.findViewById(R.id.recommend_re).performClick();
        SortDetailsActivity hot = assertDetail(main, "最热榜", "清晨的风");
        RecyclerView list = ((XRecyclerContentLayout) hot.findViewById(R.id.sort_content_layout)).getRecyclerView();
        // The first page is already in, since assertDetail waited for its first ring.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void errorLayoutsShowAndRecover() throws Exception {
        MainActivity main;
        // a request held open on the API keeps every later answer back until the app's read
        // timeout (3 s) fails the requests
        try (Socket stall = new Socket(InetAddress.getLoopbackAddress(), 18686)) {
            // Only the start of a request is sent and the socket stays open until the try block
            // ends, so the stall lasts while the main screen and tab 2 load.
            OutputStream out = stall.getOutputStream();
            out.write("GET /".getBytes());
            out.flush();
            main = openMain();
            homeTab(main, 2);
            // A final copy for the lambda, since main is assigned inside the try block and can't
            // be captured.
            MainActivity shown = main;
            Host.waitUntil(() -> shown.findViewById(R.id.net_err_layout).isShown()
                    && Host.texts(shown).contains("请重新切换网络"));
        }
        // Leaving the try block closed the socket, so the reload below can be answered.
        View home = main.findViewById(R.id.home_layout);
        View error = main.findViewById(R.id.net_err_layout);
        assertFalse(home.isShown());
        homeTab(main, 0);
        // The reload tap sits in the error layout; five columns and a shown home layout mean it
        // recovered.
        tap(error, "重新加载");
        RecyclerView columns = main.findViewById(R.id.mi_recycler);
        Host.waitUntil(() -> columns.getChildCount() == 5);
        assertTrue(home.isShown());
        assertFalse(error.isShown());

        main.findViewById(R.id.recommend_re).performClick();
        SortDetailsActivity hot = assertDetail(main, "最热榜", "清晨的风");
        View list = hot.findViewById(R.id.sort_content_layout);
        View listError = hot.findViewById(R.id.net_err_layout);
        // With the network off the detail screen swaps its list for the error layout and shows a
        // toast; coming back on swaps them back.
        Host.connect(false);
        assertTrue(listError.isShown());
        assertFalse(list.isShown());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        Host.connect(true);
        assertTrue(list.isShown());
        assertFalse(listError.isShown());
    }

    @Test
    public void homeAnswersAfterTheMainScreenIsGoneAreDropped() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava passes errors no subscriber can take to this handler, so collecting them turns a
        // late unhandled result into a test failure.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // the banner and the ring columns are asked for, then the screen goes before they answer
        try (Socket stall = new Socket(InetAddress.getLoopbackAddress(), 18686)) {
            stall.getOutputStream().write("GET /".getBytes());
            openMain();
            // The screen is destroyed while its banner and column requests are still held.
            opened.remove(0).pause().stop().destroy();
        }
        // 1.5 s of wall time after the socket closed lets the held requests be answered on network
        // threads, which the looper's clock does not drive.
        long answered = System.currentTimeMillis() + 1500;
        Host.waitUntil(() -> System.currentTimeMillis() > answered);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void homeFailuresAfterTheMainScreenIsGoneAreDropped() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try (Socket stall = new Socket(InetAddress.getLoopbackAddress(), 18686)) {
            stall.getOutputStream().write("GET /".getBytes());
            openMain();
            opened.remove(0).pause().stop().destroy();
            // the app's read timeout (3 s) fails the banner and the ring columns
            long failed = System.currentTimeMillis() + 5000;
            Host.waitUntil(() -> System.currentTimeMillis() > failed);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    private MainActivity openMain() {
        Context app = RuntimeEnvironment.getApplication();
        // A stored true marks the agreement as given, as on any later launch.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isFirstJoin", true).commit();
        // The extras a splash with no half-screen ad sends.
        Intent intent = new Intent(app, MainActivity.class).putExtra("isSplash", true).putExtra("isShowHalfSplash", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private SortDetailsActivity assertDetail(Activity from, String title, String firstRing) {
        // The detail screen is the next activity started from the given one; it is listed for
        // tearDown before its checks can fail.
        ActivityController<SortDetailsActivity> controller = Host.next(from, SortDetailsActivity.class);
        opened.add(controller);
        SortDetailsActivity detail = controller.get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.sort_title)).getText().toString());
        Host.waitUntil(() -> Host.texts(detail).contains(firstRing));
        return detail;
    }

    /**
     * Clicks the tab's own view, as a touch would, then lets the looper run 100 ms for the page
     * switch.
     */
    private static void homeTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(position).view.performClick();
        Host.idleFor(100);
    }

    /** The list of the OthersFragment page on screen. */
    private static RecyclerView othersList(MainActivity main) {
        // The pager keeps pages besides the one on screen, all with the contentLayout id, so
        // isShown picks the visible one.
        for (View v : all(main.findViewById(R.id.viewPager))) {
            if (v.getId() == R.id.contentLayout && v.isShown()) {
                return ((XRecyclerContentLayout) v).getRecyclerView();
            }
        }
        throw new AssertionError("no list page shown");
    }

    private static String firstTitle(RecyclerView list) {
        // A holder exists only for a laid-out row, so position 0 must be on screen, as after a
        // load or scrollToPosition(0).
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return ((TextView) holder.itemView.findViewById(R.id.rings_item_title)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Bringing the last row on screen is what makes the list load its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.idleFor(100);
    }

    private static void pullToRefresh(RecyclerView list) {
        // The pull works from the top of the list, so it is scrolled there first.
        list.scrollToPosition(0);
        Host.idleFor(100);
        Host.pullToRefresh(list);
    }

    /** Taps the clickable view that holds the visible text under root. */
    private static void tap(View root, String text) {
        for (View v : all(root)) {
            // contentEquals compares characters of any CharSequence, styled text included; the
            // first shown match in tree order wins.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                // The text view may not take clicks itself; its nearest clickable ancestor, such
                // as the row, does.
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                Host.idleFor(100);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + Host.texts(root));
    }

    private static List<View> all(View view) {
        // The root first, then each child's subtree in turn, so views come in depth-first order.
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
