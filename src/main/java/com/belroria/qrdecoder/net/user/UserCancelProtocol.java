/*
 * Sends the given code as a JSON body to the cancel endpoint under /api/, where getHeader adds the
 * stored token. A success response changes no local state, and the URL is logged before it is
 * returned.
 */
package com.belroria.qrdecoder.net.user;

import android.util.Log;

import com.belroria.deeper.Deeper;

import java.util.Map;

import org.json.JSONObject;

public class UserCancelProtocol extends UserBaseProtocol {
    String code;

    public UserCancelProtocol(String code){
        super();
        this.code = code;
    }

    @Override
    protected String getURL() {
        Log.e("url", Deeper.getUserHost() + "/api/" + Deeper.VInfo + "cancel/");
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + "cancel/";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("code", code);
        return params;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {

    }
}
