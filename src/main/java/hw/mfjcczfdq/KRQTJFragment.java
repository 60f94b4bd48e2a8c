/*
 * Shows one web page in a WebView inside a tab activity, and limits access with a per-day count of
 * unlocks that are earned through a reward video dialog. onCreateView sets up the WebView with a
 * chrome client for full-screen video and page clean-up scripts, and with a client that filters
 * requests. It loads the page only when the flags kept in the "SamSarah" preferences allow it.
 * setUserVisibleHint calls cunchudate to reset or check the daily count, then shows the unlock
 * dialog once the time window has passed. Accepting the dialog plays the video, whose listener
 * calls entryrqyemian; that method lowers the count, stores today's key and loads the page.
 * onKeyDown runs only when the host forwards key events to it, and onAttach must run first because
 * nearly every callback uses UmActivity.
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
import android.os.Message;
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

import androidx.fragment.app.Fragment;

import chuanshanjia.CsjConstants;

import hw.mfjcczfdq.utils.Keys;
import hw.mfjcczfdq.utils.SNetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class KRQTJFragment extends Fragment{
    /**
     * The page view. onReceivedError and onShowCustomView set it to GONE, and onPageStarted and
     * onHideCustomView make it visible again, so onKeyDown reads its visibility as a state flag.
     */
    private WebView UVvideowebview;
    private UVaTabActivity UmActivity;
    private VideoChromeClient chromeClient;
    /**
     * Frame that holds the full-screen video view handed over by the WebView. It is visible only
     * between onShowCustomView and onHideCustomView.
     */
    private FrameLayout videoview;
    /**
     * Set by onShowCustomView and cleared by onHideCustomView; inCustomView tests it to decide
     * whether the back key leaves full-screen.
     */
    private View customView;
    /**
     * Only meaningful while customView is set; onHideCustomView calls it to tell the WebView that
     * full-screen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;//视频回调
    /**
     * Kept in a field so the anonymous listener can cancel the same dialog that showCirformDialog
     * just built.
     */
    CirformDialog mCirformDialog;
    private String UVgetstr;
    Handler UVhandlerone;
    String httpurl=null;
    /**
     * Overwritten with each lowercased request URL in shouldInterceptRequest, which WebView calls
     * on a background thread rather than the UI thread.
     */
    String subhttpurl=null;
    /**
     * Flag strings appended by the two split methods and never cleared, so indexes 0 and 2 always
     * come from the first split that ran. Any reader of index 2 needs at least three entries.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Copy of the "mCirDialog" preference. 0 loads the page with no prompt, and 1 asks for a video
     * once the time window is over; only those two strings are ever written.
     */
    private int mCirDialog=1;
    /**
     * Unlocks left today. entryrqyemian lowers it by one after each video and saves it under two
     * preference keys.
     */
    int nicecishuvalue=1;
    /**
     * Today's date as yyyymmdd digits, built by cunchudate; setUserVisibleHint compares it with
     * dangtianriqi right after that call.
     */
    String tenriqi;
    /**
     * Date key saved by the last entryrqyemian, read back by cunchudate; "0" when none has been
     * saved.
     */
    String dangtianriqi;
    /**
     * Raised by onKeyDown just before it jumps to the first history entry, and lowered by
     * doUpdateVisitedHistory when that load records its history.
     */
    boolean needClearHistory = false;

    /**
     * Only 0 or 1 keeps the tab bar visible in onPageFinished; the default 1 shows it until list
     * supplies another value.
     */
    private int top_showturnoff=1;//头部显示开关，数组list，数组位置0
    private int bottom_showturnoff=0;//底部显示开关，数组list，数组位置2
    /**
     * Epoch milliseconds when the last unlock dialog was accepted; the page stays open while now
     * minus this is below SApplicationController.shijanjiange. cunchudate resets it to 0 on a new
     * day.
     */
    long starttime1=0;
    private Boolean UVislandport=true;
    /**
     * Builds the view, sets up the WebView and its two clients, and then chooses from stored state
     * whether to load the page right away or leave it blank until a video is watched.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msubfragment, container, false);
        videoview = view.findViewById(R.id.video_view);
        UVvideowebview=view.findViewById(R.id.video_webview);

        // The settings are applied before any loadUrl call below, so the first page already loads
        // with JavaScript, DOM storage and no cache.
        WebSettings webSettings=UVvideowebview.getSettings();
        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // 开启 DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);//缩放功能
        // Each load goes to the network, so a page never comes back from the cache while the video
        // limit is in force.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//默认不使用缓存，只从网络获取数据
        // Both blocks test the same SDK level and run in order, so the compatibility mode set
        // second is the one that stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            UVvideowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Lets page videos start without a tap, since this check and setter exist from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            UVvideowebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Kept in a field so hideCustomView can call onHideCustomView on this same instance when
        // the back key is pressed.
        chromeClient=new VideoChromeClient();
        UVvideowebview.setWebChromeClient(chromeClient);
        // The anonymous subclass adds visibility, SSL and history handling, while the request
        // filtering comes from AdFilterWebViewClient.
        UVvideowebview.setWebViewClient(new AdFilterWebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any main-frame load error hides the WebView until the next page load starts.
                // While it stays hidden, the back handler consumes the key without navigating.
                UVvideowebview.setVisibility(View.GONE);
            }
            // Showing the view again at each page start undoes the hiding done by onReceivedError,
            // so a page that loads after an error appears as normal.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                UVvideowebview.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            //SSl证书错误时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes WebView drop the load that had the certificate error instead of
                // going on with it.
                handler.cancel();
            }
            // Runs after each page finishes, so a change to top_showturnoff made by the init
            // methods takes effect at the next finished load.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(top_showturnoff==0 || top_showturnoff==1){
                    UmActivity.tabLayout.setVisibility(View.VISIBLE);
                }else {
                    UmActivity.tabLayout.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            // super runs first so that history already holds the new entry before it is cleared.
            // Example: history [A, B, ad] and back pressed on the ad page, so onKeyDown loads A
            // and sets the flag; here clearHistory keeps only A, canGoBack turns false, and the
            // next back opens the quit dialog.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                //检查广告清除历史并重新加载
                if(needClearHistory){
                    needClearHistory = false;
                    UVvideowebview.clearHistory();

                }
            }
        });

        // Same preference file as cunchudate, setUserVisibleHint and entryrqyemian; all four read
        // and write its string keys "mCirDialog" and "nicecishuvalue" and its long "starttime1".
        SharedPreferences settings = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);//本地保存的次数、日期和提示状态
        // Integer.parseInt throws NumberFormatException if the stored string is not a number; this
        // class writes only "0" or "1".
        mCirDialog = Integer.parseInt(settings.getString("mCirDialog", "1"));//是否显示给的提示，1显示，0不显示
        httpurl= Keys.getniceurl();
        starttime1=settings.getLong("starttime1",0);
        // With 0 the page loads at once. With 1 it loads only while the unlock window is still
        // open, for example when starttime1 was stored a moment ago. Any other value loads
        // nothing.
        if(mCirDialog==0){
            UVvideowebview.loadUrl("http://"+Keys.getniceurl());//加载更新网页内容
        }else if(mCirDialog==1){
            if(System.currentTimeMillis()-starttime1<SApplicationController.shijanjiange){
                UVvideowebview.loadUrl("http://"+Keys.getniceurl());//加载更新网页内容
            }
        }


        return view;
    }
    /**
     * Compares today's date key with the stored one and saves the flags for the next check; it
     * also leaves tenriqi, dangtianriqi and nicecishuvalue in fields for setUserVisibleHint to
     * read.
     */
    void cunchudate(){
        // android.icu.util.Calendar exists only from API level 24, so this method needs that level
        // at run time.
        Calendar recentCalendar = Calendar.getInstance();
        int yearNow = recentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0 for January, hence the +1.
        int monthNow = recentCalendar.get(Calendar.MONTH) + 1;
        int dateDayOfMonth = recentCalendar.get(Calendar.DAY_OF_MONTH);
        // Month and day take two digits each: month 3, day 7 gives the suffix "0307".
        tenriqi=Integer.toString(yearNow*10000+monthNow*100+dateDayOfMonth);
        SharedPreferences settings = this.getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        // In this class only entryrqyemian writes "niceriqi". Until a video has been watched today,
        // the stored key therefore differs and the new-day branch runs on every call.
        dangtianriqi = settings.getString("niceriqi", "0");
        // The default "1" counts as one unlock left when the key has never been written.
        nicecishuvalue = Integer.parseInt(settings.getString("nicecishuvalue", "1"));//次数
        // Same day with no unlocks left: the flag becomes "0", which onCreateView and
        // setUserVisibleHint read as load without a prompt.
        if(tenriqi.equals(dangtianriqi)&&nicecishuvalue==0){//如果时间和当前时间一样且次数为0次了
            SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit();
            editor.putString("mCirDialog", "0");//给出提示并停
            editor.commit();
        }else {
            // New day: the count is reset to SApplicationController.total_value and starttime1 to
            // 0. Elapsed time is then measured from the epoch, so the next check sees the window
            // as over.
            if(!tenriqi.equals(dangtianriqi)){//如果是新的一天了
                nicecishuvalue=SApplicationController.total_value;
                SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit();
                editor.putString("nicecishuvalue", String.valueOf(nicecishuvalue));
                editor.putString("mCirDialog", "1");//给出提示并继续使用
                editor.putLong("starttime1",0);//初始时间
                editor.commit();
            }else {
                // Same day with unlocks left, or with a count below zero: the flag is set back to
                // "1" so the dialog can appear again.
                SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit();
                editor.putString("mCirDialog", "1");//给出提示并继续使用
                editor.commit();
            }
        }
    }


    /**
     * Runs each time the pager changes this tab's visibility; only the visible case does anything.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//判断是否隔天，如果是的话就赋值次数，如果不是隔天就赋值从保存中取出来的次数
            // Must run first, because it sets tenriqi and dangtianriqi, used two lines below, and
            // writes the "mCirDialog" value read next.
            cunchudate();
            SharedPreferences settings = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);//本地保存的次数、日期和提示状态
            mCirDialog = Integer.parseInt(settings.getString("mCirDialog", "1"));//是否显示给的提示，1显示，0不显示
            // The count for a new day comes from Keys.getfirststatus; otherwise it comes from
            // "cishuvalue", which only entryrqyemian writes, with "1" when absent.
            if(!tenriqi.equals(dangtianriqi)){//如果是新的一天了

                nicecishuvalue=Integer.parseInt(Keys.getfirststatus());
            }else {
                nicecishuvalue=Integer.parseInt(settings.getString("cishuvalue","1"));//次数
            }
            starttime1=settings.getLong("starttime1",0);
            // Example: after a new-day reset starttime1 is 0, so the elapsed time is the whole
            // current epoch time and the dialog opens if it exceeds shijanjiange. The network
            // toast appears only when no dialog is shown.
            if(mCirDialog==1 && System.currentTimeMillis()-starttime1>SApplicationController.shijanjiange){
                showCirformDialog("oh...功能被限制了！！！\n您是否愿意观看一段视频广告\n看完以后解锁该功能");
            }else if(!SNetworkUtils.isNetworkAvailable(getActivity())) {//该方法判断有没可用的网络,有返回true，没有返回false
                Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Applies the flags at list index 0 (top) and index 2 (bottom). A list with one or two entries
     * throws IndexOutOfBoundsException, and entries that are not numbers throw
     * NumberFormatException.
     */
    public void init_allvalue(){
        if(list.size()>0){
            top_showturnoff=Integer.parseInt(list.get(0));//顶部显示开关
            bottom_showturnoff=Integer.parseInt(list.get(2));//底部显示开关
        }


    }
    //将网页返回的状态开关参数取出来
    public void GUVStringSplit(String bjidarr, String[] arr, String fmt) {//将状态开关拆分成小数组

        // String.split treats fmt as a regular expression and drops trailing empty pieces.
        // Example: "1,0,1" with "," adds "1", "0" and "1", giving top 1 and bottom 1. A fmt such
        // as "|" or "." would not split on that literal character.
        arr = new String[bjidarr.split(fmt).length];//bjidarr.split(fmt)这是字符串拆分结果的字符串数组长度，fmt是标志
        String[] result = new String[arr.length];
        result = bjidarr.split(fmt);

        // Pieces are appended to the shared list, so a second call adds after the first call's
        // values, and indexes 0 and 2 still point at the first call's values.
        for (int i=0; i<result.length; i++){
            list.add(result[i]);
            System.out.println(result[i]);

        }
    }
    //是否处于全屏视频状态
    public boolean inCustomView() {
        // True exactly while a full-screen view is attached, because customView is set and cleared
        // only in the two custom-view callbacks.
        return (customView != null);
    }
    ///隐藏视频
    public void hideCustomView() {
        // onHideCustomView returns at once when no full-screen view is attached, so this call has
        // no effect outside full-screen.
        chromeClient.onHideCustomView();
    }
    //拦截返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed by returning true; other keys return false so the caller
        // can handle them.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // Leaving full-screen comes first, so back during video playback returns to the page
            // instead of leaving the page.
            if (inCustomView()) {

                hideCustomView();
                return true;
            } else if (UVvideowebview.canGoBack()) {
                if (UVvideowebview.getVisibility() != View.GONE) {

                    //检查广告并清除无用历史
                    WebBackForwardList sites = UVvideowebview.copyBackForwardList();
                    int currentIndex = sites.getCurrentIndex();
                    String currentUrl = sites.getItemAtIndex(currentIndex).getUrl();
                    // If the current entry is an ad URL, going back one step could land on another
                    // ad page, so the branch jumps to entry 0 and has the history cleared.
                    if(ADFilterTool.hasAd(UmActivity,currentUrl)){
                        needClearHistory = true;
                        UVvideowebview.loadUrl(sites.getItemAtIndex(0).getUrl());
                    } else{
                        UVvideowebview.goBack();
                    }
                }
                return true;
            }else {
                // With no history to go back to, back asks for confirmation before the process is
                // ended.
                showQuitDialog();
                return true;
            }
        }
        return false;
    }
    QuitDialog mQuitDialog;
    /**
     * The dialog cannot be dismissed by back or by touching outside it, so only its two buttons
     * close it; the confirm button ends the whole process with System.exit(0).
     */
    private void showQuitDialog() {
        View view = getLayoutInflater().inflate(R.layout.quitdialog_layout, null);
        mQuitDialog = new QuitDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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
     * Builds the unlock prompt with the given text. Cancel sends the pager to its first tab, and
     * confirm starts the reward video flow.
     */
    private void showCirformDialog(String str) {
        View view = getLayoutInflater().inflate(R.layout.cirformdialog_layout, null);
        TextView tip = view.findViewById(R.id.tip);
        tip.setText(str);
        mCirformDialog = new CirformDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new CirformDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.textView_canel:
                        mCirformDialog.cancel();
                        // Moving to tab 0 takes the user away from this page, which stays blank
                        // while it is locked.
                        UmActivity.viewPager.setCurrentItem(0);
                        break;
                    case R.id.textview_ok:
                        // starttime1 changes in memory for both flag values, but only the branch
                        // below saves it and plays a video; with any other flag value the dialog
                        // closes and no page is loaded here.
                        mCirformDialog.cancel();
                        starttime1 = System.currentTimeMillis();
                        // Integer.parseInt throws NumberFormatException if Keys.getcsjorgdtstatus
                        // does not return a number.
                        if (Integer.parseInt(Keys.getcsjorgdtstatus()) == 1) {//使用穿山甲激励视频，看完后回调解锁
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit();
                            // The time is saved before the video plays, so the unlock window
                            // starts when the dialog is accepted, not when the video ends.
                            editor.putLong("starttime1", System.currentTimeMillis());
                            editor.commit();
                            // Built on the activity held by the application controller, not on
                            // UmActivity, and set up before the video is requested.
                            CsjConstants csjConstants = new CsjConstants(SApplicationController.getInstance().getmActivity(), null);
                            csjConstants.initTTSDKConfig();
                            csjConstants.loadJilishipinAd("YOUR_CSJ_REWARD_AD_ID",1);//调起视频广告
                            // The listener is attached after the load request; its only action is
                            // to call entryrqyemian.
                            csjConstants.setOnClickListener(new MyInterface() {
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
     * Called from the reward listener; it updates the stored count, flag and date key, then loads
     * the page.
     */
    public void entryrqyemian(){//看完广告后扣减次数并加载页面
        SharedPreferences.Editor editor = UmActivity.getSharedPreferences("SamSarah", Context.MODE_PRIVATE).edit();
        // Decremented before the test. Example: 3 becomes 2 and the flag is "1"; 1 becomes 0 and
        // the flag is "0"; 0 becomes -1 and the flag is also "0".
        --nicecishuvalue;
        if(nicecishuvalue>0){//还有剩余次数
            editor.putString("mCirDialog", "1");
        }else{//没次数了
            editor.putString("mCirDialog", "0");
        }
        // The same value goes under two keys because cunchudate reads "nicecishuvalue" and
        // setUserVisibleHint reads "cishuvalue".
        editor.putString("nicecishuvalue", String.valueOf(nicecishuvalue));//次数保存，使用一次存入一次
        editor.putString("cishuvalue", String.valueOf(nicecishuvalue));
        Calendar recentCalendar = Calendar.getInstance();

        int yearNow = recentCalendar.get(Calendar.YEAR);
        int monthNow = recentCalendar.get(Calendar.MONTH) + 1;
        int dateDayOfMonth = recentCalendar.get(Calendar.DAY_OF_MONTH);
        // Stores today's key so later calls to cunchudate treat today as the same day. It must use
        // the same format as cunchudate, since the two are compared with equals.
        editor.putString("niceriqi",Integer.toString(yearNow*10000+monthNow*100+dateDayOfMonth));

        // commit writes synchronously, so the new values are already stored before the page load
        // and before any later visibility check.
        editor.commit();

        // With no network the page stays unloaded, although the count has already been lowered and
        // saved.
        if (!SNetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();
        }else {


            UVvideowebview.loadUrl("http://"+Keys.getniceurl());
        }


    }






    /**
     * Handles page alerts, full-screen video, the default poster and, on each progress update, the
     * clean-up scripts chosen from the start URL.
     */
    public class VideoChromeClient extends WebChromeClient {


        /**
         * Decoded once, on first request, and then reused for every video poster.
         */
        private Bitmap defaultVideoPoster;
        private View videoProgressView;
        //alert对话框
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            // The message becomes a long toast, and confirm is called at once so the page script
            // carries on; returning true tells WebView not to show its own dialog.
            Toast.makeText(UmActivity, message,Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }
        //点击全屏播放，竖屏转横屏并按钮网页显示
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // The orientation and the hidden WebView below are set before the check, so a refused
            // second request still leaves landscape mode and a hidden page.
            UVislandport.booleanValue();
            //横竖屏切换在这里设置,0是横屏
            UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //网页视频隐藏
            UVvideowebview.setVisibility(View.GONE);
            //取外面视频包裹的图层，然后给全显示了
            if(customView != null){
                callback.onCustomViewHidden();//收回自定义视图
                return;
            }
            // The view and its callback are kept so onHideCustomView and inCustomView can find
            // them. A non-null customView means full-screen is active.
            videoview.addView(view);//在这个frame里添加一个视图
            customView=view;//自定义view
            customViewCallback=callback;//回调
            videoview.setVisibility(View.VISIBLE);//再把视频视图显示出来
        }
        /**
         * Reverses onShowCustomView: portrait orientation, the view removed from the frame, state
         * cleared, the WebView notified and the page shown again.
         */
        @Override
        //视频点右侧关闭按钮的时候执行
        public void onHideCustomView() {
            if(customView==null){// 不是全屏播放状态
                return;
            }


            //横竖屏切换在这里设置
            UmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
            // The custom view is hidden before removal so it does not stay drawn between
            // removeView and the next layout.
            customView.setVisibility(View.GONE);
            videoview.removeView(customView);
            // Cleared before the callback so inCustomView already reports false when the
            // WebView is notified.
            customView = null;
            videoview.setVisibility(View.GONE);
            // Uses the callback saved in onShowCustomView; customViewCallback itself is not
            // cleared, only customView.
            customViewCallback.onCustomViewHidden();
            UVvideowebview.setVisibility(View.VISIBLE);
        }
        //视频加载添加默认图标
        @Override
        public Bitmap getDefaultVideoPoster() {
            // decodeResource uses getResources, which needs the fragment to be attached to its
            // host.
            if (defaultVideoPoster == null) {
                defaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return defaultVideoPoster;
        }
        //视频加载时添加默认背景
        @Override
        public View getVideoLoadingProgressView() {
            return videoProgressView;
        }
        /**
         * Titles are ignored, so no title is shown for the loaded pages.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }
        /**
         * Runs many times per load. Each time, for any host string that httpurl contains, it
         * defines hideOther1113 and starts another 300 ms interval, so timers pile up on the
         * document until a new page replaces it.
         */
        @Override
        //WebView每加载一点
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
            // Each host test is separate. All four scripts define the same function name, so if
            // httpurl matched more than one, the last definition would replace the earlier ones,
            // and every interval would call that last one.
            if(KRQTJFragment.this.httpurl!=null){
                if(KRQTJFragment.this.httpurl.contains("mip.xiangha.com")){
                    // When run, the function hides fixed elements by class name, hides every
                    // "open-app" element and removes list items that contain an iframe; each
                    // lookup is guarded so missing elements are skipped.
                    String js = "javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('mip-fill-content mip-replaced-content')[0])document.getElementsByClassName('mip-fill-content mip-replaced-content')[0].alt='菜谱大全';" +
                            "if(document.getElementsByClassName('com-wrap padding-t')[0])document.getElementsByClassName('com-wrap padding-t')[0].style.display='none';" +
                            "if(document.getElementsByClassName('new-home-header border-eee')[0])document.getElementsByClassName('new-home-header border-eee')[0].style.display='none';" +
                            "if(document.getElementsByClassName('home-bg')[0])document.getElementsByClassName('home-bg')[0].style.display='none';" +
                            "if(document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0].style.display='none';" +
                            "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';" +
                            "if(document.getElementsByClassName('get-more')[0])document.getElementsByClassName('get-more')[0].style.display='none';" +
                            "if(document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0])document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('home-app-btn home-downapp')[0])document.getElementsByClassName('home-app-btn home-downapp')[0].style.display='none';" +
                            "if(document.getElementsByClassName('diversion')[0])document.getElementsByClassName('diversion')[0].style.display='none';" +
                            "if(document.getElementsByClassName('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0])document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0].style.display='none';" +
                            "if(document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0])document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0].style.display='none';" +
                            "if(document.getElementsByClassName('may-like margin-t1 rec-title')[0])document.getElementsByClassName('may-like margin-t1 rec-title')[0].style.display='none';" +
                            "if(document.getElementsByClassName('coop-ingre-top so1')[0])document.getElementsByClassName('coop-ingre-top so1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('m5_video_appDownload')[0])document.getElementsByClassName('m5_video_appDownload')[0].style.display='none';" +
                            "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('fantasy-wrap')[0])document.getElementsByClassName('fantasy-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('app-diversion-btnbox dis_block')[0])document.getElementsByClassName('app-diversion-btnbox dis_block')[0].style.display='none';" +
                            "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                            "if(document.getElementsByClassName('com-home-title')[0])document.getElementsByClassName('com-home-title')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn com-wrap')[0])document.getElementsByClassName('save-to-app-btn com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn margin-t2')[0])document.getElementsByClassName('save-to-app-btn margin-t2')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn margin-t')[0])document.getElementsByClassName('save-to-app-btn margin-t')[0].style.display='none';" +
                            "if(document.getElementsByClassName('taboo-nav')[0])document.getElementsByClassName('taboo-nav')[0].style.display='none';" +
                            "if(document.getElementsByClassName('taboo-nav')[1])document.getElementsByClassName('taboo-nav')[1].style.display='none';" +
                            "if(document.getElementsByClassName('m5_topicList_appDownLoad')[0])document.getElementsByClassName('m5_topicList_appDownLoad')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-block save-to-app-btn')[0])document.getElementsByClassName('save-block save-to-app-btn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('btn down-app')[0])document.getElementsByClassName('btn down-app')[0].style.display='none';" +
                            "if(document.getElementsByClassName('save-to-app-btn')[0])document.getElementsByClassName('save-to-app-btn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('open-app').length>0){" +
                            "var openapp=document.getElementsByClassName('open-app');" +
                            "for(var i = 0;i<(openapp.length);i++){" +
                            "if(openapp[i])openapp[i].style.display='none';" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('rec-list-item').length>0){" +
                            "var feedrecipe=document.getElementsByClassName('rec-list-item');" +
                            "for(var i = 0;i<(feedrecipe.length);i++){" +
                            "if(feedrecipe[i].getElementsByTagName('iframe').length>0){" +
                            "var iframe=feedrecipe[i].getElementsByTagName('iframe');" +
                            "if(iframe[0])if(feedrecipe[i])feedrecipe[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "}";
                    // A "javascript:" URL runs in the current document. The function is defined
                    // first so that the interval started next can find it by name.
                    view.loadUrl(js);
                    String js1 = "javascript:setInterval(hideOther1113,300);";
                    view.loadUrl(js1);
                }
            }
            if(KRQTJFragment.this.httpurl!=null){
                if(KRQTJFragment.this.httpurl.contains("m.xinshipu.com")){
                    // Hides header, footer and menu elements, hides login and register list items
                    // by their text, and removes boxes and feed items that wrap an iframe.
                    String js = "javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                            "if(document.getElementsByTagName('center')[0])document.getElementsByTagName('center')[0].style.display='none';" +
                            "if(document.getElementsByClassName('footer-nav btm')[0])document.getElementsByClassName('footer-nav btm')[0].style.display='none';" +
                            "if(document.getElementsByClassName('bpannel mt20 p15')[0])document.getElementsByClassName('bpannel mt20 p15')[0].style.display='none';" +
                            "if(document.getElementsByClassName('o-btn store-menu')[0])document.getElementsByClassName('o-btn store-menu')[0].style.display='none';" +
                            "if(document.getElementsByClassName('fr menu-r')[0])document.getElementsByClassName('fr menu-r')[0].style.display='none';" +
                            "if(document.getElementsByClassName('open-app-btn')[0])document.getElementsByClassName('open-app-btn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('mb30')[0])document.getElementsByClassName('mb30')[0].style.display='none';" +
                            "if(document.getElementsByClassName('openApp')[0])document.getElementsByClassName('openApp')[0].style.display='none';" +
                            "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';" +
                            "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';" +
                            "if(document.getElementsByClassName('word-link-list mlr1').length>0){" +
                            "var pm12=document.getElementsByClassName('word-link-list mlr1');" +
                            "if(pm12[0].getElementsByClassName('tc').length>0){" +
                            "var tc=pm12[0].getElementsByClassName('tc');" +
                            "for(var i = 0;i<(tc.length);i++){" +
                            "if(tc[0])tc[0].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('w tc header').length>0){" +
                            "var pm12=document.getElementsByClassName('w tc header');" +
                            "if(pm12[0].getElementsByClassName('logo').length>0){" +
                            "var logo=pm12[0].getElementsByClassName('logo');" +
                            "for(var i = 0;i<(logo.length);i++){" +
                            "if(logo[0])logo[0].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('word-link-list mlr1').length>0){" +
                            "var pm12=document.getElementsByClassName('word-link-list mlr1');" +
                            "if(pm12[0].getElementsByTagName('li').length>0){" +
                            "var li=pm12[0].getElementsByTagName('li');" +
                            "for(var i = 0;i<(li.length);i++){" +
                            "if(li[i])if(li[i].innerHTML.indexOf('登录')==0||li[i].innerHTML.indexOf('注册')==0)li[i].style.display='none';" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('pm12').length>0){" +
                            "var pm12=document.getElementsByClassName('pm12');" +
                            "if(pm12[0].getElementsByTagName('center').length>0){" +
                            "var center=pm12[0].getElementsByTagName('center');" +
                            "for(var i = 0;i<(center.length);i++){" +
                            "if(center[0])center[0].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('bpannel mt20 p15').length>0){" +
                            "var pm12=document.getElementsByClassName('bpannel mt20 p15');" +
                            "if(pm12[0].getElementsByTagName('center').length>0){" +
                            "var center=pm12[0].getElementsByTagName('center');" +
                            "for(var i = 0;i<(center.length);i++){" +
                            "if(center[0])center[0].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('crbox').length>0){" +
                            "var crbox=document.getElementsByClassName('crbox');" +
                            "for(var i = 0;i<(crbox.length);i++){" +
                            "if(crbox[i])crbox[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('crboxt').length>0){" +
                            "var crboxt=document.getElementsByClassName('crboxt');" +
                            "for(var i = 0;i<(crboxt.length);i++){" +
                            "if(crboxt[i])crboxt[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('mibox').length>0){" +
                            "var mibox=document.getElementsByClassName('mibox');" +
                            "for(var i = 0;i<(mibox.length);i++){" +
                            "if(mibox[i])mibox[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('feed-recipe').length>0){" +
                            "var feedrecipe=document.getElementsByClassName('feed-recipe');" +
                            "if(feedrecipe[0].getElementsByTagName('menu-content').length>0){" +
                            "var menucontent=feedrecipe[0].getElementsByTagName('menu-content');" +
                            "for(var i = 0;i<(menucontent.length);i++){" +
                            "if(menucontent[i].getElementsByTagName('div').length>0){" +
                            "var div=menucontent[i].getElementsByTagName('div');" +
                            "if(div[0].getElementsByTagName('iframe').length>0){" +
                            "var iframe=div[0].getElementsByTagName('iframe');" +
                            "if(iframe[0]){" +
                            "if(menucontent[i])menucontent[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('feed-recipe').length>0){" +
                            "var feedrecipe=document.getElementsByClassName('feed-recipe');" +
                            "if(feedrecipe[0].getElementsByTagName('li').length>0){" +
                            "var li=feedrecipe[0].getElementsByTagName('li');" +
                            "for(var i = 0;i<(li.length);i++){" +
                            "if(li[i].getElementsByTagName('div').length>0){" +
                            "var div=li[i].getElementsByTagName('div');" +
                            "if(div[0].getElementsByTagName('iframe').length>0){" +
                            "var iframe=div[0].getElementsByTagName('iframe');" +
                            "if(iframe[0]){" +
                            "if(li[i])li[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}";
                    // Same order as the first block: define hideOther1113, then repeat it every
                    // 300 ms.
                    view.loadUrl(js);
                    String js1 = "javascript:setInterval(hideOther1113,300);";
                    view.loadUrl(js1);
                }
            }
            if(KRQTJFragment.this.httpurl!=null){
                if(KRQTJFragment.this.httpurl.contains("m.meishichina.com")){
                    // Hides logo, download, footer and button elements, except a first "but1"
                    // whose text starts with the category label, and removes every element of four
                    // box classes.
                    String js = "javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                            "if(document.getElementsByClassName('download')[0])document.getElementsByClassName('download')[0].style.display='none';" +
                            "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                            "if(document.getElementsByClassName('but2')[0])document.getElementsByClassName('but2')[0].style.display='none';" +
                            "if(document.getElementsByClassName('but2')[1])document.getElementsByClassName('but2')[1].style.display='none';" +
                            "if(document.getElementsByClassName('link1')[0])document.getElementsByClassName('link1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('but1')[0]){" +
                            "if(!(document.getElementsByClassName('but1')[0].innerHTML.indexOf('全部菜谱分类')==0))" +
                            "document.getElementsByClassName('but1')[0].style.display='none';" +
                            "}" +
                            "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';" +
                            "if(document.getElementsByClassName('insertlist').length>0){" +
                            "var insertlist=document.getElementsByClassName('insertlist');" +
                            "for(var i = 0;i<(insertlist.length);i++){" +
                            "if(insertlist[i])insertlist[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('ctbox').length>0){" +
                            "var ctbox=document.getElementsByClassName('ctbox');" +
                            "for(var i = 0;i<(ctbox.length);i++){" +
                            "if(ctbox[i])ctbox[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('crbox').length>0){" +
                            "var crbox=document.getElementsByClassName('crbox');" +
                            "for(var i = 0;i<(crbox.length);i++){" +
                            "if(crbox[i])crbox[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('crboxt').length>0){" +
                            "var crboxt=document.getElementsByClassName('crboxt');" +
                            "for(var i = 0;i<(crboxt.length);i++){" +
                            "if(crboxt[i])crboxt[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('mibox').length>0){" +
                            "var mibox=document.getElementsByClassName('mibox');" +
                            "for(var i = 0;i<(mibox.length);i++){" +
                            "if(mibox[i])mibox[i].remove();" +
                            "}" +
                            "}" +
                            "}";
                    // The script is defined and then repeated every 300 ms, so elements added
                    // later by the page are also hidden.
                    view.loadUrl(js);
                    String js1 = "javascript:setInterval(hideOther1113,300);";
                    view.loadUrl(js1);

                }
            }
            if(KRQTJFragment.this.httpurl!=null){
                if(KRQTJFragment.this.httpurl.contains("m.meishij.net")){
                    // Removes list items and "additem2" blocks that hold iframes, hides headed
                    // sections by the text of their heading, and hides bars, logos and download
                    // buttons by id or class name.
                    String js = "javascript:function hideOther1113() {" +
                            "if(document.getElementsByClassName('appbtn1')[0])document.getElementsByClassName('appbtn1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('xqlist_item').length>0){" +
                            "var xqlist_item=document.getElementsByClassName('xqlist_item');" +
                            "if(xqlist_item[0].getElementsByClassName('additem2').length>0){" +
                            "var additem2=xqlist_item[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(i==0||i==1)if(additem2[i])additem2[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('new_splist_xqm').length>0){" +
                            "var new_splist_xqm=document.getElementsByClassName('new_splist_xqm');" +
                            "if(new_splist_xqm[0].getElementsByClassName('additem2').length>0){" +
                            "var additem2=new_splist_xqm[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(additem2[i])additem2[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('ads414').length>0){" +
                            "var ads414=document.getElementsByClassName('ads414');" +
                            "if(ads414[0].getElementsByClassName('additem2').length>0){" +
                            "var additem2=ads414[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem2.length);i++){" +
                            "if(additem2[i])additem2[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('ads414').length>0){" +
                            "var ads414=document.getElementsByClassName('ads414');" +
                            "if(ads414[0].getElementsByClassName('ci-title2').length>0){" +
                            "var title2=ads414[0].getElementsByClassName('ci-title2');" +
                            "if(title2[0])title2[0].style.display='none';" +
                            "}" +
                            "}" +
                            "if(document.getElementById('bottombar')){" +
                            "var bottombar=document.getElementById('bottombar');" +
                            "bottombar.style.display='none';" +
                            "}" +
                            "if(document.getElementsByClassName('ads414').length>0){" +
                            "var ads414=document.getElementsByClassName('ads414');" +
                            "if(ads414[0].getElementsByClassName('adslist414').length>0){" +
                            "var adslist414=ads414[0].getElementsByClassName('adslist414');" +
                            "for(var i = 0;i<(adslist414.length);i++){" +
                            "if(adslist414[i])adslist414[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('con_data_s2_list').length>0){" +
                            "var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');" +
                            "if(con_data_s2_list[0].getElementsByTagName('li').length>0){" +
                            "var li=con_data_s2_list[0].getElementsByTagName('li');" +
                            "for(var i = 0;i<(li.length);i++){" +
                            "if(li[i].getElementsByTagName('div').length>0){" +
                            "var div=li[i].getElementsByTagName('div');" +
                            "if(div[0].getElementsByTagName('iframe').length>0){" +
                            "var iframe=div[0].getElementsByTagName('iframe');" +
                            "if(iframe[0]){" +
                            "li[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('c_sbt').length>0){" +
                            "var c_sbt=document.getElementsByClassName('c_sbt');" +
                            "for(var i = 0;i<(c_sbt.length);i++){" +
                            "if(c_sbt[i].getElementsByTagName('h2').length>0){" +
                            "var h2=c_sbt[i].getElementsByTagName('h2');" +
                            "if(h2[0].innerHTML.indexOf('达人推荐')==0){" +
                            "if(c_sbt[i])c_sbt[i].style.display='none';" +
                            "}" +
                            "if(h2[0].innerHTML.indexOf('食材小窍门')==0){" +
                            "if(c_sbt[i])c_sbt[i].style.display='none';" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('c_sbt').length>0){" +
                            "var c_sbt=document.getElementsByClassName('c_sbt');" +
                            "for(var i = 0;i<(c_sbt.length);i++){" +
                            "if(c_sbt[i].innerHTML.indexOf('猜你喜欢')==0){" +
                            "if(c_sbt[i])c_sbt[i].style.display='none';" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('avatar').length>0){" +
                            "var avatar=document.getElementsByClassName('avatar');" +
                            "for(var i = 0;i<(avatar.length);i++){" +
                            "if(avatar[i])avatar[i].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('ztitemlist').length>0){" +
                            "var ztitemlist=document.getElementsByClassName('ztitemlist');" +
                            "if(ztitemlist[0].getElementsByClassName('ztitem').length>0){" +
                            "var ztitem=ztitemlist[0].getElementsByClassName('ztitem');" +
                            "if(ztitem[1])ztitem[1].style.display='none';" +
                            "if(ztitem[2])ztitem[2].style.display='none';" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0].style.display='none';" +
                            "if(document.getElementById('dda'))document.getElementById('dda').style.display='none';" +
                            "if(document.getElementById('huanxing_app_1'))document.getElementById('huanxing_app_1').style.display='none';" +
                            "if(document.getElementsByClassName('bottom-nav white-bg')[0])document.getElementsByClassName('bottom-nav white-bg')[0].style.display='none';" +
                            "if(document.getElementsByClassName('gdsww')[0])document.getElementsByClassName('gdsww')[0].style.display='none';" +
                            "if(document.getElementsByClassName('gdsw_t')[0])document.getElementsByClassName('gdsw_t')[0].style.display='none';" +
                            "if(document.getElementsByClassName('msj2019_bottom')[0])document.getElementsByClassName('msj2019_bottom')[0].style.display='none';" +
                            "if(document.getElementsByClassName('zt2017_top')[0])document.getElementsByClassName('zt2017_top')[0].style.display='none';" +
                            "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                            "if(document.getElementsByClassName('adw_s1')[0])document.getElementsByClassName('adw_s1')[0].style.display='none';" +
                            "if(document.getElementsByClassName('adw_s1')[1])document.getElementsByClassName('adw_s1')[1].style.display='none';" +
                            "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                            "if(document.getElementsByClassName('dlappbtn')[0])document.getElementsByClassName('dlappbtn')[0].style.display='none';" +
                            "if(document.getElementsByClassName('ydtj_w')[0])document.getElementsByClassName('ydtj_w')[0].style.display='none';" +
                            "if(document.getElementsByClassName('bottombar').length>0){" +
                            "var box=document.getElementsByClassName('bottombar');" +
                            "if(box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4])box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4].style.display='none';" +
                            "}" +
                            "if(document.getElementsByClassName('info_box').length>0){" +
                            "var infobox=document.getElementsByClassName('info_box');" +
                            "if(infobox[0].getElementsByClassName('ydtj_w')[0])infobox[0].getElementsByClassName('ydtj_w')[0].style.display='none';" +
                            "if(infobox[0].getElementsByTagName('dl').length>0){" +
                            "var dl=infobox[0].getElementsByTagName('dl');" +
                            "if(dl[0])dl[0].remove();" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('con_data_s2_list').length>0){" +
                            "var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');" +
                            "for(var i = 0;i<(con_data_s2_list.length);i++){" +
                            "if(con_data_s2_list[i].getElementsByTagName('em').length>0){" +
                            "if(con_data_s2_list[i])con_data_s2_list[i].style.display='none';" +
                            "}" +
                            "}" +
                            "}" +
                            "if(document.getElementsByClassName('new_block').length>0){" +
                            "var newblock=document.getElementsByClassName('new_block');" +
                            "if(newblock[0].getElementsByClassName('xqlist_item').length>0){" +
                            "var xqlistitem=newblock[0].getElementsByClassName('xqlist_item');" +
                            "if(xqlistitem[0].getElementsByClassName('additem2').length>0){" +
                            "var additem=xqlistitem[0].getElementsByClassName('additem2');" +
                            "for(var i = 0;i<(additem.length);i++){" +
                            "if(additem[i].getElementsByTagName('iframe').length>0){" +
                            "var iframe=additem[i].getElementsByTagName('iframe');" +
                            "if(iframe[0])additem[i].remove();" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}" +
                            "}";
                    // This is the last host check, so on a URL that matched several host strings
                    // its hideOther1113 is the one the intervals call.
                    view.loadUrl(js);
                    String js1 = "javascript:setInterval(hideOther1113,300);";
                    view.loadUrl(js1);
                }
            }
        }

    }
    /**
     * Decides per request whether the WebView gets a local placeholder, an empty response or a
     * normal load, and blocks ad and non-web navigations.
     */
    public class AdFilterWebViewClient extends WebViewClient {
        /**
         * Runs off the UI thread for each sub-resource. hasAdtih is tested before hasAd, so a URL
         * that matches both gets the asset placeholder.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String str) {
            // Kept per call, since calls can run at once on several threads. If opening the asset
            // throws, null is returned, and null lets the WebView load the request normally.
            WebResourceResponse response = null;

            // Both matching and the default handling use the lowercased URL, so patterns in
            // ADFilterTool are compared in lower case.
            final String httpurl = str.toLowerCase();
            subhttpurl=httpurl;
            if(ADFilterTool.hasAdtih(UmActivity,httpurl))
            {
                try {
                    //其实就是在程序里面封装了一个请求的InputStream，这样网页上的所有请求都是这个InputStream了，所以如果拦截下来不想加载某个资源，那就加载一个空的数据就行了
                    InputStream localCopy = UmActivity.getAssets().open(ADFilterTool.murl);
                    response = new WebResourceResponse("image/png", "UTF-8", localCopy);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return response;
            }
            else if(ADFilterTool.hasAd(UmActivity, httpurl)){
                // A response with no type, encoding or stream gives the page an empty result for
                // that request.
                return new WebResourceResponse(null, null, null);
            }
            else
            {
                // Requests that match nothing fall through to the default handling, which loads
                // them from the network.
                return super.shouldInterceptRequest(view, httpurl);

            }
        }
        //点击网页上的链接，还是在当前的webview跳转,不跳到浏览器那边
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the navigation and false lets the WebView load it itself, so
            // links open in this view, not in an external browser.
            if(url == null) return false;
            // Ad URLs are stopped before any other check, so no later rule can let them through.
            if (ADFilterTool.hasAd(UmActivity, url)){
                return true;
            }

            // These three prefixes are blocked as well.
            if(url.startsWith("cashier.iqiyi.com/cashier/cashier/cashier.html") ||
                    url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html") ||
                    url.startsWith("http://www.yygjuu.club/hmwwxx/")){ //拦截这些链接，不加载
                return true;
            }
            try {
                //非http/https链接不加载
                return !url.startsWith("https://") && !url.startsWith("http://");
            } catch (Exception e) {
                return true;
            }
        }



    }
    /**
     * Each call creates a new Handler on the calling thread's Looper. A negative msg.what loads a
     * fixed page; any other value loads httpurl and saves list entry 0, which throws if list is
     * empty, and then applies the flags.
     */
    private Handler getHandler(){
        return new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what < 0) {
                    UVvideowebview.loadUrl("http://m.caipucn.com/caipu");
                }else{
                    UVvideowebview.loadUrl("http://"+httpurl);
                    SharedPreferences settings = UmActivity.getSharedPreferences("yemian", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("status1",list.get(0));
                    editor.commit();
                }
                qUVinit_allvalue();
            }
        };
    }
    /**
     * Same work as init_allvalue and the same need for at least three numeric entries in list.
     */
    public void qUVinit_allvalue(){
        if(list.size()>0){
            top_showturnoff=Integer.parseInt(list.get(0));//顶部
            bottom_showturnoff=Integer.parseInt(list.get(2));//底部
        }
    }
    //当faramgent依附于activity时会自动调用
    @Override
    public void onAttach(Activity activity) {

        // After super, getActivity returns the host, and the cast throws ClassCastException unless
        // it is a UVaTabActivity; the WebView clients and dialogs use UmActivity from then on.
        super.onAttach(activity);

        UmActivity=(UVaTabActivity)getActivity();

    }
    //将网页返回的状态开关参数取出来
    public void UVStringSplit(String bjidarr, String[] arr, String fmt) {//将状态开关拆分成小数组

        // Same as GUVStringSplit and writes to the same list, so calling both appends two sets of
        // pieces while indexes 0 and 2 keep the first set.
        arr = new String[bjidarr.split(fmt).length];//bjidarr.split(fmt)这是字符串拆分结果的字符串数组长度，fmt是标志
        String[] result = new String[arr.length];
        result = bjidarr.split(fmt);

        for (int i=0; i<result.length; i++){
            list.add(result[i]);
            System.out.println(result[i]);

        }


    }
}
