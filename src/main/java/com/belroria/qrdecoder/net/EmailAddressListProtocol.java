/*
 * Gets the email addresses managed by a user by posting the userID, and turns the
 * "emailAddressList" array of the response into EmailData objects.
 */
package com.belroria.qrdecoder.net;

import com.belroria.entity.EmailData;

import java.util.Map;

import org.json.JSONObject;

//获取所管理的邮箱列表
public class EmailAddressListProtocol extends SyncBaseProtocol {
    long userID;

    public EmailAddressListProtocol(long userID) {
        this.userID = userID;
        this.asPost();
    }

    @Override
    protected String getUrl() {
        return UrlInfo.getUrl(UrlInfo.URL_EMAILADDRESSLIST);
    }

    @Override
    protected JSONObject getPostParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        // Always sent, including 0.
        jsonObject.put("userID", userID);
        return jsonObject;
    }

    @Override
    protected Object handleResultJSON(JSONObject jsonObject, Map<String, String> headers) {
        return EmailData.getListFromJson(jsonObject.optJSONArray("emailAddressList"));
    }
}
