/*
 * Sends HTTP requests described by a LibraryBuilder through OkHttp and hands each outcome to a
 * LibraryLoadingCallback. request routes non-local builders to getNetData, which checks
 * connectivity, builds a client with a persistent cookie jar, sets headers, body and method, and
 * then either enqueues the call or runs it inline. requestCallBack converts the body to the
 * callback's generic type argument and calls success, posting to the main thread for enqueued
 * calls. One shared instance keeps in-flight calls keyed by URL so that cancelRequest can stop
 * them.
 */
package com.belroria.qrdecoder.net.loadbuilder;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belroria.deeper.Deeper;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.ToastUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class LibraryRequest {

    /**
     * Lazily created shared instance, guarded by the synchronized getInstence.
     */
    private static LibraryRequest libraryRequest;
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Bound to the main looper; every listener call that comes from an enqueued request is posted
     * through it, so listeners run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog progressBarDialog;//进度显示
    private OkHttpClient client;//请求客户端
    private Map<String, Call> callMap = new Hashtable<>();//请求队列
    private Gson gson = new Gson();
    private JsonParser jsonParser = new JsonParser();

    /**
     * Private, so instances come only from getInstence.
     */
    private LibraryRequest() {
    }

    /**
     * Synchronized so two threads cannot both see null and each create an instance; later calls
     * return the same object.
     */
    protected static synchronized LibraryRequest getInstence() {
        if (libraryRequest == null) {
            libraryRequest = new LibraryRequest();
        }
        return libraryRequest;
    }


    /**
     * A null builder only shows a toast and logs; no callback method runs. An IOException from a
     * synchronous execute is reported as code -2, while failures of enqueued calls arrive as code
     * -1.
     */
    protected <T> void request(LibraryBuilder builder, final LibraryLoadingCallback<T> callback) {
        if (builder == null) {
            ToastUtil.showStringToast("请传入请求参数");
            Log.e("LOADING", "请传入请求参数", new RuntimeException("请传入请求参数"));
            return;
        }

        // When localFirst is set, no network request is sent from here.
        if (builder.localFirst) {//获取本地数据
            getLocalData(builder, callback);
        } else {
            try {
                getNetData(builder, callback);
            } catch (IOException e) {
                if (callback != null) {
                    callback.error(e, -2, "请求出现异常", null);
                }
            }
        }
    }

    private <T> void getLocalData(LibraryBuilder builder, LibraryLoadingCallback<T> callback) {
        String key = builder.toMd5() + "-data";
        String time = builder.toMd5() + "-time";
    }

    private <T> void getNetData(final LibraryBuilder builder, final LibraryLoadingCallback<T> libraryLoadingCallback) throws IOException {
        // With no usable network, only netError is called and nothing is sent.
        if (!NetWorkUtil.networkCanUse(Deeper.context)) {
            if (libraryLoadingCallback != null) {
                libraryLoadingCallback.netError();
            }
            return ;
        }
        // Cookies persist in the application context's SharedPreferences, so cookies set by one
        // response are sent with later requests.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(builder.context.getApplicationContext()));
        // A new client is built on each call and replaces the client field; builder.timeOut is
        // read as milliseconds and applies only to connecting.
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeOut, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(builder.requestUrl).build();
        // Each map key adds one header, so one value per name comes from this map.
        if (!CheckUtil.isEmpty(builder.headerMap)) {
            for (String key : builder.headerMap.keySet()) {
                requestBuilder.addHeader(key, builder.headerMap.get(key));
            }
        }


        RequestBody requestBody = null;
        // Body precedence: uploadFile, then the JSON string, then form parameters. If none is set
        // the body stays null, and POST, which OkHttp refuses without one, sends an empty one.
        if (builder.uploadFile != null) {
            requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, builder.uploadFile);
        } else if (!CheckUtil.isEmpty(builder.jsonString())){
            requestBody = RequestBody.create(JSON, builder.jsonString());
        } else if (!CheckUtil.isEmpty(builder.parameters)) {
            // Each parameter becomes one url-encoded form field, in the map's iteration order.
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : builder.parameters.keySet()) {
                formBuilder.add(key, builder.parameters.get(key));
            }
            requestBody = formBuilder.build();
        } else if ("POST".equals(builder.method)) {
            requestBody = RequestBody.create(null, new byte[0]);
        }


        // OkHttp's method() throws IllegalArgumentException when GET or HEAD is given a non-null
        // body, or when POST is given none.
        Request request = requestBuilder.url(builder.requestUrl).method(builder.method, requestBody).build();
        Call call = client.newCall(request);
        // Keyed by URL, so a second request to the same URL replaces the earlier entry and
        // cancelRequest reaches only the latest call.
        callMap.put(builder.requestUrl, call);
        if (builder.async) {
            // OkHttp invokes these callbacks on its own worker thread, not the caller's.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Removing by value drops this call's entry under whatever key holds it.
                    callMap.values().remove(call);
                    if (libraryLoadingCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                libraryLoadingCallback.error(e, -1, "请求失败", null);
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    callMap.values().remove(call);
                    // The body is closed to release the connection. The listener gets the HTTP
                    // code and message, with a null exception and null headers.
                    if (!response.isSuccessful()) {
                        response.close();
                        if (libraryLoadingCallback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    libraryLoadingCallback.error(null, response.code(), response.message(), null);
                                }
                            });
                        }
                        return;
                    }
                    String body;
                    try {
                        // A failed body read is routed to onFailure, so the listener sees code -1
                        // as for a transport failure.
                        body = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    // Passing true makes requestCallBack post its result to the main thread.
                    requestCallBack(body, response.headers().toMultimap(), true, libraryLoadingCallback);
                }
            });
        } else {
            // Blocks the calling thread; the listener is then called on that same thread, not
            // through mainHandler.
            Response response = call.execute();
            if (response.isSuccessful()) {
                requestCallBack(response.body().string(), response.headers().toMultimap(), false, libraryLoadingCallback);
            } else {
                response.close();
                if (libraryLoadingCallback != null) {
                    libraryLoadingCallback.error(null, response.code(), response.message(), null);
                }
            }
        }
    }


    /**
     * Reads the first type argument of the callback class's direct generic superclass. For
     * JSONObject or JSONArray the body is parsed with org.json, for the Gson tree types with
     * JsonParser, and for any other type except String with Gson. For example, a callback class
     * extending a type parameterized with a user class gets a Gson-built instance of that class.
     */
    private <T> void requestCallBack(final String body, final Map<String, List<String>> multimap, boolean async, final LibraryLoadingCallback<T> libraryLoadingCallback) {

        if (libraryLoadingCallback == null) {
            return;
        }
        Object backData = body;
        try {
            Type genType = libraryLoadingCallback.getClass().getGenericSuperclass();
            // Without a generic type argument the raw body string is delivered
            if (genType instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                Type type = params[0];
                if (type == JSONObject.class) {
                    backData = new JSONObject(body);
                } else if (type == JSONArray.class) {
                    backData = new JSONArray(body);
                } else if (type == JsonObject.class) {
                    backData = jsonParser.parse(body).getAsJsonObject();
                } else if (type == JsonArray.class) {
                    backData = jsonParser.parse(body).getAsJsonArray();
                } else if (type != String.class) {
                    backData = gson.fromJson(body, type);
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    libraryLoadingCallback.error(new RuntimeException("解析数据失败"), -3, body, multimap);
                }
            });
            return;
        }
        if (async) {
            final Object back = backData;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The cast to T is unchecked, so a type mismatch surfaces only where the
                    // listener uses the value; the first argument to success is false on both
                    // paths.
                    libraryLoadingCallback.success(false, (T) back, multimap);
                }
            });
        } else {
            libraryLoadingCallback.success(false, (T) backData, multimap);
        }

    }

    /**
     * An unknown URL is a no-op. Cancelling an enqueued call makes OkHttp invoke onFailure, so the
     * listener then receives code -1.
     */
    protected void cancelRequest(String url) {
        Call call = callMap.get(url);
        if (call != null) {
            call.cancel();
        }
    }


}
