/*
 * Downloads a URL into a file through the async-http library and forwards the library's start,
 * progress, success and failure callbacks to an optional DownLoadListener. The shared instance is
 * created lazily with double-checked locking on a volatile field. Each download picks its client
 * by calling thread: an asynchronous client on the Android main thread, a synchronous one
 * elsewhere. The whole response body is held in memory as a byte array before it is copied to the
 * target path.
 */
package com.torvalio.download.file;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;
import com.torvalio.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.apache.http.Header;

public class FileDownLoadUtil {

	public static interface DownLoadListener {

		public void onSuccess();

		/** on loading data
		 * @param cursize 
		 * @param size 
		 */
		public void onProgress(long cursize, long size);

		/**
		 * 
		 * 下载失败或保存文件失败
		 */
		public void onFailure(String errorMessage);

		public void onStart();
	}

	/**
	 * Volatile, so a thread that reads it outside the synchronized block sees a fully constructed
	 * instance.
	 */
	private volatile static FileDownLoadUtil instance;

	DownLoadListener listener = null;

	protected FileDownLoadUtil() {

	}

	public static FileDownLoadUtil getInstance() {
		if (null == FileDownLoadUtil.instance) {
			synchronized (FileDownLoadUtil.class) {
				if (null == FileDownLoadUtil.instance) {
					FileDownLoadUtil.instance = new FileDownLoadUtil();
				}
			}
		}
		return FileDownLoadUtil.instance;
	}

	public RequestHandle downLoad(final String url, final String targetPath) {
		return downLoad(url, targetPath, null);
	}

	public RequestHandle downLoad(final String url, final String targetPath, final DownLoadListener listener) {
		// 如果是主线程创建异步请求
		Thread currentThread = Thread.currentThread();
		Thread mainThread = Looper.getMainLooper().getThread();
		AsyncHttpClient asyncHttpClient;
		// SyncHttpClient runs the handler on the calling thread, so off the main thread this
		// method returns only after the file is written and the listener has been called.
		if (currentThread == mainThread) {
			asyncHttpClient = new AsyncHttpClient();
		} else {// 否则创建同步请求
			asyncHttpClient = new SyncHttpClient();
		}

		// 调用处理 ,把下载的文件放到指定的目录
		return asyncHttpClient.get(url, new BinaryHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
				try {
					// Creates missing parent directories before the write. With a null path, the
					// File constructor on the next line throws, and the catch reports that through
					// onFailure.
					if (null != targetPath && targetPath.length() > 0) {
						File targetFile = new File(targetPath);
						File parentFile = targetFile.getParentFile();
						parentFile.mkdirs();
					}
					FileUtils.copyInputStreamToFile(new ByteArrayInputStream(binaryData), new File(targetPath));
					if (null != listener) {
						listener.onSuccess();
					}
				} catch (Exception e) {
					// Write errors reach the listener the same way network errors do: as onFailure
					// with the exception's message.
					if (null != listener) {
						listener.onFailure(e.getMessage());
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
				if (null != listener) {
					listener.onFailure(error.getMessage());
				}
			}

			@Override
			public void onProgress(long current, long total) {
				if (null != listener) {
					listener.onProgress(current, total);
				}
			}

			@Override
			public void onStart() {
				if (null != listener) {
					listener.onStart();
				}
				super.onStart();
			}

		});

	}
}
