/*
 * Turns a map of header names to values into an Apache HTTP Header array, one BasicHeader per
 * entry, in iteration order.
 */
package com.torvalio.protocol;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HeaderUtils {

	public static Header[] getHeaders(Map<String, String> headerMap) {
		Header[] headers = new Header[headerMap.size()];
		int i = 0;
		for (Map.Entry<String, String> entry : headerMap.entrySet()) {
			headers[i++] = new BasicHeader(entry.getKey(), entry.getValue());
		}
		return headers;
	}
}
