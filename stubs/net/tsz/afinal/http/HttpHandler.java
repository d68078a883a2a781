package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for afinal's HttpHandler, which no registry serves: runs one request on its own
 * thread, retrying failed connections, and posts the result to the main thread.
 */
public class HttpHandler implements Runnable {
    private final OkHttpClient client;
    private final Request request;
    private final int retryCount;
    private final String charset;
    private final AjaxCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;
    private volatile boolean cancelled;

    public HttpHandler(OkHttpClient client, Request request, int retryCount, String charset, AjaxCallBack callBack) {
        this.client = client;
        this.request = request;
        this.retryCount = retryCount;
        this.charset = charset;
        this.callBack = callBack;
    }

    public void start() {
        new Thread(this, "FinalHttp").start();
    }

    @Override
    public void run() {
        IOException error = null;
        for (int i = 0; i <= retryCount && !cancelled; i++) {
            call = client.newCall(request);
            try (Response response = call.execute()) {
                final String body = new String(response.body().bytes(), charset);
                if (response.isSuccessful()) {
                    deliver(null, 0, body);
                } else {
                    deliver(new IOException(response.code() + " " + response.message()), response.code(), body);
                }
                return;
            } catch (IOException e) {
                error = e;
            }
        }
        if (error != null) {
            deliver(error, 0, error.getMessage());
        }
    }

    private void deliver(final Throwable error, final int errorNo, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || callBack == null) {
                    return;
                }
                if (error == null) {
                    callBack.onSuccess(text);
                } else {
                    callBack.onFailure(error, errorNo, text);
                }
            }
        });
    }

    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
