/*
 * Runs DecodeQR on a code string and returns its JSON, or null if decoding returns null.
 */
package com.belroria.jsoncpp.decodeQR.utils;

public class ExecuteDecoder {
	public String executeDecoder(String QRCode) throws Exception {
		DecodeQR dq = new DecodeQR();
		byte[] result = dq.Decoder(QRCode);
		if (result != null)
			return dq.GetJsonData(result);
		return null;
	}
}
