package com.belroria.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class QRCodeHead implements Serializable {
    /**
     * unsigned short	uWholeNum	总的块数
     */
    public int uWholeNum;
    /**
     * unsigned short	uCurrentNum	当前快序号
     */
    public int uCurrentNum;
    /**
     * unsigned char 	uMachineID[16]	设备ID
     */
    public String uMachineID;
    /**
     * unsigned short	uDataLength	数据长度uMachineID + uData数据的总长度
     */
    public int uDataLength;
    /**
     * unsigned short	uStrVersion	整个结构的版本号(新的英文版>=1 )
     */
    public int uStrVersion;
    /**
     * unsigned char 	uMachineTime[15]	设备时间 年月日时分秒
     */
    public String uMachineTime;
    /**
     * unsigned char	uMachineType	设备类型 1 infi 2 air 3 aero
     */
    public int uMachineType;
    /**
     * unsigned char	uGUID[16]	 CodeFile中存储的GUID a5 5a v2版本才有
     */
    public String uGUID;

    /**
     * json must not be null. The keys ending in "[16]" are read literally. A missing key reads as
     * 0 or "", so an empty object gives a head of zeros.
     */
    public static QRCodeHead fromJson(JSONObject json) {
        QRCodeHead result = new QRCodeHead();
        result.uWholeNum = json.optInt("uWholeNum");
        result.uCurrentNum = json.optInt("uCurrentNum");
        result.uMachineID = json.optString("uMachineID[16]");
        result.uDataLength = json.optInt("uDataLength");
        result.uStrVersion = json.optInt("uStrVersion");
        result.uMachineTime = json.optString("uMachineTime");
        result.uMachineType = json.optInt("uMachineType");
        result.uGUID = json.optString("uGUID[16]");
        return result;
    }

}
