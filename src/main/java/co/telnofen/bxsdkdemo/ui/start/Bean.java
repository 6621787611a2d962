/*
 * Read-only config answer. Until a parser fills it, success is false and appConfig is null.
 */
package co.telnofen.bxsdkdemo.ui.start;

/**
 * The config server's answer for this app.
 */
public class Bean {

    private boolean success;
    private AppConfigBean appConfig;

    public boolean isSuccess() {
        return success;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public static class AppConfigBean {
        /** "1" opens url in WebViewActivity. */
        private String showWeb;
        /**
         * The address WebViewActivity receives as its url extra when showWeb is "1".
         */
        private String url;

        public String getShowWeb() {
            return showWeb;
        }

        public String getUrl() {
            return url;
        }
    }
}
