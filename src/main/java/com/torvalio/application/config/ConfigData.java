/*
 * Stores and reads the saved username through the shared preferences that BaseApplication sets up,
 * so these methods need BaseApplication.onCreate to have run first.
 */
package com.torvalio.application.config;

import android.content.SharedPreferences;

import com.torvalio.application.BaseApplication;

public class ConfigData {

	private static  String USER_USERNAME = "username";
	private static  String USER_PWD = "passwrod";
	/**
	 * 保存用户信息；密码不写入偏好设置，以前存下的明文密码一并删除
	 * 
	 * @param username
	 * @param password
	 */
	public static void saveUserInfo(String username, String password) {
		SharedPreferences.Editor editor = BaseApplication.preferences.edit();
		editor.putString(USER_USERNAME, username);
		editor.remove(USER_PWD);
		// commit writes synchronously on the calling thread and also clears any value stored under
		// the password key.
		editor.commit();
	}

	public static String getUserInfoName() {
		return BaseApplication.preferences.getString(USER_USERNAME, "");
	};
}
