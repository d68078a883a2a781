/*
 * Describes the system setup block: the same four header fields as the other data blocks, a nested
 * SetupData2VO payload and a few named settings. Three fields carry Gson SerializedName labels, so
 * Gson writes them under those keys, spaces included, instead of under the Java field names.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02;

import com.google.gson.annotations.SerializedName;

public class SysSetup2VO {
    private byte uDataType;
    private byte uTypeLen;
    private byte uDataNum;
    private int uParameter;
    private SetupData2VO uData;
    private byte Reslex;
    @SerializedName("Treatment of pressure")
    private byte Treatment_of_pressure;
    @SerializedName("Max APAP")
    private byte Max_APAP;
    /**
     * Min_APAP is a String while Max_APAP is a byte, so Gson writes the two values with different
     * JSON types.
     */
    @SerializedName("Min APAP")
    private String Min_APAP;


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

    public void setuData(SetupData2VO uData) {
        this.uData = uData;
    }
}
