/*
 * Carries the header of one QR code in a multi-code set: version, total count, sequence number,
 * machine type and ID, GUID, payload length, and device time as a hex string. The setters store
 * each value as given.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo;

public class QRCodeHeadVO {

    private byte uStrVersion;//二维码版本号
    private byte uWholeNum;//完整的二维码数量
    /**
     * Nothing checks that the sequence number stays within uWholeNum.
     */
    private byte uCurrentNum;//当前二维码序号
    private byte uMachineType;//呼吸机型号
    private String uMachineID;//13位数字
    private String uGUID;//16位字符串
    /**
     * A signed short, so lengths above 32767 come back negative.
     */
    private short uDataLength;//数据包长度
    private String uMachineTime;//呼吸机时间 16进制字符串


    public void setuStrVersion(byte uStrVersion) {
        this.uStrVersion = uStrVersion;
    }

    public void setuWholeNum(byte uWholeNum) {
        this.uWholeNum = uWholeNum;
    }

    public void setuCurrentNum(byte uCurrentNum) {
        this.uCurrentNum = uCurrentNum;
    }

    public void setuMachineType(byte uMachineType) {
        this.uMachineType = uMachineType;
    }

    public void setuMachineID(String uMachineID) {
        this.uMachineID = uMachineID;
    }

    public void setuGUID(String uGUID) {
        this.uGUID = uGUID;
    }

    public void setuDataLength(short uDataLength) {
        this.uDataLength = uDataLength;
    }

    public void setuMachineTime(String uMachineTime) {
        this.uMachineTime = uMachineTime;
    }
}
