/*
 * Decodes one fixed 41-byte report record from a byte array into typed fields and exposes them
 * through plain getters and setters. The decoding constructor and ReSetCodeI_Data read the same
 * offset map: 16-bit fields take two bytes, low byte first, and one-byte fields are copied as they
 * stand. ReSetCodeI_Data refills an existing instance from a new offset, so one object can be
 * reused across several records. The caller must supply an array holding at least index + 41
 * bytes. Nothing here checks the array length or any field range.
 */
package com.belroria.jsoncpp.decodeQR.entity;

public class iCodeI_Data {
    private short uPeriod;          //  报告使用时间段
    private short uUseDays;         //  呼吸机使用天数day
    private short uValidDays;       //  有效使用天数day
    /**
     * Single-byte fields are Java signed bytes, so a raw 200 (0xC8) reads back as -56; apply &
     * 0xff to recover 0–255.
     */
    private byte uMeanP;            //  平均压力cmH2O
    private byte uP95;              //  95%压力cmH2O
    /**
     * 16-bit fields are signed too: a raw value of 0x8000 or above comes back negative, e.g. 40000
     * reads as -25536.
     */
    private short uAHI;             //  呼吸暂停低通气事件/h
    private short uAI;              //  呼吸暂停事件/h
    private short uCAI;             //  中枢性呼吸暂停/h
    /**
     * Filled from bytes 14–15 of the record, low byte first, like the other short fields.
     */
    private short uComplMinute;
    private short uLeak;            //  泄漏95%置信度L/min
    private short uLeakMinutes;     //  泄漏时间min
    private byte  ubest30;       //  最佳30日报告
    private byte  uMeanSp02;     //  平均血氧%
    private short uODI;             //  4%氧减事件/h
    private short uAvgMinuteVent; //  平均通气量l/min
    private short uAvgTidalVolume;    //  平均潮气量l
    private byte AvgResRate;         //  平均呼吸频率/min
    private byte uSpontaneousInspRatio;//  自主吸气比例%
    private byte uSpontaneousExpRatio; //  自主呼气比例%
    private byte uLeakPercent;         //  泄漏百分比%
    private short uSNI;                 //  呼吸障碍指数
    private byte uLowSpo2;           //  低血氧
    private byte uMeanPR;            //  平均脉率bpm
    private short uLeak95;              //  呼吸事件相关泄漏95%置信度单位L/min
    private short uVt95;                //  呼吸事件相关潮气量95%置信度单位l
    private byte uMeanITime;         //  平均吸气时间s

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

    public short getuLeak() {
        return uLeak;
    }

    public void setuLeak(short uLeak) {
        this.uLeak = uLeak;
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

    /**
     * The field name starts with a capital letter, so the lower-case parameter does not shadow it
     * and the assignment needs no this. prefix.
     */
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

    public byte getuLeakPercent() {
        return uLeakPercent;
    }

    public void setuLeakPercent(byte uLeakPercent) {
        this.uLeakPercent = uLeakPercent;
    }

    public short getuSNI() {
        return uSNI;
    }

    public void setuSNI(short uSNI) {
        this.uSNI = uSNI;
    }

    public byte getuLowSpo2() {
        return uLowSpo2;
    }

    public void setuLowSpo2(byte uLowSpo2) {
        this.uLowSpo2 = uLowSpo2;
    }

    public byte getuMeanPR() {
        return uMeanPR;
    }

    public void setuMeanPR(byte uMeanPR) {
        this.uMeanPR = uMeanPR;
    }

    public short getuLeak95() {
        return uLeak95;
    }

    public void setuLeak95(short uLeak95) {
        this.uLeak95 = uLeak95;
    }

    public short getuVt95() {
        return uVt95;
    }

    public void setuVt95(short uVt95) {
        this.uVt95 = uVt95;
    }

    public byte getuMeanITime() {
        return uMeanITime;
    }

    public void setuMeanITime(byte uMeanITime) {
        this.uMeanITime = uMeanITime;
    }

    /**
     * Leaves every field at zero; values come later from the setters or from ReSetCodeI_Data.
     */
    public iCodeI_Data(){

    }

    // Multi-byte fields are little-endian
    public iCodeI_Data(byte[] data,int index){
        // data[index] & 0xff reads the low byte as 0–255. The high byte is sign-extended by << 8,
        // and & 0xff00 keeps only bits 8–15. Bytes 0x2C, 0x01 give 0x012C = 300. Bytes 0x00, 0xFF
        // give 0xFF00, which the short cast turns into -256.
        this.uPeriod = (short) ((data[index]&0xff)| ((data[index+1]<<8)&0xff00));
        this.uUseDays = (short) ((data[index+2]&0xff)| ((data[index+3]<<8)&0xff00));
        this.uValidDays = (short) ((data[index+4]&0xff)| ((data[index+5]<<8)&0xff00));
        // Offsets 6 and 7 are single bytes, so the next 16-bit field starts at 8.
        this.uMeanP = data[index+6];
        this.uP95 = data[index+7];
        this.uAHI = (short) ((data[index+8]&0xff)| ((data[index+9]<<8)&0xff00));
        this.uAI = (short) ((data[index+10]&0xff)| ((data[index+11]<<8)&0xff00));
        this.uCAI = (short) ((data[index+12]&0xff)| ((data[index+13]<<8)&0xff00));
        this.uComplMinute = (short) ((data[index+14]&0xff)| ((data[index+15]<<8)&0xff00));
        this.uLeak = (short) ((data[index+16]&0xff)| ((data[index+17]<<8)&0xff00));
        this.uLeakMinutes = (short) ((data[index+18]&0xff)| ((data[index+19]<<8)&0xff00));
        // One-byte fields at 20 and 21 sit between 16-bit groups, so offsets follow no fixed
        // stride; keep this map in step with ReSetCodeI_Data.
        this.ubest30 = data[index+20];
        this.uMeanSp02 = data[index+21];
        this.uODI = (short) ((data[index+22]&0xff)| ((data[index+23]<<8)&0xff00));
        this.uAvgMinuteVent = (short) ((data[index+24]&0xff)| ((data[index+25]<<8)&0xff00));
        this.uAvgTidalVolume = (short) ((data[index+26]&0xff)| ((data[index+27]<<8)&0xff00));
        // Offsets 28–31 are four consecutive one-byte fields.
        this.AvgResRate = data[index+28];
        this.uSpontaneousInspRatio  = data[index+29];
        this.uSpontaneousExpRatio = data[index+30];
        this.uLeakPercent = data[index+31];
        this.uSNI = (short) ((data[index+32]&0xff)| ((data[index+33]<<8)&0xff00));
        this.uLowSpo2 = data[index+34];
        this.uMeanPR = data[index+35];
        this.uLeak95 = (short) ((data[index+36]&0xff)| ((data[index+37]<<8)&0xff00));
        this.uVt95 = (short) ((data[index+38]&0xff)| ((data[index+39]<<8)&0xff00));
        // The last byte read is index + 40. A shorter array throws ArrayIndexOutOfBoundsException
        // at the first missing offset, and no object is returned.
        this.uMeanITime = data[index+40];
    }

    /**
     * Repeats the constructor's decoding onto this instance and overwrites every field. If the
     * array is too short, fields before the failing offset keep their new values and the rest keep
     * the old ones, so the object can mix two records.
     */
    public void ReSetCodeI_Data(byte[] data,int index){
        this.uPeriod = (short) ((data[index]&0xff)| ((data[index+1]<<8)&0xff00));
        this.uUseDays = (short) ((data[index+2]&0xff)| ((data[index+3]<<8)&0xff00));
        this.uValidDays = (short) ((data[index+4]&0xff)| ((data[index+5]<<8)&0xff00));
        this.uMeanP = data[index+6];
        this.uP95 = data[index+7];
        this.uAHI = (short) ((data[index+8]&0xff)| ((data[index+9]<<8)&0xff00));
        this.uAI = (short) ((data[index+10]&0xff)| ((data[index+11]<<8)&0xff00));
        this.uCAI = (short) ((data[index+12]&0xff)| ((data[index+13]<<8)&0xff00));
        this.uComplMinute = (short) ((data[index+14]&0xff)| ((data[index+15]<<8)&0xff00));
        this.uLeak = (short) ((data[index+16]&0xff)| ((data[index+17]<<8)&0xff00));
        this.uLeakMinutes = (short) ((data[index+18]&0xff)| ((data[index+19]<<8)&0xff00));
        this.ubest30 = data[index+20];
        this.uMeanSp02 = data[index+21];
        // From here the lines differ from the constructor only in spacing; offsets 22 to 40 match
        // it one for one.
        this.uODI = (short) ((data[index + 22] & 0xff) | ((data[index + 23] << 8) & 0xff00));
        this.uAvgMinuteVent = (short) ((data[index + 24] & 0xff) | ((data[index + 25] << 8) & 0xff00));
        this.uAvgTidalVolume = (short) ((data[index + 26] & 0xff) | ((data[index + 27] << 8) & 0xff00));
        this.AvgResRate = data[index + 28];
        this.uSpontaneousInspRatio = data[index + 29];
        this.uSpontaneousExpRatio = data[index + 30];
        this.uLeakPercent = data[index + 31];
        this.uSNI = (short) ((data[index + 32] & 0xff) | ((data[index + 33] << 8) & 0xff00));
        this.uLowSpo2 = data[index + 34];
        this.uMeanPR = data[index + 35];
        this.uLeak95 = (short) ((data[index + 36] & 0xff) | ((data[index + 37] << 8) & 0xff00));
        this.uVt95 = (short) ((data[index + 38] & 0xff) | ((data[index + 39] << 8) & 0xff00));
        this.uMeanITime = data[index + 40];
    }

}
