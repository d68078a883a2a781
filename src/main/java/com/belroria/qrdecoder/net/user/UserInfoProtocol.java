/*
 * Fetches one user's profile by id and refreshes the matching local record. The server copy
 * replaces the stored one, but the stored row id and token are kept, and so is a non-empty stored
 * country.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

public class UserInfoProtocol extends UserBaseProtocol {
    long uid;

    public UserInfoProtocol(long uid) {
        this.uid = uid;
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {
        JSONObject dataJson = jsonResult.optJSONObject("data");
        if (dataJson == null) {
            return;
        }

        UserModel userModel = UserModel.getDataFromJson(dataJson);
        // The server id becomes the lookup key, so a response without an id gives key 0.
        userModel.setKey(dataJson.optInt("id"));
        UserModel oldUser = UserModelDao.findByKey(userModel.getKey());
        //保留本地已保存的国家
        if (oldUser != null && !CheckUtil.isEmpty(oldUser.getCountry())) {
            userModel.setCountry(oldUser.getCountry());
        }
        // With no local record nothing is saved, so this request never creates a user.
        if (oldUser != null) {
            userModel.setId(oldUser.getId());
            userModel.setToken(oldUser.getToken());
            UserModelDao.updateById(userModel);
        }
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + "user/" + uid;
    }

    @Override
    protected JSONObject getParams() throws Exception {
        return null;
    }
}
