/*
 * Updates a user's profile with a PUT to that user's endpoint, then stores the returned user and
 * token locally as the current user. Callers set the public fields before sending. String fields
 * that are empty are left out of the body, while age and gender are always sent.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;

import java.util.Map;

import org.json.JSONObject;

public class UserInfoPutProtocol extends UserBaseProtocol {
    public String icon;
    public String name;
    public int gender;
    public String weight;
    public String height;
    public int age;
    public String province;
    public String country;
    public String birthday;

    long uid;

    public UserInfoPutProtocol(long uid) {
        this.uid = uid;
        this.asPut();
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + "user/" + uid;
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();

        if (!CheckUtil.isEmpty(height)) {
            params.put("height", height);
        }
        if (!CheckUtil.isEmpty(icon)) {
            params.put("icon", icon);
        }
        if (!CheckUtil.isEmpty(name)) {
            params.put("name", name);
        }
        if (!CheckUtil.isEmpty(weight)) {
            params.put("weight", weight);
        }
        if (!CheckUtil.isEmpty(country)) {
            params.put("country", country);
        }
        if (!CheckUtil.isEmpty(province)) {
            params.put("province", province);
        }
        if (!CheckUtil.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }

        // Unset ints go out as 0. For example, a caller that sets only name also sends age 0 and
        // gender 0.
        params.put("age", age);
        params.put("gender", gender);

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

        // An existing local row keeps its row id and is updated; otherwise the user is inserted.
        // Either way the new token is stored.
        UserModel userModel = UserModel.getDataFromJson(userJson);
        userModel.setKey(userJson.optInt("id"));
        UserModel oldUser = UserModelDao.findByKey(userModel.getKey());
        if (oldUser != null) {
            userModel.setId(oldUser.getId());
            userModel.setToken(token);
            UserModelDao.updateById(userModel);
        } else {
            userModel.setToken(token);
            UserModelDao.insert(userModel);
        }
        // Saving the key makes this user the one whose token getHeader attaches to later requests.
        UserModelDao.saveUserKey(userModel.getKey());
    }
}
