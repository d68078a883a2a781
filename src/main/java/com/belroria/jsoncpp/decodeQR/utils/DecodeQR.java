package com.belroria.jsoncpp.decodeQR.utils;

import com.google.gson.Gson;
import com.belroria.jsoncpp.decodeQR.entity.QRCodeHead;
import com.belroria.jsoncpp.decodeQR.entity.QRCodeSize;
import com.belroria.jsoncpp.decodeQR.entity.QRDataInfo;
import com.belroria.jsoncpp.decodeQR.entity.SysSetup;
import com.belroria.jsoncpp.decodeQR.entity.SysSetupUp;
import com.belroria.jsoncpp.decodeQR.entity.iAbbrDaySum;
import com.belroria.jsoncpp.decodeQR.entity.iCodeData;
import com.belroria.jsoncpp.decodeQR.entity.iCodeI_Data;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01.ICodeDataVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01.ICodeQRVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01.SetupDataVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x01.SysSetupVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02.ICodeData2VO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02.ICodeQR2VO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02.SetupData2VO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QR0x02.SysSetup2VO;
import com.belroria.jsoncpp.decodeQR.entity.vo.QRCodeHeadVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.plus.AbbrDaySumVO;
import com.belroria.jsoncpp.decodeQR.entity.vo.plus.ICodeQRPlusVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DecodeQR {

    private static final String Base64Code = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    protected byte[] Decoder(String qrcode) throws Exception
    {
        final int maxArraySize = 390;

        byte[] data = new byte[maxArraySize];
        int i,j;
        int quantumCount;
        int len;
        byte[] Acs;

        i = 0;
        j = 0;

        len = qrcode.length();

        quantumCount  = len / 4;

        Acs = new byte[4];
        if (( (len % 4) != 0) || (len > 520))
        {
            throw new Exception("QR Code has Wrong Length!");
        }

        while(i < quantumCount )
        {
            for(int k = 0 ; k<4; k++)
            {
                int index = Base64Code.indexOf(qrcode.charAt(i *4 + k));
                if(index == -1)
                {
                    if(qrcode.charAt(i *4 + k) == '=')
                    {
                        j++;
                    }
                    else
                    {
                        throw new Exception("Invalid Character!");
                    }
                }
                else
                {
                    Acs[k] = (byte) index;
                }

            }
            data[i * 3] = (byte)((Acs[0] << 2 & 0xFF) | (Acs[1] >> 4 & 0xFF));
            data[i * 3 + 1] = (byte)((Acs[1] << 4 & 0xFF) | (Acs[2] >> 2 & 0xFF ));
            data[i * 3 + 2] = (byte)((Acs[2] << 6 & 0xFF) | (Acs[3] & 0xFF));
            i++;
        }

        int CRC = 0;

        int i2 = 0;
        int nReturn = 0;
        int nByteSize = len * 3 / 4 - j;
        int nTemp = nByteSize - 2;

        // CRC-16，多项式 0x1021，初值 0
        while(i2<nTemp)
        {
            nReturn = CRC ^ (data[i2++] << 8);
            for (int ii = 0; ii < 8; ii++)
            {
                if ((nReturn & 0x8000) != 0)
                {
                    nReturn <<= 1;
                    nReturn ^= 0x1021;
                }
                else
                {
                    nReturn <<= 1;
                }
            }
            CRC = nReturn & 0xffff;

        }

        // 末尾两字节为校验值，低字节在前
        if (CRC != ((data[nByteSize-2] & 0xFF) | (data[nByteSize-1] << 8 & 0xffff)))
        {
            throw new Exception("Error: CRC Check Failure!");
        }

        return data;
    }

    protected String GetJsonData(byte[] data) throws Exception {

        Gson gson = new Gson();
        QRCodeHead qrCodeHead = new QRCodeHead(data,0);
        QRCodeHeadVO qrCodeHeadVO = new QRCodeHeadVO();
        qrCodeHeadVO.setuCurrentNum(qrCodeHead.getuCurrentNum());
        qrCodeHeadVO.setuDataLength(qrCodeHead.getuDataLength());
        qrCodeHeadVO.setuMachineID(qrCodeHead.getuMachineID());
        qrCodeHeadVO.setuWholeNum(qrCodeHead.getuWholeNum());
        qrCodeHeadVO.setuStrVersion(qrCodeHead.getuStrVersion());
        qrCodeHeadVO.setuMachineType(qrCodeHead.getuMachineType());

        char[] GUIDArray = new char[37];
        int index = 0;

        for(int i = 0; i < 16;i ++)
        {
            GUIDArray[index++] = (char) ( ((qrCodeHead.getuGUID()[i] >> 4) & 0x0F) + ((qrCodeHead.getuGUID()[i] >> 4 & 0x0F) > 9 ? 0x37: 0x30) );
            GUIDArray[index++] = (char) ((qrCodeHead.getuGUID()[i] & 0x0F) +  ( (qrCodeHead.getuGUID()[i] & 0x0F) > 9 ? 0x37: 0x30) );

            if (  index ==8 ||  index ==13 ||  index ==18 ||  index ==23 ) GUIDArray[index++] = '-';
        }
        GUIDArray[index]=0;
        qrCodeHeadVO.setuGUID(new String(GUIDArray));
        qrCodeHeadVO.setuMachineTime(String.format("%d-%02d-%02d",(qrCodeHead.getuMachineTime() >> 9) + 2000,(qrCodeHead.getuMachineTime() >> 5 & 0x0F),(qrCodeHead.getuMachineTime() & 0x1F)));

        QRDataInfo qrDataInfo = new QRDataInfo(data, QRCodeSize.QRCodeHead);
        if((qrDataInfo.getuDataType() == 2) || (qrDataInfo.getuDataType() == 12))
        {
            if((qrDataInfo.getuDataType() == 2) && (qrDataInfo.getuDataNum() != 1))
            {
                throw new Exception("QR Data Info Error!");
            }
        }
        else
        {
            throw new Exception("QR Data Info Error!");
        }

        if(qrDataInfo.getuDataType() == 2)
        {
            if(qrCodeHead.getuStrVersion() == 2)
            {
                ICodeQR2VO codeQR2 = this.getQR0x02(qrDataInfo,48,data);
                codeQR2.setQRCodeHead(qrCodeHeadVO);
                return gson.toJson(codeQR2).replace("\u0000","")
                        .replace("\\u0000","")
                        .replace("uMachineID","uMachineID[16]")
                        .replace("uGUID","uGUID[16]");
            }
            else
            {
                ICodeQRVO iCodeQR = this.getQR0x01(qrCodeHead,qrDataInfo,48,data);
                iCodeQR.setQRCodeHead(qrCodeHeadVO);
                return gson.toJson(iCodeQR).replace("\u0000","")
                        .replace("\\u0000","")
                        .replace("uMachineID","uMachineID[16]")
                        .replace("uGUID","uGUID[16]");
            }
        }
        else if(qrDataInfo.getuDataType() == 12)
        {
            ICodeQRPlusVO iCodeQRPlusVO = this.getQRPlus(qrCodeHead,qrDataInfo,data);
            iCodeQRPlusVO.setQRCodeHead(qrCodeHeadVO);
            return gson.toJson(iCodeQRPlusVO).replace("\u0000","")
                    .replace("\\u0000","")
                    .replace("uMachineID","uMachineID[16]")
                    .replace("uGUID","uGUID[16]");
        }
        else
        {
            throw new Exception("Unknow QR Code DateType！");
        }
    }

    protected ICodeQR2VO getQR0x02(QRDataInfo qrData, int ptr,byte[] dataArray) throws Exception
    {

        ICodeQR2VO iCodeQR2VO = new ICodeQR2VO();
        SysSetupUp qrSysSetupInfoUp = new SysSetupUp(dataArray,ptr);
        ptr += QRCodeSize.SysSetupUp;

        SysSetup2VO setup2VO = new SysSetup2VO();
        setup2VO.setuDataType(qrData.getuDataType());
        setup2VO.setuDataNum(qrData.getuDataNum());
        setup2VO.setuTypeLen(qrData.getuTypeLen());
        setup2VO.setuParameter(qrData.getuParameter());

        String org = Base64Util.base64_encode(this.splitAry(dataArray,ptr - QRCodeSize.SysSetupUp,QRCodeSize.SysSetupUp),QRCodeSize.SysSetupUp);


        setup2VO.setTreatment_of_pressure((byte) (qrSysSetupInfoUp.getuTreatP()/2) );
        setup2VO.setMax_APAP((byte) (qrSysSetupInfoUp.getuMaxAPAP()/2) );

        if((byte) (qrSysSetupInfoUp.getuAutoMode() >> 4) == 1 )
        {
            setup2VO.setMin_APAP(String.format("%d",(qrSysSetupInfoUp.getuTreatP() / 2 ) ));
        }
        else
        {
            setup2VO.setMin_APAP("");
        }

        setup2VO.setReslex((byte) (qrSysSetupInfoUp.getuFlex() & 0x3));

        SetupData2VO setupData2VO = new SetupData2VO();
        setupData2VO.setOrg(org);
        setupData2VO.setuAimVt((short) (qrSysSetupInfoUp.getuAimVt() & 0xFF));
        setupData2VO.setuAltitude_MaskP(qrSysSetupInfoUp.getuAltitude_MaskP());
        setupData2VO.setuASVMaxEPAP(qrSysSetupInfoUp.getuASVMaxEPAP());
        setupData2VO.setuAutoMode(qrSysSetupInfoUp.getuAutoMode());// 自动灵敏度
        setupData2VO.setuDeFormat(qrSysSetupInfoUp.getuDeFormat());
        setupData2VO.setuDPControl((short)  (qrSysSetupInfoUp.getuDPControl() & 0xFF) );
        setupData2VO.setuExFlag(qrSysSetupInfoUp.getuExFlag());
        setupData2VO.setuFlagASV(qrSysSetupInfoUp.getuFlagASV());
        setupData2VO.setuFlags(qrSysSetupInfoUp.getuFlags());
        setupData2VO.setuFlags2(qrSysSetupInfoUp.getuFlags2());
        setupData2VO.setuFlex(qrSysSetupInfoUp.getuFlex());
        setupData2VO.setuFormat(qrSysSetupInfoUp.getuFormat());
        setupData2VO.setuHeat(qrSysSetupInfoUp.getuHeat());
        setupData2VO.setuHeatTubeLevel(qrSysSetupInfoUp.getuHeatTubeLevel());
        setupData2VO.setUiCodeMode(qrSysSetupInfoUp.getUiCodeMode());
        setupData2VO.setuIE_Rate(qrSysSetupInfoUp.getuIE_Rate());// 吸呼比
        setupData2VO.setuInitP(qrSysSetupInfoUp.getuInitP());//起始压力
        setupData2VO.setuIntegralityFlag(qrSysSetupInfoUp.getuIntegralityFlag());
        setupData2VO.setuLanguage(qrSysSetupInfoUp.getuLanguage());//语言
        setupData2VO.setuLowRate(qrSysSetupInfoUp.getuLowRate());
        setupData2VO.setuLowSpO2(qrSysSetupInfoUp.getuLowSp02());// 低 SpO2
        setupData2VO.setuManualStep(qrSysSetupInfoUp.getuManualStep()); //手动升压阶段
        setupData2VO.setuMaskType(qrSysSetupInfoUp.getuMaskType());//面罩类型
        setupData2VO.setuMaxAPAP(qrSysSetupInfoUp.getuMaxAPAP());//最大压力
        setupData2VO.setuPeriode(qrSysSetupInfoUp.getuPeriode());
        setupData2VO.setuPipeType(qrSysSetupInfoUp.getuPipeType());
        setupData2VO.setuPriority(qrSysSetupInfoUp.getuPriority());
        setupData2VO.setuRamp(qrSysSetupInfoUp.getuRamp());//压力上升时间
        setupData2VO.setuRampMax(  (short)(qrSysSetupInfoUp.getuRampMax() & 0xFF)); //最大上升压力
        setupData2VO.setuResRate(qrSysSetupInfoUp.getuResRate());//plus
        setupData2VO.setuSTAlarmSet1(qrSysSetupInfoUp.getuSTAlarmSet1());
        setupData2VO.setuSTAlarmSet2( (short) (qrSysSetupInfoUp.getuSTAlarmSet2() &0xFF) );
        setupData2VO.setuSTAlarmSet3( (short) (qrSysSetupInfoUp.getuSTAlarmSet3() &0xFF) );
        setupData2VO.setuSTAlarmSet4( (short) (qrSysSetupInfoUp.getuSTAlarmSet4() &0xFF) );
        setupData2VO.setuTi( (short) (qrSysSetupInfoUp.getuTi() &0xFF) );//吸气时间（plus）
        setupData2VO.setuTiMax( (short) (qrSysSetupInfoUp.getuTiMax() &0xFF) );//最大吸气时间（plus）
        setupData2VO.setuTiMin( (short) (qrSysSetupInfoUp.getuTiMin() &0xFF) );//最小吸气时间（plus）
        setupData2VO.setuTreatP(qrSysSetupInfoUp.getuTreatP());//治疗压力

        setup2VO.setuData(setupData2VO);
        iCodeQR2VO.setSysSetup(setup2VO);



        qrData.ReSetQRDataInfo(dataArray,ptr);
        ptr += QRCodeSize.QRDataInfo;

        if((qrData.getuDataType() == 1) &&(qrData.getuDataNum() == 7) &&(qrData.getuTypeLen() == QRCodeSize.iCodeI_Data)){

            ICodeData2VO iCodeData2VO = new ICodeData2VO();
            iCodeData2VO.setuDataType(qrData.getuDataType());
            iCodeData2VO.setuDataNum(qrData.getuDataNum());
            iCodeData2VO.setuTypeLen(qrData.getuTypeLen());
            iCodeData2VO.setuParameter(qrData.getuParameter());

            iCodeI_Data iCodeI_Data = new iCodeI_Data();
            List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
            Map<String,Object> map;

            for(int i = 0; i< qrData.getuDataNum(); i++)
            {
                iCodeI_Data.ReSetCodeI_Data(dataArray,ptr);
                map = new HashMap();
                map.put("uPeriod",iCodeI_Data.getuPeriod());
                map.put("uUseDays",iCodeI_Data.getuUseDays());
                map.put("uValidDays", iCodeI_Data.getuValidDays());
                map.put("uMeanP",iCodeI_Data.getuMeanP() & 0xFF);
                map.put("uP95", iCodeI_Data.getuP95() & 0xFF);
                map.put("uAHI",iCodeI_Data.getuAHI());
                map.put("uAI",iCodeI_Data.getuAI());
                map.put("uCAI", iCodeI_Data.getuCAI());
                map.put("uComplMinute", iCodeI_Data.getuComplMinute());
                map.put("uLeakMinutes",iCodeI_Data.getuLeakMinutes());
                map.put("uLeak",iCodeI_Data.getuLeak());
                map.put("ubest30",iCodeI_Data.getUbest30() & 0xFF);
                map.put("uMeanSpO2", iCodeI_Data.getuMeanSp02()  & 0xFF);
                map.put("uODI",iCodeI_Data.getuODI());
                map.put("uAvgMinuteVent",iCodeI_Data.getuAvgMinuteVent());
                map.put("uAvgTidalVolume",iCodeI_Data.getuAvgTidalVolume());
                map.put("AvgResRate", iCodeI_Data.getAvgResRate() & 0xFF);
                map.put("uSpontaneousInspRatio",iCodeI_Data.getuSpontaneousInspRatio() & 0xFF);
                map.put("uSpontaneousExpRatio",iCodeI_Data.getuSpontaneousExpRatio() & 0xFF);
                map.put("uLeakPercent",iCodeI_Data.getuLeakPercent() & 0xFF);
                map.put("uSNI",iCodeI_Data.getuSNI());
                map.put("uLowSpo2", iCodeI_Data.getuLowSpo2() & 0xFF);
                map.put("uMeanPR",iCodeI_Data.getuMeanPR() & 0xFF);
                map.put("uLeak95",iCodeI_Data.getuLeak95());
                map.put("uVt95",iCodeI_Data.getuVt95());
                map.put("uMeanITime", iCodeI_Data.getuMeanITime() & 0xFF);

                byte[] tempByte = splitAry(dataArray,ptr,QRCodeSize.iCodeI_Data);
                map.put("org",Base64Util.base64_encode(tempByte,tempByte.length));
                list.add(map);
                ptr += QRCodeSize.iCodeI_Data;
            }
            iCodeData2VO.setuData(list);
            iCodeQR2VO.setiCodeData(iCodeData2VO);
        }else{
            throw new Exception("QR Data Info Error!");
        }

        return  iCodeQR2VO;
    }

    private ICodeQRVO getQR0x01(QRCodeHead qrCodeHead, QRDataInfo qrData,int ptr,byte[] dataArray) throws Exception {
        ICodeQRVO iCodeQR = new ICodeQRVO();

        SysSetup qrSysSetupInfoUp = new SysSetup(dataArray,ptr);
        ptr += QRCodeSize.SysSetup;

        SysSetupVO setupVO = new SysSetupVO();
        setupVO.setuDataType(qrData.getuDataType());
        setupVO.setuDataNum(qrData.getuDataNum());
        setupVO.setuTypeLen(qrData.getuTypeLen());
        setupVO.setuParameter(qrData.getuParameter());

        String org = Base64Util.base64_encode(this.splitAry(dataArray,ptr - QRCodeSize.SysSetup,QRCodeSize.SysSetup),QRCodeSize.SysSetup);


        setupVO.setTreatment_of_pressure((byte) (qrSysSetupInfoUp.getuTreatP()/2) );
        setupVO.setMax_APAP((byte) (qrSysSetupInfoUp.getuMaxAPAP()/2) );

        if((byte) (qrSysSetupInfoUp.getuAutoMode() >> 4) == 1 )
        {
            setupVO.setMin_APAP(String.format("%d",(qrSysSetupInfoUp.getuTreatP() / 2 ) ));
        }
        else
        {
            setupVO.setMin_APAP("");
        }

        setupVO.setReslex((byte) (qrSysSetupInfoUp.getuFlex() & 0x3));

        SetupDataVO setupDataVO = new SetupDataVO();

        setupDataVO.setOrg(org);
        setupDataVO.setuAimVt( (short) (qrSysSetupInfoUp.getuAimVt() &0xFF) );
        setupDataVO.setuAltitude_MaskP(qrSysSetupInfoUp.getuAltitude_MaskP());
        setupDataVO.setuAutoMode(qrSysSetupInfoUp.getuAutoMode());
        setupDataVO.setuExFlag(qrSysSetupInfoUp.getuExFlag());
        setupDataVO.setuFlags(qrSysSetupInfoUp.getuFlags());
        setupDataVO.setuFlex(qrSysSetupInfoUp.getuFlex());
        setupDataVO.setuFormat(qrSysSetupInfoUp.getuFormat());
        setupDataVO.setuHeat(qrSysSetupInfoUp.getuHeat());
        setupDataVO.setUiCodeMode(qrSysSetupInfoUp.getUiCodeMode());
        setupDataVO.setuIE_Rate(qrSysSetupInfoUp.getuIE_Rate());// 吸呼比
        setupDataVO.setuInitP(qrSysSetupInfoUp.getuInitP());//起始压力
        setupDataVO.setuLanguage(qrSysSetupInfoUp.getuLanguage());//语言
        setupDataVO.setuLowRate(qrSysSetupInfoUp.getuLowRate());
        setupDataVO.setuLowSp02(qrSysSetupInfoUp.getuLowSp02());// 低 SpO2
        setupDataVO.setuManualStep(qrSysSetupInfoUp.getuManualStep());
        setupDataVO.setuMaskType(qrSysSetupInfoUp.getuMaskType());//面罩类型
        setupDataVO.setuMaxAPAP(qrSysSetupInfoUp.getuMaxAPAP());//最大压力
        setupDataVO.setuPeriode(qrSysSetupInfoUp.getuPeriode());
        setupDataVO.setuPriority(qrSysSetupInfoUp.getuPriority());
        setupDataVO.setuRamp(qrSysSetupInfoUp.getuRamp());//压力上升时间
        setupDataVO.setuRampMax( (short) (qrSysSetupInfoUp.getuRampMax() &0xFF) ); //最大上升压力
        setupDataVO.setuResRate(qrSysSetupInfoUp.getuResRate());//plus
        setupDataVO.setuSTAlarmSet1(qrSysSetupInfoUp.getuSTAlarmSet1());
        setupDataVO.setuSTAlarmSet2( (short) (qrSysSetupInfoUp.getuSTAlarmSet2()  &0xFF));
        setupDataVO.setuSTAlarmSet3( (short) (qrSysSetupInfoUp.getuSTAlarmSet3()  &0xFF) );
        setupDataVO.setuSTAlarmSet4( (short) (qrSysSetupInfoUp.getuSTAlarmSet4()  &0xFF) );
        setupDataVO.setuTi( (short) (qrSysSetupInfoUp.getuTi()  &0xFF));//吸气时间（plus）
        setupDataVO.setuTiMax( (short) (qrSysSetupInfoUp.getuTiMax() &0xFF));//最大吸气时间（plus）
        setupDataVO.setuTiMin( (short) (qrSysSetupInfoUp.getuTiMin() &0xFF) );//最小吸气时间（plus）
        setupDataVO.setuTreatP(qrSysSetupInfoUp.getuTreatP());//治疗压力

        setupVO.setuData(setupDataVO);
        iCodeQR.setSysSetup(setupVO);


        qrData.ReSetQRDataInfo(dataArray,ptr);
        ptr += QRCodeSize.QRDataInfo;

        if((qrData.getuDataType() == 1) &&(qrData.getuDataNum() == 7) &&(qrData.getuTypeLen() == QRCodeSize.iCodeData)){

            ICodeDataVO iCodeDataVO = new ICodeDataVO();
            iCodeDataVO.setuDataType(qrData.getuDataType());
            iCodeDataVO.setuDataNum(qrData.getuDataNum());
            iCodeDataVO.setuTypeLen(qrData.getuTypeLen());
            iCodeDataVO.setuParameter(qrData.getuParameter());

            List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
            Map<String,Object> map;

            for(int i = 0; i< qrData.getuDataNum(); i++)
            {
                iCodeData icodeData = new iCodeData(dataArray,ptr);
                map = new HashMap();
                map.put("uPeriod",icodeData.getuPeriod());
                map.put("uUseDays",icodeData.getuUseDays());
                map.put("uValidDays", icodeData.getuValidDays());
                map.put("uMeanP",icodeData.getuMeanP() & 0xFF);
                map.put("uP95", icodeData.getuP95() & 0xFF);
                map.put("uAHI",icodeData.getuAHI());
                map.put("uAI",icodeData.getuAI());
                map.put("uCAI", icodeData.getuCAI());
                map.put("uComplMinute", icodeData.getuComplMinute());
                map.put("uLeakMinutes",icodeData.getuLeakMinutes());
                map.put("uAvgLeak",icodeData.getuAvgLeak());
                map.put("ubest30",icodeData.getUbest30() & 0xFF);
                map.put("uMeanSpO2", icodeData.getuMeanSp02() & 0xFF);
                map.put("uODI",icodeData.getuODI());
                map.put("uAvgMinuteVent",icodeData.getuAvgMinuteVent());
                map.put("uAvgTidalVolume",icodeData.getuAvgTidalVolume());
                map.put("AvgResRate", icodeData.getAvgResRate()  & 0xFF);
                map.put("uSpontaneousInspRatio", icodeData.getuSpontaneousInspRatio()  & 0xFF);
                map.put("uSpontaneousExpRatio", icodeData.getuSpontaneousExpRatio()  & 0xFF);
                map.put("uBest30_Offset", icodeData.getuBest30_Offset() & 0xFF);

                // 打印参数
                map.put("Device SN", qrCodeHead.getuMachineID());
                map.put("Day Count", icodeData.getuPeriod());
                map.put("Days of Therapy(>=4hrs)",icodeData.getuValidDays());
                float DaysOfTherapy = icodeData.getuValidDays()*100f/icodeData.getuPeriod();
                if(Float.isNaN(DaysOfTherapy) || (DaysOfTherapy<0) || (DaysOfTherapy > 100) )
                {
                    map.put("Days of Therapy(%)", "--");
                }
                else
                {
                    map.put("Days of Therapy(%)", String.format("%.1f%%",DaysOfTherapy));
                }
                map.put("Avg.Daily Compliance (hh:mm)",String.format("%02d:%02d",icodeData.getuComplMinute()/60,icodeData.getuComplMinute()%60));
                map.put("Average P95(cmH2O)",String.format("%.1fhPa",(icodeData.getuP95() & 0xFF) / 2f));
                map.put("Avg.Mean Pressure(cmH2O)",String.format("%.1fhPa",(icodeData.getuMeanP() & 0xFF) / 2f));
                map.put("Avg.AHI",String.format("%.1f",icodeData.getuAHI() / 10f));
                map.put("AI",String.format("%.1f", icodeData.getuAI()  / 10f));
                map.put("HI",String.format("%.1f",(icodeData.getuAHI() - icodeData.getuAI() )  / 10f));
                map.put("ODI",String.format("%d",icodeData.getuODI()));
                if(icodeData.getuComplMinute() != 0){
                    int highLeak = (int) (icodeData.getuLeakMinutes() * 100f / icodeData.getuComplMinute());
                    if((highLeak < 0) || (highLeak > 99) )
                    {
                        map.put("High Leak (>90LPM) Time(%)",String.format("%s","--"));
                    }
                    else
                    {
                        map.put("High Leak (>90LPM) Time(%)",String.format("%d%%", (highLeak)));
                    }
                }
                else
                {
                    map.put("High Leak (>90LPM) Time(%)",String.format("%s","--"));
                }

                map.put("CAI",String.format("%.1f", icodeData.getuCAI() / 10f));
                map.put("Average Leakage",String.format("%.1fLPM", icodeData.getuAvgLeak()  / 10f));
                map.put("meanSpO2", String.format("%d%%", icodeData.getuMeanSp02()));

                //最佳得分第四或者第五个
                if( (i==3) || (i==4) ){
                    map.put("Best 30-Day Adherence Score", String.format("%d%% (%d/30)",((icodeData.getUbest30() & 0xFF) * 100) / 30,(icodeData.getUbest30() & 0xFF)  ) );
                }else{
                    map.put("Best 30-Day Adherence Score", "--" );
                }


                //由设备时间和偏移量倒推最佳30天的起止日期
                short nDeviceDate = qrCodeHead.getuMachineTime();
                short nStartDate = GetPreviousNDay(nDeviceDate,icodeData.getuBest30_Offset() & 0xFF);
                short nEndDate = GetNextNDay(nStartDate,29);

                //最佳得分第四或者第五个
                if( (i==3) || (i==4) ){
                    map.put("Best 30-Day Start Date", String.format("%d-%02d-%02d",  (nStartDate >> 9) + 2000,(nStartDate >> 5) & 0x0F,(nStartDate & 0x1F)));
                }else{
                    map.put("Best 30-Day Start Date","--");
                }

                //最佳得分第四或者第五个
                if( (i==3) || (i==4) ){
                    map.put("Best 30-Day End Date", String.format("%d-%02d-%02d",  (nEndDate >> 9) + 2000,(nEndDate >> 5) & 0x0F,(nEndDate & 0x1F)));
                }else{
                    map.put("Best 30-Day End Date","--");
                }


                byte[] tempByte = splitAry(dataArray,ptr,QRCodeSize.iCodeData);
                map.put("org",Base64Util.base64_encode(tempByte,tempByte.length));
                list.add(map);
                ptr += QRCodeSize.iCodeData;
            }
            iCodeDataVO.setuData(list);
            iCodeQR.setiCodeData(iCodeDataVO);
        }else{
            throw new Exception("QR Data Info Error!");
        }

        return  iCodeQR;
    }

    private ICodeQRPlusVO getQRPlus(QRCodeHead qrCodeHead, QRDataInfo qrData, byte[] dataArray) throws Exception {
        ICodeQRPlusVO iCodeQRPlusVO = new ICodeQRPlusVO();

        AbbrDaySumVO abbrDaySumVO = new AbbrDaySumVO();
        abbrDaySumVO.setuDataType(qrData.getuDataType());
        abbrDaySumVO.setuTypeLen(qrData.getuTypeLen());
        abbrDaySumVO.setuParameter(qrData.getuParameter());

        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        Map<String,Object> map;
        iAbbrDaySum iAbbrDaySum;

        byte[] tempByte;
        short nDeviceDate;
        int tempptr = QRCodeSize.QRCodeHead;
        byte TotalNum = 0;
        do{
            qrData.ReSetQRDataInfo(dataArray,tempptr);
            tempptr += QRCodeSize.QRDataInfo;
            if((qrData.getuDataType() == 12)&&(qrData.getuTypeLen() == QRCodeSize.iAbbrDaySum) ){
                TotalNum += qrData.getuDataNum();
                // 每条记录的日期在前一条基础上累加
                nDeviceDate = (short) (qrData.getuParameter() & 0xFFFF);
                for(int i = 0; i< qrData.getuDataNum();i++){
                    iAbbrDaySum = new iAbbrDaySum(dataArray,tempptr);
                    nDeviceDate = GetNextNDay(nDeviceDate , (iAbbrDaySum.getuCompliance() & 0xFFFF) >> 11 );
                    map = new HashMap();
                    map.put("Date",  String.format("%d-%02d-%02d",  (nDeviceDate >> 9) + 2000,(nDeviceDate >> 5) & 0x0F,(nDeviceDate & 0x1F)) );
                    map.put("Compliance",String.format("%02d:%02d",((iAbbrDaySum.getuCompliance() & 0x7FF ) / 60),((iAbbrDaySum.getuCompliance() & 0x7FF ) % 60)));
                    map.put("Mean P",String.format("%.1fhPa",(iAbbrDaySum.getuMeanP() &0xFF) / 2f) );
                    map.put("P95",String.format("%.1fhPa",(iAbbrDaySum.getuP95() &0xFF) / 2f) );
                    map.put("AHI",String.format("%.1f",(iAbbrDaySum.getuAHI() &0xFF) / 5f) );
                    map.put("AI",String.format("%.1f",(iAbbrDaySum.getuAI() &0xFF) / 5f) );
                    map.put("CAI",String.format("%.1f",(iAbbrDaySum.getuCAI() &0xFF) / 5f) );
                    map.put("HI",String.format("%.1f",((iAbbrDaySum.getuAHI()&0xFF) -(iAbbrDaySum.getuAI()&0xFF)   )  / 5f));
                    map.put("High Leak Time",String.format("%02d:%02d", ((iAbbrDaySum.getuLeakMinutes()&0xFF) / 30)  , (((iAbbrDaySum.getuLeakMinutes()&0xFF) % 30)*2   ) ) );

                    tempByte = splitAry(dataArray,tempptr,QRCodeSize.iAbbrDaySum);
                    tempByte[1] &= 0x07;
                    map.put("org",Base64Util.base64_encode(tempByte,tempByte.length));
                    list.add(map);
                    tempptr += QRCodeSize.iAbbrDaySum;
                }
            }else{
                throw new Exception("QR Data Info Error!");
            }
        }while(tempptr < (qrCodeHead.getuDataLength() - 2));

        abbrDaySumVO.setuDataNum(TotalNum);
        abbrDaySumVO.setuData(list);
        iCodeQRPlusVO.setAbbrDaySum(abbrDaySumVO);

        return iCodeQRPlusVO;
    }

    private byte[] splitAry(byte[] arr, int to, int size)
    {
        byte[] newarr = new byte[size];
        for (int i = 0; i < size; i++)
        {
            newarr[i] = arr[to + i];
        }
        return newarr;
    }

    public short GetNextNDay(short nDeviceDate,int days)
    {
        int year  = (nDeviceDate >> 9) + 2000;
        int month = (nDeviceDate >> 5) & 0x0F;

        int i = nDeviceDate & 0x1F;
        int day;

        int dayinmonth  =0;
        for(int k =0;k<days; k++) {
            switch (month)
            {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    dayinmonth = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    dayinmonth = 30;
                    break;
                case 2:
                default:
                {
                    if (year%4 ==0)
                    {
                        if ((year % 100) == 0)
                        {
                            if ((year % 400) == 0)
                            {
                                dayinmonth = 29;
                            }
                            else
                            {
                                dayinmonth = 28;
                            }
                        }
                        else
                        {
                            dayinmonth = 29;
                        }
                    }
                    else
                    {
                        dayinmonth = 28;
                    }
                    break;
                }
            }
            day = i;
            {
                if(day != dayinmonth)
                {
                    i++;
                }
                else
                {
                    if(month == 12)
                    {
                        year++;
                        i = 1;
                        month = 1;
                    }
                    else
                        {
                            month = (byte) (month + 1);
                            i = 1;
                        }

                }
            }
        }
        int OutTime = ((year-2000)<<9) | (month << 5) | i;
        return (short) (OutTime & 0xFFFF);
    }
    public short GetPreviousNDay(short nDeviceDate,int days)
    {
        int year  = (nDeviceDate >> 9) + 2000;
        int month = (nDeviceDate >> 5) & 0x0F;

        int i = nDeviceDate & 0x1F;
        int day;

        int dayinmonth,Tempmonth;
        for(int k =0;k<days; k++) {

            if(month == 1){
                Tempmonth = 12;
            }else{
                Tempmonth = month - 1;
            }

            switch (Tempmonth)
            {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    dayinmonth = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    dayinmonth = 30;
                    break;
                case 2:
                default:
                {
                    if (year%4 ==0)
                    {
                        if ((year % 100) == 0)
                        {
                            if ((year % 400) == 0)
                            {
                                dayinmonth = 29;
                            }
                            else
                            {
                                dayinmonth = 28;
                            }
                        }
                        else
                        {
                            dayinmonth = 29;
                        }
                    }
                    else
                    {
                        dayinmonth = 28;
                    }
                    break;
                }
            }
            day = i;

                if(day == 1)
                {
                    if(month == 1)
                    {
                        year--;
                        i = dayinmonth;
                        month = 12;
                    }
                    else
                    {
                        month = (byte) (month - 1);
                        i = dayinmonth;
                    }
                }
                else
                {
                    i--;
                }
        }
        int OutTime = ((year-2000)<<9) | (month << 5) | i;
        return (short) (OutTime & 0xFFFF);
    }

    public static void main(String[] args) throws Exception {
        DecodeQR test = new DecodeQR();

		byte[] data = test.Decoder("AgEBAVkyRDIwOTk3MDAxAAAAAACSQTYzNDUTAE4zNjQAAAAAhQF0L6oCLAH/////CBAKAAABAoE8LSgAHzQKQR4gAR4KPAgABlUAWTJEAAAAAAEAAAAAAAAAAIiqASkH/////wEAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABwAHAAAACw8tABwACwAFAAAAAAAAAAAABwAiAAkXFgArAAAAAACnAAEeAA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBATwADgABABAQBQAEAAAASAAAAAAAAQAAABgA8gAKAgIAAgAAAAAAuwEBWgAOAAEAEBAFAAQAAABIAAAAAAABAAAAGADyAAoCAgACAAAAAAC7AQG2AA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBAW0BDgABABAQBQAEAAAASAAAAAAAAAAAABgA8gAKAgIAAgAAAAAAuwEBR54=");
		System.out.println(test.GetJsonData(data));// 本地二维码解析
    }
}
