/*
 * Deletes an email association by posting its emailAddressID; no value is parsed from the
 * response.
 */
package com.belroria.qrdecoder.net;

import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

//删除邮箱关联
public class DelEmailAddressProtocol extends SyncBaseProtocol {
    String emailAddressID;

    public DelEmailAddressProtocol(String emailAddressID) {
        this.emailAddressID = emailAddressID;
        this.asPost();
    }

    @Override
    protected String getUrl() {
        return UrlInfo.getUrl(UrlInfo.URL_DELEMAILADDRESS);
    }

    @Override
    protected JSONObject getPostParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        // When the ID is empty, an empty JSON object is posted.
        if (!CheckUtil.isEmpty(emailAddressID))
            jsonObject.put("emailAddressID", emailAddressID);
        return jsonObject;
    }

    @Override
    protected Object handleResultJSON(JSONObject jsonObject, Map<String, String> headers) {
        // Returns null, so callers get no result object for this request.
        return null;
    }
}
