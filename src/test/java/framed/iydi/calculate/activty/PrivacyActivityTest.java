/*
 * Checks the two links in the start screen's consent dialog. Each link opens the privacy screen,
 * whose web view loads the page from the server while it answers and a bundled asset once it
 * answers 503. loadedUrl builds the privacy screen from the started intent, waits with
 * LauncherActivityTest.await for a URL to load, and checks that the loading tip was dismissed.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import framed.iydi.calculate.R;
import framed.iydi.calculate.TestServer;
import framed.iydi.calculate.entity.ApiConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared for later tests.
        System.clearProperty("calculate.serverData");
    }

    @Test
    public void consentLinksOpenPagesFromServerElseFromAsset() throws Exception {
        TestServer.ensureStarted();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // Links come in span order: the first opens the privacy policy, the second the user
        // agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        links[0].onClick(message);
        assertEquals(ApiConfig.baseUrl + "privacy_policy.html", loadedUrl(shadowOf(start).getNextStartedActivity()));

        // Set after the first link, so only the second request meets the 503.
        System.setProperty("calculate.serverData", "missing.ini"); // the server answers 503
        links[1].onClick(message);
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(shadowOf(start).getNextStartedActivity()));
    }

    private static String loadedUrl(Intent intent) throws InterruptedException {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        LauncherActivityTest.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertFalse("loading tip closed", ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(webView).getLastLoadedUrl();
    }
}
