package co.telnofen.bxsdkdemo.ui.activity;

/**
 * A followed link or chart page, shown as WebActivity shows a url.
 */
public class WebdetailsActivity extends WebActivity {
}
