/*
 * Holds the AbbrDaySum block of a decoded code: type, length and count bytes, an int parameter and
 * a raw List payload. The payload is the only field with a getter.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.plus;

import java.util.List;

public class AbbrDaySumVO {
    private byte uDataType;
    private byte uTypeLen;
    private byte uDataNum;
    private int uParameter;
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
    return this.uData;
   }
}
