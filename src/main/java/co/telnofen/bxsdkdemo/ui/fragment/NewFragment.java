/*
 * Shows a fixed web page in an AdvancedWebView with parts of it hidden by injected JavaScript, run
 * on each progress update, on each finished page and every 2 seconds through the handler until an
 * error is recorded. viewInit finds the views and bindEvent then configures the WebView, starts
 * the load and installs the clients, so viewInit must run first. The back key walks the WebView
 * history, while links that extend the page address open WebdetailsActivity. The class also acts
 * as a list item listener that opens NewDetailActivity for an entry id read from home500Bean.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.Home500Bean;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.NewDetailActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;

import im.delight.android.webview.AdvancedWebView;

public class NewFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    TextView tvTitle;
    TextView btnRight;
    ImageView btnBack;
    AdvancedWebView webView;
    MainActivity mActivity;
    Home500Bean home500Bean;
    /**
     * Set only by onReceivedError. Once true, the timed hide loop stops and the back button shows
     * the loading toast before going back.
     */
    boolean error = false;
    int page = 2;
    private static final String PAGE_URL = "https://m.500.com/";
    // 每2秒重新隐藏一次页面元素，出错后停止
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!error) {
                removeBtnBack(webView);
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };

    @Override
    protected int layoutInit() {
        return R.layout.newfragment;
    }

    @Override
    protected boolean onBackPressed() {
        return super.onBackPressed();
    }


    @Override
    protected void bindEvent() {
        // The host must be MainActivity for this cast; mActivity is later the Context of the
        // no-data toast.
        mActivity = (MainActivity) getActivity();
        //设置
        webView.getSettings().setJavaScriptEnabled(true);
        // 下面是缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(PAGE_URL);
        // The first hide pass runs 2 seconds after the load starts. handleMessage repeats it until
        // error is set or the view is destroyed.
        handler.sendEmptyMessageDelayed(0, 2000);
        // 返回上一节点页面,而不是返回到主界面
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of a press counts, and a repeat count of 0 ignores auto-repeat
                // from a held key. When there is no history, returning false leaves the back key to
                // the host.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getRepeatCount() == 0 && webView != null
                        && webView.canGoBack()) {
                    webView.goBack();  // goBack()表示返回WebView的上一页面  
                    return true;
                }
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // Three outcomes: the exact page address returns true and nothing happens, so the
            // WebView stays where it is; a URL containing the address, such as the address
            // followed by a path, opens WebdetailsActivity with that URL under "url"; anything
            // else gets default handling and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals(PAGE_URL)) {
                    return true;
                } else if (url.contains(PAGE_URL)) {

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

                // Runs a hide pass as soon as a page finishes, without waiting for the next timed
                // pass.
                removeBtnBack(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The bundled error page loads in the same WebView; the flag ends the timed hide
                // loop at its next message and changes what the back button does.
                webView.loadUrl("file:///android_asset/Error.html");
                error = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates come several times per load, so elements are also hidden while
                // the page is still being built.
                removeBtnBack(view);
            }

        });


    }

    @Override
    public void onDestroyView() {
        // Removing every pending message with a null token ends the timed loop, so no pass runs on
        // a torn-down view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 通过注入JS隐藏页面中的元素
     *
     * @param view 执行JS的WebView
     */
    private void removeBtnBack(WebView view) {
        // Each pair redefines the global hideOther and calls it right away, so each call runs the
        // definition just before it. Each javascript: URL is evaluated on its own, so a class with
        // no match, whose index 0 is undefined, makes only that call fail and the rest still run.
        // Names with spaces, such as 'gcai_box bgfff mt10', match only elements carrying all
        // listed classes, and index 0 hides just the first match.
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('ui-head" +
                "-btn1')" +
                "[0].style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('footer')" +
                "[0]" +
                ".style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");


        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('gcai_box " +
                "bgfff mt10')" +
                "[0].style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('user_item " +
                "bgfff mt10')" +
                "[0].style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('feedback')" +
                "[0].style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('nav_box " +
                "bgfff')[0]" +
                ".style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('backtop')" +
                "[0]" +
                ".style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('banner_box')" +
                "[0]" +
                ".style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('con_title " +
                "clearfix')" +
                "[0].style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('pro-list')" +
                "[0]" +
                ".style" +
                ".display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('cbs_money')" +
                "[0]" +
                ".style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('cbs_btn')" +
                "[0]" +
                ".style.display='none';}");
        view.loadUrl("javascript:hideOther();");
        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('l-flex-row')" +
                "[0]" +
                ".style.display='none';;}");
        view.loadUrl("javascript:hideOther();");

        view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('header " +
                "clearfix')" +
                "[0]" +
                ".style.display='none';;}");
        view.loadUrl("javascript:hideOther();");
    }

    @Override
    protected void viewInit() {
        // Fills the view fields that bindEvent dereferences and hides the back button at start;
        // its listener is attached anyway.
        tvTitle = rootView.findViewById(R.id.tv_title);
        btnRight = rootView.findViewById(R.id.btn_right);
        webView = rootView.findViewById(R.id.webview);
        btnBack = rootView.findViewById(R.id.btn_back);
        btnBack.setVisibility(View.GONE);

        // With history it goes back, after a loading toast if an error was recorded; with none it
        // only shows the toast.
        btnBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                if (error) {
                    Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
                }
                webView.goBack();
            } else {
                Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // home500Bean must hold data before a click arrives. Subtracting one maps list position 1
        // to entry index 0, position 2 to index 1, and so on.
        String fid = home500Bean.getData().getInformation().get(position - 1).getId();
        // TextUtils.isEmpty treats both null and "" as empty, so such an entry shows the no-data
        // toast instead of opening NewDetailActivity; otherwise the id goes under the extra "fid".
        if (!TextUtils.isEmpty(fid)) {
            Intent intent = new Intent(getContext(), NewDetailActivity.class);
            intent.putExtra("fid", fid);
            startActivity(intent);
        } else {
            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_LONG).show();
        }
    }

}
