/*
 * Calls the public loginOut endpoint with no body. Only on code 200 does it clear the saved user
 * key, so after a failed logout the key stays in place.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;

import java.util.Map;

import org.json.JSONObject;

public class UserLogoutProtocol extends UserBaseProtocol {
    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {
        UserModelDao.removeUserKey();
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "loginOut";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        return null;
    }
}
