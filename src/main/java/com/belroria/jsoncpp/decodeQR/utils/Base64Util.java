/*
 * Encodes bytes to Base64 text and decodes Base64 text back, working in groups of three bytes and
 * four characters. Encoding reads only the first in_len bytes and pads a short final group with
 * '='. Decoding stops at the first '=' or non-alphabet character and returns each decoded byte as
 * one char.
 */
package com.belroria.jsoncpp.decodeQR.utils;

public class Base64Util {
	/**
	 * Position i holds the character for the 6-bit value i.
	 */
	private static final String base64_chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	private static boolean is_base64(char c) {
		return (Character.isLetterOrDigit(c) || (c == '+') || (c == '/'));
	}

	/**
	 * Base64编码
	 */
	public static String base64_encode(byte[] bytes_to_encode, int in_len) {
		StringBuffer ret = new StringBuffer();
		int i = 0;
		int j = 0;
		byte[] char_array_3 = new byte[3];
		byte[] char_array_4 = new byte[4];
		int index = 0;

		while (in_len-- > 0) {
			char_array_3[i++] = bytes_to_encode[index++];
			if (i == 3) {
				// Splits 24 bits into four 6-bit indices: for "Man" (0x4D 0x61 0x6E) they are 19,
				// 22, 5 and 46, which gives "TWFu".
				char_array_4[0] = (byte) ((char_array_3[0] & 0xfc) >> 2);
				char_array_4[1] = (byte) (((char_array_3[0] & 0x03) << 4) + (((char_array_3[1] & 0xf0) >> 4)));
				char_array_4[2] = (byte) (((char_array_3[1] & 0x0f) << 2) + ((char_array_3[2] & 0xc0) >> 6));
				char_array_4[3] = (byte) (char_array_3[2] & 0x3f);

				for (i = 0; (i < 4); i++)
					ret.append(base64_chars.charAt(char_array_4[i]));
				i = 0;
			}
		}

		// A leftover of one or two bytes is zero-filled and emits i+1 characters plus 3-i '='
		// signs, so one byte gives two characters and "==".
		if (i > 0) {
			for (j = i; j < 3; j++) {
				char_array_3[j] = '\0';
			}
			char_array_4[0] = (byte) ((char_array_3[0] & 0xfc) >> 2);
			char_array_4[1] = (byte) (((char_array_3[0] & 0x03) << 4) + ((char_array_3[1] & 0xf0) >> 4));
			char_array_4[2] = (byte) (((char_array_3[1] & 0x0f) << 2) + ((char_array_3[2] & 0xc0) >> 6));
			char_array_4[3] = (byte) (char_array_3[2] & 0x3f);

			for (j = 0; (j < i + 1); j++)
				ret.append(base64_chars.charAt(char_array_4[j]));

			while ((i++ < 3))
				ret.append('=');
		}

		return ret.toString();
	}

	/**
	 * Base64解码
	 */
	public static String base64_decode(byte[] bytes_to_decode) {

		int in_len = bytes_to_decode.length;
		int i = 0;
		int j = 0;
		int in_ = 0;
		byte[] char_array_4 = new byte[4];
		byte[] char_array_3 = new byte[3];
		StringBuffer ret = new StringBuffer();

		// Stops at the first '=' or character outside the alphabet, and everything after it is
		// ignored.
		while ((in_len-- > 0) && (bytes_to_decode[in_] != '=') && is_base64((char) bytes_to_decode[in_])) {
			char_array_4[i++] = bytes_to_decode[in_];
			in_++;
			if (i == 4) {
				for (i = 0; i < 4; i++)
					char_array_4[i] = (byte) (base64_chars.indexOf(char_array_4[i]));

				char_array_3[0] = (byte) ((char_array_4[0] << 2) + ((char_array_4[1] & 0x30) >> 4));
				char_array_3[1] = (byte) (((char_array_4[1] & 0xf) << 4) + ((char_array_4[2] & 0x3c) >> 2));
				char_array_3[2] = (byte) (((char_array_4[2] & 0x3) << 6) + char_array_4[3]);

				for (i = 0; (i < 3); i++)
					ret.append((char) (char_array_3[i] & 0xff));
				i = 0;
			}
		}

		// A tail of i characters yields i-1 bytes: two characters give one byte, and three give
		// two.
		if (i > 0) {
			for (j = i; j < 4; j++)
				char_array_4[j] = 0;

			for (j = 0; j < 4; j++)
				char_array_4[j] = (byte) base64_chars.indexOf(char_array_4[j]);

			char_array_3[0] = (byte) ((char_array_4[0] << 2) + ((char_array_4[1] & 0x30) >> 4));
			char_array_3[1] = (byte) (((char_array_4[1] & 0xf) << 4) + ((char_array_4[2] & 0x3c) >> 2));
			char_array_3[2] = (byte) (((char_array_4[2] & 0x3) << 6) + char_array_4[3]);

			for (j = 0; (j < i - 1); j++)
				ret.append((char) (char_array_3[j] & 0xff));
		}

		return ret.toString();
	}
}
