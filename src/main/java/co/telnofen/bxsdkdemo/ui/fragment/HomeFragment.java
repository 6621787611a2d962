/*
 * Shows one fixed web page inside an AdvancedWebView and hides parts of it by running injected
 * JavaScript that sets chosen elements to display none. bindEvent finds the views, configures the
 * WebView, starts the load and posts the first hide pass to the handler, which then repeats every
 * 2 seconds; the chrome client also runs a pass on each progress update. Links whose URL contains
 * the page address go to WebdetailsActivity instead of loading in place. A load error swaps in a
 * bundled error page and sets the error flag that the handler and the back button both read.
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
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {


    TextView tvTitle;
    TextView btnRight;
    ImageView btnBack;
    AdvancedWebView webView;
    ProgressBar progressBar;
    ConvenientBanner convenientBanner;
    MainActivity mActivity;
    /**
     * Set only by onReceivedError and never cleared here. Once true, the 2-second hide loop stops
     * posting and does not restart; onDestroyView also ends it.
     */
    boolean error = false;
    private static final String PAGE_URL = "https://m.meiguoshenpo.com/shengxiao/";
    private ArrayList<Integer> localImages = new ArrayList<>();
    // 每2秒重新隐藏一次页面元素，出错后停止
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!error) {
                removeBtnBack(webView);
                // Reposting from inside handleMessage is what keeps the loop going. When error is
                // true, nothing is posted and the loop ends; onDestroyView removes a pending pass.
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };

    @Override
    protected int layoutInit() {
        return R.layout.homefragment;
    }

    @Override
    protected boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected void bindEvent() {

        progressBar = rootView.findViewById(R.id.progressBar);
        tvTitle = rootView.findViewById(R.id.tv_title);
        btnRight = rootView.findViewById(R.id.btn_right);
        webView = rootView.findViewById(R.id.webview);
        btnBack = rootView.findViewById(R.id.btn_back);
        // The back button starts hidden; its click listener below is still attached and only
        // matters if something makes the button visible.
        btnBack.setVisibility(View.GONE);

        // With history it goes back, first showing the loading toast if an error has been
        // recorded; without history it only shows that toast and stays on the page.
        btnBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                if (error){
                    Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
                }
                webView.goBack();
            } else {
                Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
            }
        });

        //设置
        webView.getSettings().setJavaScriptEnabled(true);
        // 下面是缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must stay enabled for removeBtnBack, which works only through javascript:
        // URLs. The first timed hide pass is posted 2 seconds after this load begins.
        webView.loadUrl(PAGE_URL);
        handler.sendEmptyMessageDelayed(0, 2000);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring test, so the page address itself and any URL that extends
                // it, such as the address followed by a path, open WebdetailsActivity with the
                // full URL under the extra "url"; returning true keeps the WebView on its current
                // page.
                if (url.contains(PAGE_URL)) {

                    Intent intent = new Intent(getContext(), WebdetailsActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                } else {
                    // Any other URL gets the default handling, which lets the WebView load it in
                    // place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with onPageFinished, the bar is visible from the start of each load until
                // it ends.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error page loads in the same WebView, so onPageStarted and onPageFinished
                // fire again and the progress bar shows and hides for it too.
                webView.loadUrl("file:///android_asset/Error.html");
                error = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates arrive several times per load, so elements are also hidden
                // while the page is still being built, between timed passes.
                removeBtnBack(view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending message of this handler, so no hide pass runs against
        // the view after it is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 通过注入JS隐藏页面中的元素
     *
     * @param view 执行JS的WebView
     */
    private void removeBtnBack(WebView view) {
        // Each pair defines a global hideOther and calls it at once, so each call runs the
        // definition just before it. Each javascript: URL is evaluated on its own, so if one
        // target is absent and its lookup yields null, only that call fails and the later pairs
        // still run. Class lookups take index 0, so only the first matching element is hidden.
        view.loadUrl("javascript:function hideOther() {document.getElementById('FOCUS_BOX').style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementById('NAV_ASTRO').style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");


        view.loadUrl("javascript:function hideOther() {document.getElementById('NAV2_BOX').style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName" +
                "('footer_box')[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('icon_box')" +
                "[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName" +
                "('float_btn')[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('list_item')" +
                "[0 ].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        // A space-separated list in getElementsByClassName matches only elements that carry both
        // classes.
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('iconfont " +
                "icon-home')[0 ].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByTagName('header')[0]" +
                ".style.display='none';}");
        view.loadUrl("javascript:hideOther();");

    }
}
