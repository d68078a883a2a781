/*
 * Asks the sendMail endpoint under /api/ to send a mail of the given type, passed in the JSON body
 * along with the stored token header. The URL is logged first, and the response changes no local
 * state.
 */
package com.belroria.qrdecoder.net.user;

import android.util.Log;

import com.belroria.deeper.Deeper;

import java.util.Map;

import org.json.JSONObject;

public class UserSendCancelMailProtocol extends UserBaseProtocol {
    int type;

    public UserSendCancelMailProtocol(int type) {
        this.type = type;
    }

    @Override
    protected String getURL() {
        Log.e("url", Deeper.getUserHost() + "/api/" + Deeper.VInfo + "sendMail/");
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + "sendMail/";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("type", type);
        return params;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {

    }
}
