/*
 * Shows one configured web page inside a pager tab, with ad filtering and a daily quota that a
 * rewarded video unlocks. onCreateView sets up the WebView with two clients. VideoChromeClient
 * handles alerts and fullscreen video, and it injects a per-host element-hiding script.
 * AdFilterWebViewClient screens requests and navigations through ADFilterTool. Quota state lives
 * in the "SamSarah" preferences: the date key, remaining uses, the mtenCirDialog flag and the
 * unlock start time starttime2. When the tab becomes visible, cunchudate reconciles the quota with
 * today's date, and an expired unlock window brings up a dialog whose rewarded ad ends in
 * entryrqyemian, which spends a use and loads the page. onKeyDown handles back in three steps: it
 * leaves fullscreen first, then steps back through history, and only then asks to quit.
 */
package hw.mfjcczfdq;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import chuanshanjia.CsjConstants;

import hw.mfjcczfdq.utils.Keys;
import hw.mfjcczfdq.utils.SNetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public  class DongmanFragment extends Fragment {
    private String UVgetstr;
    Handler UVhandlerone;
    /**
     * The page WebView; it is hidden after a load error and while a fullscreen video view is
     * shown, and back navigation is skipped while it is hidden.
     */
    private WebView UVvideowebview;
    /**
     * Container that holds the fullscreen view passed to onShowCustomView; it is GONE whenever no
     * such view is attached.
     */
    private FrameLayout videoview;
    private VideoChromeClient chromeClient;
    /**
     * Non-null exactly while a fullscreen view is attached to videoview; inCustomView and both
     * chrome-client fullscreen callbacks depend on this.
     */
    private View customView;
    /**
     * Callback handed over with the current fullscreen view; onHideCustomView calls it so the
     * WebView knows fullscreen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Host activity, cast in onAttach; the clients use it for the tab layout, the pager,
     * orientation, assets and the ad filter, so callbacks must not run before attach.
     */
    private UVaTabActivity UmActivity;
    /**
     * onPageFinished shows the tab layout when top_showturnoff is 0 or 1 and hides it for any
     * other value; qUVinit_allvalue can overwrite both fields from list.
     */
    private int top_showturnoff=1,bottom_showturnoff=0;
    QuitDialog mQuitDialog;
    private Boolean UVislandport = true;
    /**
     * httpurl is the configured start address, set once in onCreateView; onProgressChanged picks
     * its script by the hosts this string contains, not by the current page. subhttpurl holds the
     * last intercepted request URL, lowercased.
     */
    String httpurl=null,subhttpurl=null;
    /**
     * Filled by UVStringSplit and read by qUVinit_allvalue at indexes 0 and 2.
     */
    ArrayList<String> list = new ArrayList<String>();
    /**
     * In-memory copy of the "mtenCirDialog" preference. With 0, onCreateView loads the page
     * without a time check and setUserVisibleHint shows no unlock dialog. With 1, both depend on
     * the unlock window starting at starttime2.
     */
    private int mtenCirDialog = 1;
    /**
     * Remaining uses for today; entryrqyemian decrements it and writes it back to preferences.
     */
    int tencishuvalue=1;
    CirformDialog mCirformDialog;
    /**
     * Set by onKeyDown when leaving a filtered page; doUpdateVisitedHistory clears the history
     * once on the next history update and then resets this flag, so later pages keep their
     * history.
     */
    boolean needClearHistory = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.msubfragment, container, false);
        videoview = view.findViewById(R.id.video_view);
        UVvideowebview = view.findViewById(R.id.video_webview);
        WebSettings settings = UVvideowebview.getSettings();
        settings.setBuiltInZoomControls(true); // 设置缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport with overview mode lays pages out at their declared width and starts
        // them zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // JavaScript must be on for the javascript: URLs that onProgressChanged loads and for page
        // alerts to reach onJsAlert.
        settings.setJavaScriptEnabled(true);

        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // enable Web Storage: localStorage, sessionStorage
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        // Pages are always fetched from the network, never served from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // On API 21 and up this later call replaces the always-allow mode set just above, so
        // compatibility mode is the one in effect.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP)
            UVvideowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        /*allow this webview to play video without user operation */
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN_MR1)
            UVvideowebview.getSettings().setMediaPlaybackRequiresUserGesture(false);

        /*全局的webchromeclient */
        chromeClient = new VideoChromeClient();
        // The client is kept in a field so that hideCustomView can end fullscreen from the back
        // key.
        UVvideowebview.setWebChromeClient(chromeClient);
        // The anonymous subclass keeps the request filtering of AdFilterWebViewClient and adds
        // visibility, tab-bar and history handling.
        UVvideowebview.setWebViewClient(new AdFilterWebViewClient(){
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // A failed load hides the WebView until the next page load starts.
                UVvideowebview.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Makes the WebView visible again, undoing the GONE set by onReceivedError, so a
                // retried or new load becomes visible.
                UVvideowebview.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            /*证书错误时取消加载*/
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // With the default top_showturnoff of 1 the tabs stay visible. Only a value from
                // qUVinit_allvalue such as 2 hides them after each finished page.
                if((top_showturnoff == 0)||(top_showturnoff == 1)){
                    UmActivity.tabLayout.setVisibility(View.VISIBLE);
                }else{
                    UmActivity.tabLayout.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // This runs after the reload that onKeyDown starts for a filtered page, so the
                // entries that led there are dropped and back then reaches the quit dialog.
                if (needClearHistory) {
                    needClearHistory = false;
                    UVvideowebview.clearHistory();
                }
            }
        });
        // Every quota method reads and writes this one preferences file, so the keys used here
        // must match those in cunchudate, setUserVisibleHint, showCirformDialog and entryrqyemian.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        // Quota values are stored as strings and parsed back here; the default "1" is used before
        // any value has been written.
        mtenCirDialog = Integer.parseInt(sharedPreferences.getString("mtenCirDialog", "1"));
        httpurl = Keys.gettenurl();
        // Time the user last accepted the unlock dialog, or 0 after a new-day reset in cunchudate.
        starttime2 = sharedPreferences.getLong("starttime2",0);
        // The page loads now only if the quota flag is 0, or if it is 1 and less than shijanjiange
        // milliseconds have passed since starttime2. Otherwise the WebView stays empty until
        // entryrqyemian loads it after an ad.
        if((mtenCirDialog == 0)||((mtenCirDialog == 1)&&((System.currentTimeMillis()-starttime2)<SApplicationController.shijanjiange))){
            UVvideowebview.loadUrl("http://"+Keys.gettenurl());
        }
        return view;
    }
    /**
     * tenriqi is today's key built by cunchudate; dangtianriqi is the key last saved by
     * entryrqyemian. setUserVisibleHint compares the two after cunchudate returns.
     */
    String tenriqi,dangtianriqi;
    /**
     * Brings the stored quota in line with today's date, in one of three cases. On a new day it
     * restores the count and reopens the dialog. On the same day with no uses left it stops the
     * dialog. On the same day with uses left it keeps the dialog on.
     */
    void cunchudate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month used in the key.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The date key joins year, month and day, two digits each for month and day. For example,
        // year 2024, month 3, day 5 gives "20240305". entryrqyemian builds the same format, so the
        // two keys can be compared with equals.
        tenriqi = Integer.toString(year*10000+month*100+day);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        // The default "0" never equals a real date key, so a first run always takes the new-day
        // branch.
        dangtianriqi = sharedPreferences.getString("tenriqi","0");
        tencishuvalue =Integer.parseInt(sharedPreferences.getString("tencishuvalue","1"));

        // Same day and no uses left: the flag becomes 0, so setUserVisibleHint no longer offers
        // the unlock dialog.
        if(tenriqi.equals(dangtianriqi)&&tencishuvalue == 0){//次数用完了，下回就不继续了
            SharedPreferences sharedPreferences3= getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences3.edit();
            editor.putString("mtenCirDialog","0");
            editor.commit();
        }else if(!tenriqi.equals(dangtianriqi)){//日期不同，次数都可以恢复
            tencishuvalue = SApplicationController.total_value;//恢复次数
            SharedPreferences sharedPreferences2= getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            editor.putString("tencishuvalue",String.valueOf(tencishuvalue));
            editor.putString("mtenCirDialog","1");
            editor.putLong("starttime2",0);
            editor.commit();
        }else{//日期相等，当前日期还可以输入
            // Same day with uses left: only the flag is forced back to 1. setUserVisibleHint reads
            // this flag right after this method returns.
            SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putString("mtenCirDialog","1");
            editor2.commit();

        }
    }
    /**
     * Chrome client kept in chromeClient so back-key handling can reuse its fullscreen exit. It
     * also shows alerts as toasts, supplies a video poster and injects the per-host hiding
     * scripts.
     */
    public  class VideoChromeClient extends WebChromeClient{
        private View videoProgressView;
        private Bitmap defaultVideoPoster;
        /**
         * Empty override, so page titles are not used anywhere in this fragment.
         */
        @Override
        public  void onReceivedTitle(WebView view, String title){

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert text is shown as a long toast and confirmed at once so page script
            // continues. Returning true suppresses the WebView's own alert dialog.
            Toast.makeText(UmActivity, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }
        /*全屏*/
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Entering fullscreen always requests landscape, whichever branch runs.
            if (UVislandport){
                UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横向
            }
            // The WebView is hidden before the duplicate check. A second fullscreen request while
            // one is shown is refused through its own callback, so the container never holds more
            // than one view.
            UVvideowebview.setVisibility(View.GONE);
            if (customView != null)
            {
                callback.onCustomViewHidden();
                return;
            }
            // The field is set only after the view is added, so inCustomView reports fullscreen
            // only once the view is in the container.
            videoview.addView(view);
            customView = view;
            customViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }
        /*隐藏全屏*/
        @Override
        public void onHideCustomView(){
            // Returns early when nothing is in fullscreen, which also keeps customViewCallback
            // from being called when it was never set.
            if (customView == null) {
                return;
            }
            if (UVislandport){
                // Leaving fullscreen always requests portrait, whichever branch runs.
                UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else {
                UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            customView.setVisibility(View.GONE);
            videoview.removeView(customView);
            // customView is cleared before the callback runs, so any re-entrant onHideCustomView
            // call stops at the guard above, and inCustomView reports false from here on.
            customView = null;
            videoview.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            UVvideowebview.setVisibility(View.VISIBLE);
        }
        @Override
        public Bitmap getDefaultVideoPoster() {
            // The poster bitmap is decoded from resources on first request only and the same
            // instance is returned afterwards.
            if (defaultVideoPoster == null) {
                defaultVideoPoster = BitmapFactory.decodeResource(getResources(),R.drawable.videoicon);
            }
            return defaultVideoPoster;
        }
        @Override
        public View getVideoLoadingProgressView() {
            // videoProgressView is never assigned in this class, so this returns null.
            return videoProgressView;
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (httpurl != null){
                if (httpurl.contains("mip.xiangha.com")){//mip菜谱大全
                    // The first host's script hides a fixed set of class names by their first
                    // match only. It also sets an image's alt text, hides every open-app element
                    // and removes list items that contain an iframe.
                    view.loadUrl("javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName" +
                            "('mip-fill-content mip-replaced-content')[0])document.getElementsByClassName('mip-fill-content mip-replaced-content')[0].alt='菜谱大全';"+
                            "if(document.getElementsByClassName" +
                            "('com-wrap padding-t')[0])document.getElementsByClassName('com-wrap padding-t')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('new-home-header border-eee')[0])document.getElementsByClassName('new-home-header border-eee')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('home-bg')[0])document.getElementsByClassName('home-bg')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('home-recipe mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('get-more')[0])document.getElementsByClassName('get-more')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('may-like white-bg com-wrap margin-t1')[0])document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('home-app-btn home-downapp')[0])document.getElementsByClassName('home-app-btn home-downapp')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('diversion')[0])document.getElementsByClassName('diversion')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('may-like white-bg may-fengchao pb-24')[0])document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('breadcrumb-nav com-wrap white-bg margin-nav2')[0])document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('may-like margin-t1 rec-title')[0])document.getElementsByClassName('may-like margin-t1 rec-title')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('coop-ingre-top so1')[0])document.getElementsByClassName('coop-ingre-top so1')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('m5_video_appDownload')[0])document.getElementsByClassName('m5_video_appDownload')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('fantasy-wrap')[0])document.getElementsByClassName('fantasy-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('app-diversion-btnbox dis_block')[0])document.getElementsByClassName('app-diversion-btnbox dis_block')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                            "if(document.getElementsByClassName" +
                            "('com-home-title')[0])document.getElementsByClassName('com-home-title')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn com-wrap')[0])document.getElementsByClassName('save-to-app-btn com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn margin-t2')[0])document.getElementsByClassName('save-to-app-btn margin-t2')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn margin-t')[0])document.getElementsByClassName('save-to-app-btn margin-t')[0].style.display='none';" +
                            "if(document.getElementsByClassName('taboo-nav')[0])document.getElementsByClassName('taboo-nav')[0].style.display='none';if(document.getElementsByClassName('taboo-nav')[1])document.getElementsByClassName('taboo-nav')[1].style.display='none';" +
                            "if(document.getElementsByClassName('m5_topicList_appDownLoad')[0])document.getElementsByClassName('m5_topicList_appDownLoad')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-block save-to-app-btn')[0])document.getElementsByClassName('save-block save-to-app-btn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('btn down-app')[0])document.getElementsByClassName('btn down-app')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn')[0])document.getElementsByClassName('save-to-app-btn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('open-app').length>0){var openapp=document.getElementsByClassName('open-app');for(var i = 0;i<(openapp.length);i++){if(openapp[i])openapp[i].style.display='none';}}" +
                            "if(document.getElementsByClassName('rec-list-item').length>0){var feedrecipe=document.getElementsByClassName('rec-list-item');for(var i = 0;i<(feedrecipe.length);i++){if(feedrecipe[i].getElementsByTagName('iframe').length>0){var iframe=feedrecipe[i].getElementsByTagName('iframe');if(iframe[0])if(feedrecipe[i])feedrecipe[i].remove();}}}"+ //热门菜品
                            "}");
                    // setInterval looks up hideOther1113 by name, so it runs whichever definition
                    // was injected last into this page.
                    view.loadUrl("javascript:setInterval(hideOther1113,300);");
                }
            }
            if (httpurl != null){
                if (httpurl.contains("m.xinshipu.com")){//新食谱
                    // The second host's script hides fixed classes and removes whole boxes by
                    // class name. It also hides list items whose HTML starts with the login or
                    // register label, and removes recipe entries that wrap an iframe.
                    view.loadUrl("javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +//logo
                            "if(document.getElementsByTagName('center')[0])document.getElementsByTagName('center')[0].style.display='none';" +//检讯
                            "if(document.getElementsByClassName('footer-nav btm')[0])document.getElementsByClassName('footer-nav btm')[0].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('bpannel mt20 p15')[0])document.getElementsByClassName('bpannel mt20 p15')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('o-btn store-menu')[0])document.getElementsByClassName('o-btn store-menu')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('fr menu-r')[0])document.getElementsByClassName('fr menu-r')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('open-app-btn')[0])document.getElementsByClassName('open-app-btn')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('mb30')[0])document.getElementsByClassName('mb30')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('openApp')[0])document.getElementsByClassName('openApp')[0].style.display='none';" +//广告

                            "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';" +//广告
                            "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';" +//广告
                            "if(document.getElementsByClassName('word-link-list mlr1').length>0){var pm12=document.getElementsByClassName('word-link-list mlr1');if(pm12[0].getElementsByClassName('tc').length>0){var tc=pm12[0].getElementsByClassName('tc');for(var i = 0;i<(tc.length);i++){if(tc[0])tc[0].remove();}}}" +//检讯
                            "if(document.getElementsByClassName('w tc header').length>0){var pm12=document.getElementsByClassName('w tc header');if(pm12[0].getElementsByClassName('logo').length>0){var logo=pm12[0].getElementsByClassName('logo');for(var i = 0;i<(logo.length);i++){if(logo[0])logo[0].remove();}}}" +//logo
                            "if(document.getElementsByClassName('word-link-list mlr1').length>0){var pm12=document.getElementsByClassName('word-link-list mlr1');if(pm12[0].getElementsByTagName('li').length>0){var li=pm12[0].getElementsByTagName('li');for(var i = 0;i<(li.length);i++){if(li[i])if(li[i].innerHTML.indexOf('登录')==0||li[i].innerHTML.indexOf('注册')==0)li[i].style.display='none';}}}" +//登陆注册
                            "if(document.getElementsByClassName('pm12').length>0){var pm12=document.getElementsByClassName('pm12');if(pm12[0].getElementsByTagName('center').length>0){var center=pm12[0].getElementsByTagName('center');for(var i = 0;i<(center.length);i++){if(center[0])center[0].remove();}}}" +//检讯
                            "if(document.getElementsByClassName('bpannel mt20 p15').length>0){var pm12=document.getElementsByClassName('bpannel mt20 p15');if(pm12[0].getElementsByTagName('center').length>0){var center=pm12[0].getElementsByTagName('center');for(var i = 0;i<(center.length);i++){if(center[0])center[0].remove();}}}" +//检讯
                            "if(document.getElementsByClassName('crbox').length>0){var crbox=document.getElementsByClassName('crbox');for(var i = 0;i<(crbox.length);i++){if(crbox[i])crbox[i].remove();}}" +//crbox
                            "if(document.getElementsByClassName('crboxt').length>0){var crboxt=document.getElementsByClassName('crboxt');for(var i = 0;i<(crboxt.length);i++){if(crboxt[i])crboxt[i].remove();}}" +//crboxt
                            "if(document.getElementsByClassName('mibox').length>0){var mibox=document.getElementsByClassName('mibox');for(var i = 0;i<(mibox.length);i++){if(mibox[i])mibox[i].remove();}}" +//mibox
                            "if(document.getElementsByClassName('feed-recipe').length>0){var feedrecipe=document.getElementsByClassName('feed-recipe');if(feedrecipe[0].getElementsByTagName('menu-content').length>0){var menucontent=feedrecipe[0].getElementsByTagName('menu-content');for(var i = 0;i<(menucontent.length);i++){if(menucontent[i].getElementsByTagName('div').length>0){var div=menucontent[i].getElementsByTagName('div');if(div[0].getElementsByTagName('iframe').length>0){var iframe=div[0].getElementsByTagName('iframe');if(iframe[0]){if(menucontent[i])menucontent[i].remove();}}}}}}" +//热门菜品广告
                            "if(document.getElementsByClassName('feed-recipe').length>0){var feedrecipe=document.getElementsByClassName('feed-recipe');if(feedrecipe[0].getElementsByTagName('li').length>0){var li=feedrecipe[0].getElementsByTagName('li');for(var i = 0;i<(li.length);i++){if(li[i].getElementsByTagName('div').length>0){var div=li[i].getElementsByTagName('div');if(div[0].getElementsByTagName('iframe').length>0){var iframe=div[0].getElementsByTagName('iframe');if(iframe[0]){if(li[i])li[i].remove();}}}}}}" + //推荐菜品广告
                            "}");
                    view.loadUrl("javascript:setInterval(hideOther1113,300);");
                }
            }
            if (httpurl != null){
                if (httpurl.contains("m.meishichina.com")){
                    // The third host's script hides the first but1 button unless its HTML starts
                    // with the category label, so that one link stays visible. It then removes all
                    // inserted lists and boxes of the listed classes.
                    view.loadUrl("javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +//logo
                            "if(document.getElementsByClassName('download')[0])document.getElementsByClassName('download')[0].style.display='none';" +//登录下载广告
                            "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('but2')[0])document.getElementsByClassName('but2')[0].style.display='none';" +//但按钮广告
                            "if(document.getElementsByClassName('but2')[1])document.getElementsByClassName('but2')[1].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('link1')[0])document.getElementsByClassName('link1')[0].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('but1')[0]){if(!(document.getElementsByClassName('but1')[0].innerHTML.indexOf('全部菜谱分类')==0))document.getElementsByClassName('but1')[0].style.display='none';}" +//底部检讯
                            "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('insertlist').length>0){var insertlist=document.getElementsByClassName('insertlist');for(var i = 0;i<(insertlist.length);i++){if(insertlist[i])insertlist[i].remove();}}" + //推荐的菜
                            "if(document.getElementsByClassName('ctbox').length>0){var ctbox=document.getElementsByClassName('ctbox');for(var i = 0;i<(ctbox.length);i++){if(ctbox[i])ctbox[i].remove();}}" + //ctbox
                            "if(document.getElementsByClassName('crbox').length>0){var crbox=document.getElementsByClassName('crbox');for(var i = 0;i<(crbox.length);i++){if(crbox[i])crbox[i].remove();}}" +//crbox
                            "if(document.getElementsByClassName('crboxt').length>0){var crboxt=document.getElementsByClassName('crboxt');for(var i = 0;i<(crboxt.length);i++){if(crboxt[i])crboxt[i].remove();}}" +//crboxt
                            "if(document.getElementsByClassName('mibox').length>0){var mibox=document.getElementsByClassName('mibox');for(var i = 0;i<(mibox.length);i++){if(mibox[i])mibox[i].remove();}}" +//mibox
                            "}");
                    view.loadUrl("javascript:setInterval(hideOther1113,300);");
                }
            }
            if (httpurl != null){
                if (httpurl.contains("m.meishij.net")){
                    // The fourth host's script removes only the first two additem2 entries under
                    // the first xqlist_item. It hides c_sbt sections by the leading text of their
                    // heading or HTML, and removes iframe-bearing items under new_block.
                    view.loadUrl("javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('appbtn1')[0])document.getElementsByClassName('appbtn1')[0].style.display='none';" +//appb1广告
                            "if(document.getElementsByClassName('xqlist_item').length>0){var xqlist_item=document.getElementsByClassName('xqlist_item');" +
                            "if(xqlist_item[0].getElementsByClassName('additem2').length>0){var additem2=xqlist_item[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(i==0||i==1)if(additem2[i])additem2[i].remove();}}}" +
                            "if(document.getElementsByClassName('new_splist_xqm').length>0){var new_splist_xqm=document.getElementsByClassName('new_splist_xqm');" +
                            "if(new_splist_xqm[0].getElementsByClassName('additem2').length>0){var additem2=new_splist_xqm[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(additem2[i])additem2[i].remove();}}}" +
                            "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');if(ads414[0].getElementsByClassName('additem2').length>0)" +
                            "{var additem2=ads414[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(additem2[i])additem2[i].remove();}}}" +//ads414
                            "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');if(ads414[0].getElementsByClassName('ci-title2').length>0)" +
                            "{var title2=ads414[0].getElementsByClassName('ci-title2');if(title2[0])title2[0].style.display='none';}}" +
                            "if(document.getElementById('bottombar')){var bottombar=document.getElementById('bottombar');" +
                            "bottombar.style.display='none';}" +
                            "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');" +
                            "if(ads414[0].getElementsByClassName('adslist414').length>0){var adslist414=ads414[0].getElementsByClassName('adslist414');for(var i = 0;i<(adslist414.length);i++){if(adslist414[i])adslist414[i].remove();}}}" +//有关推荐
                            "if(document.getElementsByClassName('con_data_s2_list').length>0){var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');" +//小吃热点
                            "if(con_data_s2_list[0].getElementsByTagName('li').length>0){var li=con_data_s2_list[0].getElementsByTagName('li');for(var i = 0;i<(li.length);i++)" +//小吃热点
                            "{if(li[i].getElementsByTagName('div').length>0){var div=li[i].getElementsByTagName('div');" +//小吃热点
                            "if(div[0].getElementsByTagName('iframe').length>0){var iframe=div[0].getElementsByTagName('iframe');if(iframe[0]){li[i].remove();}}}}}}" +//小吃热点
                            "if(document.getElementsByClassName('c_sbt').length>0){var c_sbt=document.getElementsByClassName('c_sbt');" + //c_sbt 热门搜索
                            "for(var i = 0;i<(c_sbt.length);i++){if(c_sbt[i].getElementsByTagName('h2').length>0){var h2=c_sbt[i].getElementsByTagName('h2');" + //ads414广告
                            "if(h2[0].innerHTML.indexOf('达人推荐')==0){if(c_sbt[i])c_sbt[i].style.display='none';}" + //ads414广告
                            "if(h2[0].innerHTML.indexOf('食材小窍门')==0){if(c_sbt[i])c_sbt[i].style.display='none';}}}}" + //ads414广告
                            "if(document.getElementsByClassName('c_sbt').length>0){var c_sbt=document.getElementsByClassName('c_sbt');" +
                            "for(var i = 0;i<(c_sbt.length);i++){" +
                            "if(c_sbt[i].innerHTML.indexOf('猜你喜欢')==0){if(c_sbt[i])c_sbt[i].style.display='none';}}}" + // 猜你喜欢
                            "if(document.getElementsByClassName('avatar').length>0){var avatar=document.getElementsByClassName('avatar');" +
                            "for(var i = 0;i<(avatar.length);i++){" +
                            "if(avatar[i])avatar[i].remove();}}" + // 小吃热点上的icon200像素。
                            "if(document.getElementsByClassName('con_data_s2_list').length>0){var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');" + // 小吃 2 list列表
                            "for(var i = 0;i<(con_data_s2_list.length);i++){" +
                            "if(con_data_s2_list[i].getElementsByTagName('em').length>0){if(con_data_s2_list[i])con_data_s2_list[i].style.display='none';}}}" +
                            "if(document.getElementsByClassName('ztitemlist').length>0){var ztitemlist=document.getElementsByClassName('ztitemlist');" + //推荐菜谱btns广告
                            "if(ztitemlist[0].getElementsByClassName('ztitem').length>0){var ztitem=ztitemlist[0].getElementsByClassName('ztitem');" + //推荐菜谱btns广告
                            "if(ztitem[1])ztitem[1].style.display='none';if(ztitem[2])ztitem[2].style.display='none';}}" + // 推荐菜谱btn
                            "if(document.getElementsByClassName('con_data_s2_list')[1])document.getElementsByClassName('con_data_s2_list')[1].style.display='none';" +//猜你喜欢连接
                            "if(document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0].style.display='none';" +//顶层图片
                            "if(document.getElementById('dda'))document.getElementById('dda').style.display='none';" +//talk to me 广告
                            "if(document.getElementById('huanxing_app_1'))document.getElementById('huanxing_app_1').style.display='none';" +// 来自app引荐位广告
                            "if(document.getElementsByClassName('bottom-nav white-bg')[0])document.getElementsByClassName('bottom-nav white-bg')[0].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('gdsww')[0])document.getElementsByClassName('gdsww')[0].style.display='none';" +//文化 顶层图片
                            "if(document.getElementsByClassName('gdsw_t')[0])document.getElementsByClassName('gdsw_t')[0].style.display='none';" +//文化 顶层图片
                            "if(document.getElementsByClassName('msj2019_bottom')[0])document.getElementsByClassName('msj2019_bottom')[0].style.display='none';" +
                            "if(document.getElementsByClassName('zt2017_top')[0])document.getElementsByClassName('zt2017_top')[0].style.display='none';" +//菜谱顶层图片
                            "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +//底部检讯
                            "if(document.getElementsByClassName('adw_s1')[0])document.getElementsByClassName('adw_s1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('adw_s1')[1])document.getElementsByClassName('adw_s1')[1].style.display='none';" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +//顶层图片
                            "if(document.getElementsByClassName('dlappbtn')[0])document.getElementsByClassName('dlappbtn')[0].style.display='none';" +//顶层图片
                            "if(document.getElementsByClassName('ydtj_w')[0])document.getElementsByClassName('ydtj_w')[0].style.display='none';" +//其他属性图片 R图片
                            "if(document.getElementsByClassName('bottombar').length>0){var box=document.getElementsByClassName('bottombar');" +
                            "if(box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4])box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4].style.display='none';}" +
                            "if(document.getElementsByClassName('info_box').length>0){var infobox=document.getElementsByClassName('info_box');" +
                            "infobox[0].getElementsByClassName('ydtj_w')[0].style.display='none';" +
                            "if(infobox[0].getElementsByTagName('dl').length>0){var dl=infobox[0].getElementsByTagName('dl');if(dl[0])dl[0].remove();}}" +
                            "if(document.getElementsByClassName('new_block').length>0){var newblock=document.getElementsByClassName('new_block');" +
                            "if(newblock[0].getElementsByClassName('xqlist_item').length>0){var xqlistitem=newblock[0].getElementsByClassName('xqlist_item');" +
                            "if(xqlistitem[0].getElementsByClassName('additem2').length>0){var additem=xqlistitem[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem.length);i++){if(additem[i].getElementsByTagName('iframe').length>0){var iframe=additem[i].getElementsByTagName('iframe');" +
                            "if(iframe[0])additem[i].remove();" +
                            "}}}}}"+
                            "}");
                    view.loadUrl("javascript:setInterval(hideOther1113,300);");
                }
            }
        }
    }
    /**
     * Start of the current unlock window in epoch milliseconds; it is read from preferences in
     * onCreateView and setUserVisibleHint and set in showCirformDialog.
     */
    long starttime2 = 0;
    /**
     * Runs when the pager reports this tab as shown to or hidden from the user. Only the shown
     * case does any work here.
     */
    @Override
    public void  setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // cunchudate must run first, because it fills tenriqi and dangtianriqi for the
            // comparison below and updates the stored flag that is read next.
            cunchudate();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
            mtenCirDialog = Integer.parseInt(sharedPreferences.getString("mtenCirDialog", "1"));
            // On a new day the count comes from Keys.getfirststatus. On the same day it comes from
            // "jdjmcishuvalue", which entryrqyemian writes. The "tencishuvalue" preference written
            // by cunchudate does not decide the field here.
            if (!tenriqi.equals(dangtianriqi)){//日期不同，次数都可以恢复

                tencishuvalue =Integer.parseInt(Keys.getfirststatus());
            }else{
                tencishuvalue = Integer.parseInt(sharedPreferences.getString("jdjmcishuvalue","1"));
            }
            starttime2 = sharedPreferences.getLong("starttime2",0);
            // The dialog appears only when the flag is 1 and the window has run out. For example,
            // if shijanjiange were 60000 and starttime2 lay 100000 ms back, 100000 > 60000 would
            // show it.
            if((mtenCirDialog == 1)&&((System.currentTimeMillis()-starttime2)>SApplicationController.shijanjiange)){
                showCirformDialog( "oh...功能被限制了！！！\n您是否愿意观看一段视频广告\n看完以后解锁该功能");
            }else  if (!SNetworkUtils.isNetworkAvailable(getActivity())){
                Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /********************************************视频全屏使用begin*************************************************************/
    public boolean inCustomView(){
        if (customView != null) {
            return true;
        }
        return false;
    }
    /**
     * Goes through the chrome client so that leaving fullscreen from the back key also restores
     * portrait, removes the view and notifies the WebView.
     */
    public void hideCustomView(){
        chromeClient.onHideCustomView();
    }
    /********************************************视频全屏使用end*************************************************************/
    public class AdFilterWebViewClient extends WebViewClient{
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url){
            WebResourceResponse response = null;
            // The URL is lowercased before both filter checks, so matching does not depend on
            // case. The last requested URL is also kept in subhttpurl.
            String httpum = (url.toLowerCase());
            subhttpurl = httpum;
            // A match here is answered with a local asset declared as image/png. If the asset
            // cannot be opened, the method returns null, which lets the WebView load the request
            // itself.
            if (ADFilterTool.hasAdtih(UmActivity, httpum)) {
                try {
                    InputStream open = UmActivity.getAssets().open(ADFilterTool.murl);//打开本地资源文件
                    response = new WebResourceResponse("image/png", "UTF-8", open);//将它构建成WebResourceResponse
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return response;//返回
            }
            // A second match is answered with an empty response with no MIME type, encoding or
            // data, so the request gets no content at all.
            if (ADFilterTool.hasAd(UmActivity, httpum)) {
                return new WebResourceResponse(null, null, null);
            }
            // Unmatched requests fall through to the base client, which returns null so the
            // WebView fetches them normally.
            return super.shouldInterceptRequest(view, httpum);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url == null) {
                return false;
            }
            if (ADFilterTool.hasAd(UmActivity,url)){
                return true;
            }
            // Three fixed prefixes are refused. The first has no scheme, so it matches only a URL
            // that begins with exactly that text.
            if(url.startsWith("cashier.iqiyi.com/cashier/cashier/cashier.html")||
                    url.startsWith("https://blocked-page.example/wwxx/1207ywsb.html")||
                    url.startsWith("http://www.limit-page.example/hmwwxx/")){
                return true;
            }
            try {
                if(!url.startsWith("https://")) {
                    if (!url.startsWith("http://")) return true;
                }
            } catch (Exception e) {
                return true;
            }
            return false;
        }
    }


    /*   弹出退出是否确认 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // 处理全屏
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // 处理网页回退
            if (UVvideowebview.canGoBack()) {
                // While the WebView is hidden, for example after a load error, back is consumed
                // without any navigation.
                if (UVvideowebview.getVisibility()!=View.GONE) {
                    WebBackForwardList webBackForwardList = UVvideowebview.copyBackForwardList();
                    // When the current history entry matches the ad filter, the first history
                    // entry is reloaded instead of stepping back. needClearHistory then lets
                    // doUpdateVisitedHistory wipe the history once that load is recorded.
                    String url = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex()).getUrl();
                    if (ADFilterTool.hasAd(UmActivity,url)) {
                        needClearHistory = true;
                        UVvideowebview.loadUrl(webBackForwardList.getItemAtIndex(0).getUrl());//刷新原页面
                    }else{
                        UVvideowebview.goBack();
                    }
                }
                return true;
            }
            showQuitDialog();
            return true;
        }
        return false;
    }
    private void showQuitDialog(){
        // The dialog cannot be dismissed by back or outside taps. Cancel closes it, and OK ends
        // the whole process with System.exit(0).
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.quitdialog_layout,null);
        mQuitDialog = new QuitDialog(getActivity(),0,0,layout, R.style.MyUsualDialog
                ,new QuitDialog.LeaveMyDialogListener(){
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.textView_canel:
                        mQuitDialog.cancel();
                        break;
                    case R.id.textview_ok:
                        System.exit(0);
                        break;
                    default:
                        break;
                }
            }
        });
        mQuitDialog.setCancelable(false);
        mQuitDialog.show();
    }
    /**
     * Shows the unlock offer with the given text. Cancel switches the pager to tab 0, away from
     * this tab. OK starts the unlock, and only when Keys.getcsjorgdtstatus returns 1 does it store
     * the start time and request a rewarded video.
     */
    private void showCirformDialog(String content){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.cirformdialog_layout,null);
        TextView tip = layout.findViewById(R.id.tip);
        tip.setText(content);
        mCirformDialog = new CirformDialog(getActivity(),0,0,layout, R.style.MyUsualDialog
                ,new CirformDialog.LeaveMyDialogListener(){
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.textView_canel:
                        mCirformDialog.cancel();
                        UmActivity.viewPager.setCurrentItem(0);
                        break;
                    case R.id.textview_ok:
                        mCirformDialog.cancel();
                        // The field is set on every OK, but the stored value and the ad request
                        // below happen only when the status is 1.
                        starttime2 = System.currentTimeMillis();
                        if (Integer.parseInt(Keys.getcsjorgdtstatus()) == 1) {
                            SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            // Storing this time opens the unlock window: onCreateView and
                            // setUserVisibleHint measure elapsed time from it against
                            // shijanjiange.
                            editor.putLong("starttime2", System.currentTimeMillis());
                            editor.commit();
                            // The ad helper is built from the activity held by
                            // SApplicationController, not from this fragment's host.
                            CsjConstants constants = new CsjConstants(SApplicationController.getInstance().getmActivity(), null);
                            constants.initTTSDKConfig();
                            constants.loadJilishipinAd("YOUR_AD_SLOT_ID", 1);
                            // entryrqyemian runs only when the ad helper calls sayYourName on this
                            // listener; until then no use is spent and the page is not loaded.
                            constants.setOnClickListener(new MyInterface(){
                                @Override
                                public void sayYourName() {
                                    entryrqyemian();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mCirformDialog.setCancelable(false);
        mCirformDialog.show();
    }

    /**
     * Spends one use and records it under today's date. For example, 3 becomes 2 with the flag
     * "1"; 1 becomes 0 with the flag "0", so cunchudate keeps the dialog off for the rest of that
     * day.
     */
    public  void entryrqyemian(){//成功进入页面
        SharedPreferences sharedPreferences1= UmActivity.getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        tencishuvalue--;
        if(tencishuvalue>0)
            editor.putString("mtenCirDialog","1");
        else
            editor.putString("mtenCirDialog","0");
        editor.putString("tencishuvalue",String.valueOf(tencishuvalue));
        // The same count goes to both keys, because setUserVisibleHint reads "jdjmcishuvalue" on
        // the same day and cunchudate reads "tencishuvalue".
        editor.putString("jdjmcishuvalue",String.valueOf(tencishuvalue));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dangtianriqi = Integer.toString(year*10000+month*100+day);
        // This local dangtianriqi is separate from the field of that name. Saving today's key here
        // lets the next cunchudate see the same day.
        editor.putString("tenriqi",dangtianriqi);
        editor.commit();

        // The use is already counted and committed when the network check runs, so an offline
        // attempt still costs a use and only shows a toast.
        if(!SNetworkUtils.isNetworkAvailable(getActivity())){
            Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();
        }else{
            UVvideowebview.loadUrl("http://" + Keys.gettenurl());
        }
    }

    /**
     * Reads the tab-visibility values from list. An empty list leaves the defaults 1 and 0. A
     * non-empty list needs at least three numeric entries, for example ["0","5","2"] gives top 0
     * and bottom 2.
     */
    public void qUVinit_allvalue() {
        int strtop = 0, strbottom =0;
        if (list.size()>0) {
            strtop = Integer.parseInt(list.get(0));
            strbottom =  Integer.parseInt(list.get(2));
            top_showturnoff = strtop;
            bottom_showturnoff = strbottom;
        }
    }
    /**
     * Splits data with String.split, so separator is a regular expression and trailing empty
     * pieces are dropped. Each piece is appended to list without clearing it, so qUVinit_allvalue
     * keeps reading the first call's entries. For example, "1,0,0" with "," adds "1", "0", "0".
     */
    public void UVStringSplit(String data, String[] arr, String separator){
        String mStringSplit[] = new  String[data.split(separator).length];
        int i =0;
        String[] mstr =  data.split(separator);
        for (i=0;i<mstr.length;i++){
            list.add(mstr[i]);
            System.out.println(mstr[i]);
        }
    }

    /**
     * Runs before onCreateView, so UmActivity is set before any client callback uses it. The cast
     * fails if the host is not a UVaTabActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        UmActivity = (UVaTabActivity) getActivity();
    }
}
