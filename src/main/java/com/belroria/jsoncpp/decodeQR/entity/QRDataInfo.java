/*
 * Reads an 8-byte parameter block at iStart: four signed single-byte fields, then a 32-bit
 * little-endian integer from offsets 4 to 7. ReSetQRDataInfo repeats the same reads into an
 * existing object.
 */
package com.belroria.jsoncpp.decodeQR.entity;

public class QRDataInfo {

	public QRDataInfo(byte[] Data, int iStart) {

		uFlag = Data[iStart];
		uDataType = Data[iStart + 1];
		uTypeLen = Data[iStart + 2];
		uDataNum = Data[iStart + 3];

		// The masks remove sign extension from bytes 4 to 6, and byte 7 supplies bits 24 to 31.
		// Bytes 01 02 03 80 therefore give 0x80030201, which is a negative int.
		int uParameter1 = Data[iStart + 4] & 0xff | ((int) Data[iStart + 5] << 8) & 0xff00 | ((int) Data[iStart + 6] << 16) & 0xff0000;

		// ~0xffffff equals 0xff000000, so only the bits byte 7 contributes after the shift are
		// kept.
		uParameter = uParameter1 | ((int) Data[iStart + 7] << 24) & ~0xffffff;

	}

	public void ReSetQRDataInfo(byte[] Data, int iStart) {

		uFlag = Data[iStart];
		uDataType = Data[iStart + 1];
		uTypeLen = Data[iStart + 2];
		uDataNum = Data[iStart + 3];

		int uParameter1 = Data[iStart + 4] & 0xff | ((int) Data[iStart + 5] << 8) & 0xff00 | ((int) Data[iStart + 6] << 16) & 0xff0000;

		uParameter = uParameter1 | ((int) Data[iStart + 7] << 24) & ~0xffffff;

	}

	public byte getuFlag() {
		return uFlag;
	}

	public void setuFlag(byte uFlag) {
		this.uFlag = uFlag;
	}

	public byte getuDataType() {
		return uDataType;
	}

	public void setuDataType(byte uDataType) {
		this.uDataType = uDataType;
	}

	public byte getuTypeLen() {
		return uTypeLen;
	}

	public void setuTypeLen(byte uTypeLen) {
		this.uTypeLen = uTypeLen;
	}

	public byte getuDataNum() {
		return uDataNum;
	}

	public void setuDataNum(byte uDataNum) {
		this.uDataNum = uDataNum;
	}

	public int getuParameter() {
		return uParameter;
	}

	public void setuParameter(int uParameter) {
		this.uParameter = uParameter;
	}

	private byte uFlag;
	private byte uDataType;
	private byte uTypeLen;
	private byte uDataNum;
	private int uParameter;

}
