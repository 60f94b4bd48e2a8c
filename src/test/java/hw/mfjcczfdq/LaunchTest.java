/*
 * Follows the launch path the device uses: it finds the launcher activity through the package
 * manager instead of naming it, starts it, and checks the start page and the three tab titles.
 */
package hw.mfjcczfdq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command: launches the activity that the manifest's launcher intent names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsStartPageUnderTheTabStrip() throws Exception {
        SApplicationController app = (SApplicationController) RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher, and the
        // next line then throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException unless the launcher is UVaTabActivity or one of its
        // subclasses, which keeps viewPager and tabLayout reachable.
        Class<? extends UVaTabActivity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(UVaTabActivity.class);

        UVaTabActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals("首页", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("菜谱", activity.viewPager.getAdapter().getPageTitle(1));
        assertEquals("食谱", activity.viewPager.getAdapter().getPageTitle(2));
    }
}
