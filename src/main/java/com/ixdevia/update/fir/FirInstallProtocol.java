/*
 * Builds a request whose URL joins FirHosts.download, "apps/", fir_id and "/install", sending
 * fir_id and download_token as JSON params. On a reply it stores the body's code and msg in the
 * inherited rescode and message, then reads the body's url field. The caller sets fir_id and
 * download_token first, then reads url after the callback.
 */
package com.ixdevia.update.fir;

import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserBaseProtocol;

import java.util.Map;

import org.json.JSONObject;

public class FirInstallProtocol extends UserBaseProtocol {

    {
        // Calls asPost on each construction, before any request is built.
        asPost();
    }

    @Override
    protected void handleResult(Object result, Map<String, String> headers, HttpCallback httpCallback) {
        JSONObject jsonObject = (JSONObject) result;
        rescode = jsonObject.optInt("code");
        message = jsonObject.optString("msg");
        handleResultJSON(jsonObject, headers);
        if (httpCallback != null) {
            httpCallback.success(true, message, jsonObject);
        }
    }

    @Override
    protected void handleResultJSON(JSONObject json, Map<String, String> headers) {
        if (json != null) {
            url = json.optString("url");
        }
    }

    @Override
    protected String getURL() {
        return FirHosts.download + "apps/" + fir_id + "/install";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("id", fir_id);
        params.put("download_token", download_token);
        return params;
    }

    public String fir_id;
    public String download_token;
    public String url;
}
