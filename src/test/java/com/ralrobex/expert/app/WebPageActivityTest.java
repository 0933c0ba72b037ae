/*
 * Robolectric tests that reach the policy page the way a user does, by a click on the settings row
 * or on the agreement link in the splash subtitle. Each test builds the started WebPageActivity
 * from the intent it captures and checks what its WebView loaded. The shared open helper first
 * asserts that the intent targets WebPageActivity, so a wrong target fails there and not in a
 * later lookup.
 */
package com.ralrobex.expert.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import com.ralrobex.expert.ultra.battlefield6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The policy page: opened from the settings row and from the splash's agreement link. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    /**
     * Runs the activity through setup and then drains the main looper, so posted work such as the
     * page load has run before the assertions read the shadow WebView.
     */
    private static WebPageActivity open(Intent intent) {
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theSettingsPolicyRowLoadsThePageAndBlocksNavigation() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        settings.binding.rightPanel.performClick();
        WebPageActivity page = open(shadowOf(settings).getNextStartedActivity());

        WebView web = page.binding.webView;
        assertEquals(page.getUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getWebViewClient() instanceof BlockingWebViewClient);
        // A true return means the client takes over the navigation itself, so the WebView stays on
        // the policy URL instead of following the link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals(page.getString(R.string.p0), page.getTitle().toString());
    }

    @Test
    public void theSplashAgreementLinkOpensThePolicyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) splash.binding.subtitle.getText();
        // Takes the first clickable span in the subtitle, so the agreement link must be the first
        // span in that text.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        link.onClick(splash.binding.subtitle);
        WebPageActivity page = open(shadowOf(splash).getNextStartedActivity());
        assertEquals(page.getUrl(), shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
