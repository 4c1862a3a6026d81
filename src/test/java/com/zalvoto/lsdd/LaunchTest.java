/*
 * Drives the app's launch under Robolectric: the agreement dialog on a first launch and what
 * agreeing or declining stores, later launches through the logo or half-screen splash to the main
 * screen, and the full-screen video shown on a return from the background. Each test first seeds
 * the "config" and "switchmodel" preferences and the ad SDK's static ready flag, then launches. It
 * moves the main looper's clock with Host.idleFor and reads the next started intent to see where
 * the app went. Every controller opened goes into a list that tearDown ends newest first.
 */
package com.zalvoto.lsdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallelia.morelibrary.TTMoreManagerHolder;
import com.zalvoto.lsdd.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Launch and consent, later launches through the splash, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The Robolectric application, cast to APP so its preferences and started activities can be
     * read.
     */
    private APP app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = (APP) RuntimeEnvironment.getApplication();
        // the ad SDK's ready flag is static and outlives the application of an earlier test
        setAdSdkReady(false);
    }

    /** Ends the screens opened, so the main screen's pages don't outlive this test. */
    @After
    public void tearDown() {
        // Newest first, so a screen started from another is ended before the one it came from.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void firstLaunchAgreeInitsSdksAndGoesThroughSplashToMain() {
        SplashActivity splash = launch();
        Dialog agreement = Host.dialog();
        assertTrue(agreement.isShowing());
        // The agree click closes the dialog, stores isFirstJoin as true and starts the ad SDK, as
        // the next three checks show.
        Host.click(agreement.getWindow().getDecorView(), "同意");
        assertFalse(agreement.isShowing());
        assertTrue(config().getBoolean("isFirstJoin", false));
        assertTrue(TTMoreManagerHolder.INSTANCE.getInitSuccess());
        Host.idleFor(600);
        // the splash switch is closed: the logo only, for the count-down
        assertTrue(container(splash).getChildAt(0) instanceof ImageView);
        // 600 + 3000 ms on the looper's clock: the count-down is over and MainActivity is the next
        // started activity.
        Host.idleFor(3000);
        MainActivity main = open(Host.next(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
        // Read with a default of false, so a missing extra fails the check.
        assertTrue(main.getIntent().getBooleanExtra("isSplash", false));
        assertTrue(Host.texts(main).contains("我的"));
    }

    @Test
    public void declineStoresFalseAndTheDialogShowsAgainNextLaunch() {
        SplashActivity splash = launch();
        Dialog first = Host.dialog();
        Host.click(first.getWindow().getDecorView(), "不同意");
        // The key is written, not left out, and its stored value is false.
        assertTrue(config().contains("isFirstJoin"));
        assertFalse(config().getBoolean("isFirstJoin", true));
        assertFalse(TTMoreManagerHolder.INSTANCE.getInitSuccess());
        assertTrue(splash.isFinishing());
        // Five seconds of looper time after the decline and still nothing started, so the finished
        // splash leads nowhere.
        Host.idleFor(5000);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The stored false still counts as a first launch, so a new dialog object shows.
        launch();
        assertNotSame(first, Host.dialog());
        assertTrue(Host.dialog().isShowing());
    }

    @Test
    public void laterLaunchShowsLogoSplashWithoutDialogThenMain() throws Exception {
        // isFirstJoin true skips the agreement dialog, and the ad SDK is marked ready so the
        // splash need not wait for it.
        laterLaunch(true);
        SplashActivity splash = launch();
        assertNull(Host.dialog());
        Host.idleFor(600);
        assertTrue(container(splash).getChildAt(0) instanceof ImageView);
        // 600 + 2800 = 3400 ms gives no main screen yet, and 3600 ms does, so the logo splash
        // leaves between those two times.
        Host.idleFor(2800);
        assertNull(shadowOf(app).getNextStartedActivity());
        Host.idleFor(200);
        Intent toMain = open(Host.next(splash, MainActivity.class)).getIntent();
        // Default true, so only an extra that is present and false passes: no half-screen ad is
        // asked for.
        assertFalse(toMain.getBooleanExtra("isShowHalfSplash", true));
    }

    @Test
    public void halfSplashCountsDownOrSkipsThenMainAsksForTheHalfScreenAd() throws Exception {
        laterLaunch(true);
        // The open interaction switch with the TT_MORE_ADV order makes this a half-screen splash:
        // the logo stays visible and a skip count-down shows.
        switches().putBoolean("interaction_more_open", true)
                .putString("interaction_more_order", "TT_MORE_ADV").commit();
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logo_icon).getVisibility());
        assertTrue(Host.texts(splash).contains("跳过 1"));
        // Nothing at 900 ms, the main screen at 1100 ms, so the count-down of one runs out in
        // between.
        Host.idleFor(900);
        assertNull(shadowOf(app).getNextStartedActivity());
        Host.idleFor(200);
        MainActivity main = open(Host.next(splash, MainActivity.class));
        assertTrue(main.getIntent().getBooleanExtra("isShowHalfSplash", false));
        Host.idleFor(100);
        // the half-screen ad went through TT_More_FullVideo; nothing fills and the main screen stays
        assertTrue(logged("ADVFullVideoManage", "TT_MORE_ADV not filled"));
        assertFalse(main.isFinishing());

        // A second launch, left early by clicking the skip text, which finishes the splash at once
        // and starts the main screen.
        SplashActivity skipped = launch();
        Host.click(skipped.getWindow().getDecorView(), "跳过 1");
        assertTrue(skipped.isFinishing());
        open(Host.next(skipped, MainActivity.class));
    }

    @Test
    public void splashJumpsToMainAfterFiveRetriesWhenAdSdkIsNotReady() throws Exception {
        // The ad SDK is left not ready, so the splash keeps checking it until it gives up.
        laterLaunch(false);
        SplashActivity splash = launch();
        // Nothing at 2000 ms, the main screen at 2200 ms; the empty container shows no ad view was
        // added.
        Host.idleFor(2000);
        assertNull(shadowOf(app).getNextStartedActivity());
        Host.idleFor(200);
        open(Host.next(splash, MainActivity.class));
        assertEquals(0, container(splash).getChildCount());
    }

    @Test
    public void openSplashSwitchTriesTheSplashAdapterAndMovesOnToMain() throws Exception {
        laterLaunch(true);
        // With the splash switch open the splash asks the TT_MORE_ADV adapter for an ad, logs that
        // none filled and goes on with an empty container.
        switches().putBoolean("splash_more_open", true).putString("splash_more_order", "TT_MORE_ADV").commit();
        SplashActivity splash = launch();
        Host.idleFor(600);
        assertTrue(logged("SMHolder", "splash TT_MORE_ADV not filled: 20001"));
        assertEquals(0, container(splash).getChildCount());
        open(Host.next(splash, MainActivity.class));
    }

    /**
     * The observer measures the time away by System.currentTimeMillis; instrumenting it puts that on
     * the main looper's clock (and gives this test a sandbox of its own, with a fresh
     * ProcessLifecycleOwner).
     */
    @Test
    @Config(instrumentedPackages = "com.zalvoto.lsdd.ProcessLifecycleObserver")
    public void returnAfterTheIntervalShowsTheFullVideoWhichClosesWhenNothingFills() {
        switches().putBoolean("full_video_more_open", true).putInt("full_video_more_interval", 60)
                .putString("full_video_more_order", "TT_MORE_ADV").commit();
        // The extras a logo splash sends, so the main screen starts with no half-screen ad.
        Intent fromSplash = new Intent(app, MainActivity.class)
                .putExtra("isSplash", true).putExtra("isShowHalfSplash", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup();
        opened.add(main);
        // 30 s away is under the 60 s interval, so nothing starts.
        assertNull(awayFor(main, 30_000));
        // two minutes away pass an interval of 60 s
        Intent ad = awayFor(main, 120_000);
        assertNotNull("no full-screen video after two minutes away", ad);
        assertEquals(FullVideoActivity.class.getName(), ad.getComponent().getClassName());
        // The main screen pauses before the video screen is set up, as when one activity opens
        // another.
        main.pause();
        ActivityController<FullVideoActivity> video = Robolectric.buildActivity(FullVideoActivity.class, ad).setup();
        assertTrue(APP.Companion.isFullVideoIng());
        Host.idleFor(100);
        // no ad fills: the video screen closes and the main screen comes back
        assertTrue(logged("ADVFullVideoManage", "TT_MORE_ADV not filled"));
        assertTrue(video.get().isFinishing());
        // Back to the main screen in the platform's order: the leaving screen pauses, the one
        // below resumes, then the leaving one stops and is destroyed.
        video.pause();
        main.resume();
        video.stop().destroy();
        assertFalse(APP.Companion.isFullVideoIng());

        // With the switch closed, the same two minutes away start nothing.
        switches().putBoolean("full_video_more_open", false).commit();
        assertNull(awayFor(main, 120_000));
    }

    /** Sends the app to the background for ms of the looper's clock and back; what it started then. */
    private Intent awayFor(ActivityController<?> activity, long ms) {
        // Pause and stop send the app to the background; restart and resume bring it back, which
        // is when the time away is measured.
        activity.pause().stop();
        Host.idleFor(ms);
        activity.restart().resume();
        Host.idleFor(600);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what started since the last one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    private SplashActivity launch() {
        // No intent, as from the launcher; setup() runs the screen through create, start and
        // resume.
        return open(Robolectric.buildActivity(SplashActivity.class).setup());
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    private void laterLaunch(boolean adSdkReady) throws Exception {
        // A stored true marks the agreement as given, so no dialog shows.
        config().edit().putBoolean("isFirstJoin", true).commit();
        setAdSdkReady(adSdkReady);
    }

    private static void setAdSdkReady(boolean ready) throws Exception {
        // Reflection reaches the non-public field; being static, it is set with a null target.
        Field initSuccess = TTMoreManagerHolder.class.getDeclaredField("initSuccess");
        initSuccess.setAccessible(true);
        initSuccess.setBoolean(null, ready);
    }

    private static ViewGroup container(SplashActivity splash) {
        return splash.findViewById(R.id.container);
    }

    private static boolean logged(String tag, String text) {
        // True if any message logged under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    private SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor switches() {
        return app.getSharedPreferences("switchmodel", Context.MODE_PRIVATE).edit();
    }
}
