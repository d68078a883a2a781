/*
 * Collects request settings through chained setters. One of the asX methods then fixes the HTTP
 * method and payload and wraps this same builder in a LibraryFuture, which hands it to
 * LibraryRequest when a callback is given. Because the future keeps a reference to the builder,
 * later changes to the builder are seen by the request. asGet rewrites requestUrl itself with the
 * query string, while the other asX methods store their payload in separate fields. toMd5
 * condenses the URL, parameters, JSON payloads and headers into one digest string.
 */
package com.belroria.qrdecoder.net.loadbuilder;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torvalio.util.CheckUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Network request base class.
 * 配置异步请求参数(请求头信息、地址、post或get参数等)，实现数据请求、缓存，以及相关的配置
 */
public class LibraryBuilder {
    protected Context           context;
    protected String            requestUrl;
    protected String            modelName;
    protected Map<String, String> parameters; // The parameters of the request
    protected JsonObject        requestJsonObject;// 打包好的json数据
    protected JSONObject requestJSONObject;// 打包好的json数据
    protected Map<String, String> headerMap; //头信息
    protected String           method; // Request mode
    protected File              uploadFile; // Upload a file in the format of multipart file
    protected String            barMessage; // loading status information.
    protected boolean           async = true;
    protected boolean           isShowBar = false;// Loading status (message) switch
    protected boolean           canCancel = false;// Yes cancel the loading status
    protected boolean           canFinish = false;// Requests to prematurely terminate control asynchronous (control synchronization)
    /**
     * Milliseconds, as toString labels it; setTimeout replaces it.
     */
    protected int               timeOut = 10000;// The default time-out
    protected boolean           localFirst = false;// Read the cache priority


    protected LibraryBuilder(Context context, String url) {
        this.context = context;
        this.requestUrl = url;
    }
    protected LibraryBuilder(Context context, String url, String modelName) {
        this.context = context;
        this.requestUrl = url;
        this.modelName = modelName;
    }

    /**
     * The Gson object takes precedence when both JSON forms are set. The method returns null when
     * neither is set.
     */
    protected String jsonString() {
        if(requestJsonObject != null)return requestJsonObject.toString();
        if(requestJSONObject != null)return requestJSONObject.toString();
        else return null;
    }

    public LibraryBuilder setHeader(Map<String, String> headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    public LibraryBuilder setTimeout(int timeout) {
        this.timeOut = timeout;
        return this;
    }

    /**
     * 设置进度条弹出提示框文字内容，不需要显示弹出框不需要设置。
     * @param message
     * @return LibraryBuilder
     */
    public LibraryBuilder barMessage(String message) {
        // A null or empty message leaves isShowBar as it was; this method never turns it off.
        if (message != null && message.length() > 0) {
            isShowBar = true;
        }
        this.barMessage = message;
        return this;
    }

    /**
     * Allow the loading bar to be cancelled.
     * 允许取消请求进度条
     * @return LibraryBuilder
     */
    public LibraryBuilder barCanCancel() {
        this.canCancel = true;
        return this;
    }

    public LibraryBuilder barCanFinish() {
        this.canFinish = true;
        return this;
    }

    /**
     * 开启先读取缓存
     * @return LibraryBuilder
     */
    public LibraryBuilder localFirst() {
        this.localFirst = true;
        return this;
    }

    /**
     * Appends each map entry as key=encoded value, starting with ? or & depending on whether the
     * URL already has a query. For example, url a/b?x=1 with {k="v w"} becomes a/b?x=1&k=v+w. The
     * left counter keeps a & off the end. Because requestUrl is overwritten, calling asGet twice
     * on the same builder appends the parameters twice.
     */
    public LibraryFuture asGet(Map<String, String> map) {
        this.method = "GET";
        if(!CheckUtil.isEmpty(map)) {
            StringBuffer sb = new StringBuffer(requestUrl);
            if(requestUrl.indexOf("?")==-1) {
                sb.append("?");
            } else{
                sb.append("&");
            }
            int left = map.size();
            for (String key:
                    map.keySet()) {
                try {
                    String value = URLEncoder.encode(map.get(key), "UTF-8");
                    sb.append(key);sb.append("=");
                    sb.append(value);
                    if(--left!=0)sb.append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            this.requestUrl =  sb.toString();
        }
        return new LibraryFuture(this);
    }
    public LibraryFuture asDelete(Map<String, String> map) {
        this.method = "DELETE";
        this.parameters = map;
        return new LibraryFuture(this);
    }
    public LibraryFuture asPostParameters(Map<String, String> map) {
        this.method = "POST";
        this.parameters = map;
        return new LibraryFuture(this);
    }

    public LibraryFuture asPostJson(JsonObject jsonObject) {
        this.method = "POST";
        this.requestJsonObject = jsonObject;
        return new LibraryFuture(this);
    }

    public LibraryFuture asPostJson(JSONObject jsonObject) {
        this.method = "POST";
        this.requestJSONObject = jsonObject;
        return new LibraryFuture(this);
    }

    public LibraryFuture asUploadFile(File file) {
        this.method = "POST";
        this.uploadFile = file;
        return new LibraryFuture(this);
    }

    /**
     * Two builders with equal URL, parameters, both JSON payloads and headers produce the same
     * digest. Timeout, method and upload file are not part of it.
     */
    public String toMd5() {
        StringBuilder sb = new StringBuilder();
        sb.append(requestUrl).append(parameters).append(requestJsonObject).append(requestJSONObject).append(headerMap);
        return MD5Util.getMD5String(sb.toString());
    }

    /**
     * Leaves out the org.json payload and the upload file.
     */
    @Override
    public String toString() {
        StringBuilder sb= new StringBuilder();
        sb.append("\nurl: ").append(requestUrl).append("\n")
                .append("method: ").append(method)
                .append(requestJsonObject != null ? "\njsonObject: " + requestJsonObject.toString(): "")
                .append(headerMap != null ? "\nheader: " + headerMap.toString(): "")
                .append(parameters != null ? "\nmap: " + parameters.toString(): "")
                .append("\ntimeOut: ").append(timeOut).append("毫秒")
                .append("\nlocalFirst: ").append(localFirst)
                .append("\n\n");

        return sb.toString();
    }

}
