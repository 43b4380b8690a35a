/*
 * Drives a first launch end to end under Robolectric. It starts the local config server, accepts
 * the consent dialog in StartActivity, feeds the intent that StartActivity started into
 * LauncherActivity, waits out the splash and opens MainActivity with the intent the launcher
 * started. Each step takes its intent from the previous activity, and getNextStartedActivity
 * consumes that intent.
 */
package framed.iydi.calculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import framed.iydi.calculate.activty.LauncherActivity;
import framed.iydi.calculate.activty.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (README): runs the app from StartActivity as a new user would, with the config
 * server stand-in on 127.0.0.1, agrees to the consent, passes the splash and prints MainActivity's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void startTheApp() throws Exception {
        // Must run before any activity, so the base URL property is already set when ApiConfig is
        // first loaded.
        TestServer.ensureStarted();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("StartActivity: consent dialog shown, tapping 同意");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        Intent next = null;
        // Up to 1500 rounds. Each round sleeps 20 ms so background threads can answer, and
        // advances the main looper clock by 100 ms so delayed posts fire.
        for (int i = 0; i < 1500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (splash.getChildCount() > 0) {
                System.out.println("LauncherActivity: splash ad placeholder shown, tapping it to close");
                // A child in the container is the splash ad, and clicking it closes the splash.
                splash.getChildAt(0).performClick();
            }
            next = shadowOf(launcher).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MainActivity shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only visible TextViews with non-empty text are printed, in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
