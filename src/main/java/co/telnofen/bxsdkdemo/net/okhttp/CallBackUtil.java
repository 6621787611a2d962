/*
 * Groups the callback types. A request reaches at most one of the two methods, never both.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import okhttp3.Call;

/**
 * Callbacks of OkhttpUtil, delivered on the main thread.
 */
public class CallBackUtil {

    /**
     * Receives the response body as text, or the failure.
     */
    public abstract static class CallBackString {
        public abstract void onFailure(Call call, Exception e);

        /**
         * response is the whole body, already read into memory as text.
         */
        public abstract void onResponse(String response);
    }
}
