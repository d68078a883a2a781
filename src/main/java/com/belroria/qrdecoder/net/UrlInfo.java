/*
 * Holds endpoint path suffixes, most of them prefixed with Deeper.VInfo, and joins a suffix to the
 * main host to form a request URL.
 */
package com.belroria.qrdecoder.net;

import android.util.Log;

import com.belroria.deeper.Deeper;

/**
 * 项目请求的Url地址
 */
public class UrlInfo {
	public static final String	URL_ADADDRESSLIST = "getAdAddressList.do";
	/** 获取邮箱地址列表*/
	public static final String	URL_EMAILADDRESSLIST = Deeper.VInfo + "getEmailAddressList.do";
	/** 添加邮箱地址*/
	public static final String	URL_ADDEMAILADDRESS = Deeper.VInfo + "addEmailAddress.do";
	/**删除邮箱地址**/
	public static final String	URL_DELEMAILADDRESS = Deeper.VInfo + "delEmailAddress.do";
	/** 发布qr接口**/
	public static final String URL_SENDBMCDATA = Deeper.VInfo + "sendBmcData.do";
	/** 发送二维码（QR信息）**/
	public static final String URL_SENDQRPLUS = Deeper.VInfo + "sendQRPlus.do";




	public static String getUrl(String suffix){
		String mainHost = Deeper.getMainHost();
		// This is plain concatenation with no separator inserted, so the host value and the suffix
		// together must form a valid path. The result is logged on every call.
		String url = mainHost+suffix;
		Log.i("URL:", url);
		return url;
	}
}
