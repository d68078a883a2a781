package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for afinal's FinalHttp, which no registry serves: only the members this app calls,
 * done with OkHttp. Callbacks arrive on the main thread, onStart on the calling one.
 */
public class FinalHttp {
    private final Map<String, String> clientHeaderMap = new LinkedHashMap<>();
    private String charset = "UTF-8";
    private CookieJar cookieJar;
    private int retryCount;
    private int timeout = 10000;

    public void addHeader(String name, String value) {
        clientHeaderMap.put(name, value == null ? "" : value);
    }

    public Map<String, String> getClientHeaderMap() {
        return clientHeaderMap;
    }

    public void configCharset(String charset) {
        this.charset = charset;
    }

    /**
     * null keeps no cookies.
     */
    public void configCookieStore(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public void configRequestExecutionRetryCount(int count) {
        this.retryCount = count;
    }

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configUserAgent(String userAgent) {
        addHeader("User-Agent", userAgent);
    }

    /**
     * Posts an empty body; the reply body is handed to onSuccess as a String.
     */
    public HttpHandler post(String url, AjaxCallBack callBack) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS);
        if (cookieJar != null) {
            clientBuilder.cookieJar(cookieJar);
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0]));
        for (Map.Entry<String, String> header : clientHeaderMap.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        HttpHandler handler = new HttpHandler(clientBuilder.build(), requestBuilder.build(), retryCount, charset, callBack);
        if (callBack != null) {
            callBack.onStart();
        }
        handler.start();
        return handler;
    }
}
