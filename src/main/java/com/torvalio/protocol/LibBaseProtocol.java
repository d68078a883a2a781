package com.torvalio.protocol;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public abstract class LibBaseProtocol {
	/**
	 * Static, so one client is shared by every protocol instance. getAsyncHttpClient creates it on
	 * first use.
	 */
	protected static AsyncHttpClient asyncHttpClient;

	public AsyncHttpClient getAsyncHttpClient() {
		if (CheckUtil.isEmpty(asyncHttpClient)) {
			asyncHttpClient = createNewAsyncHttpClient();
		}
		return asyncHttpClient;
	}

	/**
	 * Returns a new client on each call, separate from the shared one.
	 */
	public static AsyncHttpClient createNewAsyncHttpClient() {
		return new AsyncHttpClient();
	}

	/**
	 * response handler
	 ***/
	public static interface CallBack {
		public void onStart();

		/**
		 *   on loading data
		 * @param cursize
		 * @param size
		 */
		public void onProgress(long cursize, long size);

		/**
		 * when BufferData exist will be call before send  network  request.
		 * 
		 * @param responseData
		 * 
		 * @return return true will be cancel send network request,if return false do normal
		 */
		boolean onUseBufferDataAndCancelNetwork(Object responseData);

		/**
		 * when real server data has be get
		 * @param fromBuffer true from BufferData
		 * @param requestUrl
		 * @param responseData
		 * @param requestId
		 */
		void onSuccess(boolean fromBuffer, String requestUrl, Object responseData, String requestId);

		/**
		 * when network requeset failure
		 * 
		 * @return true will suppress the default tip
		 */
		boolean onFailure(int statusCode, Header[] headers, NetErrorEntity error);
	}

	/**
	 *   error
	 */
	public static final int ERROR_EXECUTE = -1000;

	protected abstract void execute();

	public String TAG = "LibBaseProtocol";

	/**
	 * Content type sent with POST requests.
	 */
	public String contentType = "application/json";

	// request
	protected abstract String getUrl();

	public String url = "";

	CallBack myCallback;
	Context context;

	// ---------------------Header-------------------
	/**
	 *   user can override to add header
	 */
	protected Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Adds platform=android to the subclass headers, overwriting any platform key it supplied. A
	 * null or empty map from getHeaderMap is replaced by a new map.
	 */
	public Header[] getHeader() {

		Map<String, String> headerMap = getHeaderMap();
		if (CheckUtil.isEmpty(headerMap)) {
			headerMap = new HashMap<String, String>();
		}
		headerMap.put("platform", "android");
		return HeaderUtils.getHeaders(headerMap);
	}

	// ---------------------URL-------------------

	/**
	 * @return 请求参数,可有可无
	 */
	protected abstract RequestParams getParams() throws Exception;

	/**
	 * 获取json类型的参数, 一旦返回非空，post时getParams()得到参数将不再起作用;
	 * @return
	 */
	protected abstract JSONObject getJSONParams() throws Exception;

	/**
	 * 返回请求方式false为post
	 * 
	 * @return
	 */
	protected abstract boolean isGetMode();

	/**
	 * Returns null when getJSONParams gives nothing, and a POST then falls back to getParams. The
	 * JSON text is encoded with the platform default charset.
	 */
	public HttpEntity getEntity() throws Exception {
		JSONObject jsonObject = getJSONParams();
		if (CheckUtil.isEmpty(jsonObject)) {
			return null;
		}
		LogUtil.d(TAG + "post请求参数 getParams", jsonObject.toString());
		return new ByteArrayEntity(jsonObject.toString().getBytes());
	}

	// --------------------------response--------------------------

	/**
	 * 是否成功
	 * 
	 * @return
	 */
	protected abstract boolean isSuccess();

	/**
	 * 处理缓存数据
	 * 
	 * @return true 处理成功, 不再发送网络请求; false 仍发送网络请求.
	 */
	protected abstract boolean handlerBufferData(String bufferData);

	/**
	 * 具体处理逻辑
	 */
	protected abstract Object handleJSON(Object obj);
}
