/*
 * Runs one JSON HTTP request per execute call on top of LibBaseProtocol. It records the context,
 * cache flag and callback, lets a subclass answer from cached text, and otherwise sends a GET or
 * POST through the shared client. Results arrive in one handler, which passes JSONObject,
 * JSONArray or String bodies to the matching handleResult after saving the text under the URL key
 * when caching is on. Failures go to the callback, with a toast unless the callback returns true.
 * The isCancel flag, set by cancel and cleared by each execute, turns later progress, success and
 * failure callbacks into no-ops.
 */
package com.torvalio.protocol;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.torvalio.cache.CacheUtil;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.LogUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json的基类
 * 
 */
public abstract class LibJosnBaseProtocol extends LibBaseProtocol {

	/**
	 * Handle of the request in flight, kept so cancel can abort it. It is not set when cached data
	 * answered the request.
	 */
	RequestHandle requestHandle;

	/**
	 * 取消任务
	 */
	boolean isCancel = false;
	/**
	 *   whether use buffer,default is true
	 */
	boolean useBufferData = true;

	/**
	 * The library calls whichever onSuccess or onFailure overload matches the parsed body type,
	 * and each overload forwards to the shared methods below.
	 */
	JsonHttpResponseHandler jsonHttpResponseHandler = new JsonHttpResponseHandler() {

		// Empty, so the callback's onStart comes only from execute, not from the library.
		@Override
		public void onStart() {
		};

		@Override
		public void onProgress(long current, long total) {
			if (isCancel) {
				return;
			}
			if (!CheckUtil.isEmpty(myCallback)) {
				myCallback.onProgress(current, total);
			}
		};

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			handleSuccessResponse(statusCode, headers, response);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
			handleSuccessResponse(statusCode, headers, response);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			handleSuccessResponse(statusCode, headers, responseString);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			onMyFailure(statusCode, headers, errorResponse, throwable);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
			onMyFailure(statusCode, headers, errorResponse, throwable);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			onMyFailure(statusCode, headers, responseString, throwable);
		}

	};

	/**
	 * 接口访问失败，统一处理
	 * 
	 */
	public void onMyFailure(int statusCode, Header[] headers, Object errorResponse, Throwable throwable) {
		if (isCancel) {
			return;
		}
		// The toast shows when there is no callback or when the callback returns false. A
		// JSONObject error body is turned into a NetErrorEntity; any other body passes null.
		boolean showToast = true;
		if (!CheckUtil.isEmpty(myCallback)) {
			if (errorResponse instanceof JSONObject) {
				showToast = !myCallback.onFailure(statusCode, headers, NetErrorEntity.fromJSON((JSONObject) errorResponse));
			} else {
				showToast = !myCallback.onFailure(statusCode, headers, null);
			}
		}
		if (showToast) {
			ToastUtil.showStringToast("联网失败");
		}

	}

	public void handleSuccessResponse(int statusCode, Header[] headers, Object response) {
		if (isCancel) {
			return;
		}
		// An empty response is reported as ERROR_EXECUTE with null headers and a null error. The
		// callback's return value is ignored here, so no toast appears.
		if (CheckUtil.isEmpty(response)) {
			if (!CheckUtil.isEmpty(myCallback)) {
				myCallback.onFailure(ERROR_EXECUTE, null, null);
			}
			return;
		}
		String content = response.toString();

		// Text that StringUtils rejects is dropped without a cache write, a handleResult call or
		// any callback.
		if (!StringUtils.isValid(content)) {
			return;
		}
		LogUtil.d(TAG, "获取数据成功，访问地址" + getUrl() + " ----> 返回结果" + content);

		// Saved before dispatch, so a later execute with caching on can pass this text to
		// handlerBufferData.
		if (useBufferData) {
			CacheUtil.saveString(getUrl(), content);
		}
		if (response instanceof org.json.JSONObject) {
			handleResult((JSONObject) response);
		} else if (response instanceof org.json.JSONArray) {
			handleResult((JSONArray) response);
		} else if (response instanceof String) {
			handleResult((String) response);
		}

	}

	// 子类处理结果,json obj
	public void handleResult(JSONObject jsonObject) {
		// Each default throws, so a subclass must override the overload for the body type its
		// endpoint returns.
		throw new RuntimeException("handleResult(JSONObject) was not overriden, but callback was received");
	}

	// 子类处理结果,json array
	public void handleResult(JSONArray jsonArray) {
		throw new RuntimeException("handleResult( JSONArray) was not overriden, but callback was received");
	}

	// 子类处理结果,string类型
	public void handleResult(String content) {
		throw new RuntimeException("handleResult( String) was not overriden, but callback was received");
	}

	/**
	 * Runs with caching off, overwriting the field's initial true.
	 */
	public void execute(Context mContext, CallBack callBack) {
		execute(mContext, false, callBack);
	}

	public void execute(Context mContext, boolean mUseBufferData, CallBack callBack) {
		this.context = mContext;
		this.useBufferData = mUseBufferData;
		this.myCallback = callBack;
		// Clears cancellation so a protocol object cancelled earlier can be executed again.
		isCancel = false;
		execute();
	}

	@Override
	protected void execute() {
		try {
			if (isCancel) {
				return;
			}
			if (!CheckUtil.isEmpty(myCallback)) {
				myCallback.onStart();
			}

			// With caching on, whatever CacheUtil returns for the URL key goes to
			// handlerBufferData, and a true result ends the call with no network request.
			if (this.useBufferData && handlerBufferData(CacheUtil.getStringByKey(getUrl()))) {
				return;
			}
			AsyncHttpClient client = getAsyncHttpClient();

			if (isGetMode()) {
				requestHandle = client.get(context, getUrl(), getHeader(), getParams(), jsonHttpResponseHandler);
			} else {
				// For POST, a non-empty JSON body from getEntity takes precedence; otherwise
				// getParams is posted with the same contentType.
				if (!CheckUtil.isEmpty(getEntity())) {
					requestHandle = client.post(context, getUrl(), getHeader(), getEntity(), contentType, jsonHttpResponseHandler);
				} else {
					requestHandle = client.post(context, getUrl(), getHeader(), getParams(), contentType, jsonHttpResponseHandler);
				}

			}
		} catch (Exception e) {
			// Exceptions from building params, entity or headers reach the callback as
			// ERROR_EXECUTE, without the toast onMyFailure would show.
			LogUtil.e(TAG, "Action failed: " + e.getMessage(), e);
			if (!CheckUtil.isEmpty(myCallback)) {
				myCallback.onFailure(ERROR_EXECUTE, null, null);
			}
		}
	}

	/**
	 * Sets the flag before aborting so results already in flight are ignored. cancel(true) also
	 * lets the library interrupt the running request.
	 */
	public void cancel() {
		LogUtil.d(TAG, "取消 url: " + getUrl() + "的接口");
		isCancel = true;
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}

	}

}
