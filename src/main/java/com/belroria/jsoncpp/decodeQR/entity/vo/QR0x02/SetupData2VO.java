/*
 * Carries the fields of one setup record as plain numbers plus one string, filled through one
 * setter per field and never read back by any method here. SysSetup2VO holds an instance as its
 * uData, so the record travels inside that block. Most fields are byte or short, which are signed
 * in Java: an unsigned byte 200 is stored as -56 and a 16-bit 40000 as -25536, so readers must
 * mask with 0xff or 0xffff to get the unsigned value back. No setter checks ranges or rejects any
 * value.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02;

public class SetupData2VO {
    /**
     * First group: one-byte settings, except uTiMin, uTiMax and uRampMax, which are shorts. A
     * wider value passed to a byte setter must be cast first, and the cast keeps only the low 8
     * bits, so 300 becomes 44.
     */
    private byte uFlags;
    private byte uPeriode;
    private byte uIntegralityFlag;
    private byte uResRate;
    private byte uIE_Rate;
    private byte uFormat;
    private short uTiMin;
    private short uTiMax;
    private byte uManualStep;
    private short uRampMax;
    private byte uInitP;
    private byte uTreatP;
    private byte uRamp;
    private byte uAutoMode;

    /**
     * Second group, with mixed widths: uSTAlarmSet1 is a byte while uSTAlarmSet2 to uSTAlarmSet4
     * are shorts, so their setters take different argument types.
     */
    private byte uMaxAPAP;
    private byte uLowSpO2;
    private short uTi;
    private byte uSTAlarmSet1;
    private short uSTAlarmSet2;
    private short uSTAlarmSet3;
    private short uSTAlarmSet4;
    private byte uLowRate;
    private byte uASVMaxEPAP;
    private byte uFlags2;
    private byte uDeFormat;
    private byte uPriority;
    private byte uLanguage;

    /**
     * Third group, also mixed: uAimVt and uDPControl are shorts, and the rest are single bytes.
     */
    private byte uMaskType;
    private short uAimVt;
    private byte uPipeType;
    private short uDPControl;
    private byte uHeatTubeLevel;
    private byte uFlagASV;
    private byte uHeat;
    private byte uExFlag;
    private byte uFlex;

    /**
     * org is the only reference field. It stays null until setOrg is called, while the numeric
     * fields default to zero.
     */
    private String org;
    private byte uiCodeMode;
    private byte uAltitude_MaskP;

    public void setuInitP(byte uInitP) {
        this.uInitP = uInitP;
    }

    public void setuTreatP(byte uTreatP) {
        this.uTreatP = uTreatP;
    }

    public void setuRamp(byte uRamp) {
        this.uRamp = uRamp;
    }

    public void setuAltitude_MaskP(byte uAltitude_MaskP) {
        this.uAltitude_MaskP = uAltitude_MaskP;
    }

    public void setuManualStep(byte uManualStep) {
        this.uManualStep = uManualStep;
    }

    public void setuSTAlarmSet1(byte uSTAlarmSet1) {
        this.uSTAlarmSet1 = uSTAlarmSet1;
    }

    public void setuHeat(byte uHeat) {
        this.uHeat = uHeat;
    }

    public void setuFlags(byte uFlags) {
        this.uFlags = uFlags;
    }

    public void setuFlex(byte uFlex) {
        this.uFlex = uFlex;
    }

    public void setuExFlag(byte uExFlag) {
        this.uExFlag = uExFlag;
    }

    public void setuSTAlarmSet2(short uSTAlarmSet2) {
        this.uSTAlarmSet2 = uSTAlarmSet2;
    }

    /**
     * This setter is spelled with a capital U, unlike the setu setters around it, so callers must
     * use this exact name.
     */
    public void setUiCodeMode(byte uiCodeMode) {
        this.uiCodeMode = uiCodeMode;
    }

    public void setuMaxAPAP(byte uMaxAPAP) {
        this.uMaxAPAP = uMaxAPAP;
    }

    public void setuAutoMode(byte uAutoMode) {
        this.uAutoMode = uAutoMode;
    }

    public void setuResRate(byte uResRate) {
        this.uResRate = uResRate;
    }

    public void setuIE_Rate(byte uIE_Rate) {
        this.uIE_Rate = uIE_Rate;
    }

    public void setuRampMax(short uRampMax) {
        this.uRampMax = uRampMax;
    }

    public void setuFormat(byte uFormat) {
        this.uFormat = uFormat;
    }

    public void setuTiMin(short uTiMin) {
        this.uTiMin = uTiMin;
    }

    public void setuTiMax(short uTiMax) {
        this.uTiMax = uTiMax;
    }

    public void setuTi(short uTi) {
        this.uTi = uTi;
    }

    public void setuSTAlarmSet3(short uSTAlarmSet3) {
        this.uSTAlarmSet3 = uSTAlarmSet3;
    }

    public void setuSTAlarmSet4(short uSTAlarmSet4) {
        this.uSTAlarmSet4 = uSTAlarmSet4;
    }

    public void setuPeriode(byte uPeriode) {
        this.uPeriode = uPeriode;
    }

    public void setuLowRate(byte uLowRate) {
        this.uLowRate = uLowRate;
    }

    public void setuLowSpO2(byte uLowSpO2) {
        this.uLowSpO2 = uLowSpO2;
    }

    public void setuDeFormat(byte uDeFormat) {
        this.uDeFormat = uDeFormat;
    }

    public void setuPriority(byte uPriority) {
        this.uPriority = uPriority;
    }

    public void setuLanguage(byte uLanguage) {
        this.uLanguage = uLanguage;
    }

    public void setuMaskType(byte uMaskType) {
        this.uMaskType = uMaskType;
    }

    public void setuAimVt(short uAimVt) {
        this.uAimVt = uAimVt;
    }

    public void setuPipeType(byte uPipeType) {
        this.uPipeType = uPipeType;
    }

    public void setuDPControl(short uDPControl) {
        this.uDPControl = uDPControl;
    }

    public void setuHeatTubeLevel(byte uHeatTubeLevel) {
        this.uHeatTubeLevel = uHeatTubeLevel;
    }

    public void setuFlags2(byte uFlags2) {
        this.uFlags2 = uFlags2;
    }

    public void setuFlagASV(byte uFlagASV) {
        this.uFlagASV = uFlagASV;
    }

    public void setuASVMaxEPAP(byte uASVMaxEPAP) {
        this.uASVMaxEPAP = uASVMaxEPAP;
    }

    public void setuIntegralityFlag(byte uIntegralityFlag) {
        this.uIntegralityFlag = uIntegralityFlag;
    }

    public void setOrg(String org) {
        this.org = org;
    }
}
