/*
 * Shared state and contract for all protocols: the callback, the parsed response code and message,
 * the hooks subclasses implement, and factories for FinalHttp clients. Every client gets the
 * common headers, UTF-8, two retries and a 60 s timeout.
 */
package com.belroria.qrdecoder.net;

import com.torvalio.util.LogUtil;

import net.tsz.afinal.FinalHttp;

import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public abstract class BaseProtocol {
    /**
     * A static field shared by every protocol. initFinalHttp replaces it, and
     * AsyncBaseProtocol.execute reassigns it on each request.
     */
    public static FinalHttp finalHttp;
    protected CallBack myCallback;
    /**
     * Fallback used by optInt when the code key is not an int. It is not a success code.
     */
    public static final int DEFAULT_CODE = -1;
    public static final String RESPONSE_CODE = "responseCode";
    public static final String RESPONSE_MSG = "responseMsg";
    protected int responseCode;
    protected String responseMsg;

    /**
     * 需要在子类中实现
     *
     * @param jsonObject 请求返回的json对象
     * @return
     */
    protected abstract Object handleJSON(JSONObject jsonObject) throws Exception;

    /**
     * 需要在子类中实现
     *
     * @param result 请求的结果
     */
    protected abstract void handleResult(String result);

    /**
     * 需要在子类中实现
     *
     * @param t      异常
     * @param errorNo 错误码
     * @param errMsg 错误信息
     */
    protected abstract void handleFailure(Throwable t, int errorNo, String errMsg);

    protected abstract void execute();

    public boolean isSuccess() {
        // Both 0 and 1 count as success. Because the field starts at 0, an unparsed response also
        // reads as success.
        return responseCode == 0 || responseCode == 1;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public interface CallBack {

        void onStart();

        void onFailure(Throwable t, int errorNo, String strMsg);

        /**
         * Called with isSuccess false as well. For example, responseCode 2 gives onSuccess(false,
         * msg, value).
         */
        void onSuccess(boolean isSuccess, String msg, Object resValue);

        /**
         * @param resValue
         * @return true:不要网络数据结果 false:使用网络数据结果
         */
        boolean onUseBufferDataAndCancelNetwork(Object resValue);
    }


    /**
     * 返回带参的Final联网框架
     *
     * @return
     */
    public static FinalHttp getFinalHttp() {
        // Returns a new client each call, not the static finalHttp.
        return createNewFinalHttp();
    }

    @SuppressWarnings("deprecation")
    public static void initFinalHttp() {
        // Drops the old shared client before building a new one with the same setup as
        // createNewFinalHttp.
        finalHttp = null;
        finalHttp = new FinalHttp();

        finalHttp.addHeader("Accept-Charset", HTTP.UTF_8);

        finalHttp.addHeader("Host", "www.app-host.example");
        finalHttp.addHeader("AppCode", "BMC_INTER_IOS");

        finalHttp.configCharset(HTTP.UTF_8);
        finalHttp.configCookieStore(null);
        // Two retries and a 60000 ms (60 s) timeout; createNewFinalHttp repeats these values, so
        // change both together.
        finalHttp.configRequestExecutionRetryCount(2);
        finalHttp.configTimeout(60000);
        finalHttp.configUserAgent("Mozilla/5.0");

    }

    @SuppressWarnings("deprecation")
    public static FinalHttp createNewFinalHttp() {
        FinalHttp f = new FinalHttp();
        f.addHeader("Accept-Charset", HTTP.UTF_8);
        f.addHeader("Host", "www.app-host.example");
        f.addHeader("AppCode", "BMC_INTER_IOS");

        f.configCharset(HTTP.UTF_8);
        f.configCookieStore(null);
        f.configRequestExecutionRetryCount(2);
        f.configTimeout(60000);
        f.configUserAgent("Mozilla/5.0");
        // Logs the default headers of every new client.
        LogUtil.d("-----","Header: "+f.getClientHeaderMap());
        return f;
    }
}
