/*
 * Holds one 44-byte machine setup record decoded from a byte buffer, one field per byte position,
 * with each field's offset written beside it. The constructor allocates the two three-byte arrays
 * and copies every position starting at the given offset. ReSetSysSetupUp overwrites the same
 * fields from a new buffer in place, reusing those arrays, so an instance can be refilled without
 * reallocation. Every single-byte field keeps Java's signed byte value, so raw values from 128 to
 * 255 read back as negative numbers; only uAimVt is widened to an unsigned 0-255 short. Getters
 * and setters pass values through unchanged, except setuAimVt.
 */
package com.belroria.jsoncpp.decodeQR.entity;

/**
 * 机器信息
 */
public class SysSetupUp {
	/* 0:*/private byte uInitP;
	/* 1:*/private byte uTreatP;
	/* 2:*/private byte uRamp;
	/* 3:*/private byte uAltitude_MaskP;
	/* 4:*/private byte uManualStep;
	/* 5:*/private byte uSTAlarmSet1;
	/* 6:*/private byte uHeat;
	/* 7:*/private byte uFlags;
	/* 8:*/private byte uFlex;
	/* 9:*/private byte uExFlag;
	/* 10:*/private byte uSTAlarmSet2;
	/* 11:*/private byte uiCodeMode;
	/* 12:*/private byte uMaxAPAP;
	/* 13:*/private byte uAutoMode;
	/* 14:*/private byte uResRate;
	/* 15:*/private byte uIE_Rate;
	/* 16:*/private byte uRampMax;
	/* 17:*/private byte uFormat;
	/* 18:*/private byte uTiMin;
	/* 19:*/private byte uTiMax;
	/* 20:*/private byte uTi;
	/* 21:*/private byte uSTAlarmSet3;
	/* 22:*/private byte uSTAlarmSet4;
	/* 23:*/private byte uPeriode;
	/* 24:*/private byte uLowRate;
	/* 25:*/private byte uLowSp02;
	/* 26:*/private byte uDeFormat;
	/* 27:*/private byte[] uMacSetup;
	/* 30:*/private byte uPriority;
	/* 31:*/private byte uLanguage;
	/* 32:*/private byte uMaskType;
	/* 33:*/private short uAimVt;
	/* 34:*/private byte uPipeType;
	/* 35:*/private byte uDPControl;
	/* 36:*/private byte uHeatTubeLevel;
	/* 37:*/private byte uFlags2;
	/* 38:*/private byte uFlagASV;
	/* 39:*/private byte uASVMaxEPAP;
	/* 40:*/private byte[] uReserved2;
	/* 43:*/private byte uIntegralityFlag;

	/**
	 * Returns the raw signed byte from offset 0, so a stored 0xC8 comes back as -56; callers that
	 * need the 0-255 reading must apply & 0xff themselves.
	 */
	public byte getuInitP() {
		return uInitP;
	}

	public void setuInitP(byte uInitP) {
		this.uInitP = uInitP;
	}

	public byte getuTreatP() {
		return uTreatP;
	}

	public void setuTreatP(byte uTreatP) {
		this.uTreatP = uTreatP;
	}

	public byte getuRamp() {
		return uRamp;
	}

	public void setuRamp(byte uRamp) {
		this.uRamp = uRamp;
	}

	public byte getuAltitude_MaskP() {
		return uAltitude_MaskP;
	}

	public void setuAltitude_MaskP(byte uAltitude_MaskP) {
		this.uAltitude_MaskP = uAltitude_MaskP;
	}

	public byte getuManualStep() {
		return uManualStep;
	}

	public void setuManualStep(byte uManualStep) {
		this.uManualStep = uManualStep;
	}

	public byte getuSTAlarmSet1() {
		return uSTAlarmSet1;
	}

	public void setuSTAlarmSet1(byte uSTAlarmSet1) {
		this.uSTAlarmSet1 = uSTAlarmSet1;
	}

	public byte getuHeat() {
		return uHeat;
	}

	public void setuHeat(byte uHeat) {
		this.uHeat = uHeat;
	}

	public byte getuFlags() {
		return uFlags;
	}

	public void setuFlags(byte uFlags) {
		this.uFlags = uFlags;
	}

	public byte getuFlex() {
		return uFlex;
	}

	public void setuFlex(byte uFlex) {
		this.uFlex = uFlex;
	}

	public byte getuExFlag() {
		return uExFlag;
	}

	public void setuExFlag(byte uExFlag) {
		this.uExFlag = uExFlag;
	}

	public byte getuSTAlarmSet2() {
		return uSTAlarmSet2;
	}

	public void setuSTAlarmSet2(byte uSTAlarmSet2) {
		this.uSTAlarmSet2 = uSTAlarmSet2;
	}

	public byte getUiCodeMode() {
		return uiCodeMode;
	}

	public void setUiCodeMode(byte uiCodeMode) {
		this.uiCodeMode = uiCodeMode;
	}

	public byte getuMaxAPAP() {
		return uMaxAPAP;
	}

	public void setuMaxAPAP(byte uMaxAPAP) {
		this.uMaxAPAP = uMaxAPAP;
	}

	public byte getuAutoMode() {
		return uAutoMode;
	}

	public void setuAutoMode(byte uAutoMode) {
		this.uAutoMode = uAutoMode;
	}

	public byte getuResRate() {
		return uResRate;
	}

	public void setuResRate(byte uResRate) {
		this.uResRate = uResRate;
	}

	public byte getuIE_Rate() {
		return uIE_Rate;
	}

	public void setuIE_Rate(byte uIE_Rate) {
		this.uIE_Rate = uIE_Rate;
	}

	public byte getuRampMax() {
		return uRampMax;
	}

	public void setuRampMax(byte uRampMax) {
		this.uRampMax = uRampMax;
	}

	public byte getuFormat() {
		return uFormat;
	}

	public void setuFormat(byte uFormat) {
		this.uFormat = uFormat;
	}

	public byte getuTiMin() {
		return uTiMin;
	}

	public void setuTiMin(byte uTiMin) {
		this.uTiMin = uTiMin;
	}

	public byte getuTiMax() {
		return uTiMax;
	}

	public void setuTiMax(byte uTiMax) {
		this.uTiMax = uTiMax;
	}

	public byte getuTi() {
		return uTi;
	}

	public void setuTi(byte uTi) {
		this.uTi = uTi;
	}

	public byte getuSTAlarmSet3() {
		return uSTAlarmSet3;
	}

	public void setuSTAlarmSet3(byte uSTAlarmSet3) {
		this.uSTAlarmSet3 = uSTAlarmSet3;
	}

	public byte getuSTAlarmSet4() {
		return uSTAlarmSet4;
	}

	public void setuSTAlarmSet4(byte uSTAlarmSet4) {
		this.uSTAlarmSet4 = uSTAlarmSet4;
	}

	public byte getuPeriode() {
		return uPeriode;
	}

	public void setuPeriode(byte uPeriode) {
		this.uPeriode = uPeriode;
	}

	public byte getuLowRate() {
		return uLowRate;
	}

	public void setuLowRate(byte uLowRate) {
		this.uLowRate = uLowRate;
	}

	public byte getuLowSp02() {
		return uLowSp02;
	}

	public void setuLowSp02(byte uLowSp02) {
		this.uLowSp02 = uLowSp02;
	}

	public byte getuDeFormat() {
		return uDeFormat;
	}

	public void setuDeFormat(byte uDeFormat) {
		this.uDeFormat = uDeFormat;
	}

	/**
	 * Returns the array this object holds, not a copy, so a caller's changes to it alter this
	 * record, and a later ReSetSysSetupUp overwrites its three elements under the caller.
	 */
	public byte[] getuMacSetup() {
		return uMacSetup;
	}

	/**
	 * Stores the given array reference as is; ReSetSysSetupUp later writes elements 0 to 2 of
	 * whatever array is held, so an array shorter than three elements makes that call throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setuMacSetup(byte[] uMacSetup) {
		this.uMacSetup = uMacSetup;
	}

	public byte getuPriority() {
		return uPriority;
	}

	public void setuPriority(byte uPriority) {
		this.uPriority = uPriority;
	}

	public byte getuLanguage() {
		return uLanguage;
	}

	public void setuLanguage(byte uLanguage) {
		this.uLanguage = uLanguage;
	}

	public byte getuMaskType() {
		return uMaskType;
	}

	public void setuMaskType(byte uMaskType) {
		this.uMaskType = uMaskType;
	}

	/**
	 * Returns a value from 0 to 255, since the setter, the constructor and ReSetSysSetupUp all
	 * mask the byte with 0xff before widening it.
	 */
	public short getuAimVt() {
		return uAimVt;
	}

	/**
	 * Takes a byte but stores it unsigned: the & 0xff widens to an int from 0 to 255 before the
	 * cast, so byte -56 (0xC8) is stored as 200.
	 */
	public void setuAimVt(byte uAimVt) {
		this.uAimVt =(short)(uAimVt & 0xff);
	}

	public byte getuPipeType() {
		return uPipeType;
	}

	public void setuPipeType(byte uPipeType) {
		this.uPipeType = uPipeType;
	}

	public byte getuDPControl() {
		return uDPControl;
	}

	public void setuDPControl(byte uDPControl) {
		this.uDPControl = uDPControl;
	}

	public byte getuHeatTubeLevel() {
		return uHeatTubeLevel;
	}

	public void setuHeatTubeLevel(byte uHeatTubeLevel) {
		this.uHeatTubeLevel = uHeatTubeLevel;
	}

	public byte getuFlags2() {
		return uFlags2;
	}

	public void setuFlags2(byte uFlags2) {
		this.uFlags2 = uFlags2;
	}

	public byte getuFlagASV() {
		return uFlagASV;
	}

	public void setuFlagASV(byte uFlagASV) {
		this.uFlagASV = uFlagASV;
	}

	public byte getuASVMaxEPAP() {
		return uASVMaxEPAP;
	}

	public void setuASVMaxEPAP(byte uASVMaxEPAP) {
		this.uASVMaxEPAP = uASVMaxEPAP;
	}

	public byte[] getuReserved2() {
		return uReserved2;
	}

	public void setuReserved2(byte[] uReserved2) {
		this.uReserved2 = uReserved2;
	}

	public byte getuIntegralityFlag() {
		return uIntegralityFlag;
	}

	public void setuIntegralityFlag(byte uIntegralityFlag) {
		this.uIntegralityFlag = uIntegralityFlag;
	}

	/**
	 * Reads offsets offset through offset + 43 of rData, so rData must hold at least offset + 44
	 * bytes or the constructor throws ArrayIndexOutOfBoundsException partway through; with offset
	 * 10 the last byte read is rData[53].
	 */
	public SysSetupUp(byte[] rData, int offset)
	{
		uInitP=rData[offset];
		uTreatP=rData[offset + 1];
		uRamp=rData[offset + 2];
		uAltitude_MaskP=rData[offset + 3];
		uManualStep=rData[offset + 4];
		uSTAlarmSet1=rData[offset + 5];
		uHeat=rData[offset + 6];
		uFlags=rData[offset + 7];
		uFlex=rData[offset + 8];
		uExFlag=rData[offset + 9];
		uSTAlarmSet2=rData[offset + 10];
		uiCodeMode=rData[offset + 11];
		uMaxAPAP=rData[offset + 12];
		uAutoMode=rData[offset + 13];
		uResRate=rData[offset + 14];
		uIE_Rate=rData[offset + 15];
		uRampMax=rData[offset + 16];
		uFormat=rData[offset + 17];
		uTiMin=rData[offset + 18];
		uTiMax=rData[offset + 19];
		uTi=rData[offset + 20];
		uSTAlarmSet3=rData[offset + 21];
		uSTAlarmSet4=rData[offset + 22];
		uPeriode=rData[offset + 23];
		uLowRate=rData[offset + 24];
		uLowSp02=rData[offset + 25];
		uDeFormat=rData[offset + 26];
		// The three-byte arrays are created only here; ReSetSysSetupUp copies into them instead of
		// allocating new ones.
		uMacSetup=new byte[3];
		// Copies positions 27, 28 and 29 relative to offset, which is why the next single-byte
		// field starts at 30.
		for (int i = 0; i < 3; i++)
		{
			uMacSetup[i] = rData[offset + 27 + i];
		}
		uPriority=rData[offset + 30];
		uLanguage=rData[offset + 31];
		uMaskType=rData[offset + 32];
		// The & 0xff turns the signed byte into 0-255 before the short cast; without it a raw 0xFA
		// would be stored as -6 instead of 250.
		uAimVt=(short)(rData[offset+33] & 0xff);
		uPipeType=rData[offset + 34];
		uDPControl=rData[offset + 35];
		uHeatTubeLevel=rData[offset + 36];
		uFlags2=rData[offset+37];
		uFlagASV=rData[offset + 38];
		uASVMaxEPAP=rData[offset + 39];
		// Positions 40 to 42 go into the reserved array, leaving 43 as the final byte of the
		// record.
		uReserved2=new byte[3];
		for (int i = 0; i < 3; i++)
		{
			uReserved2[i] = rData[offset + 40 + i];
		}
		uIntegralityFlag=rData[offset + 43];
	}
	/**
	 * Refills every field from rData at offset with the same 44-byte layout as the constructor, so
	 * both must change together if the layout changes. The two arrays are filled in place rather
	 * than replaced, so references a caller took from getuMacSetup or getuReserved2 see the new
	 * bytes, as long as the setters did not swap those arrays.
	 */
	public void ReSetSysSetupUp(byte[] rData, int offset)
	{
		this.uInitP = rData[offset + 0];
		this.uTreatP = rData[offset + 1];
		this.uRamp = rData[offset + 2];
		this.uAltitude_MaskP = rData[offset + 3];
		this.uManualStep = rData[offset + 4];
		this.uSTAlarmSet1 = rData[offset + 5];
		this.uHeat = rData[offset + 6];
		this.uFlags = rData[offset + 7];
		this.uFlex = rData[offset + 8];
		this.uExFlag = rData[offset + 9];
		this.uSTAlarmSet2 = rData[offset + 10];
		this.uiCodeMode = rData[offset + 11];
		this.uMaxAPAP = rData[offset + 12];
		this.uAutoMode = rData[offset + 13];
		this.uResRate = rData[offset + 14];
		this.uIE_Rate = rData[offset + 15];
		this.uRampMax = rData[offset + 16];
		this.uFormat = rData[offset + 17];
		this.uTiMin = rData[offset + 18];
		this.uTiMax = rData[offset + 19];
		this.uTi = rData[offset + 20];
		this.uSTAlarmSet3 = rData[offset + 21];
		this.uSTAlarmSet4 = rData[offset + 22];
		this.uPeriode = rData[offset + 23];
		this.uLowRate = rData[offset + 24];
		this.uLowSp02 = rData[offset + 25];
		this.uDeFormat = rData[offset + 26];
		// Writes into the existing uMacSetup array, which must still hold at least three elements;
		// the constructor guarantees that unless setuMacSetup has replaced it.
		for (int i = 0; i < 3; i++)
		{
			this.uMacSetup[i] = rData[offset + 27 + i];
		}
		this.uPriority = rData[offset + 30];
		this.uLanguage = rData[offset + 31];
		this.uMaskType =  rData[offset + 32];
		this.uAimVt = (short)(rData[offset + 33] & 0xff);
		this.uPipeType = rData[offset + 34];
		this.uDPControl = rData[offset + 35];
		this.uHeatTubeLevel = rData[offset + 36];
		this.uFlags2 = rData[offset + 37];
		this.uFlagASV = rData[offset + 38];
		this.uASVMaxEPAP = rData[offset + 39];
		for (int i = 0; i < 3; i++)
		{
			this.uReserved2[i] = rData[offset + 40 + i];
		}
		this.uIntegralityFlag = rData[offset + 43];
	}
}
