/*
 * Builds request parameters the same way as the sendBmcData protocol but targets the sendQRPlus
 * endpoint, and adds one more optional list, QRplus, sent as a JSON array next to icodes. The
 * fields are public and are read when getPostParams runs, so callers set snCode, icodes, QRplus
 * and QR after construction and before sending. Identity values come from the user record for the
 * current key and from the default shared preferences. handleResultJSON returns null, so only the
 * status code and message reach the callback.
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

public class SendBmcNewDataProtocol extends SyncBaseProtocol {

	public int type;
	public String sn;//Qr信息
	public String snCode = "";
	public List<String> icodes = null;
	public List<String> QRplus = null;
	public String QR = "";//二维码

	public SendBmcNewDataProtocol(int type, String sn) {
		this.type = type;
		this.sn = sn;
		asPost();
	}

	@Override
	protected String getUrl() {
		return UrlInfo.getUrl(UrlInfo.URL_SENDQRPLUS);
	}

	@Override
	protected JSONObject getPostParams() throws Exception {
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
		// Each list is copied element by element into a new JSONArray. A list that CheckUtil
		// reports as empty leaves the key out entirely.
		if(!CheckUtil.isEmpty(QRplus)){
			JSONArray jsonArray = new JSONArray();
			for (String qRplus : QRplus) {
				jsonArray.put(qRplus);
			}
			object.put("QRplus", jsonArray);
		}
		if(!CheckUtil.isEmpty(QR)){
			object.put("QR", QR);
		}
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
			String userEmailPref = sp.getString("userEmail", "");
			// A stored preference email wins over the record's mail. Latitude and longitude below
			// are likewise taken from preferences only when non-empty.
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
