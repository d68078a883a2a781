/*
 * Bundles one QR code's header, system setup and data sections into one object; it has only
 * setters, so nothing in it reads the three parts back.
 */
package com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01;

import com.belroria.jsoncpp.decodeQR.entity.vo.QRCodeHeadVO;

public class ICodeQRVO {

    private QRCodeHeadVO  QRCodeHead;
    private SysSetupVO SysSetup;
    private ICodeDataVO iCodeData;

    public void setQRCodeHead(QRCodeHeadVO qrCodeHead) {
        QRCodeHead = qrCodeHead;
    }

    public void setSysSetup(SysSetupVO sysSetup) {
        SysSetup = sysSetup;
    }

    public void setiCodeData(ICodeDataVO iCodeData) {
        this.iCodeData = iCodeData;
    }
}
