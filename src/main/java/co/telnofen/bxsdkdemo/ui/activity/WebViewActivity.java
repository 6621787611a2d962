package co.telnofen.bxsdkdemo.ui.activity;

/**
 * The page that the config server names, shown as WebActivity shows a url.
 */
public class WebViewActivity extends WebActivity {
}
