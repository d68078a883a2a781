/*
 * Holds one 32-byte monthly summary record decoded from a byte buffer, with the byte offset of
 * each field written beside it. Two-byte fields are assembled little-endian, low byte first, and
 * cast to short; one-byte fields keep Java's signed byte value. An instance is either built empty
 * by the no-argument constructor and filled later, or built directly from a buffer. ReSetCodeData
 * refills any instance from a new buffer with the same layout, and getters and setters pass values
 * through unchanged.
 */
package com.belroria.jsoncpp.decodeQR.entity;

/**
 * 缩写数据 月数据
 */
public class iCodeData {
	/* 0:*/private short uPeriod;
	/* 2:*/private short uUseDays;
	/* 4:*/private short uValidDays;
	/* 6:*/private byte uMeanP;
	/* 7:*/private byte uP95;
	/* 8:*/private short uAHI;
	/* 10:*/private short uAI;
	/* 12:*/private short uCAI;
	/* 14:*/private short uComplMinute;
	/* 16:*/private short uAvgLeak;
	/* 18:*/private short uLeakMinutes;
	/* 20:*/private byte ubest30;
	/* 21:*/private byte uMeanSp02;
	/* 22:*/private short uODI;
	/* 24:*/private short uAvgMinuteVent;
	/* 26:*/private short uAvgTidalVolume;
	/* 28:*/private byte AvgResRate;
	/* 29:*/private byte uSpontaneousInspRatio;
	/* 30:*/private byte uSpontaneousExpRatio;
	/* 31:*/private byte uBest30_Offset;

	public short getuPeriod() {
		return uPeriod;
	}

	public void setuPeriod(short uPeriod) {
		this.uPeriod = uPeriod;
	}

	public short getuUseDays() {
		return uUseDays;
	}

	public void setuUseDays(short uUseDays) {
		this.uUseDays = uUseDays;
	}

	public short getuValidDays() {
		return uValidDays;
	}

	public void setuValidDays(short uValidDays) {
		this.uValidDays = uValidDays;
	}

	public byte getuMeanP() {
		return uMeanP;
	}

	public void setuMeanP(byte uMeanP) {
		this.uMeanP = uMeanP;
	}

	public byte getuP95() {
		return uP95;
	}

	public void setuP95(byte uP95) {
		this.uP95 = uP95;
	}

	/**
	 * Returns the raw short assembled from offsets 8 and 9, with no scaling applied.
	 */
	public short getuAHI() {
		return uAHI;
	}

	public void setuAHI(short uAHI) {
		this.uAHI = uAHI;
	}

	public short getuAI() {
		return uAI;
	}

	public void setuAI(short uAI) {
		this.uAI = uAI;
	}

	public short getuCAI() {
		return uCAI;
	}

	public void setuCAI(short uCAI) {
		this.uCAI = uCAI;
	}

	public short getuComplMinute() {
		return uComplMinute;
	}

	public void setuComplMinute(short uComplMinute) {
		this.uComplMinute = uComplMinute;
	}

	public short getuAvgLeak() {
		return uAvgLeak;
	}

	public void setuAvgLeak(short uAvgLeak) {
		this.uAvgLeak = uAvgLeak;
	}

	public short getuLeakMinutes() {
		return uLeakMinutes;
	}

	public void setuLeakMinutes(short uLeakMinutes) {
		this.uLeakMinutes = uLeakMinutes;
	}

	public byte getUbest30() {
		return ubest30;
	}

	public void setUbest30(byte ubest30) {
		this.ubest30 = ubest30;
	}

	public byte getuMeanSp02() {
		return uMeanSp02;
	}

	public void setuMeanSp02(byte uMeanSp02) {
		this.uMeanSp02 = uMeanSp02;
	}

	public short getuODI() {
		return uODI;
	}

	public void setuODI(short uODI) {
		this.uODI = uODI;
	}

	public short getuAvgMinuteVent() {
		return uAvgMinuteVent;
	}

	public void setuAvgMinuteVent(short uAvgMinuteVent) {
		this.uAvgMinuteVent = uAvgMinuteVent;
	}

	public short getuAvgTidalVolume() {
		return uAvgTidalVolume;
	}

	public void setuAvgTidalVolume(short uAvgTidalVolume) {
		this.uAvgTidalVolume = uAvgTidalVolume;
	}

	public byte getAvgResRate() {
		return AvgResRate;
	}

	public void setAvgResRate(byte avgResRate) {
		AvgResRate = avgResRate;
	}

	public byte getuSpontaneousInspRatio() {
		return uSpontaneousInspRatio;
	}

	public void setuSpontaneousInspRatio(byte uSpontaneousInspRatio) {
		this.uSpontaneousInspRatio = uSpontaneousInspRatio;
	}

	public byte getuSpontaneousExpRatio() {
		return uSpontaneousExpRatio;
	}

	public void setuSpontaneousExpRatio(byte uSpontaneousExpRatio) {
		this.uSpontaneousExpRatio = uSpontaneousExpRatio;
	}

	public byte getuBest30_Offset() {
		return uBest30_Offset;
	}

	public void setuBest30_Offset(byte uBest30_Offset) {
		this.uBest30_Offset = uBest30_Offset;
	}

	/**
	 * Leaves every field at zero, as Java defaults; ReSetCodeData or the setters must then supply
	 * the values.
	 */
	public iCodeData() {
		super();
	}
	/**
	 * Reads offsets offset through offset + 31 of monthData, so the buffer must hold at least
	 * offset + 32 bytes; a smaller one throws ArrayIndexOutOfBoundsException partway through. With
	 * offset 32 the last byte read is monthData[63].
	 */
	public iCodeData(byte[] monthData,int offset)
	{
		// Each & 0xff clears the sign extension Java applies when a byte widens to int; without it
		// a low byte 0xE8 would become 0xFFFFFFE8 and swamp the high byte. With bytes 0xE8, 0x03
		// the result is 0x03E8 = 1000.
		uPeriod = (short) ((monthData[offset + 0] & 0xff) | ((monthData[offset + 1] & 0xff) << 8));
		uUseDays = (short) ((monthData[offset + 2] & 0xff) | ((monthData[offset + 3] & 0xff) << 8));
		uValidDays = (short) ((monthData[offset + 4] & 0xff) | ((monthData[offset + 5] & 0xff) << 8));
		// The single bytes at 6 and 7 sit between the two-byte fields, so the two-byte reads
		// resume at the even offset 8.
		uMeanP =  monthData[offset + 6];
		uP95 =  monthData[offset + 7];
		uAHI = (short) ((monthData[offset + 8] & 0xff) | ((monthData[offset + 9] & 0xff) << 8));
		uAI = (short) ((monthData[offset + 10] & 0xff) | ((monthData[offset + 11] & 0xff) << 8));
		uCAI = (short) ((monthData[offset + 12] & 0xff) | ((monthData[offset + 13] & 0xff) << 8));
		// The short cast means sums from 0x8000 to 0xFFFF come back negative: bytes 0xFF, 0xFF
		// give -1, not 65535, so a caller must mask with 0xFFFF to read them unsigned.
		uComplMinute =(short) ((monthData[offset + 14] & 0xff) | ((monthData[offset + 15] & 0xff) << 8));
		uAvgLeak = (short) ((monthData[offset + 16] & 0xff) | ((monthData[offset + 17]& 0xff) << 8));
		uLeakMinutes = (short) ((monthData[offset + 18] & 0xff) | ((monthData[offset + 19] & 0xff) << 8));
		ubest30 = monthData[offset + 20];
		uMeanSp02 = monthData[offset + 21];
		uODI = (short) ((monthData[offset + 22] & 0xff) | ((monthData[offset + 23] & 0xff) << 8));
		uAvgMinuteVent = (short) ((monthData[offset + 24]& 0xff) | ((monthData[offset + 25] & 0xff) << 8));
		uAvgTidalVolume = (short) ((monthData[offset + 26] & 0xff) | ((monthData[offset + 27] & 0xff) << 8));
		// The last four positions, 28 to 31, are single signed bytes that close the 32-byte
		// record.
		AvgResRate = monthData[offset + 28];
		uSpontaneousInspRatio = monthData[offset + 29];
		uSpontaneousExpRatio = monthData[offset + 30];
		uBest30_Offset = monthData[offset + 31];
	}
	/**
	 * Overwrites every field with the same 32-byte layout the constructor reads, so the two must
	 * stay in step when the layout changes. It needs the same bounds: at least offset + 32 bytes
	 * in monthData.
	 */
	public void ReSetCodeData(byte[] monthData,int offset)
	{
		this.uPeriod = (short) ((monthData[offset + 0] & 0xff) | ((monthData[offset + 1] & 0xff) << 8));
		this.uUseDays = (short) ((monthData[offset + 2] & 0xff) | ((monthData[offset + 3] & 0xff) << 8));
		this.uValidDays = (short) ((monthData[offset + 4] & 0xff) | ((monthData[offset + 5] & 0xff) << 8));
		this.uMeanP = monthData[offset + 6];
		this.uP95 = monthData[offset + 7];
		this.uAHI = (short) ((monthData[offset + 8] & 0xff) | ((monthData[offset + 9] & 0xff) << 8));
		this.uAI = (short) ((monthData[offset + 10] & 0xff) | ((monthData[offset + 11] & 0xff) << 8));
		this.uCAI = (short) ((monthData[offset + 12] & 0xff) | ((monthData[offset + 13] & 0xff) << 8));
		this.uComplMinute = (short) ((monthData[offset + 14] & 0xff) | ((monthData[offset + 15] & 0xff) << 8));
		this.uAvgLeak = (short) ((monthData[offset + 16] & 0xff) | ((monthData[offset + 17] & 0xff) << 8));
		this.uLeakMinutes = (short) ((monthData[offset + 18] & 0xff) | ((monthData[offset + 19] & 0xff) << 8));
		this.ubest30 = monthData[offset + 20];
		this.uMeanSp02 = monthData[offset + 21];
		this.uODI = (short) ((monthData[offset + 22] & 0xff) | ((monthData[offset + 23] & 0xff) << 8));
		this.uAvgMinuteVent = (short) ((monthData[offset + 24] & 0xff) | ((monthData[offset + 25] & 0xff) << 8));
		this.uAvgTidalVolume = (short) ((monthData[offset + 26] & 0xff) | ((monthData[offset + 27]  & 0xff) << 8));
		this.AvgResRate = monthData[offset + 28];
		this.uSpontaneousInspRatio = monthData[offset + 29];
		this.uSpontaneousExpRatio = monthData[offset + 30];
		this.uBest30_Offset = monthData[offset + 31];
	}
}
