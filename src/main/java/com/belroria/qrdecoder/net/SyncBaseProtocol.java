/*
 * Base for synchronous JSON protocols: subclasses supply an endpoint suffix and a parameter
 * object, and this class turns them into the final URL, the header map and the parsed status.
 * getURL URL-encodes the parameters into a single "request" query parameter whatever HTTP method
 * is chosen, while getParams returns null. When a response arrives, handleResult records
 * responseCode and responseMsg and then calls the subclass's handleResultJSON. It then reports the
 * success flag, the message and the subclass result to the callback.
 */
package com.belroria.qrdecoder.net;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.net.protocol.BaseHttpProtocol;
import com.belroria.qrdecoder.net.protocol.Enum.HttpMethod;
import com.belroria.qrdecoder.net.protocol.Enum.RequestProtocolType;
import com.belroria.qrdecoder.net.protocol.Enum.ResponseProtocolType;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.torvalio.util.CheckUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础的http同步请求数据协议
 */
public abstract class SyncBaseProtocol extends BaseHttpProtocol {
	public static final String RESPONSE_CODE = "responseCode";
	public static final String RESPONSE_MSG = "responseMsg";
	
	/**
	 * This value holds until a response is parsed, and it is also used when the response has no
	 * responseCode, so isSuccess stays false in both cases.
	 */
	public static final int DEFAULT_CODE = -1;//初始值
	
	protected String responseMsg;
	private int responseCode;
	protected static final String APP_CODE = "AppCode";
	protected static final String Authorization = "Authorization";

	public SyncBaseProtocol() {
		setResponseCode(DEFAULT_CODE);
		asPost();
	}

	/**
	 * 设置为get请求
	 */
	public void asGet() {
		httpMethod = HttpMethod.HTTP_GET;
	}

	/**
	 * 设置为post请求
	 */
	public void asPost() {
		httpMethod = HttpMethod.HTTP_POST;
	}

	/**
	 * 设置为delete请求
	 */
	public void asDelete() {
		httpMethod = HttpMethod.HTTP_DELETE;
	}

	/**
	 * 设置为patch请求
	 */
	public void asPatch() {
		httpMethod = HttpMethod.HTTP_PATCH;
	}

	/**
	 * 设置为put请求
	 */
	public void asPut() {
		httpMethod = HttpMethod.HTTP_PUT;
	}

	/**
	 * 设置为head请求
	 */
	public void asHead() {
		httpMethod = HttpMethod.HTTP_HEAD;
	}

	/**
	 * 设置为上传文件
	 */
	public void asUploadFile() {
		httpMethod = HttpMethod.HTTP_POST;
		requestProtocolType = RequestProtocolType.RequestProtocolTypeFile;
	}
	
	public void asDownloadFile(File myfile) {
		this.myfile = myfile;
		httpMethod = HttpMethod.HTTP_GET;
		responseProtocolType = ResponseProtocolType.ResponseProtocolTypeFile;
	}

	/**
	 * Both 0 and 1 count as success; -1 and every other code do not.
	 */
	public boolean isSuccess() {
		return getResponseCode() == 0||getResponseCode()==1;
	}

	protected abstract Object handleResultJSON(JSONObject result, Map<String, String> headers);

	@Override
	protected void handleResult(Object obj, Map<String, String> headers, HttpCallback httpCallback) {
		JSONObject result = (JSONObject) obj;
		// The code must be stored before handleResultJSON and isSuccess run, since both can read
		// it through getResponseCode.
		setResponseCode(result.optInt(RESPONSE_CODE, DEFAULT_CODE));
		responseMsg = result.optString(RESPONSE_MSG);
		Object responseObj = handleResultJSON(result, headers);
		if (httpCallback != null) {
			httpCallback.success(isSuccess(), responseMsg, responseObj);
		}
	}

	@Override
	protected JSONObject getParams() throws Exception {
		return null;
	}
	protected abstract String getUrl();
	protected abstract JSONObject getPostParams() throws Exception ;

	@Override
	protected String getURL() {
		StringBuffer sb = new StringBuffer();
		try {
			sb.append(getUrl());
			// A parameter object with no keys prints as "{}", two characters, so no query is
			// appended. For example {"type":"3"} becomes ?request=%7B%22type%22%3A%223%22%7D. If
			// getUrl or getPostParams throws, the stack trace is printed and whatever was appended
			// before the failure is returned.
			String paramsString = getPostParams().toString();
			if (!CheckUtil.isEmpty(paramsString) && paramsString.length() > 2) {
				String params = URLEncoder.encode(paramsString,"UTF-8");

				sb.append("?request=").append(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	@Override
	protected Map<String, String> getHeader() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(APP_CODE, "BMC_INTER_ANDROID");
		map.put("Host", "www.service.example");
		map.put("Lan",Deeper.Lan);


		// The Authorization token is added only when a user record exists for the current key.
		UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
		if (userModel != null) {
			map.put(Authorization, userModel.getToken());
		}

		// Subclass headers are merged last, so they replace any default entry with the same name.
		Map<String, String> header = getCustomHeader();
		if (header != null) {
			map.putAll(header);
		}
		return map;
	}

	protected Map<String, String> getCustomHeader() {
		return null;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}


}
