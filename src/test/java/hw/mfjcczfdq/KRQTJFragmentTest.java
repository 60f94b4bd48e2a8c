/*
 * Drives the first web tab, KRQTJFragment, through the real activity and pager. Setup seeds the
 * preferences so that no unlock prompt appears and the page loads. Each test then calls the tab's
 * WebViewClient and WebChromeClient directly, taking them from the Robolectric shadow, or sends
 * keys through the activity.
 */
package hw.mfjcczfdq;

import static hw.mfjcczfdq.Tabs.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The web tab's clients, fullscreen video, back key and switches, through page 1. */
@RunWith(RobolectricTestRunner.class)
public class KRQTJFragmentTest {
    private UVaTabActivity activity;
    private KRQTJFragment tab;
    private WebView web;

    @Before
    public void unlockedTabShown() {
        // Mode "0" loads the page on create, and a count of "0" for today means the day's unlocks
        // are used up, so turning to the tab raises no prompt.
        prefs().edit().putString("mCirDialog", "0").putString("niceriqi", today())
                .putString("nicecishuvalue", "0").commit();
        activity = launch();
        tab = (KRQTJFragment) turnTo(activity, 1);
        web = web(tab);
    }

    /**
     * Only a key-down is sent; onKeyDown routes it to the visible tab, and the return value says
     * whether the key was consumed.
     */
    private boolean back() {
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void requestFilterAnswersAdsLocally() throws Exception {
        // There are three outcomes: an image URL is served from the bundled asset as image/png, a
        // known ad host gets an empty response with no type and no data, and the start host gets
        // null, so WebView fetches it normally.
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceResponse image = client.shouldInterceptRequest(web, "http://x.example/ADIMG/1.png");
        assertEquals("image/png", image.getMimeType());
        try (InputStream served = image.getData(); InputStream asset = activity.getAssets().open(ADFilterTool.murl)) {
            assertArrayEquals(asset.readAllBytes(), served.readAllBytes());
        }
        WebResourceResponse ad = client.shouldInterceptRequest(web, "http://pos.baidu.com/x.js");
        assertNull(ad.getMimeType());
        assertNull(ad.getData());
        assertNull(client.shouldInterceptRequest(web, "http://mip.xiangha.com/a.js"));
    }

    @Test
    public void fullscreenVideoTakesOverAndGivesBack() {
        // Only one custom view is kept at a time, and the orientation follows it: landscape while
        // it is shown, portrait after it is hidden.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ViewGroup videoView = tab.getView().findViewById(R.id.video_view);
        View video = new View(activity);
        int[] hidden = new int[2];
        // hidden counts the onCustomViewHidden calls of each callback: index 0 for the first
        // video, index 1 for the second.
        chrome.onShowCustomView(video, () -> hidden[0]++);
        assertSame(video, videoView.getChildAt(0));
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // A second show while one view is already up is refused at once: its callback fires
        // immediately and the container still holds just one child.
        chrome.onShowCustomView(new View(activity), () -> hidden[1]++);
        assertEquals(1, hidden[1]);
        assertEquals(1, videoView.getChildCount());

        chrome.onHideCustomView();
        assertEquals(1, hidden[0]);
        assertEquals(0, videoView.getChildCount());
        assertEquals(View.GONE, videoView.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // With no custom view shown, hiding does nothing: no callback fires, and the landscape
        // orientation set by hand stays.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        chrome.onHideCustomView();
        assertEquals(1, hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertNotNull(chrome.getDefaultVideoPoster());
    }

    @Test
    public void alertBecomesToastAndIsConfirmed() {
        boolean[] confirmed = {false};
        JsResult result = new JsResult(done -> confirmed[0] = done.getResult());
        // onJsAlert returns true to say it handled the alert, shows the message as a toast instead
        // of a dialog, and confirms the result; getResult is true only after confirm.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "http://a", "保存成功", result));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }

    @Test
    public void loadErrorsAndPageFinish() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        boolean[] cancelled = {false};
        // The handler overrides only cancel, so the test sees that the client cancels rather than
        // proceeds; passing a null error shows that this path never dereferences it.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        activity.tabLayout.setVisibility(View.GONE);
        client.onPageFinished(web, "http://mip.xiangha.com");
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());

        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://a");
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void switchStringsSetTopAndBottomSwitches() throws Exception {
        // Parsing "1,0,2" and applying it with the q-prefixed pair sets the private bottom switch
        // to 2 and leaves the tab strip shown after a page finishes.
        tab.UVStringSplit("1,0,2", null, ",");
        tab.qUVinit_allvalue();
        assertEquals(2, bottomSwitch());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://a");
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());

        // The list is cleared so the second parse starts from empty; "2,0,1" applied with the
        // plain pair then hides the tab strip when a page finishes.
        tab.list.clear();
        tab.GUVStringSplit("2,0,1", null, ",");
        tab.init_allvalue();
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://a");
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
    }

    private int bottomSwitch() throws Exception {
        // Reads the private int by reflection, so renaming the field makes getDeclaredField throw
        // NoSuchFieldException and the test fails.
        java.lang.reflect.Field field = KRQTJFragment.class.getDeclaredField("bottom_showturnoff");
        field.setAccessible(true);
        return field.getInt(tab);
    }

    @Test
    public void backKeyLeavesFullscreenThenGoesBackThenAsksToQuit() {
        int[] hidden = {0};
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(activity), () -> hidden[0]++);
        assertTrue(back());
        assertEquals(1, hidden[0]);
        assertFalse(tab.inCustomView());

        shadowOf(web).pushEntryToHistory("http://mip.xiangha.com");
        shadowOf(web).pushEntryToHistory("http://mip.xiangha.com/caipu/1.html");
        assertTrue(back());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        shadowOf(web).pushEntryToHistory("http://pos.baidu.com/ad");
        assertTrue(back());
        assertEquals("http://mip.xiangha.com", shadowOf(web).getLastLoadedUrl());
        // needClearHistory is carried over to doUpdateVisitedHistory, which clears the history
        // once for the reloaded start address and then resets the flag.
        assertTrue(tab.needClearHistory);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "http://mip.xiangha.com", false);
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertFalse(tab.needClearHistory);
    }

    @Test
    public void backKeyWithNoHistoryOpensQuitDialogThatCancelCloses() {
        // With no history and no custom view, back is still consumed and opens the quit dialog,
        // whose cancel listener dismisses it.
        assertTrue(back());
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitDialog);
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.textView_canel).performClick();
        assertFalse(quit.isShowing());
    }
}
