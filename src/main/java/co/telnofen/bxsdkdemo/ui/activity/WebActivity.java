/*
 * Loads a page into a layout whose back arrow it makes visible. WebViewActivity and
 * WebdetailsActivity reuse this whole screen unchanged.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;

/**
 * Shows the "url" extra in a WebView under a title bar, titled by the "qiuzhong" extra if any.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int layoutInit() {
        return R.layout.awardfragment;
    }

    @Override
    protected void bindEvent() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends only this screen and returns to the one that started it.
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("qiuzhong"));

        // Settings and client are set before loadUrl, so the first page already runs with
        // JavaScript and stays inside this view.
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
