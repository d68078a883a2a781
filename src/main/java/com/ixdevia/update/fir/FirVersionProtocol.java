/*
 * Fetches the newest Android build record for fir_id from FirHosts.api at "apps/latest/<fir_id>",
 * sending id, api_token and type "android" as params. It maps the whole reply into an UpdateInfo
 * through GsonUtil. The caller sets fir_id and fir_token first and reads updateInfo after the
 * callback.
 */
package com.ixdevia.update.fir;

import com.ixdevia.update.pojo.UpdateInfo;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserBaseProtocol;
import com.belroria.qrdecoder.util.GsonUtil;

import java.util.Map;

import org.json.JSONObject;

public class FirVersionProtocol extends UserBaseProtocol {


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
        // Unlike the other FIR protocols, this maps json without a null check, so the whole body,
        // not one field, becomes updateInfo.
        updateInfo = GsonUtil.fromJson(json, UpdateInfo.class);
    }

    @Override
    protected String getURL() {
        return FirHosts.api + "apps/latest/" + fir_id;
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("id", fir_id);
        params.put("api_token", fir_token);
        params.put("type", "android");
        return params;
    }

    public String fir_id;
    public String fir_token;
    public UpdateInfo updateInfo;
}
