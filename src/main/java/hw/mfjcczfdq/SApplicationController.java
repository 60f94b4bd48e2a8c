/*
 * Publishes the running application through a static instance set in onCreate, and keeps the
 * unlock settings and the tab activity for other code to read. total_value is parsed once, when
 * the class loads, so Keys' "3" becomes 3, and shijanjiange works out to 3,600,000 ms.
 */
package hw.mfjcczfdq;

import android.app.Activity;
import android.app.Application;

import hw.mfjcczfdq.utils.Keys;

/**
 * The application: holds the unlock settings and the shown tab activity, which the rewarded
 * video is played over.
 */
public class SApplicationController extends Application {
    /** How long one unlock lasts, in ms. */
    public static long shijanjiange = 60 * 60 * 1000;
    /** Unlocks a day. */
    public static int total_value = Integer.parseInt(Keys.getfirststatus());
    /**
     * This stays null until onCreate runs, so getInstance returns null if it is called earlier.
     */
    private static SApplicationController instance;
    private Activity mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SApplicationController getInstance() {
        return instance;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }
}
