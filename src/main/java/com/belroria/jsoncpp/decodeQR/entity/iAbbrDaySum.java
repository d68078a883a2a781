/*
 * Holds one 8-byte daily summary record decoded from a byte buffer: a two-byte little-endian value
 * at positions 0-1 followed by six single bytes kept as signed Java bytes. The constructor reads
 * the record at a given offset, and ReSetAbbrDaySum refills an existing instance from the same
 * layout.
 */
package com.belroria.jsoncpp.decodeQR.entity;

/**
 * 缩写数据 日数据
 */
public class iAbbrDaySum{
	/*0:*/private short uCompliance;
	/*2:*/private byte uP95;
	/*3:*/private byte uMeanP;
	/*4:*/private byte uAHI;
	/*5:*/private byte uAI;
	/*6:*/private byte uCAI;
	/*7:*/private byte uLeakMinutes;

	public short getuCompliance() {
		return uCompliance;
	}

	public void setuCompliance(short uCompliance) {
		this.uCompliance = uCompliance;
	}

	public byte getuP95() {
		return uP95;
	}

	public void setuP95(byte uP95) {
		this.uP95 = uP95;
	}

	public byte getuMeanP() {
		return uMeanP;
	}

	public void setuMeanP(byte uMeanP) {
		this.uMeanP = uMeanP;
	}

	public byte getuAHI() {
		return uAHI;
	}

	public void setuAHI(byte uAHI) {
		this.uAHI = uAHI;
	}

	public byte getuAI() {
		return uAI;
	}

	public void setuAI(byte uAI) {
		this.uAI = uAI;
	}

	public byte getuCAI() {
		return uCAI;
	}

	public void setuCAI(byte uCAI) {
		this.uCAI = uCAI;
	}

	public byte getuLeakMinutes() {
		return uLeakMinutes;
	}

	public void setuLeakMinutes(byte uLeakMinutes) {
		this.uLeakMinutes = uLeakMinutes;
	}

	public iAbbrDaySum(byte[] dayData,int offset)
	{
		// Low byte first: bytes 0x2C then 0x01 give 0x012C = 300; the short cast makes totals of
		// 0x8000 and above read as negative.
		uCompliance = (short) ((dayData[offset + 0] & 0xff) | ((dayData[offset + 1]  & 0xff) << 8));
		uP95 = dayData[offset + 2];
		uMeanP = dayData[offset + 3];
		uAHI =  dayData[offset + 4];
		uAI =  dayData[offset + 5];
		uCAI =  dayData[offset + 6];
		uLeakMinutes =  dayData[offset + 7];
	}
	public void ReSetAbbrDaySum(byte[] dayData,int offset)
	{
		this.uCompliance = (short) ((dayData[offset + 0] & 0xff) | ((dayData[offset + 1]  & 0xff) << 8));
		this.uP95 = dayData[offset + 2];
		this.uMeanP = dayData[offset + 3];
		this.uAHI = dayData[offset + 4];
		this.uAI = dayData[offset + 5];
		this.uCAI = dayData[offset + 6];
		this.uLeakMinutes = dayData[offset + 7];
	}
}
