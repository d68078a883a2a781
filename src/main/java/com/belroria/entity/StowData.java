/*
 * Turns one usage record (UData) and one settings record (SysSetupUData) into display text and
 * labelled SetData rows for a therapy report. Callers first inject the two records and an Android
 * Context through the chainable FillPort setters, then call the row getters. Each row getter looks
 * up a localized label through StringUtils.getStringByKey and pairs it with the matching string
 * getter. The string getters read raw integer fields and scale them, usually by 0.5, 0.1 or 0.001.
 * A raw value of zero skips formatting and returns a fixed literal such as "0", "0.0%" or "-".
 */
package com.belroria.entity;

import android.content.Context;

import com.belroria.entity.model.SetData;
import com.belroria.entity.port.FillPort;
import com.belroria.qrdecoder.util.ComUtils;
import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the three injected references, and nothing is cached, so every getter re-reads
 * the current UData and settings when it is called.
 */
public class StowData implements FillPort {
	
	protected UData uData;
	protected SysSetupUData sysSetupUData;
	protected boolean isExist = false;
	/**
	 * Used only for label lookups in the SetData row getters.
	 */
	protected Context myContext;
	
	/**
	 * Returns a new, empty list on each call, so no list is shared between callers.
	 */
	public List<SetData> getList(){
		return new ArrayList<SetData>();
	}

	/**
	 * Stores the Context as well as the flag; the row getters read myContext, so this must run
	 * before any of them.
	 */
	@Override
	public FillPort setisExist(boolean isExist, Context context) {
		this.isExist = isExist;
		this.myContext = context;
		return this;
	}

	/**
	 * Only the two IPAP getters read these settings, through uFlex.
	 */
	@Override
	public FillPort setSysSetupUData(SysSetupUData sysSetupUData) {
		this.sysSetupUData = sysSetupUData;
		return this;
	}
	
	/**
	 * Every value getter dereferences uData, so this must be set before any getter is called.
	 */
	@Override 
    public FillPort setuData(UData uData) {
		this.uData = uData;
		return this;
	}

	public String getUsedDays(){
		return uData.uUseDays == 0 ? "0" : (uData.uUseDays + "");
	}
	
	/**
	 * Percent of the period used, computed as uUseDays / uPeriod * 100 in double arithmetic; for
	 * example 15 of 30 days gives 50.0, which is passed to getOneDecimals. A zero day count
	 * returns "0.0%" directly.
	 */
	public String getBFBUsedDays(){
		return uData.uUseDays == 0 ? "0.0%" : (ComUtils.getOneDecimals((double)uData.uUseDays/uData.uPeriod*100)+"%");
	}
	
	/**
	 * Same as getUsedDays but counts uValidDays; getBFBUsedDays4 below divides that count by the
	 * same uPeriod.
	 */
	public String getUsedDays4(){
		return uData.uValidDays == 0 ? "0" : (uData.uValidDays + "");
 	} 
	
	public String getBFBUsedDays4(){
		return uData.uValidDays == 0 ? "0.0%" : (ComUtils.getOneDecimals((double)uData.uValidDays/uData.uPeriod*100) +"%");
	}
	
	public String getUsedTime(){
		// Total minutes are the per-day minutes times the day count, e.g. 300 × 10 = 3000, before
		// conversion by getMinuteToHour.
		int time = uData.uComplMinute*uData.uUseDays;	
		return time == 0 ? "0" : ComUtils.getMinuteToHour(time);
	}
	
	public String getAverageDailyUsedTime(){
		return uData.uComplMinute == 0 ? "0" : ComUtils.getMinuteToHour(uData.uComplMinute);
	}
	
	/**
	 * 平均压力加上 Flex 的偏移，按 0.5 的步长换算
	 */
	public String getAverageIPAP(){
		// The offset that getHeight6 derives from the Flex setting is added to the raw mean before
		// halving. The method returns "0" when either the sum or the raw mean is zero, so a Flex
		// offset alone never produces a value.
		int ipap = uData.uMeanP + ComUtils.getHeight6(sysSetupUData.uFlex);
		if(ipap==0||uData.uMeanP == 0){
			return "0";
		}else{
			return ComUtils.getOneDecimals(0.5*ipap);
		}
	}  
	
	public String get95IPAP(){
		// Same rule as getAverageIPAP, applied to the 95th-percentile raw value uP95.
		int ipap = uData.uP95 + ComUtils.getHeight6(sysSetupUData.uFlex) ;
		if(ipap==0||uData.uP95 == 0){
			return "0";
		}else{
			return ComUtils.getOneDecimals(0.5*ipap);
		} 
	} 
	
	/**
	 * Raw units are halved with no Flex offset, e.g. uMeanP 20 gives 10.0 to getOneDecimals;
	 * getPAverageEPAP reuses this value under another label.
	 */
	public String getAverageEPAP(){
		return uData.uMeanP == 0 ? "0" : ComUtils.getOneDecimals(uData.uMeanP*0.5);
	}
	
	public String get95EPAP(){
		return uData.uP95 == 0 ? "0" : ComUtils.getOneDecimals(uData.uP95*0.5) ;
	}  
	
	/**
	 * 无血氧数据时显示 "-"
	 */
	public String getOxygenDesaturationIndex(){
		// Three cases: a nonzero uODI is scaled by 0.1, so 25 gives 2.5. A zero uODI shows "0"
		// only when both mean SpO2 and mean pulse rate are positive, and "-" otherwise.
		return uData.uODI == 0 ? (uData.uMeanSpO2X > 0 && uData.uMeanPR > 0 ? (""+uData.uODI) :  "-"  ) : ComUtils.getOneDecimals(uData.uODI*0.1);
	}
	
	public String getAverageSpO2(){
		// Unlike the desaturation index, the SpO2 raw value is formatted unscaled and suffixed
		// with "%".
		return uData.uMeanSpO2X==0 ? "-" : ComUtils.getOneDecimals(uData.uMeanSpO2X) + "%";
	}
	
	public String getMinimumSpO2(){
		return uData.uLowSpo2==0 ? "-" : ComUtils.getOneDecimals(uData.uLowSpo2)+ "%";
	
	}
	
	public String getAveragePulseRate(){
		return uData.uMeanPR==0 ? "-" : ""+uData.uMeanPR;  
	}
	
	public String getAverageTidalVolume(){
		return uData.uAvgTidalVolume == 0 ? "0" : ""+uData.uAvgTidalVolume;
	}
	
	public String get95TidalVolume(){
		return uData.uVt95 == 0 ? "0" : ""+uData.uVt95;
	}
	
	public String getAverageRespiratoryRate(){
		return uData.AvgResRate == 0 ? "0" : ""+uData.AvgResRate;
	}
	
	public String getAverageMinuteVentilation(){
		int minuteVent = uData.uAvgMinuteVent;
		// The raw value is in tenths, e.g. 75 gives 7.5.
		return minuteVent == 0 ? "0" : (""+ComUtils.getOneDecimals(minuteVent*0.1)) ;
	}
	
	/**
	 * 95% 潮气量 × 平均呼吸频率，mL 换算为 L
	 */
	public String get95MinuteVentilation(){
		// Raw 95th-percentile tidal volume times breaths per minute, scaled by 0.001; for example
		// 500 × 15 = 7500 gives 7.5.
		int minuteVent = uData.uVt95*uData.AvgResRate;
		return minuteVent == 0 ? "0" : (""+ComUtils.getOneDecimals(minuteVent*0.001)) ;
	}
	
	public String getSpontaneousTriggeredInspiration(){
		// Zero returns "0.0%", but a nonzero ratio is appended as a plain integer, so 35 gives
		// "35%" with no decimal.
		return uData.uSpontaneousInspRatio == 0 ? "0.0%" : uData.uSpontaneousInspRatio+"%";
	}
	
	public String getSpontaneousTriggeredExpiration(){
		return uData.uSpontaneousExpRatio  == 0 ? "0.0%" : uData.uSpontaneousExpRatio+"%";
	}
	
	public String getAverageInspiratoryTime(){
		return uData.uMeanITime==0 ? "0" : ""+uData.uMeanITime;
	} 
	
	public String getAverageLeak(){
		// Leak values are stored in tenths and scaled by 0.1, like the AHI, AI and CAI getters
		// below.
		return uData.uLeak==0 ? "0" : ComUtils.getOneDecimals(uData.uLeak*0.1);
	}  
	
	public String get95Leak(){
		return uData.uLeak95==0 ? "0" : ComUtils.getOneDecimals(uData.uLeak95*0.1);
	}
	
	public  String getLargeLeakD90Time(){
		// Leak minutes go through getMinuteToHour; the companion percent getter formats
		// uLeakPercent unscaled.
		return uData.uLeakMinutes==0 ? "0" : ComUtils.getMinuteToHour(uData.uLeakMinutes);   
	}
	
	public  String getLargeLeakD90TimeBFB(){
		return uData.uLeakPercent==0 ? "0.0%" : ComUtils.getOneDecimals(uData.uLeakPercent)+"%";
	}
	
	public String getuAHI(){
		return uData.uAHI==0 ? "0" : ComUtils.getOneDecimals(uData.uAHI*0.1);
	}
	
	public String getuAI(){
		return uData.uAI==0 ? "0" : ComUtils.getOneDecimals(uData.uAI*0.1);
	}
	
	/**
	 * 低通气指数 = AHI - AI
	 */
	public String getHI(){
		// Computed from the raw integers before scaling, e.g. uAHI 52 and uAI 20 give 32, shown as
		// 3.2; a zero difference returns "0".
		double d = (uData.uAHI-uData.uAI); 
		return d==0 ? "0" : ComUtils.getOneDecimals(d*0.1);
	}
	
	public String getuCAI(){
		return uData.uCAI==0 ? "0" : ComUtils.getOneDecimals(uData.uCAI*0.1);
	}
	
	
	/**
	 * 表头行：总使用
	 */
	public SetData getTotalUsage(){
		// Header rows use the three-argument SetData constructor with a leading 1 and an empty
		// value; all other rows use the two-argument label and value form.
		return new SetData(1,StringUtils.getStringByKey(R.string.Total_Usage, myContext),"");
	}
	
	
	/**
	 * 使用日数
	 */
	public SetData getUsedDaysToShow() {
	  	return new SetData(StringUtils.getStringByKey(R.string.Used_Days, myContext  ),getUsedDays());
	}
	
	/**
	 * 使用日数（BFB）
	 */
	public SetData getUsedDaysToB(){   
		return new SetData(StringUtils.getStringByKey(R.string.B_Used_Days, myContext ),getBFBUsedDays());
	}

	
	/**
	 * D4 → 使用日数 
	 */
	public SetData getUsedDaysToD4(){
		return new SetData(StringUtils.getStringByKey(R.string.Used_Days_D_4_hours, myContext),getUsedDays4());
	}
	
	
	/**
	 * D4 → 使用日数（BFB）
	 */
	public SetData getUsedDaysToD4B(){
		return new SetData(StringUtils.getStringByKey(R.string.B_Used_Days_D_4_hours, myContext),getBFBUsedDays4());
	}
	
	/**
	 * 使用时间
	 */
	public SetData getUsedDaysToTime() {
		return new SetData(StringUtils.getStringByKey(R.string.Used_Time_hour_min, myContext),getUsedTime()); 
	}
	
	/**
	 * 日平均使用
	 */
	public SetData getUsedDaysToTimeForAverage() {
		return new SetData(StringUtils.getStringByKey(R.string.Average_Daily_Used_Time, myContext),getAverageDailyUsedTime()); 
	}

	/**
	 * 表头行：压力
	 */
	public SetData getPressure(){
		return new SetData(1,StringUtils.getStringByKey(R.string.Pressure, myContext),"");
	}
	
	public SetData getAverageIPAPData(){
		// Pressure labels are passed through ComUtils.getXJBcmH2O before they are stored in the
		// row.
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.Average_IPAP, myContext)),getAverageIPAP());
	}
	
	/**
	 * 95% IPAP
	 */
	public SetData getB95IPAP(){
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.B_95_IPAP, myContext)),get95IPAP());
	}
	
	public SetData getBAverageEPAP(){
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.Average_EPAP, myContext)),getAverageEPAP());
	}
	
	/**
	 * 95% EPAP
	 */
	public SetData getB95EPAP(){
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.B_95_EPAP, myContext)),get95EPAP());
	}
	
	/**
	 * Reuses getAverageEPAP under the average treatment pressure label; getPP95 likewise reuses
	 * get95EPAP.
	 */
	public SetData getPAverageEPAP(){
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.Average_Treat_P, myContext)),getAverageEPAP());
	}
	
	/**
	 * 95%治疗压力
	 */
	public SetData getPP95(){
		return new SetData(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.P95, myContext)),get95EPAP());
	}
	
	
	/**
	 * 表头行：呼吸指标
	 */
	public SetData getRespiratoryIndices(){
		return new SetData(1,StringUtils.getStringByKey(R.string.Respiratory_Indices, myContext),"");
	}
	
	public SetData getApneaHypopneaIndex(){
		return new SetData(StringUtils.getStringByKey(R.string.Apnea_Hypopnea_Index, myContext),getuAHI());
	}
	
	public SetData getApneaIndex(){
		return new SetData(StringUtils.getStringByKey(R.string.Apnea_Index, myContext),getuAI());
	}
	
	public SetData getHypopneaIndex(){
		return new SetData(StringUtils.getStringByKey(R.string.Hypopnea_Index, myContext),getHI());
	}
	
	public SetData getCentralApneaIndex(){
		return new SetData(StringUtils.getStringByKey(R.string.Central_Apnea_Index, myContext),getuCAI());
	}

	
	
	/**
	 * 表头行：血氧饱和度
	 */
	public SetData getOximetry(){
		return new SetData(1,StringUtils.getStringByKey(R.string.Oximetry, myContext),"");
	}

	public SetData getOOxygenDesaturationIndex(){
		return new SetData(StringUtils.getStringByKey(R.string.Oxygen_Desaturation_Index, myContext),getOxygenDesaturationIndex());
	}
	
	public SetData getOAverageSpO2(){
		// The oximetry labels go through ComUtils.getXJBcmspO2 rather than the pressure helper.
		return new SetData(ComUtils.getXJBcmspO2(StringUtils.getStringByKey(R.string.Average, myContext)),getAverageSpO2());
	}
	
	public SetData getOMinimumSpO2(){
		return new SetData(ComUtils.getXJBcmspO2(StringUtils.getStringByKey(R.string.Minimum, myContext)),getMinimumSpO2());
	}
	
	public SetData getOAveragePulseRate(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Pulse_Rate_bpm, myContext),getAveragePulseRate());
	}
	
	
	/**
	 * 表头行：呼吸状况
	 */
	public SetData getRespiratoryConditions(){
		return new SetData(1,StringUtils.getStringByKey(R.string.Respiratory_Conditions, myContext),"");
	}
	
	public SetData getRCAverageTidalVolume(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Tidal_Volume_mL, myContext),getAverageTidalVolume());
	}
	
	public SetData getRC95TidalVolume(){
		return new SetData(StringUtils.getStringByKey(R.string.B_95_Tidal_Volume_mL, myContext),get95TidalVolume());
	}
	
	public SetData getRCAverageRespiratoryRate(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Respiratory_Rate, myContext),getAverageRespiratoryRate());
	}
	
	public SetData getRCAverageMinuteVentilation(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Minute_Ventilation, myContext),getAverageMinuteVentilation());
	}
	
	public SetData getRC95MinuteVentilation(){
		return new SetData(StringUtils.getStringByKey(R.string.B_95_Minute_Ventilation, myContext),get95MinuteVentilation());
	}
	
	public SetData getRCSpontaneousTriggeredInspiration(){
		return new SetData(StringUtils.getStringByKey(R.string.Spontaneous_Triggered_Inspiration, myContext),getSpontaneousTriggeredInspiration());
	}
	
	public SetData getRCSpontaneousTriggeredExpiration(){
		return new SetData(StringUtils.getStringByKey(R.string.Spontaneous_Triggered_Expiration, myContext),getSpontaneousTriggeredExpiration());
	}
	
	public SetData getRCAverageInspiratoryTime(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Inspiratory_Time, myContext),getAverageInspiratoryTime());
	}
	
	
	
	/**
	 * 表头行：泄漏
	 */
	public SetData getLeak(){
		return new SetData(1,StringUtils.getStringByKey(R.string.Leak, myContext),"");
	}
	
	public SetData getLeakAverageLeak(){
		return new SetData(StringUtils.getStringByKey(R.string.Average_Leak, myContext),getAverageLeak());
	}
	
	public SetData getLeak95Leak(){
		return new SetData(StringUtils.getStringByKey(R.string.B_95_Leak, myContext),get95Leak());
	}
	
	public SetData getLeakLargeLeakD90Time(){   
		return new SetData(StringUtils.getStringByKey(R.string.Large_Leak_D_90_Time, myContext),getLargeLeakD90Time());
	}
	
	public SetData getLeakLargeLeakD90TimeBFB(){
		return new SetData(StringUtils.getStringByKey(R.string.B_Large_Leak_D_90_Time, myContext), getLargeLeakD90TimeBFB());
	}
	
}
