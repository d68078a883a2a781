/*
 * Holds the device settings section as plain fields that are only written: each setter stores its
 * argument as given, and there are no getters or checks. Widths follow the field types, so byte
 * fields take signed -128..127 and short fields take -32768..32767. Ranges listed in the field
 * notes, such as 5–40 for the breathing rates, are not enforced.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01;

public class SetupDataVO {
    
    private short uAimVt;               //  目标潮气量ml
    private byte uMaskType;             //  接口类型 0全面罩、1光梳、2鼻罩、3鼻枕、4鼻罩、LADS口面罩、后增加5嘴罩
    private byte uLanguage ;            //  语言 0中文、1英文、2日文、3俄语、4匈牙利、5荷兰语、6意大利语、7韩语、8波兰
    private byte uPriority ;            //  数据优先级
    private byte  uLowSp02;          //  最低血氧设置%
    /**
     * setuLowRate accepts any byte, so a value outside 5–40 is stored unchanged.
     */
    private byte uLowRate;              //  低呼吸率 5/min-40/min
    private byte uPeriode;             //  呼吸暂停阀值
    /**
     * uRampMax is a short while uRamp is a byte, so the two ramp values are set through setters of
     * different widths.
     */
    private short uRampMax;            //  最大斜坡Ramp时间 min PS专用
    private byte uResRate;              //  预置呼吸频率 5bpm-40bpm  PC、PS、ST、（APAP，30SVT专用）
    private byte uAutoMode;             //  APAP模式 0全自动、1只自适应、2只爬坡
    private byte uMaxAPAP;              //  APAP最高压力cmH2O
    /**
     * Mode codes up to 13 fit in a byte; the code is stored as a number and is not mapped to a
     * mode here.
     */
    private byte uiCodeMode;            //  ST模式设置 0ST、1T、2BL(BiLevel)、3P0/30CVT、4S、5、PS、6PC、7CPAP、8APAP、9sApple、10X30、11S30、12XAPAP、13SAPAP
    /**
     * The four alarm thresholds differ in width: sets 4, 3 and 2 are shorts and set 1 is a byte,
     * so set 1 holds at most 127.
     */
    private short uSTAlarmSet4;        //  呼吸事件阀值dp_apap_tube
    private short uSTAlarmSet3;        //  呼吸事件阀值dp apap_ccc
    private short uSTAlarmSet2;        //  呼吸事件阀值dpring
    private byte uSTAlarmSet1;          //  呼吸事件阀值dp-none
    /**
     * Millisecond times are stored in a signed short, so the largest positive value is 32767 ms;
     * 40000 ms would read back as -25536.
     */
    private short uTi;                  //  呼吸机吸气时间ms PC模式专用     呼吸机时间
    private short uTiMax;              //  最大吸气时间ms  PS模式专用
    private short uTiMin;              //  最小吸气时间ms  PS模式专用
    private byte uIE_Rate;              //  吸呼比 PC模式专用
    private byte uFormat;               //  Ramp Format =0 fixed / 1 Auto
    private byte uRamp;                 //  斜坡 min
    private byte uInitP;                //  起始压力 cmH2O
    private byte uAltitude_MaskP;       //  高度/MaskP
    /**
     * The allowed step count depends on the mode (0–3, 0–6 or 0–11); setuManualStep does not check
     * it against uiCodeMode.
     */
    private byte uManualStep ;          //  手压步数 0-3(ST)、0-6(CPAP)、0-11(X30)
    private byte uHeat;                 //  加温湿化 0OFF,1ON
    private byte uTreatP;               //  医生自定义参数・・・ 治疗压力
    /**
     * Flex codes 0–6 cover both C.Flex and Flex variants in one byte; the setter stores the code
     * without checking it.
     */
    private byte uFlex;                 //  EPR专用选穿   0OFF、1C.Flex/1、2C.Flex/2、3C.Flex/3Auto、4Flex/1、5Flex/2、6Flex/3Auto
    private byte uFlags;                //  呼吸情况标志位   1ST模式
    private byte uExFlag;               //  扩展标志位 0 日格式 、1 周格式
    /**
     * The only reference field; it stays null until setOrg is called.
     */
    private String org;               //  其他
    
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

    public void setuLowSp02(byte uLowSp02) {
        this.uLowSp02 = uLowSp02;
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

    public void setOrg(String org) {
        this.org = org;
    }
}
