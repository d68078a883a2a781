/*
 * Groups the three parts of a decoded code: the shared head, the system setup block and the data
 * block. Each part is set separately, and nothing here reads them back.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02;

import com.belroria.jsoncpp.decodeQR.entity.vo.QRCodeHeadVO;

public class ICodeQR2VO {
    private QRCodeHeadVO QRCodeHead;
    private SysSetup2VO SysSetup;
    private ICodeData2VO iCodeData;

   public void setQRCodeHead(QRCodeHeadVO QRCodeHead) {
    this.QRCodeHead = QRCodeHead;
   }

    public void setSysSetup(SysSetup2VO SysSetup) {
        this.SysSetup = SysSetup;
    }

    public void setiCodeData(ICodeData2VO iCodeData) {
        this.iCodeData = iCodeData;
    }
}
