/*
 * Shows a remote draw-results page in a WebView and keeps hiding a header button that the page
 * draws itself. The loop starts in bindEvent: a delayed message makes handler inject the hiding
 * script every two seconds. Each intercepted navigation also queues four extra hide passes at
 * one-second steps. The title bar's own back button is shown or hidden after each page finishes,
 * depending on whether the WebView has history. Setting isfinish and clearing handler in onDestroy
 * stop both kinds of pass.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * 功能:开奖大厅
 */
public class AwardFragment extends BaseFragment {
    ProgressBar progressBar;
    ImageView btnBack;
    TextView btnRight;
    TextView tvTitle;
    public AdvancedWebView webView;
    /**
     * Set to true only in onDestroy; handleMessage reads it to decide whether to run a pass and
     * queue the next one.
     */
    boolean isfinish=false;
    private static final String PAGE_URL = "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx?type=3";

    @Override
    protected int layoutInit() {
        return R.layout.awardfragment;
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        progressBar = rootView.findViewById(R.id.progressBar);
        btnBack = rootView.findViewById(R.id.btn_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        webView = rootView.findViewById(R.id.webview);
        tvTitle.setText("开奖大厅");
    }

    @Override
    protected void bindEvent() {
        // Needed for the javascript: URLs that removeBtnBack loads; with scripting off the header
        // button stays visible.
        webView.getSettings().setJavaScriptEnabled(true);
        //是否允许缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        //单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the single-column layout, this fits the page to the screen width, so zoom
        // is turned off above.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(PAGE_URL);
        // Starts the repeating hide loop; handleMessage ignores the what value 0.
        handler.sendEmptyMessageDelayed(0, 2000);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // A pass that runs before the new page has built its header finds no element, so
                // passes at 1, 2, 3 and 4 seconds cover a page that loads slowly.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeBtnBack(view);
                    }
                }, 1000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeBtnBack(view);
                    }
                }, 2000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeBtnBack(view);
                    }
                }, 3000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeBtnBack(view);
                    }
                }, 4000);
                // This is a substring test, so the main page URL with anything appended also opens
                // WebdetailsActivity. Returning true stops the WebView from loading that URL in
                // place; other URLs take the default path and load here.
                if (url.contains(PAGE_URL)) {
                    Intent intent = new Intent(getContext(), WebdetailsActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checked after every finished load, so the title bar's back button appears only
                // once the WebView has history to return to.
                if (webView.canGoBack()) {
                    btnBack.setVisibility(View.VISIBLE);
                } else {
                    btnBack.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A bundled asset page replaces whatever failed to load.
                webView.loadUrl("file:///android_asset/Error.html");
            }
        });
        // Progress is not shown here; the progress bar is driven only by the page start and finish
        // callbacks above.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
    }

    /**
     * Each javascript: load runs in the current page. It defines hideOther there and then calls
     * it, which hides only the first element with that class name.
     */
    private void removeBtnBack(WebView view) {
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('ui-head-btn1')[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('ui-head-btn1')[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume resumes them.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The hide passes still waiting after a navigation are dropped with the view.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        webView.clearCache(true);
        isfinish=true;
        // The loop can no longer reach this null view, because its messages were removed above and
        // isfinish is already true.
        webView=null;
        super.onDestroy();
    }

    // 每两秒隐藏一次页面自带的返回按钮，直到页面销毁
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isfinish) {
                removeBtnBack(webView);
                // Each handled message queues exactly one successor, so this loop keeps a single
                // pending message until isfinish stops it.
                handler.sendEmptyMessageDelayed(0, 2000);
            }

        }
    };
}
