/*
 * Asks FirHosts.api at "apps/<fir_id>/download_token" for a download token, sending fir_id and
 * api_token as params. It keeps the reply's download_token field, which is the same field
 * FirInstallProtocol sends. Set fir_id and api_token before the request runs, and read
 * download_token once the callback fires.
 */
package com.ixdevia.update.fir;

import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserBaseProtocol;

import java.util.Map;

import org.json.JSONObject;

public class FirTokenProtocol extends UserBaseProtocol {


    @Override
    protected void handleResult(Object result, Map<String, String> headers, HttpCallback httpCallback) {
        JSONObject jsonObject = (JSONObject) result;
        rescode = jsonObject.optInt("code");
        message = jsonObject.optString("msg");
        handleResultJSON(jsonObject, headers);
        // success gets true whatever code the body holds; the server's code stays in rescode,
        // which reads 0 when the key is absent.
        if (httpCallback != null) {
            httpCallback.success(true, message, jsonObject);
        }
    }

    @Override
    protected void handleResultJSON(JSONObject json, Map<String, String> headers) {
        if (json != null) {
            download_token = json.optString("download_token");
        }
    }

    @Override
    protected String getURL() {
        return FirHosts.api + "apps/" + fir_id + "/download_token";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("id", fir_id);
        params.put("api_token", api_token);
        return params;
    }

    public String fir_id;
    public String api_token;
    public String download_token;
}
