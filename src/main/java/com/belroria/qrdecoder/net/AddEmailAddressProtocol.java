/*
 * Adds an email address for a user with a POST of sn, emailAddress and userID, and produces no
 * parsed value from the response.
 */
package com.belroria.qrdecoder.net;

import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Title: AddEmailAddressProtocol
 * @Description: 增加邮箱地址
 */
public class AddEmailAddressProtocol extends SyncBaseProtocol {
    String sn;
    String emailAddress;
    long userID;

    public AddEmailAddressProtocol(String sn,String emailAddress, long userID) {
        this.sn = sn;
        this.emailAddress = emailAddress;
        this.userID = userID;
        this.asPost();
    }

    @Override
    protected String getUrl() {
        return UrlInfo.getUrl(UrlInfo.URL_ADDEMAILADDRESS);
    }

    @Override
    protected JSONObject getPostParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        // sn and emailAddress are left out when empty.
        if(!CheckUtil.isEmpty(sn)){
            jsonObject.put("sn", sn);
       }
        if(!CheckUtil.isEmpty(emailAddress)){
            jsonObject.put("emailAddress", emailAddress);
        }
        // userID is always sent, even when it is 0, because a primitive long cannot be empty.
        jsonObject.put("userID",userID);
        return jsonObject;
    }

    @Override
    protected Object handleResultJSON(JSONObject jsonObject, Map<String, String> headers) {
        // Returns null, so callers get no result object for this request.
        return null;
    }
}
