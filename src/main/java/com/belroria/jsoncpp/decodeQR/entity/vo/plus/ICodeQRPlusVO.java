/*
 * Pairs the shared code head with the AbbrDaySum block. Both are filled through setters, and
 * nothing here reads them back.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.plus;

import com.belroria.jsoncpp.decodeQR.entity.vo.QRCodeHeadVO;

public  class ICodeQRPlusVO {
    private QRCodeHeadVO QRCodeHead;
    private AbbrDaySumVO AbbrDaySum;

   public void setAbbrDaySum(AbbrDaySumVO AbbrDaySum) {
    this.AbbrDaySum = AbbrDaySum;
   }

   public void setQRCodeHead(QRCodeHeadVO QRCodeHead) {
    this.QRCodeHead = QRCodeHead;
   }
}
