/*
 * Parses the JSON of one scanned page into its head and data rows, and records the layout it found
 * in type. A page with AbbrDaySum is type 2, and its rows go through UData.fromQRPlusJson. A page
 * with SysSetup whose head uStrVersion is 2 is type 3: it fills sysSetupData and reads its
 * iCodeData rows with UData.fromQRV2Json. Any other page is type 1, read from iCodeData with
 * UData.fromQRJson. Only types 1 and 2 fill uParameter, uDataNum, uDataType and uTypeLen.
 */
package com.belroria.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QRData implements Serializable {
    public QRCodeHead qrCodeHead;
    /**
     * Set only for type 3 pages; for other types it stays null.
     */
    public SysSetupData sysSetupData;
    /**
     * unsigned char	uParameter	0:数据用uDataNum对应的数组;1:压缩数组，标明一个值持续了多久
     */
    public int uParameter;
    /**
     * unsigned char	uDataNum	存储数据的个数
     */
    public int uDataNum;
    /**
     * unsigned char	uDataType	0为char,1为unsigned char,2为short,3为unsigned short,4为int，5为unsigned int
     */
    public int uDataType;
    /**
     * unsigned short	uTypeLen	uDataNum对应uDataType类型的数据长度(默认8位)
     */
    public int uTypeLen;
    public List<UData> uDataList = new ArrayList<>();
    /**
     * icode type plus or common
     */
    public int type;

    public static QRData fromJson(JSONObject json) {
        QRData result = new QRData();
        JSONObject qrcodeheadJson = json.optJSONObject("QRCodeHead");
        result.qrCodeHead = QRCodeHead.fromJson(qrcodeheadJson);
        // Starts as type 1 and changes only if a branch below matches.
        result.type = 1;
        JSONObject iCodeDataJson = null;
        if (json.has("AbbrDaySum")) {
            iCodeDataJson = json.optJSONObject("AbbrDaySum");
            result.type = 2;
        } else if (json.has("SysSetup") && 2 == result.qrCodeHead.uStrVersion) {
            result.type = 3;
            JSONObject sysSetup = json.optJSONObject("SysSetup");
            result.sysSetupData = SysSetupData.fromJson(sysSetup, sysSetup.optJSONObject("uData"));
            iCodeDataJson = json.optJSONObject("iCodeData");
            JSONArray iCodeDatas = iCodeDataJson.optJSONArray("uData");
            for (int index = 0; index < iCodeDatas.length(); index++) {
                result.uDataList.add(UData.fromQRV2Json((JSONObject) iCodeDatas.opt(index)));
            }
            // Returns early, so uParameter, uDataNum, uDataType and uTypeLen stay 0 for type 3.
            return result;
        } else {
            iCodeDataJson = json.optJSONObject("iCodeData");
        }
        // A page without its data block keeps its head and type but has no rows.
        if (iCodeDataJson == null) {
            return result;
        }
        result.uParameter = iCodeDataJson.optInt("uParameter");
        result.uDataNum = iCodeDataJson.optInt("uDataNum");
        result.uDataType = iCodeDataJson.optInt("uDataType");
        result.uTypeLen = iCodeDataJson.optInt("uTypeLen");
        JSONArray uDataArray = iCodeDataJson.optJSONArray("uData");
        for (int index = 0; index < uDataArray.length(); index++) {
            JSONObject item = (JSONObject) uDataArray.opt(index);
            // Every row of a page is parsed with the same parser, chosen by the page's type.
            if (result.type == 2) {
                result.uDataList.add(UData.fromQRPlusJson(item));
            } else {
                result.uDataList.add(UData.fromQRJson(item));
            }
        }
        result.qrCodeHead = QRCodeHead.fromJson(qrcodeheadJson);
        return result;
    }

}
