package com.torvalio.protocol;

import org.json.JSONObject;

/**
 * The error a server sends in a failed reply's JSON body (its code and msg keys).
 */
public class NetErrorEntity {
	public int code;
	public String msg;

	public static NetErrorEntity fromJSON(JSONObject json) {
		NetErrorEntity error = new NetErrorEntity();
		error.code = json.optInt("code");
		error.msg = json.optString("msg");
		return error;
	}
}
