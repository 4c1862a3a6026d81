/*
 * Tests the main screen: its three bottom tabs and their icons, the network receiver that posts
 * NetERREvent and reloads the home page, the back press that ends the process, the once-a-day
 * praise dialog, and the home page's top tabs, ring playback and search. open() ends any earlier
 * main screen, starts a new one with the splash's extras and waits until the home page's banner
 * and columns have come, so each test starts from a loaded home page. praiseShownOnLaunch counts
 * launches through open(). Bus events are caught by subscribing this test object, which tearDown
 * unregisters after ending the main screen.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;

import com.blankj.rxbus.RxBus;
import com.dotools.dtcommon.privacy.PraiseDialog;
import com.zalvoto.lsdd.activity.NewRingsActivity;
import com.zalvoto.lsdd.activity.SearchRadiosActivity;
import com.zalvoto.lsdd.event.NetERREvent;
import com.zalvoto.lsdd.event.ShowFragmentEvent;
import com.zalvoto.lsdd.fragment.ClipFragment;
import com.zalvoto.lsdd.fragment.MyFragment;
import com.zalvoto.lsdd.fragment.OthersFragment;
import com.zalvoto.lsdd.fragment.RecommendFragment;
import com.zalvoto.lsdd.fragment.SortFragment;
import com.zalvoto.lsdd.utils.GlobalConfig;
import com.zalvoto.lsdd.utils.PlayManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Main screen (bottom tabs, praise dialog, network receiver, back) and the home page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to date the last praise
     * prompt a day back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Context app;
    /**
     * Filled by the bus callbacks: network results in one test, page positions in another.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * The current main screen; open() replaces it and closeMain ends it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // Stored true, so no launch here counts as the first and the agreement dialog stays away.
        SharedPref.getInstance(app).putBoolean("isFirstJoin", true);
    }

    @After
    public void tearDown() {
        closeMain();
        // Drops every bus subscription made with this test as subscriber, so none fire into a
        // later test.
        BusProvider.getBus().unregister(this);
    }

    @Test
    public void bottomTabsTurnThePagesAndTheirIcons() {
        MainActivity main = open();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertTrue(shownPage(main.getSupportFragmentManager()) instanceof NewRingsActivity);
        assertIcons(main, R.drawable.first_press, R.drawable.sort_normal, R.drawable.my_normal);

        // Each bottom tab moves the pager, changes the shown page and sets its own icon to the
        // pressed drawable and the other two to normal.
        tap(main.findViewById(R.id.bottom_tab_layout), "剪辑");
        assertEquals(1, pager.getCurrentItem());
        Fragment shown = shownPage(main.getSupportFragmentManager());
        assertTrue("剪辑 shows " + shown, shown instanceof ClipFragment);
        assertTrue(Host.texts(shown.getView()).containsAll(List.of("剪辑", "已下载", "我的剪辑", "本地资源")));
        assertIcons(main, R.drawable.first_normal, R.drawable.sort_press, R.drawable.my_normal);

        tap(main.findViewById(R.id.bottom_tab_layout), "我的");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shownPage(main.getSupportFragmentManager()) instanceof MyFragment);
        assertIcons(main, R.drawable.first_normal, R.drawable.sort_normal, R.drawable.my_press);

        tap(main.findViewById(R.id.bottom_tab_layout), "首页");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shownPage(main.getSupportFragmentManager()) instanceof NewRingsActivity);
        assertIcons(main, R.drawable.first_press, R.drawable.sort_normal, R.drawable.my_normal);
    }

    @Test
    public void networkChangesArePostedAndReloadTheHomePage() {
        MainActivity main = open();
        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetERREvent>() {
            @Override
            public void onEvent(NetERREvent event) {
                events.add(event.isSucessful());
            }
        });
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        RecyclerView columns = main.findViewById(R.id.mi_recycler);
        // The banner's first child is its ViewPager; its adapter and the columns' layout manager
        // are kept so a reload that replaces both shows by identity.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Object list = columns.getLayoutManager();
        Object slides = banner.getAdapter();

        // No active network: the receiver posts false and leaves the home page as it was.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 10 ms on the looper lets the broadcast be delivered before the checks.
        Host.idleFor(10);
        assertEquals(List.of(false), events);
        assertSame(list, columns.getLayoutManager());

        // A connected Wi-Fi network: the receiver posts true and reloads the home page, with a new
        // layout manager and banner adapter.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        Host.waitUntil(() -> columns.getLayoutManager() != list && banner.getAdapter() != slides);
        assertEquals(List.of(false, true), events);

        // After the screen is destroyed, a broadcast brings no third event.
        controller.pause().stop().destroy();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idleFor(10);
        assertEquals(2, events.size());
    }

    @Test
    public void aNetworkChangeReloadsTheHomePageOnceAfterResumes() {
        MainActivity main = open();
        RecyclerView columns = main.findViewById(R.id.mi_recycler);
        // A one-element array lets the anonymous observer change the count.
        int[] loads = {0};
        columns.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // each resume asks for the ring columns again
        controller.pause().resume().pause().resume();
        Host.waitUntil(() -> loads[0] == 2);

        loads[0] = 0;
        // The broadcast must cause one load, not one for each earlier resume.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.waitUntil(() -> loads[0] >= 1);
        // One second of wall time for any extra load to show before the count is checked.
        long settled = System.currentTimeMillis() + 1000;
        Host.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, loads[0]);
    }

    @Test
    public void backEndsTheApp() {
        MainActivity main = open();
        // Put back in finally, whatever the back press does.
        SecurityManager before = System.getSecurityManager();
        List<Integer> exits = new ArrayList<>();
        // Allows everything but exit, which it records and refuses, so the JVM keeps running when
        // the back press asks to exit.
        System.setSecurityManager(new SecurityManager() {
            // The empty body lets every other check pass, including putting the old manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The SecurityException from checkExit ends the back press here.
            main.onBackPressed();
        } catch (SecurityException exitRefused) {
            // the exit was asked for and refused, so the run goes on
        } finally {
            System.setSecurityManager(before);
        }
        // Exactly one exit, with status 0, and also the screen finishing and the process killed.
        assertEquals(List.of(0), exits);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void praiseDialogFromTheSecondLaunchOnceADayUntilAnswered() {
        // Each call is one more launch: the first shows no praise dialog, the second does.
        assertFalse("first launch", praiseShownOnLaunch());
        assertTrue("second launch", praiseShownOnLaunch());
        // After closing with ✕, a launch the same day shows nothing.
        Host.click(Host.dialog().getWindow().getDecorView(), "✕");
        assertFalse("same day", praiseShownOnLaunch());


        // For each answer: a prompt dated a day back shows the dialog again; after the answer even
        // a day-old date shows nothing; setIsPraise(true) then lets the next round's dialog show.
        for (String answer : new String[] {"好评", "吐槽", "不再提醒"}) {
            GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis() - DAY);
            assertTrue("closed before, next day: " + answer, praiseShownOnLaunch());
            Host.click(Host.dialog().getWindow().getDecorView(), answer);
            GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis() - DAY);
            assertFalse("answered " + answer, praiseShownOnLaunch());
            GlobalConfig.setIsPraise(app, true);
        }
    }

    @Test
    public void homeSearchTabsAndLeavingAPage() {
        MainActivity main = open();
        Fragment homePage = shownPage(main.getSupportFragmentManager());
        FragmentManager pages = homePage.getChildFragmentManager();
        View home = homePage.getView();
        // Records the position in each ShowFragmentEvent posted while the home tabs are tapped.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<ShowFragmentEvent>() {
            @Override
            public void onEvent(ShowFragmentEvent event) {
                events.add(event.getShowPostion());
            }
        });
        tap(home, "推荐");
        assertEquals(List.of(0), events);

        View recommend = shownPage(pages).getView();
        assertTrue(shownPage(pages) instanceof RecommendFragment);
        // Tapping a ring's row plays it and shows the row's controls.
        tap(rowOf(recommend, "晚安小星星"), "晚安小星星");
        assertEquals(View.VISIBLE, controlsOf(recommend, "晚安小星星"));
        assertTrue(PlayManager.getInstance().isPlay());

        // Moving to another page stops playback and hides the controls on the page left.
        tap(home, "分类");
        assertTrue(shownPage(pages) instanceof SortFragment);
        assertFalse(PlayManager.getInstance().isPlay());
        assertEquals(View.GONE, controlsOf(recommend, "晚安小星星"));
        tap(home, "分类");

        // This page's rings come over the network, so they are waited for.
        tap(home, "热门铃声");
        View hot = shownPage(pages).getView();
        assertTrue(shownPage(pages) instanceof OthersFragment);
        Host.waitUntil(() -> Host.texts(hot).contains("清晨的风"));
        tap(rowOf(hot, "清晨的风"), "清晨的风");
        assertEquals(View.VISIBLE, controlsOf(hot, "清晨的风"));
        tap(home, "推荐");
        assertEquals(View.GONE, controlsOf(hot, "清晨的风"));
        // Still only the single 0 from the first tap.
        assertEquals(List.of(0), events);

        // The search bar starts SearchRadiosActivity; it is ended here, since tearDown ends only
        // the main screen.
        home.findViewById(R.id.search_layout).performClick();
        ActivityController<SearchRadiosActivity> search = Host.next(main, SearchRadiosActivity.class);
        Host.waitUntil(() -> Host.texts(search.get()).contains("远方的信"));
        search.pause().stop().destroy();
    }

    private void closeMain() {
        // Skips a screen the test already destroyed, so it is not destroyed twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity open() {
        // The last main screen is ended first, so each call is a fresh launch.
        closeMain();
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("isSplash", true);
        intent.putExtra("isShowHalfSplash", false);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // the home page's banner and columns have come
        Host.waitUntil(() -> Host.texts(main).containsAll(List.of("影视金曲", "晚安小星星")));
        return main;
    }

    private boolean praiseShownOnLaunch() {
        Dialog before = Host.dialog();
        open();
        Dialog latest = Host.dialog();
        // True only for a dialog this launch made: a new one, a PraiseDialog, and showing.
        return latest != before && latest instanceof PraiseDialog && latest.isShowing();
    }

    /** The page a pager shows: FragmentPagerAdapter makes only the primary item's menu visible. */
    private static Fragment shownPage(FragmentManager manager) {
        // The first fragment with a visible menu is the one on screen; a manager with none fails
        // the test.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isMenuVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void assertIcons(MainActivity main, int home, int clip, int mine) {
        assertEquals(home, iconOf(main, R.id.main_homepage_fra_img));
        assertEquals(clip, iconOf(main, R.id.main_ranking_img));
        assertEquals(mine, iconOf(main, R.id.main_my_img));
    }

    private static int iconOf(MainActivity main, int id) {
        // Robolectric's drawable shadow keeps the resource id the drawable was made from, so icons
        // are compared by that id.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A touch on the text: the nearest clickable view from the text up takes the click. */
    private static void tap(View root, String text) {
        // Host.find gives null when no view holds the text; the failure then lists the texts
        // present.
        View view = Host.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + Host.texts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // 10 ms on the looper lets the click's posted work run.
        Host.idleFor(10);
    }

    /** The ring row (rings_item_layout) that holds the title. */
    private static View rowOf(View root, String title) {
        View view = Host.find(root, title);
        // Climbs from the title until the row's layout id; the title must sit inside such a row.
        while (view.getId() != R.id.rings_item_layout) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int controlsOf(View root, String title) {
        // VISIBLE while the row's ring plays and GONE once it stops or its page is left, as the
        // home test checks.
        return rowOf(root, title).findViewById(R.id.rings_item_control_layout).getVisibility();
    }
}
