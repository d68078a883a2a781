/*
 * Sets a new password with a PUT to the public user/pwd endpoint, sending mail, password and code,
 * each only when non-empty. A success response changes no local state, so callers check rescode or
 * the callback. Empty fields are left out of the body rather than sent blank.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;
import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

public class UserRestPwdProtocol extends UserBaseProtocol {
    String mail;
    String password;
    String code;

    public UserRestPwdProtocol(String mail, String password, String code) {
        this.mail = mail;
        this.password = password;
        this.code = code;
        this.asPut();
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "user/pwd";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        if (!CheckUtil.isEmpty(mail)) {
            params.put("mail", mail);
        }
        if (!CheckUtil.isEmpty(password)) {
            params.put("password", password);
        }
        if (!CheckUtil.isEmpty(code)) {
            params.put("code", code);
        }
        return params;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {

    }
}
