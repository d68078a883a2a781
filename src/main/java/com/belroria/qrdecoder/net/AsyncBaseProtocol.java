/*
 * Base for asynchronous requests made through afinal's FinalHttp. execute builds the URL from
 * getUrl plus the URL-encoded getParams JSON, adds the AppCode, Lan and optional Authorization
 * headers, and posts it. The AjaxCallBack relays start, failure and success to the CallBack. On
 * success it can first cache the raw body under the full URL, and then hands the body to
 * handleResult. handleResult takes the response code and message out of the JSON and gives the
 * whole object to the subclass's handleJSON. handlerBufferData runs the same parse on a cached
 * string and lets the callback decide whether to skip the network. cancel sets a flag that every
 * stage checks.
 */
package com.belroria.qrdecoder.net;

import android.os.Handler;

import com.belroria.deeper.Deeper;
import com.torvalio.cache.CacheUtil;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.LogUtil;

import java.net.URLEncoder;
import java.util.Iterator;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import org.json.JSONObject;

/**
 * Description: 异步的网络请求
 */
public abstract class AsyncBaseProtocol extends BaseProtocol {

    public String TAG = "AsyncBaseProtocol";
    protected static final String APP_CODE = "AppCode";
    protected static final String Authorization = "Authorization";
    public static final String Lan = "Lan";
    Handler tokenHandler;
    /**
     * Set by cancel and cleared by each execute call; every AjaxCallBack method returns early
     * while it is true, so a cancelled request reports nothing.
     */
    boolean isCancel = false;
    /**
     * Handle of the request in flight, kept so cancel can abort it.
     */
    HttpHandler httpHandler;
    /**
     * When true, each non-empty success body is saved through CacheUtil, keyed by the request URL.
     */
    boolean isBufferData = false;// true 使用缓存的数据    false 不用缓存数据

    /**
     * 需要在子类中实现
     *
     * @return
     */
    protected abstract String getUrl();


    /**
     * 需要在子类中实现
     *
     * @return
     */
    protected abstract JSONObject getParams() throws Exception;


    /**
     * Runs without caching and without a handler.
     */
    public void execute(final BaseProtocol.CallBack callback) {
        execute(false, null, callback);
    }

    public void execute(boolean isBufferData, final BaseProtocol.CallBack callback) {
        execute(isBufferData, null, callback);
    }

    /**
     * tokenHandler is only stored here.
     */
    public void execute(boolean isBufferData, final Handler handler, final BaseProtocol.CallBack callback) {
        this.isBufferData = isBufferData;
        this.tokenHandler = handler;
        this.myCallback = callback;
        // Clears a previous cancel so the same protocol object can be run again.
        isCancel = false;
        execute();
    }

    @Override
    protected void execute() {
        try {
            if (isCancel) {
                return;
            }

            String url = getNetUrl();
            // getFinalHttp builds a new instance on every call, so the headers below go only to
            // this request. It is still assigned to the static BaseProtocol.finalHttp field that
            // all protocols share.
            finalHttp = getFinalHttp();
            // The fresh instance already carries an AppCode header from createNewFinalHttp; this
            // adds the Android value.
            finalHttp.addHeader(APP_CODE, "BMC_INTER_ANDROID");
            finalHttp.addHeader(Lan, Deeper.Lan);
            // The Authorization header is sent only when a user record is stored.
            UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
            if (null != userModel) {
                finalHttp.addHeader(Authorization, userModel.getToken());
            }
            // The parameters travel in the query string built by getNetUrl, not in the post body.
            httpHandler = finalHttp.post(url, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "Action failed: " + e.getMessage(), e);
            // Setup errors go to the subclass's handleFailure, not directly to myCallback.
            handleFailure(e, e.hashCode(), e.getMessage());
        }
    }

    /**
     * Appends "?request=" and the URL-encoded params JSON. For example, {"a":1} gives
     * url?request=%7B%22a%22%3A1%7D. An empty object "{}" has length 2, so nothing is appended. If
     * getUrl or getParams throws, the exception is only printed and whatever was built so far is
     * returned.
     */
    public String getNetUrl() {
        StringBuffer netUrl = new StringBuffer();
        try {
            netUrl.append(getUrl());
            JSONObject params = getParams();
            String paramsString = params.toString();
            if (!CheckUtil.isEmpty(paramsString) && paramsString.length() > 2) {
                paramsString = URLEncoder.encode(paramsString, "UTF-8");
                netUrl.append("?request=").append(paramsString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netUrl.toString();
    }

    AjaxCallBack callback = new AjaxCallBack() {

        @Override
        public void onStart() {
            if (isCancel) {
                return;
            }
            if (myCallback != null) {
                myCallback.onStart();
            }
            super.onStart();
        }

        @Override
        public void onSuccess(Object t) {

            if (isCancel) {
                return;
            }

            // A null or empty response is reported as a failure with errorNo -1, not as a success.
            if (CheckUtil.isEmpty(t)) {
                if (myCallback != null) {
                    myCallback.onFailure(new Throwable(), -1, "返回的数据有误");
                }
                return;
            }
            String result = t.toString();

            if (CheckUtil.isEmpty(result)) {

                if (myCallback != null) {
                    myCallback.onFailure(new Throwable(), -1, "返回的数据有误");
                }
            } else {
                // getNetUrl runs again here and calls getParams again. The cache key matches the
                // requested URL only if the parameters have not changed since the request.
                LogUtil.d(TAG, "获取数据成功，访问地址" + getNetUrl() + " ----> 返回结果" + result);
                if (isBufferData) {
                    CacheUtil.saveString(getNetUrl(), result);
                }
                handleResult(t.toString());

            }
            super.onSuccess(t);

        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            if (isCancel) {
                return;
            }
            // Only the base URL is logged, without the request parameters.
            LogUtil.d(TAG, "联网失败，，访问地址" + AsyncBaseProtocol.this.getUrl()
                    + "---->" + errorNo
                    + "   msg:" + strMsg);
            if (myCallback != null) {
                myCallback.onFailure(t, errorNo, strMsg);
            }
            super.onFailure(t, errorNo, strMsg);
        }

    };

    /**
     * Setting the flag also covers a cancel that comes before execute, when httpHandler is still
     * null.
     */
    public void cancel() {
        LogUtil.d(TAG, "取消 url: " + getUrl() + "的接口");
        isCancel = true;
        if (null != httpHandler) {
            httpHandler.cancel(true);
        }
    }

    /**
     * Accepts both "responseCode"/"responseMsg" and "code"/"msg" keys. handleJSON is called once
     * for every other key, each time with the whole object, so the last call's result wins. If
     * there are no other keys, the value stays null. The finally block always calls onSuccess,
     * even when parsing fails. responseCode starts at 0, which isSuccess treats as success, so a
     * body without a code key is reported as successful.
     */
    @Override
    public void handleResult(String result) {

        JSONObject jsonObject;
        Object resObject = null;
        try {
            jsonObject = new JSONObject(result);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals(RESPONSE_CODE)) {
                    responseCode = jsonObject.optInt(RESPONSE_CODE, DEFAULT_CODE);
                    continue;
                }
                if (key.equals(RESPONSE_MSG)) {
                    responseMsg = jsonObject.optString(key);
                    continue;
                }
                if (key.equals("code")) {
                    responseCode = jsonObject.optInt("code", DEFAULT_CODE);
                    continue;
                }
                if (key.equals("msg")) {
                    responseMsg = jsonObject.optString(key);
                    continue;
                }

                resObject = handleJSON(jsonObject);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != myCallback)
                myCallback.onSuccess(isSuccess(), getResponseMsg(),
                        resObject);
        }

    }

    /**
     * Parses a cached body like handleResult, but recognises only the "responseCode"/"responseMsg"
     * keys. It returns the callback's decision, where true means the network result is not wanted.
     * For an empty cache with a callback present, the callback gets null and false is returned.
     * With no callback, false is returned.
     */
    public boolean handlerBufferData(String result) {
        JSONObject jsonObject;
        Object resObject = null;

        if (CheckUtil.isEmpty(result) && null != myCallback) {
            myCallback.onUseBufferDataAndCancelNetwork(null);
            return false;
        }

        try {
            jsonObject = new JSONObject(result);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {

                String key = iterator.next();
                if (key.equals(RESPONSE_CODE)) {
                    responseCode = jsonObject.optInt(RESPONSE_CODE, DEFAULT_CODE);
                    continue;
                }
                if (key.equals(RESPONSE_MSG)) {
                    responseMsg = jsonObject.optString(key);
                    continue;
                }
                resObject = handleJSON(jsonObject);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A return inside finally replaces any exception or earlier return, so the callback's
            // answer is always the result when a callback exists.
            if (null != myCallback)
                if (isSuccess())
                    return myCallback.onUseBufferDataAndCancelNetwork(resObject);
                else
                    return myCallback.onUseBufferDataAndCancelNetwork(null);
        }
        return false;

    }

}
