/*
 * Stand-in for the rewarded-video ad SDK, which is not rebuilt here: no ad is fetched or shown.
 * A "played" video earns its reward at once, delivered later on the main looper to the listener
 * set after loadJilishipinAd.
 */
package chuanshanjia;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import hw.mfjcczfdq.MyInterface;

public class CsjConstants {
    private final Activity activity;
    private MyInterface listener;

    public CsjConstants(Activity activity, ViewGroup adContainer) {
        this.activity = activity;
    }

    public void initTTSDKConfig() {
    }

    public void loadJilishipinAd(String codeId, int orientation) {
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.sayYourName();
            }
        });
    }

    public void setOnClickListener(MyInterface listener) {
        this.listener = listener;
    }
}
