/*
 * Holds a data section: four header values plus an untyped List payload. Only uData can be read
 * back; the other values are set and kept.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01;

import java.util.List;

public class ICodeDataVO {
    
    private byte uDataType;
    private byte uTypeLen;
    private byte uDataNum;
    private int uParameter;
    /**
     * Raw List: the element type is not checked.
     */
    private List uData;
    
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

    public void setuData(List uData) {
        this.uData = uData;
    }

    public List getuData() {
        return uData;
    }
}
