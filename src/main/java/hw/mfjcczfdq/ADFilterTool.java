/*
 * Decides whether a URL is an ad by testing it against string-array resources: hasAd reads
 * ad_urls, hasAdtih reads ad_image_urls, and both come down to the same substring scan in
 * contains.
 */
package hw.mfjcczfdq;

import android.content.Context;

/** Tells ad requests apart by the lists in strings.xml. */
public class ADFilterTool {
    /** The asset that stands in for an ad image. */
    public static String murl = "adblock.png";

    public static boolean hasAd(Context context, String url) {
        return contains(context.getResources().getStringArray(R.array.ad_urls), url);
    }

    public static boolean hasAdtih(Context context, String url) {
        return contains(context.getResources().getStringArray(R.array.ad_image_urls), url);
    }

    /**
     * This is a substring test, so an entry matches anywhere in the url, and an empty array always
     * gives false.
     */
    private static boolean contains(String[] entries, String url) {
        for (String entry : entries) {
            if (url.contains(entry)) {
                return true;
            }
        }
        return false;
    }
}
