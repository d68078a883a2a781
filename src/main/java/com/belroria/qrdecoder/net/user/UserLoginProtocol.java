/*
 * Logs in with email and password by POST to the public login endpoint and, on success, makes the
 * returned user the current local user. Each credential is sent only when it is non-empty. The
 * response data must hold a user object and a token. The stored country comes from the app
 * preference countrySelectName, not from the server.
 */
package com.belroria.qrdecoder.net.user;

import android.preference.PreferenceManager;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

public class UserLoginProtocol extends UserBaseProtocol {
    String userEmail;
    String userPassword;

    public UserLoginProtocol(String email, String password) {
        super();
        this.userEmail = email;
        this.userPassword = password;
        this.asPost();
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "login";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        if (!CheckUtil.isEmpty(userPassword)) {
            params.put("userPassword", userPassword);
        }
        if (!CheckUtil.isEmpty(userEmail)) {
            params.put("userEmail", userEmail);
        }
        return params;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {
        JSONObject dataJson = jsonResult.optJSONObject("data");
        if (dataJson == null) return;
        JSONObject userJson = dataJson.optJSONObject("user");
        if (userJson == null) return;
        String token = dataJson.optString("token");
        if (token == null) return;

        UserModel userModel = UserModel.getDataFromJson(userJson);
        userModel.setKey(userJson.optInt("id"));
        // A missing preference stores an empty country.
        userModel.setCountry(PreferenceManager.getDefaultSharedPreferences(Deeper.context).getString("countrySelectName",""));
        UserModel oldUser = UserModelDao.findByKey(userModel.getKey());
        // Insert or update by server id; on both paths the fresh token replaces any stored one.
        if (oldUser != null) {
            userModel.setId(oldUser.getId());
            userModel.setToken(token);
            UserModelDao.updateById(userModel);
        } else {
            userModel.setToken(token);
            UserModelDao.insert(userModel);
        }
        // The saved key decides which stored token getHeader attaches to later requests.
        UserModelDao.saveUserKey(userModel.getKey());
    }
}
