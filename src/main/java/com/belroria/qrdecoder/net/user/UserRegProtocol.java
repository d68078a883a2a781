/*
 * Registers an account by POST to the public reg endpoint with mail, password, code and name, each
 * sent only when non-empty. On code 200 the returned user becomes the current local user with the
 * server's token, and its country is taken from the countrySelectName preference.
 */
package com.belroria.qrdecoder.net.user;

import android.preference.PreferenceManager;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

public class UserRegProtocol extends UserBaseProtocol {
    String mail;
    String password;
    String code;
    String name;

    public UserRegProtocol(String mail, String password, String code, String name) {
        super();
        this.mail = mail;
        this.password = password;
        this.code = code;
        this.name = name;
        this.asPost();
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/pub/" + Deeper.VInfo + "reg";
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
        if (!CheckUtil.isEmpty(name)) {
            params.put("name", name);
        }
        if (!CheckUtil.isEmpty(code)) {
            params.put("code", code);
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
        // The lookup is by server id, so if that id is already stored locally, its row is updated
        // instead of a duplicate being added.
        UserModel oldUser = UserModelDao.findByKey(userModel.getKey());
        userModel.setCountry(PreferenceManager.getDefaultSharedPreferences(Deeper.context).getString("countrySelectName",""));

        if (oldUser != null) {
            userModel.setId(oldUser.getId());
            userModel.setToken(token);
            UserModelDao.updateById(userModel);
        } else {
            // The token is set on both paths before saving, so the stored row always carries the
            // token from this response.
            userModel.setToken(token);
            UserModelDao.insert(userModel);
        }
        // Saving the key makes the new account the one whose token getHeader sends from now on.
        UserModelDao.saveUserKey(userModel.getKey());
    }
}
