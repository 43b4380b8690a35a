/*
 * Runs the launcher against the local test server and checks how the server's config entries set
 * the static ad settings and whether the splash ad appears. The property calculate.serverData
 * picks the data file the server answers from, and a name with no file makes it answer 503. Each
 * launch polls the main looper until the splash container gets a child or the activity finishes,
 * since replies arrive on other threads. tearDown restores the static ad fields and the property
 * because they outlive each test.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;
import framed.iydi.calculate.TestServer;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.ad.AdConfig;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        // Every test needs the server up before the launcher asks it for its config.
        TestServer.ensureStarted();
    }

    @After
    public void tearDown() {
        System.clearProperty("calculate.serverData");
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdBaseActivity.adDelayMillis = 0;
    }

    @Test
    public void splashFromServerConfigIsShownAndClosedToMain() throws Exception {
        LauncherActivity activity = launch();
        // With the default data file, the config gives adMode 1 and a delay of 60000 ms.
        assertEquals(1, AdConfig.adMode);
        assertEquals(60000, AdBaseActivity.adDelayMillis);
        ViewGroup container = activity.findViewById(R.id.splash_container);
        TextView ad = (TextView) container.getChildAt(0);
        assertEquals("广告", ad.getText().toString());
        // Clicking the splash ad closes the launcher and opens the home screen.
        ad.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configRules() throws Exception {
        // status "0" and this channel at "1.3" close the ads; status "0" forces adMode 0.
        assertFalse(splashShown(launch("vacation = 1\nstatus = 0\nhuawei = 1.3\n")));
        assertTrue(AdConfig.adClosed);
        assertEquals(0, AdConfig.adMode);
        // adClosed is static, so it is cleared by hand before the next launch to keep the earlier
        // result from carrying over.
        AdConfig.adClosed = false;
        assertTrue(splashShown(launch("vacation = 1\nstatus = 0\nhuawei = 1.2\n")));
        assertEquals(0, AdConfig.adMode);
        // closeAd closes the ads; an adMode entry overrides status "0".
        assertFalse(splashShown(launch("closeAd = 1\nstatus = 0\nadMode = 2\n")));
        assertTrue(AdConfig.adClosed);
        assertEquals(2, AdConfig.adMode);
        // adDelay is in minutes; text that does not parse keeps the previous delay.
        AdConfig.adClosed = false;
        launch("adDelay = 5\n");
        // 5 minutes × 60000 ms = 300000 ms.
        assertEquals(300000, AdBaseActivity.adDelayMillis);
        launch("adDelay = soon\n");
        assertEquals(300000, AdBaseActivity.adDelayMillis);
    }

    @Test
    public void serverDownIsAskedThreeTimesThenStartupGoesOn() throws Exception {
        System.setProperty("calculate.serverData", "missing.ini"); // the server answers 503
        LauncherActivity activity = launch();
        assertTrue(splashShown(activity));
        // retryCount is private, so it is read through reflection. The value 3 matches the three
        // requests that met the 503 answer.
        Field retryCount = LauncherActivity.class.getDeclaredField("retryCount");
        retryCount.setAccessible(true);
        assertEquals(3, retryCount.getInt(activity));
    }

    /** Launches with the server answering this build's config key with the given entries. */
    private static LauncherActivity launch(String config) throws Exception {
        // Each call writes a fresh temp file, deleted when the JVM exits, with the entries placed
        // under this build's config section.
        Path data = Files.createTempFile("data", ".ini");
        data.toFile().deleteOnExit();
        Files.writeString(data, "[config calculate_huawei]\n" + config);
        System.setProperty("calculate.serverData", data.toString());
        return launch();
    }

    /** Launches and waits until the splash shows or the activity goes on to MainActivity. */
    private static LauncherActivity launch() throws InterruptedException {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> splashShown(activity) || activity.isFinishing());
        return activity;
    }

    private static boolean splashShown(LauncherActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount() > 0;
    }

    /** Runs the main looper until done holds (replies come from OkHttp's threads), at most ~30 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time for the network threads, then advances the main
        // looper's clock by 100 ms so that delayed retries posted there also run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition never held within the 1000 rounds.
        assertTrue(done.getAsBoolean());
    }
}
