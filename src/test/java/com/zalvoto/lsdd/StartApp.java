package com.zalvoto.lsdd;

import android.app.Activity;
import android.app.Dialog;

import com.zalvoto.lsdd.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's driver (README): launches the manifest's launcher activity in Robolectric as
 * Android would, agrees to the privacy dialog, follows the splash to the main screen and prints
 * each screen the app reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Host.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = Host.dialog();
        print("SplashActivity, agreement dialog", Host.texts(agreement.getWindow().getDecorView()));
        Host.click(agreement.getWindow().getDecorView(), "同意");
        print("SplashActivity (agreed)", Host.texts(splash));
        Host.idleFor(5000);
        Activity main = Host.next(splash, MainActivity.class).get();
        Host.waitUntil(() -> Host.texts(main).size() > 12);
        Host.idleFor(1000);
        print("MainActivity", Host.texts(main));
    }

    private static void print(String screen, java.util.List<String> texts) {
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
