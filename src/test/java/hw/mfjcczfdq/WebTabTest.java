/*
 * Runs the same unlock, loading and link tests for both web tabs through a parameterized runner.
 * Each row names a tab's page, its preference keys, its start address and one link it must block.
 * Each test seeds the SamSarah preferences, launches a fresh activity, and checks dialogs, toasts,
 * stored values and the web view's last loaded URL. The reward arrives only after idle runs the
 * posted callback.
 */
package hw.mfjcczfdq;

import static hw.mfjcczfdq.Tabs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The unlock, the loading and the per-address rules of each web tab, under its own keys. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebTabTest {
    @Parameters(name = "page {0}")
    public static Collection<Object[]> tabs() {
        // Row order matches the constructor: page; the mode, count, same-day count, start-time and
        // day keys; then the start address and a link to block.
        return Arrays.asList(
                new Object[] {1, "mCirDialog", "nicecishuvalue", "cishuvalue", "starttime1", "niceriqi",
                        "http://mip.xiangha.com", "https://jcyjzx.com/wwxx/1207ywsb.html"},
                new Object[] {2, "mtenCirDialog", "tencishuvalue", "jdjmcishuvalue", "starttime2", "tenriqi",
                        "http://m.meishichina.com", "http://www.limit-page.example/hmwwxx/a"});
    }

    private final int page;
    private final String modeKey;
    private final String countKey;
    private final String sameDayCountKey;
    private final String startKey;
    private final String dayKey;
    private final String address;
    private final String blockedLink;

    public WebTabTest(int page, String modeKey, String countKey, String sameDayCountKey,
                      String startKey, String dayKey, String address, String blockedLink) {
        this.page = page;
        this.modeKey = modeKey;
        this.countKey = countKey;
        this.sameDayCountKey = sameDayCountKey;
        this.startKey = startKey;
        this.dayKey = dayKey;
        this.address = address;
        this.blockedLink = blockedLink;
    }

    /**
     * The unlock check runs when the tab becomes visible, so the prompt appears only after turnTo.
     */
    private Dialog shownPrompt(UVaTabActivity activity) {
        turnTo(activity, page);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof CirformDialog);
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void freshInstallPromptsAndOkUnlocksThroughTheReward() {
        UVaTabActivity activity = launch();
        Fragment tab = page(activity, page);
        // On a fresh install nothing loads at create; the tab waits for an unlock.
        assertNull(shadowOf(web(tab)).getLastLoadedUrl());
        Dialog prompt = shownPrompt(activity);
        assertEquals(PROMPT, ((TextView) prompt.findViewById(R.id.tip)).getText().toString());

        prompt.findViewById(R.id.textview_ok).performClick();
        assertFalse(prompt.isShowing());
        // Clicking OK stores the start time at once, but the page loads only after idle delivers
        // the reward.
        assertTrue(prefs().getLong(startKey, 0) > 0);
        assertNull(shadowOf(web(tab)).getLastLoadedUrl());
        idle();

        assertEquals(address, shadowOf(web(tab)).getLastLoadedUrl());
        // total_value is 3, so the first unlock leaves "2" in both counts; mode "1" marks a timed
        // unlock that is running.
        assertEquals("2", prefs().getString(countKey, null));
        assertEquals("2", prefs().getString(sameDayCountKey, null));
        assertEquals("1", prefs().getString(modeKey, null));
        assertEquals(today(), prefs().getString(dayKey, null));
    }

    @Test
    public void lastUnlockOfTheDayStoresModeZeroAndUsedUpDayAsksNoMore() {
        // Today's count of 1 makes this the last unlock: OK brings the count to 0 and stores mode
        // "0", after which the tab asks no more.
        prefs().edit().putString(dayKey, today()).putString(countKey, "1")
                .putString(sameDayCountKey, "1").commit();
        UVaTabActivity activity = launch();
        shownPrompt(activity).findViewById(R.id.textview_ok).performClick();
        idle();
        assertEquals("0", prefs().getString(countKey, null));
        assertEquals("0", prefs().getString(modeKey, null));

        UVaTabActivity again = launch();
        // Reset after launch, so that only a dialog raised by turning to the tab would count.
        ShadowDialog.reset();
        turnTo(again, page);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", prefs().getString(modeKey, null));
    }

    @Test
    public void otherTabsUnlockTodayLeavesThisTabsDailyCountWhole() {
        UVaTabActivity activity = launch();
        // 3 - page is the other web tab: 1 and 2 swap.
        turnTo(activity, 3 - page);
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_ok).performClick();
        idle();
        shownPrompt(activity).findViewById(R.id.textview_ok).performClick();
        idle();
        // Counts are kept per tab, so this tab's first unlock still leaves 2.
        assertEquals("2", prefs().getString(countKey, null));
    }

    @Test
    public void cancelReturnsToStartPage() {
        UVaTabActivity activity = launch();
        Dialog prompt = shownPrompt(activity);
        // Cancel dismisses the prompt and turns the pager back to the start page.
        prompt.findViewById(R.id.textView_canel).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void offlineRewardToastsAndLoadsNothing() {
        UVaTabActivity activity = launch();
        Dialog prompt = shownPrompt(activity);
        // Going offline after the prompt is shown means the failure is met on the OK path, not
        // when the tab appears.
        offline();
        prompt.findViewById(R.id.textview_ok).performClick();
        idle();
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web(page(activity, page))).getLastLoadedUrl());
    }

    @Test
    public void unlockedButOfflineTabToastsInsteadOfPrompting() {
        // Unlocked today with time left: the offline check replaces the prompt with a toast.
        prefs().edit().putString(dayKey, today()).putString(countKey, "2")
                .putLong(startKey, System.currentTimeMillis()).commit();
        UVaTabActivity activity = launch();
        offline();
        turnTo(activity, page);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageLoadsOnCreateWhileUnlockedOnly() {
        prefs().edit().putString(modeKey, "0").commit();
        // Each launch makes new fragments, which read the preferences when they are created.
        assertEquals(address, shadowOf(web(page(launch(), page))).getLastLoadedUrl());

        prefs().edit().putString(modeKey, "1").putLong(startKey, System.currentTimeMillis()).commit();
        assertEquals(address, shadowOf(web(page(launch(), page))).getLastLoadedUrl());

        // A start time of one hour plus one second ago gives 3,601,000 ms elapsed, which exceeds
        // shijanjiange of 3,600,000, so the unlock has run out and nothing loads.
        prefs().edit().putLong(startKey, System.currentTimeMillis()
                - SApplicationController.shijanjiange - 1000).commit();
        assertNull(shadowOf(web(page(launch(), page))).getLastLoadedUrl());
    }

    @Test
    public void linkFilterFollowsOnlyPlainWebLinks() {
        WebView web = web(page(launch(), page));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Casting null to String picks the String overload. A null URL is let through; ad hosts,
        // the tab's blocked link and non-web schemes are stopped; plain http or https pages load.
        assertFalse(client.shouldOverrideUrlLoading(web, (String) null));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://pos.baidu.com/s?x=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, blockedLink));
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.example.com/a"));
        assertFalse(client.shouldOverrideUrlLoading(web, "http://m.example.com/a"));
    }

    @Test
    public void loadErrorHidesThePageOnlyUntilTheNextLoadStarts() {
        WebView web = web(page(launch(), page));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An error hides the web view, and the next onPageStarted shows it again, so a retry
        // becomes visible.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", address);
        assertEquals(View.GONE, web.getVisibility());
        client.onPageStarted(web, address, null);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void progressInjectsTheStartHostsTidyingScript() {
        WebView web = web(page(launch(), page));
        // At progress 40 the client loads a javascript: URL that schedules hideOther1113 every 300
        // ms; the shadow records it as the last load.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals("javascript:setInterval(hideOther1113,300);", shadowOf(web).getLastLoadedUrl());
    }
}
