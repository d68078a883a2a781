/*
 * Calls the auth endpoint under /api/ with no body. handleResultJSON does nothing, so a caller
 * learns the outcome only from rescode, message or its callback.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;

import java.util.Map;

import org.json.JSONObject;

public class UserAuthProtocol extends UserBaseProtocol {
    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + "auth";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        return null;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {

    }
}
