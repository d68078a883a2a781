/*
 * Base class for request objects built on android-async-http. A subclass supplies the URL,
 * headers, JSON parameters and handleResult. execute checks the callback against
 * responseProtocolType, builds a client and a request body from requestProtocolType and
 * httpMethod, and logs the request. It then dispatches the request with a response handler that
 * feeds onSuccessResult or onFailResult. Configuration fields must be set before execute. The
 * request handle, start time, logged URL and status code live in instance fields, so each instance
 * follows one request at a time.
 */
package com.belroria.qrdecoder.net.protocol;

import android.util.Log;

import com.jiongbull.jlog.JLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.belroria.qrdecoder.net.protocol.Enum.HttpMethod;
import com.belroria.qrdecoder.net.protocol.Enum.RequestProtocolType;
import com.belroria.qrdecoder.net.protocol.Enum.ResponseProtocolType;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.protocol.callback.HttpFileCallback;
import com.belroria.qrdecoder.net.protocol.callback.HttpJsonCallback;
import com.belroria.qrdecoder.net.protocol.callback.HttpProgressCallback;
import com.belroria.qrdecoder.net.protocol.callback.HttpStringCallback;
import com.torvalio.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseHttpProtocol {

    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final String TEXT_HTML = "text/html";
    /**
     * Static, so it is shared by all instances. It gates request logging in execute and response
     * logging in onSuccessResult, while onFailResult logs regardless of it.
     */
    public static boolean enbledLog = true;
    /**
     * Handle of the most recent dispatch; each execute overwrites it, and cancel uses it.
     */
    protected RequestHandle requestHandle;
    /**
     * validateConfig compares this against the callback's type, and getResponseHandler picks the
     * response handler from it.
     */
    protected ResponseProtocolType responseProtocolType = ResponseProtocolType.ResponseProtocolTypeJSON;
    protected RequestProtocolType requestProtocolType = RequestProtocolType.RequestProtocolTypeNormal;
    /**
     * http Method , default HTTP_GET
     */
    protected HttpMethod httpMethod = HttpMethod.HTTP_GET;
    /**
     * Response timeout in milliseconds, passed to setResponseTimeout (30000).
     */
    protected int SO_TIMEOUT = 30 * 1000;
    // http超时
    protected int CONN_TIMEOUT = 5 * 1000;
    /**
     * Picks AsyncHttpClient or SyncHttpClient in buildHttpClient; executeAsync and executeSync
     * overwrite it.
     */
    protected boolean async = true;
    /**
     * Download target handed to RangeFileAsyncHttpResponseHandler in file mode.
     */
    protected File myfile;
    /**
     * Set just before the URL is read; processHttpEnd subtracts it from the current time to report
     * the elapsed time.
     */
    private long start_time;
    /**
     * Filled only while logging is enabled; otherwise it stays empty and the end-of-request log
     * shows no URL.
     */
    protected String LOG_URL = "";
    /**
     * Last status reported by either handler path; it stays 0 until one of them runs.
     */
    public int httpStatusCode = 0;

    public BaseHttpProtocol() {

    }

    /**
     * for download file <br>
     *
     * @param file
     */
    public BaseHttpProtocol(File file) {
        // File mode makes validateConfig reject HttpJsonCallback and HttpStringCallback for this
        // instance.
        this.myfile = file;
        responseProtocolType = ResponseProtocolType.ResponseProtocolTypeFile;
    }


    /**
     * 异步访问网络
     *
     * @param callback
     */
    public void executeAsync(HttpCallback callback) {
        async = true;
        execute(callback);
    }

    /**
     * 同步访问网络,调用此方法必须梢后获取对象;
     *
     * @param callback
     */
    public void executeSync(HttpCallback callback) {
        // SyncHttpClient runs the request on the calling thread, so the callback has already run
        // when execute returns.
        async = false;
        execute(callback);
    }

    public void execute(HttpCallback callback) {
        try {
            // Runs first, so a mismatched callback fails before any network work. Its message goes
            // only to the logs, and the callback receives the generic failure text.
            validateConfig(callback);

            JSONObject params = getParams();

            // Headers are set on this fresh client, so they apply to the one request it sends.
            AsyncHttpClient client = buildHttpClient();

            Map<String, String> header = getHeader();
            if (header != null) {
                for (String key : header.keySet()) {
                    client.addHeader(key, header.get(key));
                }
            }
            start_time = System.currentTimeMillis();
            String url = getURL();
            // A null URL is turned into an exception, which the catch below reports through the
            // callback.
            if (url == null) {
                throw new Exception("未设置请求地址，请实现 getURL() 方法");
            }
            StringEntity stringEntity = null;
            RequestParams requestParams = null;

            // A JSON body is sent only for methods other than GET and DELETE. With the JSON
            // protocol, GET or DELETE fall to the last branch and their params go into the query
            // string, e.g. {"id":5} becomes ?id=5. Null params throw here, while an empty object
            // still sends "{}".
            if (requestProtocolType == RequestProtocolType.RequestProtocolTypeJSON && httpMethod != HttpMethod.HTTP_GET && httpMethod != HttpMethod.HTTP_DELETE) {
                stringEntity = buildStringEntity(params);
                if (stringEntity == null) {
                    throw new Exception("无效的JSON数据，请检查或者实现 getParams() 方法");
                }
            } else if (requestProtocolType == RequestProtocolType.RequestProtocolTypeFile) {
                // Null or empty params throw. Multipart is then forced even when no value is a
                // File.
                requestParams = buildRequestParams(params);
                if (requestParams == null) {
                    throw new Exception("无效的File数据，请检查或者实现 getParams() 方法");
                }
                requestParams.setForceMultipartEntityContentType(true);
            } else {
                // Null or empty params leave requestParams null, so dispatch uses the entity
                // overloads with a null entity.
                requestParams = buildRequestParams(params);
            }

            if (enbledLog) {
                StringBuilder builder = new StringBuilder();
                switch (httpMethod) {
                    case HTTP_POST:
                        builder.append("POST ");
                        break;
                    case HTTP_PATCH:
                        builder.append("PATCH ");
                        break;
                    case HTTP_PUT:
                        builder.append("PUT ");
                        break;
                    case HTTP_DELETE:
                        builder.append("DELETE ");
                        break;
                    case HTTP_HEAD:
                        builder.append("HEAD ");
                        break;
                    default:
                        builder.append("GET ");
                        break;
                }
                // Shows the params as a query string for every method, including those that send
                // them in the body.
                LOG_URL = AsyncHttpClient.getUrlWithQueryString(true, url, requestParams);
                builder.append(LOG_URL);
                if (header != null) {
                    builder.append(" ");
                    builder.append(header.toString());
                }

                // Printed only when the params travel as a JSON entity rather than as
                // RequestParams.
                if (params != null && requestParams == null) {
                    builder.append("\n");
                    builder.append(params.toString());
                }
                JLog.e(builder.toString());
                LogUtil.d(getClass().getSimpleName(), builder.toString());
            }

            // Any httpMethod value other than the five listed is sent as GET.
            switch (httpMethod) {
                case HTTP_POST:
                    post(client, url, requestParams, stringEntity, callback);
                    break;
                case HTTP_PATCH:
                    patch(client, url, requestParams, stringEntity, callback);
                    break;
                case HTTP_PUT:
                    put(client, url, requestParams, stringEntity, callback);
                    break;
                case HTTP_DELETE:
                    delete(client, url, requestParams, stringEntity, callback);
                    break;
                case HTTP_HEAD:
                    head(client, url, requestParams, stringEntity, callback);
                    break;
                default:
                    get(client, url, requestParams, stringEntity, callback);
                    break;
            }

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), String.valueOf(ex.getMessage()));
            JLog.e(ex.getMessage());
            if (callback != null) {
                callback.success(false, "网络异常，请检查网络配置", null);
            }
        }
    }


    /*
    校验类型是否匹配
     */
    private void validateConfig(HttpCallback callback) throws Exception {
        // With a null callback no check runs, and callback types other than the three listed pass
        // whatever the response type. For example, an HttpStringCallback against the default JSON
        // type throws.
        if (callback == null) {
            return;
        } else if (callback instanceof HttpJsonCallback) {
            if (responseProtocolType != ResponseProtocolType.ResponseProtocolTypeJSON) {
                throw new Exception("不能调用此方法，请修改 responseProtocolType = ResponseProtocolType.ResponseProtocolTypeJSON");
            }
        } else if (callback instanceof HttpStringCallback) {
            if (responseProtocolType != ResponseProtocolType.ResponseProtocolTypeNormal) {
                throw new Exception("不能调用此方法，请修改 responseProtocolType = ResponseProtocolType.ResponseProtocolTypeNormal");
            }
        } else if (callback instanceof HttpFileCallback) {
            if (responseProtocolType != ResponseProtocolType.ResponseProtocolTypeFile) {
                throw new Exception("不能调用此方法，请修改 responseProtocolType = ResponseProtocolType.ResponseProtocolTypeFile");
            }
        }
    }

    protected AsyncHttpClient buildHttpClient() {
        AsyncHttpClient client;
        if (async) {
            // Passing false keeps the library's default SSL socket factory; 80 and 443 are the
            // ports used for http and https.
            client = new AsyncHttpClient(false, 80, 443);
        } else {
            client = new SyncHttpClient(false, 80, 443);
        }
        client.setConnectTimeout(CONN_TIMEOUT);
        client.setResponseTimeout(SO_TIMEOUT);
        // Caps concurrent connections for this client at 10.
        client.setMaxConnections(10);
        return client;
    }

    /**
     * 构建提交参数
     *
     * @param paramsJson
     * @return
     */
    protected RequestParams buildRequestParams(JSONObject paramsJson) throws FileNotFoundException {
        // Returns null for a null or empty object, which callers treat as no params. File values
        // become multipart parts, and every other value goes through put(key, Object), in the
        // JSONObject's key order.
        if (paramsJson != null) {
            Iterator keys = paramsJson.keys();
            if (paramsJson.length() > 0) {
                RequestParams params = new RequestParams();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = paramsJson.opt(key);
                    if (value instanceof File) {
                        File file = (File) value;
                        params.put(key, file, MULTIPART_FORM_DATA);
                    } else {
                        params.put(key, value);
                    }
                }
                return params;
            }
        }
        return null;
    }

    protected StringEntity buildStringEntity(JSONObject paramsJson) throws UnsupportedEncodingException {
        if (paramsJson != null) {
            // Serialises the whole object as UTF-8 text; a null object yields null, which execute
            // rejects for JSON bodies.
            return new StringEntity(paramsJson.toString(), "UTF-8");
        }
        return null;
    }

    private void delete(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        // Like the other method helpers, this uses the RequestParams overload when params exist
        // and otherwise sends the entity with getContentType. The returned handle is stored for
        // cancel.
        if (requestParams != null) {
            requestHandle = client.delete(null, url, null, requestParams, getResponseHandler(callback));
        } else {
            requestHandle = client.delete(null, url, entity, getContentType(), getResponseHandler(callback));
        }
    }

    private void post(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        if (requestParams != null) {
            requestHandle = client.post(null, url, requestParams, getResponseHandler(callback));
        } else {
            requestHandle = client.post(null, url, entity, getContentType(), getResponseHandler(callback));
        }
    }

    private void get(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        if (requestParams != null) {
            requestHandle = client.get(null, url, requestParams, getResponseHandler(callback));
        } else {
            requestHandle = client.get(null, url, entity, getContentType(), getResponseHandler(callback));
        }
    }

    private void put(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        if (requestParams != null) {
            requestHandle = client.put(null, url, requestParams, getResponseHandler(callback));
        } else {
            requestHandle = client.put(null, url, entity, getContentType(), getResponseHandler(callback));
        }
    }

    private void head(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        if (requestParams != null) {
            requestHandle = client.head(null, url, requestParams, getResponseHandler(callback));
        } else {
            // The HEAD overload used here takes no entity, so without params only the bare URL is
            // requested.
            requestHandle = client.head(null, url, getResponseHandler(callback));
        }
    }

    private void patch(AsyncHttpClient client, String url, RequestParams requestParams, AbstractHttpEntity entity, HttpCallback callback) {
        if (requestParams != null) {
            requestHandle = client.patch(null, url, requestParams, getResponseHandler(callback));
        } else {
            requestHandle = client.patch(null, url, entity, getContentType(), getResponseHandler(callback));
        }
    }


    /**
     * The three handler kinds all funnel into onSuccessResult or onFailResult. Progress is
     * forwarded only when the callback also implements HttpProgressCallback.
     */
    public ResponseHandlerInterface getResponseHandler(final HttpCallback callback) {
        ResponseHandlerInterface responseHandlerInterface;
        if (responseProtocolType == ResponseProtocolType.ResponseProtocolTypeFile) {
            responseHandlerInterface = new RangeFileAsyncHttpResponseHandler(myfile) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, File file) {
                    onFailResult(statusCode, e, callback);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    onSuccessResult(statusCode, headers, file, callback);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    if (callback != null && callback instanceof HttpProgressCallback) {
                        HttpProgressCallback httpProgressCallback = (HttpProgressCallback) callback;
                        httpProgressCallback.onProgress(bytesWritten, totalSize);
                    }
                }
            };
        } else if (responseProtocolType == ResponseProtocolType.ResponseProtocolTypeJSON) {

            // Success is taken only as a JSONObject. The three failure overloads cover object,
            // array and text error bodies.
            responseHandlerInterface = new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    onSuccessResult(statusCode, headers, response, callback);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    onFailResult(statusCode, throwable, callback);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    onFailResult(statusCode, throwable, callback);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String resultString, Throwable throwable) {
                    onFailResult(statusCode, throwable, callback);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    if (callback != null && callback instanceof HttpProgressCallback) {
                        HttpProgressCallback httpProgressCallback = (HttpProgressCallback) callback;
                        httpProgressCallback.onProgress(bytesWritten, totalSize);
                    }
                }
            };
        } else {
            responseHandlerInterface = new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    onFailResult(statusCode, throwable, callback);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    onSuccessResult(statusCode, headers, responseString, callback);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    if (callback != null && callback instanceof HttpProgressCallback) {
                        HttpProgressCallback httpProgressCallback = (HttpProgressCallback) callback;
                        httpProgressCallback.onProgress(bytesWritten, totalSize);
                    }
                }
            };
        }
        return responseHandlerInterface;
    }

    private void onFailResult(int statusCode, Throwable throwable, HttpCallback callback) {
        // Records the status and writes the end-of-request log even when logging is disabled. The
        // caller's callback then gets the same generic failure text used by execute.
        httpStatusCode = statusCode;
        processHttpEnd(statusCode, null, throwable.getMessage());
        JLog.i(throwable.getMessage());
        Log.e(getClass().getSimpleName(), "Action failed: " + throwable.getMessage(), throwable);
        if (callback != null) {
            callback.success(false, "网络异常，请检查网络配置", null);
        }
    }

    private void onSuccessResult(int statusCode, Header[] headers, Object result, HttpCallback callback) {
        httpStatusCode = statusCode;
        // Headers are flattened into a map, so for a repeated name such as two Set-Cookie lines
        // only the last value is kept.
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null) {
            for (Header header : headers) {
                headerMap.put(header.getName(), header.getValue());
            }
        }
        if (enbledLog) {
            processHttpEnd(statusCode, headerMap, result);
        }
        // An exception thrown by the subclass's handleResult is caught and reported to the
        // callback as a failure.
        try {
            handleResult(result, headerMap, callback);
        } catch (Exception ex) {
            JLog.e(ex.getMessage());
            Log.e(getClass().getSimpleName(), "Action failed: " + ex.getMessage(), ex);
            if (callback != null) {
                callback.success(false, "网络异常，请检查网络配置", null);
            }
        }
    }


    private void processHttpEnd(int statusCode, Map<String, String> headerMap, Object result) {
        StringBuilder builder = new StringBuilder();
        builder.append(statusCode + " ");
        builder.append(LOG_URL);
        // Elapsed time is shown in seconds: a 1530 ms request prints "[1.53 s]".
        builder.append(" [" + (System.currentTimeMillis() - start_time) / 1000.0 + " s]");
        if (result != null) {
            builder.append("\n");
            builder.append(result.toString());
        }
        JLog.e(builder.toString());
        LogUtil.d(getClass().getSimpleName(), builder.toString());
    }

    /**
     * A null return makes execute report a failure.
     */
    protected abstract String getURL();

    /**
     * May return null for no extra headers.
     */
    protected abstract Map<String, String> getHeader();

    /**
     * Any exception thrown here ends up as the callback's generic failure.
     */
    protected abstract JSONObject getParams() throws Exception;


    /**
     * Receives a JSONObject, a String or a File according to responseProtocolType, together with
     * the flattened headers.
     */
    protected abstract void handleResult(Object result, Map<String, String> headerMap, HttpCallback callback);

    /**
     * Used only by the entity overloads: JSON mode gives application/json, file mode gives
     * multipart/form-data, and anything else gives text/html.
     */
    public String getContentType() {
        if (requestProtocolType == RequestProtocolType.RequestProtocolTypeJSON) {
            return "application/json";
        }
        if (requestProtocolType == RequestProtocolType.RequestProtocolTypeFile) {
            return MULTIPART_FORM_DATA;
        }
        return TEXT_HTML;
    }

    public void cancel() {
        // Cancels only the most recent dispatch, allowing it to be interrupted; before any execute
        // it does nothing.
        if (requestHandle != null) {
            requestHandle.cancel(true);
        }
    }


}
