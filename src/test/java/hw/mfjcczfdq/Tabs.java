/*
 * Shared setup for the tab tests: it launches fresh activities, turns pages and runs the main
 * looper, finds pages and their web views, and seeds the preferences and the network state that
 * the tabs check.
 */
package hw.mfjcczfdq;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the app as it starts, its pages and its stored unlock state. */
final class Tabs {
    static final String PROMPT = "oh...功能被限制了！！！\n您是否愿意观看一段视频广告\n看完以后解锁该功能";
    static final String OFFLINE = "网络不给力，检查下网络吧";

    static SharedPreferences prefs() {
        // The tests seed and read unlock state here, so this must be the store the fragments open;
        // mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SamSarah", 0);
    }

    static UVaTabActivity launch() {
        return Robolectric.buildActivity(UVaTabActivity.class).setup().get();
    }

    /** Turns the pager to a page, as a tap on the tab strip does, and returns that page. */
    static Fragment turnTo(UVaTabActivity activity, int page) {
        // Without smooth scrolling the page changes at once; idle then runs whatever work that
        // change queued on the main looper.
        activity.viewPager.setCurrentItem(page, false);
        idle();
        return page(activity, page);
    }

    static Fragment page(UVaTabActivity activity, int page) {
        // Pages are found by type, not by index: 1 maps to KRQTJFragment and any other number to
        // DongmanFragment. The offscreen limit keeps both attached after launch.
        Class<?> type = page == 1 ? KRQTJFragment.class : DongmanFragment.class;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + page);
    }

    static WebView web(Fragment fragment) {
        return fragment.getView().findViewById(R.id.video_webview);
    }

    static void idle() {
        // Runs every task due on the main looper, including posted callbacks such as the reward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes SNetworkUtils.isNetworkAvailable return false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Today's key as the fragments store it. */
    static String today() {
        // Builds a yyyymmdd number, with the default time zone. MONTH is zero-based, hence the +
        // 1; string concatenation then turns the sum into text.
        Calendar calendar = Calendar.getInstance();
        return "" + (calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Tabs() {
    }
}
