/*
 * Requests a mail of a given type to an address placed in the public sendMail path. The two type
 * constants are registration (1) and forgotten password (2), and the type goes in the JSON body.
 */
package com.belroria.qrdecoder.net.user;

import android.util.Log;

import com.belroria.deeper.Deeper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class UserSendMailProtocol extends UserBaseProtocol {
    public static int UserSendMailTypeReg = 1;
    public static int UserSendMailTypeForgot = 2;

    String mail;
    int type;

    public UserSendMailProtocol(String mail, int type) {
        this.mail = mail;
        this.type = type;
    }

    @Override
    protected String getURL() {
        String encode = "";
        try {
            encode = URLEncoder.encode(mail, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("url", Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "sendMail/" + encode);
        return Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "sendMail/" + encode;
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
