/*
 * Turns the first decoded QR record of a scan into display rows for a therapy device, and supplies
 * the bit, byte and text helpers that this decoding uses. getData and getDataCom both read the
 * therapy mode from the high four bits of uAutoMode and branch on it. getData seeds a list with
 * model and serial rows and hands it to a mode-specific ThiningSetData setter. getDataCom builds
 * one usage summary per reporting period through a mode-specific FillPort. The other static
 * methods extract bit fields, split ints into little-endian bytes, format numbers and times, and
 * build spans that shrink the digit in unit labels.
 */
package com.belroria.qrdecoder.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.belroria.entity.QRCodeHead;
import com.belroria.entity.QRData;
import com.belroria.entity.ScanData;
import com.belroria.entity.SysSetupUData;
import com.belroria.entity.ThiningSetData;
import com.belroria.entity.UData;
import com.belroria.entity.model.SetData;
import com.belroria.entity.model.UDataCom;
import com.belroria.entity.port.AUTOData;
import com.belroria.entity.port.AutoSData;
import com.belroria.entity.port.CPAPData;
import com.belroria.entity.port.FillPort;
import com.belroria.entity.port.SCOPDData;
import com.belroria.entity.port.SOSAData;
import com.belroria.entity.port.STData;
import com.belroria.entity.port.TData;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.LogUtil;
import com.torvalio.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ComUtils {
    public static final String K = "On";
    public static final String G = "Off";
    public static final String TC = "0";
    public static final String TCB = "0.0%";
    public static final String TC_="-";

    /**
     * Mode labels that getData and getDataCom log; CPAP and AutoS also go to
     * ThiningSetData.setTherapy_mode, while the other branches pass their own literals.
     */
    public static final String AutoS = "AutoS";
    public static final String Auto = "Auto";
    public static final String CPAP = "CPAP";
    public static final String ST = "S/T";
    public static final String T = "T";
    public static final String S_OSA = "S-OSA";
    public static final String S_COPD = "S-COPD";
    public static final String Titrate = "Titrate";

    /**
     * Unit suffix with a leading space; the String overload below can shrink the "2" in text that
     * ends with it.
     */
    public static String getXJBcmH2O() {
        return " (cmH2O)";
    }

    public static String getMNJson(Context mContext, int id) throws IOException {
        // Reads the raw resource completely in 1 KB chunks, then decodes the collected bytes with
        // the platform default charset.
        InputStream is = mContext.getResources().openRawResource(id);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len = 0;
        while ((len = is.read(buff)) != -1) {
            baos.write(buff, 0, len);
        }
        String s = baos.toString();
        is.close();
        return s;
    }

    /**
     * Returns an empty list when the scan holds no records; otherwise only datas.get(0) is read.
     * Mode 5 and codes 7 to 15 leave just the model and serial rows, and mode 3 needs a serial of
     * at least three characters.
     */
    public static List<SetData> getData(ScanData scanData, Context context) {
        List<QRData> datas = scanData.datas;
        if (CheckUtil.isEmpty(datas)) return new ArrayList<>();
        QRData qrData = datas.get(0);
        QRCodeHead qrCodeHead = qrData.qrCodeHead;
        SysSetupUData sysSetupUData = qrData.sysSetupData.sysSetupUData;
        ThiningSetData thiningSetData = null;
        String machineSN = qrCodeHead.uMachineID;
        String machineModelBySN = MachineModelUtils.getModelBy11(machineSN);
        int height4 = getHeight4(sysSetupUData.uAutoMode);
        LogUtil.e("getData uAutoMode 高四位 --->" + height4);
        String Therapy_mode = null;
        List<SetData> list = new ArrayList<>();
        list.add(new SetData(StringUtils.getStringByKey(R.string.Model, context), machineModelBySN));
        list.add(new SetData(StringUtils.getStringByKey(R.string.Serial_Number, context), machineSN));
        // The mode comes from bits 4 to 7 of uAutoMode, so a value of 0x31 gives 3 and takes the
        // S/T branch.
        switch (height4) {
            case 0:
                Therapy_mode = ComUtils.CPAP;
                thiningSetData = new ThiningSetData(sysSetupUData, context);
                thiningSetData.setTherapy_mode(Therapy_mode).setSn(machineSN).setListCPAP(list);
                break;
            case 1:
                Therapy_mode = ComUtils.Auto;
                thiningSetData = new ThiningSetData(sysSetupUData, context);
                thiningSetData.setTherapy_mode("AutoCPAP").setSn(machineSN).setListAUTO(list);
                break;
            case 2:
                String subType = (String) MachineModelUtils.checkMachineType(machineSN).get("subType");
                if ("COPD".equals(subType)) {
                    Therapy_mode = StringUtils.getStringByKey(R.string.S_COPD, context);
                    thiningSetData = new ThiningSetData(sysSetupUData, context);
                    thiningSetData.setTherapy_mode("S").setSn(machineSN).setListS_COPD(list);
                } else {
                    Therapy_mode = ComUtils.S_OSA;
                    thiningSetData = new ThiningSetData(sysSetupUData, context);
                    thiningSetData.setTherapy_mode("S").setSn(machineSN).setListS_OSA(list);
                }
                break;
            case 3:
                Therapy_mode = ComUtils.ST;
                // The serial prefix picks the list variant: "B3H" goes to setListSTASV, "B3D" goes
                // to setListSTWN, and anything else goes to setListST.
                String substring = machineSN.substring(0, 3);
                if (isWhatForNumAndText(substring, "B3H", "B3D")) {
                    if ("B3H".equals(substring)) {
                        thiningSetData = new ThiningSetData(sysSetupUData, context);
                        thiningSetData.setTherapy_mode("S/T").setSn(machineSN).setListSTASV(list);
                    } else {
                        thiningSetData = new ThiningSetData(sysSetupUData, context);
                        thiningSetData.setTherapy_mode("S/T").setSn(machineSN).setListSTWN(list);
                    }
                    break;
                } else {
                    thiningSetData = new ThiningSetData(sysSetupUData, context);
                    thiningSetData.setTherapy_mode("S/T").setSn(machineSN).setListST(list);
                    break;
                }
            case 4:
                Therapy_mode = ComUtils.T;
                thiningSetData = new ThiningSetData(sysSetupUData, context);
                thiningSetData.setTherapy_mode("T").setSn(machineSN).setListT(list);
                break;
            case 5:
                Therapy_mode = ComUtils.Titrate;
                break;
            case 6:
                Therapy_mode = ComUtils.AutoS;
                thiningSetData = new ThiningSetData(sysSetupUData, context);
                thiningSetData.setTherapy_mode(AutoS).setSn(machineSN).setListAutoS(list);
                break;
            default:
                break;
        }
        // Therapy_mode only feeds this log line; callers get the rows in list.
        LogUtil.e("getData Therapy_mode 工作模式 --->" + Therapy_mode);
        return list;
    }



    /**
     * Uses the same empty-scan and mode rules as getData. For modes 0 to 4 and 6 the result has
     * seven entries, one per period; for mode 5 and any other code it is empty.
     */
    public static List<UDataCom> getDataCom(ScanData scanData, Context context) {
        List<QRData> datas = scanData.datas;
        if (CheckUtil.isEmpty(datas)) return new ArrayList<>();
        QRData qrData = datas.get(0);
        QRCodeHead qrCodeHead = qrData.qrCodeHead;
        SysSetupUData sysSetupUData = qrData.sysSetupData.sysSetupUData;
        String machineSN = qrCodeHead.uMachineID;
        int height4 = getHeight4(sysSetupUData.uAutoMode);
        LogUtil.e("getDataCom uAutoMode 高四位 --->" + height4);
        String Therapy_mode = null;
        List<UData> uDataList = qrData.uDataList;
        List<UDataCom> list_udataCom = new ArrayList<>();
        // Reporting periods in days, in output order, each matched against UData.uPeriod.
        int[] UDataCoums = {1, 7, 30, 60, 90, 182, 365};
        switch (height4) {
            case 0:
                CPAPData cpapData = new CPAPData();
                setUDataComList(list_udataCom, machineSN, cpapData, sysSetupUData, UDataCoums, uDataList, context);
                Therapy_mode = ComUtils.CPAP;
                break;
            case 1:
                AUTOData autoData = new AUTOData();
                setUDataComList(list_udataCom, machineSN, autoData, sysSetupUData, UDataCoums, uDataList, context);
                Therapy_mode = ComUtils.Auto;
                break;
            case 2:
                // A subType of "COPD" selects SCOPDData; any other value, including null, falls to
                // SOSAData.
                String subType = (String) MachineModelUtils.checkMachineType(machineSN).get("subType");
                if ("COPD".equals(subType)) {
                    Therapy_mode = StringUtils.getStringByKey(R.string.S_COPD, context);
                    SCOPDData scopdData = new SCOPDData();
                    setUDataComList(list_udataCom, machineSN, scopdData, sysSetupUData, UDataCoums, uDataList, context);
                } else {
                    SOSAData sosaData = new SOSAData();
                    setUDataComList(list_udataCom, machineSN, sosaData, sysSetupUData, UDataCoums, uDataList, context);
                    Therapy_mode = ComUtils.S_OSA;
                }
                break;
            case 3:
                STData stData = new STData();
                setUDataComList(list_udataCom, machineSN, stData, sysSetupUData, UDataCoums, uDataList, context);
                Therapy_mode = ComUtils.ST;
                break;
            case 4:
                TData tData = new TData();
                setUDataComList(list_udataCom, machineSN, tData, sysSetupUData, UDataCoums, uDataList, context);
                Therapy_mode = ComUtils.T;
                break;
            case 5:
                Therapy_mode = ComUtils.Titrate;
                break;
            case 6:
                AutoSData autoSData = new AutoSData();
                setUDataComList(list_udataCom, machineSN, autoSData, sysSetupUData, UDataCoums, uDataList, context);
                Therapy_mode = ComUtils.AutoS;
                break;
            default:
                break;
        }
        LogUtil.e("getDataCom uAutoMode 高四位 --->" + Therapy_mode);
        return list_udataCom;
    }

    /**
     * Appends one UDataCom per period, in array order. The same fillPort object is reconfigured on
     * every pass, so each call sets the data, the setup and the existence flag before getList is
     * read.
     */
    public static void setUDataComList(List<UDataCom> list, String SN, FillPort fillPort, SysSetupUData sysSetupUData, int[] UDataCoums, List<UData> uDataList, Context context) {
        UData data;
        boolean flag;
        for (int i = 0; i < UDataCoums.length; i++) {
            UDataCom udc = new UDataCom();
            udc.DayCountOfInt = UDataCoums[i];
            udc.DeviceSN = SN;
            // When no record has this period, data is null, so the FillPort receives null together
            // with an existence flag of false.
            data = isHaveOrNo(UDataCoums[i], uDataList);// 有返对应数据,没有返回null
            if (data != null) {
                flag = true;
                udc.setList(fillPort.setuData(data).setSysSetupUData(sysSetupUData).setisExist(flag,context).getList());
            } else {
                flag = false;
                udc.setList(fillPort.setuData(data).setSysSetupUData(sysSetupUData).setisExist(flag,context).getList());
            }
            list.add(udc);
        }
    }

    /**
     * Linear scan in which the first record with a matching uPeriod wins. It returns null for an
     * empty list or when nothing matches, and uDataList itself must not be null.
     */
    public static UData isHaveOrNo(int uDataCoum, List<UData> uDataList) {
        for (int i = 0; i < uDataList.size(); i++) {
            UData data = uDataList.get(i);
            if (uDataCoum == data.uPeriod) {
                return data;
            }
        }
        return null;
    }

    /**
     * 取低八位
     */
    public static byte getByte0(int data) {
        // Java bytes are signed, so 0x1234 gives 0x34, while 0x80 comes back as -128.
        return (byte) (data & 0xff);
    }

    public static int getHeight2(byte data) {
        // Bits 6 and 7 as a value from 0 to 3; 0xC5 gives 3.
        return (data & 0xc0) >> 6;
    }

    public static int getHeight2(int data) {
        // Only bits 6 and 7 of the lowest byte count; higher bytes are masked off.
        return (data & 0xc0) >> 6;
    }

    public static int getHeight4(byte data) {
        // Bits 4 to 7 as a value from 0 to 15; the mask drops the byte's sign extension, so (byte)
        // 0xF0 gives 15.
        return (data & 0xf0) >> 4;
    }

    public static int getHeight4(int data) {
        // Used for the mode code in getData and getDataCom; 0x61 gives 6 (AutoS).
        return (data & 0xf0) >> 4;
    }

    public static int getHeight6(byte data) {
        // Bits 2 to 7 as a value from 0 to 63; 0xFC gives 63.
        return (data & 0xfc) >> 2;
    }

    public static int getHeight6(int data) {
        return (data & 0xfc) >> 2;
    }

    public static int getLow2(byte data) {
        // Low two bits; 0x07 gives 3.
        return data & 0x3;
    }

    public static int getLow2(int data) {
        return data & 0x3;
    }

    public static int getLow3(byte data) {
        return data & 0x7;
    }

    public static int getLow3(int data) {
        return data & 0x7;
    }

    public static int getLow4(byte data) {
        // Low nibble; 0x3A gives 10.
        return data & 0xf;
    }

    public static int getLow4(int data) {
        return data & 0xf;
    }

    public static int getLow6(byte data) {
        // Low six bits; 0xFF gives 63.
        return data & 0x3f;
    }

    public static int getLow6(int data) {
        return data & 0x3f;
    }

    public static int get3_5(byte data) {
        // Bits 3 to 5 as a value from 0 to 7; 0b00101000 gives 5.
        return (data & 0b00111000) >> 3;
    }

    public static int get3_5(int data) {
        return (data & 0b00111000) >> 3;
    }

    public static int getBit(byte data, int position) {
        // Position 0 is the least significant bit. The byte is sign-extended first, so for a
        // negative byte positions 8 and above read as 1.
        return (data >> position) & 0x1;
    }

    public static int getBit(int data, int position) {
        // Java masks an int shift distance to its low five bits, so position 32 reads bit 0.
        return (data >> position) & 0x1;
    }

    public static String getOneDecimals(double value) {
        // Always shows exactly one decimal, so 3 becomes "3.0"; the decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }

    public static boolean isWhatForNumAndText(String num, String... texts) {
        // Exact, case-sensitive match; num must not be null, and an empty texts array returns
        // false.
        for (int i = 0; i < texts.length; i++) {
            if (num.equals(texts[i])) return true;
        }
        return false;
    }

    public static String getMinuteToHour(int minute) {
        // minute / 60 is already integer division. For example, 125 becomes "02:05", and hours do
        // not wrap, so 1500 becomes "25:00".
        int hour = (int) Math.floor(minute / 60);
        int minu = minute % 60;  //分钟取余%
        String hourS, minuS;
        if (hour < 10) {
            hourS = "0" + hour;
        } else {
            hourS = "" + hour;
        }
        if (minu < 10) {
            minuS = "0" + minu;
        } else {
            minuS = "" + minu;
        }
        return hourS + ":" + minuS;
    }

    public static String getSUbData(String aHi, int aInt) {
        // Returns the first aInt characters; throws StringIndexOutOfBoundsException if aInt is
        // negative or longer than aHi.
        String sub = aHi.substring(0, aInt);
        LogUtil.e("SUb 高四位 --->" + sub);
        return sub;
    }

    public static byte getByte(int h, int i) {
        // Returns byte i of h in little-endian order, so i must be 0 to 3. For 0x12345678, i = 0
        // gives 0x78 and i = 3 gives 0x12.
        byte[] b = new byte[4];
        try {
            b[0] = (byte) (h & 0xff);
            b[1] = (byte) (((h >> 8) & 0xff));
            b[2] = (byte) (((h >> 16) & 0xff));
            b[3] = (byte) (((h >> 24) & 0xff));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b[i];
    }

    public static byte[] getByteList(int h) {
        // Same little-endian split as getByte: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
        byte[] b = new byte[4];
        try {
            b[0] = (byte) (h & 0xff);
            b[1] = (byte) (((h >> 8) & 0xff));
            b[2] = (byte) (((h >> 16) & 0xff));
            b[3] = (byte) (((h >> 24) & 0xff));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * Expects a ")" after "(". For "P (cmH2O)" the unit is "cmH2O" and only the fourth unit
     * character, the "2", is drawn at half size.
     */
    public static SpannableStringBuilder getXJBcmH2O(String xjb) {
        // Uses the first "(" and the first ")" in the text.
        String xjbUnit = xjb.substring(xjb.indexOf("(") + 1, xjb.indexOf(")"));
        SpannableStringBuilder spanContent = new SpannableStringBuilder(xjb);
        if ("cmH2O".equals(xjbUnit))
            spanContent.setSpan(new RelativeSizeSpan(0.5f), xjb.indexOf("(") + 1 + 3, xjb.indexOf("(") + 1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanContent;
    }

    public static SpannableStringBuilder getXJBcmspO2(String xjb) {
        // For "Min" the text becomes "Min SpO2 (%)", and the span starts at index 7 (the length of
        // "Min SpO"), covering just the "2".
        String aa = xjb + " SpO2 (%)";
        xjb += " SpO";
        SpannableStringBuilder spanContent = new SpannableStringBuilder(aa);
        spanContent.setSpan(new RelativeSizeSpan(0.5f), xjb.length(), xjb.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanContent;
    }

    public static void main(String[] arg) {

        // The value 511 has nine set bits, so getByte(k, 0) is (byte) 0xFF, which is -1. Each
        // byte/int pair therefore prints the same all-ones field value, such as 3, 7 or 63, and
        // the bit reads print 1. getMinuteToHour(0) prints "00:00".
        int k = 0b111111111;
        System.out.println("取值之前---> " + k);
        System.out.println("低2位 byte ---> " + ComUtils.getLow2(getByte(k, 0)));
        System.out.println("低2位 int ---> " + ComUtils.getLow2(k));
        System.out.println("低3位 byte---> " + ComUtils.getLow3(getByte(k, 0)));
        System.out.println("低3位 int---> " + ComUtils.getLow3(k));
        System.out.println("高2位 byte---> " + ComUtils.getHeight2(getByte(k, 0)));
        System.out.println("高2位 int---> " + ComUtils.getHeight2(k));
        System.out.println("高6位 byte---> " + ComUtils.getHeight6(getByte(k, 0)));
        System.out.println("高6位 int---> " + ComUtils.getHeight6(k));
        System.out.println("3_5位 byte---> " + ComUtils.get3_5(getByte(k, 0)));
        System.out.println("3_5位 int---> " + ComUtils.get3_5(k));
        System.out.println("4位 byte---> " + ComUtils.getBit(getByte(k, 0), 3));
        System.out.println("4位 int---> " + ComUtils.getBit(k, 3));
        System.out.println("5位 byte---> " + ComUtils.getBit(getByte(k, 0), 4));
        System.out.println("5位 int---> " + ComUtils.getBit(k, 4));
        String minutes = ComUtils.getMinuteToHour(0);
        System.out.println("分钟 转化---> " + minutes);
        System.out.println("分钟 转化---> " + 0.5);
    }
}
