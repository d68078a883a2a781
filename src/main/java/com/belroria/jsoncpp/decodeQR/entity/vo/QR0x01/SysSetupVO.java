/*
 * Holds the system setup section: four header values, three pressure values whose Gson
 * @SerializedName keys contain spaces, a byte named Reslex, and a nested SetupDataVO. Every member
 * is written through a setter, and none has a getter.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01;

import com.google.gson.annotations.SerializedName;

public class SysSetupVO {
    private byte uDataType;
    private byte uTypeLen;
    private byte uDataNum;
    private int uParameter;
    /**
     * Gson uses the key "Min APAP" for this field. It is a String, while the other two pressures
     * are bytes.
     */
    @SerializedName("Min APAP")
    private String Min_APAP;//最小压力
    @SerializedName("Max APAP")
    private byte Max_APAP;//最大压力
    @SerializedName("Treatment of pressure")
    private byte Treatment_of_pressure;//治疗压力
    private byte Reslex;

    public void setuDataType(byte uDataType) {
        this.uDataType = uDataType;
    }

    public void setuTypeLen(byte uTypeLen) {
        this.uTypeLen = uTypeLen;
    }

    public void setuDataNum(byte uDataNum) {
        this.uDataNum = uDataNum;
    }

    public void setuParameter(int uParameter) {
        this.uParameter = uParameter;
    }

    private SetupDataVO uData;                //  设置变量

    public void setMin_APAP(String min_APAP) {
        Min_APAP = min_APAP;
    }

    public void setMax_APAP(byte max_APAP) {
        Max_APAP = max_APAP;
    }

    public void setTreatment_of_pressure(byte treatment_of_pressure) {
        Treatment_of_pressure = treatment_of_pressure;
    }

    public void setReslex(byte reslex) {
        Reslex = reslex;
    }

    public void setuData(SetupDataVO uData) {
        this.uData = uData;
    }

}
