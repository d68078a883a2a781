/*
 * Parses a 40-byte frame header that starts at iStart. It holds four single-byte fields, a 16-byte
 * machine ID, a 16-byte GUID, and two little-endian 16-bit values at offsets 36-37 and 38-39. The
 * constructor allocates both arrays. ReSetQRCodeHead reuses those arrays and reads as many ID and
 * GUID bytes as they are long.
 */
package com.belroria.jsoncpp.decodeQR.entity;

public class QRCodeHead {

	public QRCodeHead(byte[] Data, int iStart) {

		uStrVersion = Data[iStart];
		uWholeNum = Data[iStart + 1];
		uCurrentNum = Data[iStart + 2];
		uMachineType = Data[iStart + 3];
		uMachineID = new byte[16];

		for (int iIndex = 0; iIndex < 16; iIndex++) {
			// A 0xFF byte (-1 as a Java byte) is stored as 0, so 0xFF padding becomes zero bytes;
			// every other value is copied unchanged.
			if (Data[iStart + 4 + iIndex] != -1)
				uMachineID[iIndex] = Data[iStart + 4 + iIndex];
			else
				uMachineID[iIndex] = 0;
		}
		uGUID = new byte[16];
		for (int iIndex = 0; iIndex < 16; iIndex++) {
			uGUID[iIndex] = Data[iStart + 20 + iIndex];
		}

		// Byte 36 is the low byte and byte 37 the high byte, so 0x34 then 0x12 gives 0x1234 =
		// 4660. The masks stop the sign extension of each byte from reaching the other byte's
		// bits. Results above 0x7FFF come back negative through the short cast.
		uDataLength = (short) (((short) Data[iStart+37] << 8) & 0xff00 | (short) Data[iStart+36] & 0xff);
		// Bytes 38 and 39 are combined the same way; masking the shifted high byte with 0xffff
		// keeps the same 16 bits as 0xff00 once the result is cast to short.
		uMachineTime = (short) (((short) Data[iStart+39] << 8) & 0xffff | ((short) Data[iStart+38])& 0xff);
	}

	public void ReSetQRCodeHead(byte[] Data, int iStart) {
		// Data must hold iStart + 40 elements; a shorter array throws after some fields have
		// already been overwritten.
		uStrVersion = Data[iStart];
		uWholeNum = Data[iStart + 1];
		uCurrentNum = Data[iStart + 2];
		uMachineType = Data[iStart + 3];

		for (int iIndex = 0; iIndex < uMachineID.length; iIndex++) {
			if (Data[iStart + 4 + iIndex] != -1)
				uMachineID[iIndex] = Data[iStart + 4 + iIndex];
			else
				uMachineID[iIndex] = 0;
		}

		for (int iIndex = 0; iIndex < uGUID.length; iIndex++) {
			uGUID[iIndex] = Data[iStart + 20 + iIndex];
		}

		uDataLength = (short) (((short) Data[iStart+37] << 8) & 0xff00 | (short) Data[iStart+36] & 0xff);
		uMachineTime = (short) (((short) Data[iStart+39]) << 8 & 0xffff | (Data[iStart+38]& 0xff));
	}

	public byte getuStrVersion() {
		return uStrVersion;
	}

	public void setuStrVersion(byte uStrVersion) {
		this.uStrVersion = uStrVersion;
	}

	public byte getuWholeNum() {
		return uWholeNum;
	}

	public void setuWholeNum(byte uWholeNum) {
		this.uWholeNum = uWholeNum;
	}

	public byte getuCurrentNum() {
		return uCurrentNum;
	}

	public void setuCurrentNum(byte uCurrentNum) {
		this.uCurrentNum = uCurrentNum;
	}

	public byte getuMachineType() {
		return uMachineType;
	}

	public void setuMachineType(byte uMachineType) {
		this.uMachineType = uMachineType;
	}

	/**
	 * Decodes all 16 bytes with the platform default charset, so zero bytes, including those
	 * mapped from 0xFF, stay in the string as NUL characters.
	 */
	public String getuMachineID() {
		return new String(uMachineID);
	}

	public void setuMachineID(byte[] uMachineID) {
		this.uMachineID = uMachineID;
	}

	public byte[] getuGUID() {
		return uGUID;
	}

	public void setuGUID(byte[] uGUID) {
		this.uGUID = uGUID;
	}

	public short getuDataLength() {
		return uDataLength;
	}

	public void setuDataLength(short uDataLength) {
		this.uDataLength = uDataLength;
	}

	public short getuMachineTime() {
		return uMachineTime;
	}

	public void setuMachineTime(short uMachineTime) {
		this.uMachineTime = uMachineTime;
	}

	private byte uStrVersion;
	private byte uWholeNum;
	private byte uCurrentNum;
	private byte uMachineType;
	private byte[] uMachineID;
	private byte[] uGUID;
	private short uDataLength;
	private short uMachineTime;

}
