/*
 * Passes an encoded string to the native decode method and returns its result unchanged.
 */
package com.belroria.jsoncpp;

public class QRDecoder {

	public static String executeDecoder(String EnCodeStr) 
	{

		return decode(EnCodeStr);
	}
	
	private native static String decode(String EnCodeStr);
}
