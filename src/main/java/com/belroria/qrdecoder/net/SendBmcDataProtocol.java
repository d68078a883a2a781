/*
 * Builds the request parameters for the sendBmcData endpoint from this object's fields, the stored
 * user record and the default shared preferences. Callers construct it with a type and sn and may
 * assign snCode, icodes and QR afterwards. The base class reads these fields through getPostParams
 * when it builds the URL, so assignments must happen before the request is sent. handleResultJSON
 * returns null, so callers get only the success flag and message parsed by the base class.
 */
package com.belroria.qrdecoder.net;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.util.CheckUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendBmcDataProtocol extends SyncBaseProtocol {

	public int type;
	public String sn;//Qr信息
	public String snCode = "";
	public List<String> icodes = null;
	public String QR = "";//二维码


	public SendBmcDataProtocol(int type, String sn) {
		this.type = type;
		this.sn = sn;
		asPost();
	}

	@Override
	protected String getUrl() {
		return UrlInfo.getUrl(UrlInfo.URL_SENDBMCDATA);
	}

	@Override
	protected JSONObject getPostParams() throws Exception {
		// Only non-empty values are added, so a missing value leaves its key out rather than
		// sending an empty string. type is always sent, as a string: type 3 becomes "3".
		JSONObject object = new JSONObject();
		if (!CheckUtil.isEmpty(sn)) {
			object.put("sn", sn);
		}
		object.put("type", ""+type);
		if(!CheckUtil.isEmpty(snCode)){
			object.put("snCode", snCode);
		}
		if(!CheckUtil.isEmpty(icodes)){
			JSONArray jsonArray = new JSONArray();
			for (String icode : icodes) {
				jsonArray.put(icode);
			}
			object.put("icodes", jsonArray);
		}
		if(!CheckUtil.isEmpty(QR)){
			object.put("QR", QR);
		}
		// userID is sent only for a positive key, but findByKey below is called with the key
		// either way. With no matching record, neither userName nor userEmail is added.
		if(UserModelDao.getUserKey()>0){
			object.put("userID", UserModelDao.getUserKey());
		}

		SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(Deeper.context);
		UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());

		if(userModel!=null) {
			if (!CheckUtil.isEmpty(userModel.getName())) {
				object.put("userName", userModel.getName());
			}
			String userEmail = userModel.getMail();
			// A non-empty "userEmail" preference overrides the mail stored on the user record.
			String userEmailPref = sp.getString("userEmail", "");
			if (!CheckUtil.isEmpty(userEmailPref)) {
				userEmail = userEmailPref;
			}
			if (!CheckUtil.isEmpty(userEmail)) {
				object.put("userEmail", userEmail);
			}
		}

		if(!CheckUtil.isEmpty(sp.getString("latitude",""))){
			object.put("latitude", sp.getString("latitude",""));
		}
		if(!CheckUtil.isEmpty(sp.getString("longitude",""))){
			object.put("longitude", sp.getString("longitude",""));
		}

		return object;
	}

	@Override
	protected Object handleResultJSON(JSONObject result, Map<String, String> headers) {
		return null;
	}

}
