/*
 * Writes error logs, skipping an empty tag or message and splitting messages over 3072 characters
 * into dash-prefixed pieces.
 */
package com.belroria.qrdecoder.util;

import android.util.Log;

public class LogUtil {
	private static final int MAX_LOG_LENGTH = 1024 * 3;

	public static void loge(String tag, String log) {
		if (tag == null || tag.length() == 0 || log == null || log.length() == 0) {
			return;
		}
		if (log.length() <= MAX_LOG_LENGTH) {
			Log.e(tag, log);
			return;
		}
		// Log in chunks, since logcat truncates long messages
		while (log.length() > MAX_LOG_LENGTH) {
			String logContent = log.substring(0, MAX_LOG_LENGTH);
			log = log.substring(logContent.length());
			Log.e(tag, "-------------------" +logContent);
		}
		// The remainder, at most 3072 characters; e.g. a 7000-character message logs as 3072,
		// 3072, then 856.
		Log.e(tag,"-------------------" + log);
	}
}
