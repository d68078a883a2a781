/*
 * Mutable record for one decoded iCode. The parser fills the measurement fields and does not set
 * id, ventilatorId, created, useDays, uploadType, odi or meanSpO2, which keep their defaults; odi
 * and meanSpO2 start at -1.
 */
package com.belroria.icode;

import java.util.Date;

public class VtltICode {
    private int id;
    private int ventilatorId;
    // iCode
    private String iCode;
    // 泄漏
    private int leak;
    /**
     * Treatment pressure. The CRC path sets it only when bit 9 of the first pair is set, from
     * three leak bits and three pressure bits.
     */
    private int treatP;
    /**
     * Therapy percentage, set only by the 1.5 path from indices 1 and 2.
     */
    private int theraPercent;
    // 处方周期（单位：天）
    private int period;
    // 已用天数
    private int useDays;
    // 剩余治疗天数
    private int validDays;
    // 平均压力
    private int meanP;
    // 95% 压力
    private int p95;
    // 合规使用时长（分钟）
    private int complMinute;
    // 最近30天
    private int best30;
    // 创建时间
    private Date created;
    // 收集时间
    private Date collected;
    // AHI
    private int ahi;
    // SNI
    private int sni;

    // icode类型
    private int iCodeType;

    // 上传方式
    private int uploadType;

    // 每小时氧减指数
    private double odi = -1d;

    // 血氧平均值
    private double meanSpO2 = -1d;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVentilatorId() {
        return ventilatorId;
    }

    public void setVentilatorId(int ventilatorId) {
        this.ventilatorId = ventilatorId;
    }

    public String getiCode() {
        return iCode;
    }

    public void setiCode(String iCode) {
        this.iCode = iCode;
    }

    public int getLeak() {
        return leak;
    }

    /**
     * After high-bit decoding only 7 bits remain. CRC formats other than 1.3 store 0.
     */
    public void setLeak(int leak) {
        this.leak = leak;
    }

    public int getTreatP() {
        return treatP;
    }

    public void setTreatP(int treatP) {
        this.treatP = treatP;
    }

    public int getTheraPercent() {
        return theraPercent;
    }

    public void setTheraPercent(int theraPercent) {
        this.theraPercent = theraPercent;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * The parser stores one of 1, 7, 30, 60, 90, 182 or 365.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public int getUseDays() {
        return useDays;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }

    public int getValidDays() {
        return validDays;
    }

    /**
     * Negative when the decoded day count falls below the chosen period.
     */
    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public int getMeanP() {
        return meanP;
    }

    public void setMeanP(int meanP) {
        this.meanP = meanP;
    }

    public int getP95() {
        return p95;
    }

    public void setP95(int p95) {
        this.p95 = p95;
    }

    public int getComplMinute() {
        return complMinute;
    }

    public void setComplMinute(int complMinute) {
        this.complMinute = complMinute;
    }

    public int getBest30() {
        return best30;
    }

    /**
     * The parser passes a short-cast value; the CRC path can lower it by one when it turns a
     * 365-day period into 60.
     */
    public void setBest30(int best30) {
        this.best30 = best30;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getCollected() {
        return collected;
    }

    /**
     * The parser fills this only for 1.5 codes starting with 7 or 8, using the time of decoding.
     */
    public void setCollected(Date collected) {
        this.collected = collected;
    }

    public int getAhi() {
        return ahi;
    }

    public void setAhi(int ahi) {
        this.ahi = ahi;
    }

    public int getSni() {
        return sni;
    }

    public void setSni(int sni) {
        this.sni = sni;
    }

    public int getiCodeType() {
        return iCodeType;
    }

    /**
     * The parser sets 15 or 16 on 1.5 codes; CRC-path codes keep 0.
     */
    public void setiCodeType(int iCodeType) {
        this.iCodeType = iCodeType;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public double getOdi() {
        return odi;
    }

    /**
     * Starts at -1, and the parser leaves it there.
     */
    public void setOdi(double odi) {
        this.odi = odi;
    }

    public double getMeanSpO2() {
        return meanSpO2;
    }

    /**
     * Starts at -1, and the parser leaves it there.
     */
    public void setMeanSpO2(double meanSpO2) {
        this.meanSpO2 = meanSpO2;
    }
}
