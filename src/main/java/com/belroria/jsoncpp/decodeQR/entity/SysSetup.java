/*
 * Decodes a fixed 36-byte block of device settings starting at iStart and holds the values for the
 * getters and setters below. Each value takes one byte, except the two reserved runs and one value
 * that is widened to a short. The constructor allocates the two reserved arrays and fills every
 * field. ReSetSysSetup repeats the same reads into an existing object and reuses those arrays.
 * Data must hold at least iStart + 36 elements. Each single-byte field keeps Java's signed byte,
 * so a stored 0xC8 reads back as -56 unless it is masked with 0xff.
 */
package com.belroria.jsoncpp.decodeQR.entity;

public class SysSetup {

	/**
	 * Offsets 0 to 25 go straight into the first 26 fields in declaration order, so inserting a
	 * field in this list shifts every later offset. A short Data array throws
	 * ArrayIndexOutOfBoundsException, and no object is produced.
	 */
	public SysSetup(byte[] Data, int iStart) {
		uInitP = Data[iStart];
		uTreatP = Data[iStart + 1];
		uRamp = Data[iStart + 2];
		uAltitude_MaskP = Data[iStart + 3];
		uManualStep = Data[iStart + 4];
		uSTAlarmSet1 = Data[iStart + 5];
		uHeat = Data[iStart + 6];
		uFlags = Data[iStart + 7];
		uFlex = Data[iStart + 8];
		uExFlag = Data[iStart + 9];
		uSTAlarmSet2 = Data[iStart + 10];
		uiCodeMode = Data[iStart + 11];
		uMaxAPAP = Data[iStart + 12];
		uAutoMode = Data[iStart + 13];
		uResRate = Data[iStart + 14];
		uIE_Rate = Data[iStart + 15];
		uRampMax = Data[iStart + 16];
		uFormat = Data[iStart + 17];
		uTiMin = Data[iStart + 18];
		uTiMax = Data[iStart + 19];
		uTi = Data[iStart + 20];
		uSTAlarmSet3 = Data[iStart + 21];
		uSTAlarmSet4 = Data[iStart + 22];
		uPeriode = Data[iStart + 23];
		uLowRate = Data[iStart + 24];
		uLowSp02 = Data[iStart + 25];

		// Offsets 26 to 29 are copied byte for byte into a fresh 4-byte array, with none of the
		// 0xFF-to-0 mapping QRCodeHead applies to its machine ID.
		uReserved1 = new byte[4];
		for (int iIndex = 0; iIndex < 4; iIndex++)
			uReserved1[iIndex] = Data[iStart + 26 + iIndex];
		uPriority = Data[iStart + 30];
		uLanguage = Data[iStart + 31];
		uMaskType = Data[iStart + 32];

		// Masking with 0xff before the cast stores the byte as an unsigned value from 0 to 255, so
		// a raw 0xC8 becomes 200 instead of -56. The short type keeps 128 to 255 positive.
		uAimVt = (short) (Data[iStart + 33] & 0xff);

		// Offsets 34 and 35 close the block, so the last byte read is at iStart + 35.
		uReserved2 = new byte[2];
		for (int iIndex = 0; iIndex < 2; iIndex++)
			uReserved2[iIndex] = Data[iStart + 34 + iIndex];
	}

	/**
	 * Re-reads the same layout into this object and overwrites the existing reserved arrays in
	 * place, so arrays already handed out by getuReserved1 or getuReserved2 change too. Those arrays
	 * must hold at least 4 and 2 bytes; a shorter or null array passed through a setter makes this
	 * throw.
	 */
	public void ReSetSysSetup(byte[] Data, int iStart) {
		// Nothing is bounds-checked before these writes. A Data array shorter than iStart + 36
		// throws partway through, leaving the earlier fields with new values and the later ones
		// with old values.
		uInitP = Data[iStart];
		uTreatP = Data[iStart + 1];
		uRamp = Data[iStart + 2];
		uAltitude_MaskP = Data[iStart + 3];
		uManualStep = Data[iStart + 4];
		uSTAlarmSet1 = Data[iStart + 5];
		uHeat = Data[iStart + 6];
		uFlags = Data[iStart + 7];
		uFlex = Data[iStart + 8];
		uExFlag = Data[iStart + 9];
		uSTAlarmSet2 = Data[iStart + 10];
		uiCodeMode = Data[iStart + 11];
		uMaxAPAP = Data[iStart + 12];
		uAutoMode = Data[iStart + 13];

		uResRate = Data[iStart + 14];
		uIE_Rate = Data[iStart + 15];
		uRampMax = Data[iStart + 16];
		uFormat = Data[iStart + 17];
		uTiMin = Data[iStart + 18];
		uTiMax = Data[iStart + 19];
		uTi = Data[iStart + 20];
		uSTAlarmSet3 = Data[iStart + 21];
		uSTAlarmSet4 = Data[iStart + 22];
		uPeriode = Data[iStart + 23];
		uLowRate = Data[iStart + 24];
		uLowSp02 = Data[iStart + 25];
		for (int iIndex = 0; iIndex < 4; iIndex++)
			uReserved1[iIndex] = Data[iStart + 26 + iIndex];
		uPriority = Data[iStart + 30];
		uLanguage = Data[iStart + 31];
		uMaskType = Data[iStart + 32];

		// Uses the same unsigned masking as the constructor, so 0xFF here yields 255, not -1.
		uAimVt = (short) (Data[iStart + 33] & 0xff);

		for (int iIndex = 0; iIndex < 2; iIndex++)
			uReserved2[iIndex] = Data[iStart + 34 + iIndex];
	}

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

	/**
	 * Callers test single bits of this value with masks such as 0x08, 0x10 and 0x80; because the
	 * byte is signed, a set 0x80 bit makes the returned value negative.
	 */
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

	/**
	 * Returns the internal array itself, not a copy, so a caller writing into it changes this
	 * object's reserved bytes directly.
	 */
	public byte[] getuReserved1() {
		return uReserved1;
	}

	/**
	 * Stores the caller's array by reference, so later edits by the caller and later ReSetSysSetup
	 * writes are seen on both sides.
	 */
	public void setuReserved1(byte[] uReserved1) {
		this.uReserved1 = uReserved1;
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
	 * Holds 0 to 255 when set by the constructor or ReSetSysSetup, since both mask the source
	 * byte.
	 */
	public short getuAimVt() {
		return uAimVt;
	}

	/**
	 * The byte argument widens with sign extension, so (byte) 200 is stored as -56, whereas the
	 * two readers store 200 for the same bit pattern.
	 */
	public void setuAimVt(byte uAimVt) {
		this.uAimVt = uAimVt;
	}

	/**
	 * Shares storage the same way getuReserved1 does: the returned array is the field itself.
	 */
	public byte[] getuReserved2() {
		return uReserved2;
	}

	public void setuReserved2(byte[] uReserved2) {
		this.uReserved2 = uReserved2;
	}

	private byte uInitP; // 初始压力
	private byte uTreatP; // 治疗压力
	private byte uRamp; // 上升时间
	private byte uAltitude_MaskP; // 压力校正设置
	private byte uManualStep; // 故障自动降压
	private byte uSTAlarmSet1; // 最大呼吸时间（静态发布）
	private byte uHeat; // 最大呼吸间隔（静态发布）
	private byte uFlags; // 设置标志
	private byte uFlex; // Flex的值
	private byte uExFlag; // 扩展标志
	private byte uSTAlarmSet2; // 最小自主呼吸频率
	// (byte)(xAVault->uiCodeMode & 0x08)流媒体设置
	private byte uiCodeMode; // C-Mode的设置
	// (byte)(xAVault->uiCodeMode & 0x10)蓝牙设置
	// (byte)(xAVault->uiCodeMode & 0x80)是否允许网络上下线
	private byte uMaxAPAP; // 最大压力(APAP)
	private byte uAutoMode; // 自动开关
	private byte uResRate; // 延迟开通呼吸率
	private byte uIE_Rate; // 吸呼比
	private byte uRampMax; // EFLEX
	private byte uFormat; // 医师权限
	private byte uTiMin; // 变量吸气时间最小值
	private byte uTiMax; // 变量吸气时间最大值
	private byte uTi; // 吸气时间阀值
	// 窒息频率/递减步长
	// (byte)(xAVault->uAsorRate & 0xf0)CSRS升降时间控制
	// (byte)(xAVault->uAsorRate & 0x0f)EPRT模式 自动调整压力开始时间
	private byte uSTAlarmSet3;
	// 窒息时间/速降频率
	// (byte)(xAVault->uTvol_Overrange & 0xf0)CSRS持续第二阶段的呼吸次数
	// (byte)(xAVault->uTvol_Overrange & 0x0f)EPRT模式 速降频率
	private byte uSTAlarmSet4;

	// 自动Trig_ti模式参数
	private byte uPeriode; // 自助模块周期
	private byte uLowRate; // 最低呼吸
	private byte uLowSp02; // 最低血氧

	/**
	 * Has length 4 after construction and is filled from offsets 26 to 29.
	 */
	private byte[] uReserved1; // 第一保留字节(备份 漏气6.17,max leak 6.18)
	private byte uPriority; // bit0:里程1,uTi_Max 2,参2 bit1:2,3,参3 bit2:4,参1
	// bit3:uAvol_Max4,参4 bit4:uIPAPautoimum_IPAP5,uAPAPautoMin
	// bit5:uTi_min

	private byte uLanguage; // bit6:uRamp7,uAPAPautoMax
	// 帧头参数语言(0中,1英,2法,3德)
	private byte uMaskType; // 面罩类型
	private short uAimVt; // 预设潮气量
	/**
	 * Has length 2 and is filled from offsets 34 and 35.
	 */
	private byte[] uReserved2; // 第二保留字节
}
