/*
 * Shares one OkHttp client. okHttpGet and okHttpPost only build the request, and enqueue sends it
 * on OkHttp's own threads. Every outcome goes to the string callback through a main-thread
 * handler, so the callback may touch views. Status codes outside 2xx count as failures.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs requests off the main thread and hands their outcome to the callback on the main thread.
 */
public class OkhttpUtil {
    /**
     * Shared by all requests, so they reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void okHttpGet(String url, CallBackUtil.CallBackString callBack) {
        enqueue(new Request.Builder().url(url).build(), callBack);
    }

    /**
     * Posts the params as a form body.
     */
    public static void okHttpPost(String url, Map<String, String> params, CallBackUtil.CallBackString callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private static void enqueue(Request request, final CallBackUtil.CallBackString callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // For example, a 404 reaches onFailure as an IOException with the message HTTP
                    // 404, and its body is never read.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Read here on the worker thread because string() blocks on the network, and
                    // the body can't be read after finally closes the response.
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // Reuses the outer onFailure, so HTTP errors and read errors reach the
                    // callback through the same main-thread post.
                    onFailure(call, e);
                } finally {
                    // Runs on every path and releases the connection even when the body was never
                    // read.
                    response.close();
                }
            }
        });
    }
}
