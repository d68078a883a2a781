/*
 * Holds one device settings block as plain public fields, filled one-to-one from a JSON object
 * whose keys match the field names. SysSetupData keeps one of these, and StowData reads uFlex from
 * it to offset the IPAP values. Being Serializable, it can be serialized along with the
 * SysSetupData that holds it.
 */
package com.belroria.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class SysSetupUData implements Serializable {

	
	/**
	 * The only String field; every other setting is an int.
	 */
	public String org;
	public int uASVMaxEPAP;
	public int uAimVt;
	public int uAltitude_MaskP;
	public int uAutoMode;
	public int uDPControl;
	public int uDeFormat;
	public int uExFlag;
	public int uFlagASV;
	public int uFlags;
	public int uFlags2;
	/**
	 * StowData passes this to ComUtils.getHeight6 to get the offset it adds to the mean and
	 * 95th-percentile pressures.
	 */
	public int uFlex;
	public int uFormat;
	public int uHeat;
	public int uHeatTubeLevel;
	public int uIE_Rate;
	public int uInitP;
	public int uIntegralityFlag;
	public int uLanguage;
	public int uLowRate;
	public int uLowSpO2;
	public int uManualStep;
	public int uMaskType;
	public int uMaxAPAP;
	public int uPeriode;
	public int uPipeType;
	public int uPriority;
	public int uRamp;
	public int uRampMax;
	public int uResRate;
	public int uSTAlarmSet1;
	public int uSTAlarmSet2;
	public int uSTAlarmSet3;
	public int uSTAlarmSet4;
	public int uTi;
	public int uTiMax;
	public int uTiMin;
	public int uTreatP;
	public int uiCodeMode;
	
	/**
	 * Each key is read with optInt or optString, so a key that is absent or cannot be converted
	 * leaves 0 or "" instead of throwing. The JSON object itself must not be null.
	 */
	public static SysSetupUData fromJson(JSONObject json){
		SysSetupUData data = new SysSetupUData();
		data.org = json.optString("org");
		data.uASVMaxEPAP = json.optInt("uASVMaxEPAP");
		data.uAimVt = json.optInt("uAimVt");
		data.uAltitude_MaskP = json.optInt("uAltitude_MaskP");
		data.uAutoMode = json.optInt("uAutoMode");
		data.uDPControl = json.optInt("uDPControl");
		data.uDeFormat = json.optInt("uDeFormat");
		data.uExFlag = json.optInt("uExFlag");
		data.uFlagASV = json.optInt("uFlagASV");
		data.uFlags = json.optInt("uFlags");
		data.uFlags2 = json.optInt("uFlags2");
		data.uFlex = json.optInt("uFlex");
		data.uFormat = json.optInt("uFormat");
		data.uHeat = json.optInt("uHeat");
		data.uHeatTubeLevel = json.optInt("uHeatTubeLevel");
		data.uIE_Rate = json.optInt("uIE_Rate");
		data.uInitP = json.optInt("uInitP");
		data.uIntegralityFlag = json.optInt("uIntegralityFlag");
		data.uLanguage = json.optInt("uLanguage");
		data.uLowRate = json.optInt("uLowRate");
		data.uLowSpO2 = json.optInt("uLowSpO2");
		data.uManualStep = json.optInt("uManualStep");
		data.uMaskType = json.optInt("uMaskType");
		data.uMaxAPAP = json.optInt("uMaxAPAP");
		data.uPeriode = json.optInt("uPeriode");
		data.uPipeType = json.optInt("uPipeType");
		data.uPriority = json.optInt("uPriority");
		data.uRamp = json.optInt("uRamp");
		data.uRampMax = json.optInt("uRampMax");
		data.uResRate = json.optInt("uResRate");
		data.uSTAlarmSet1 = json.optInt("uSTAlarmSet1");
		data.uSTAlarmSet2 = json.optInt("uSTAlarmSet2");
		data.uSTAlarmSet3 = json.optInt("uSTAlarmSet3");
		data.uSTAlarmSet4 = json.optInt("uSTAlarmSet4");
		data.uTi = json.optInt("uTi");
		data.uTiMax = json.optInt("uTiMax");
		data.uTiMin = json.optInt("uTiMin");
		data.uTreatP = json.optInt("uTreatP");
		data.uiCodeMode = json.optInt("uiCodeMode");
		
		return data;
		
	}

}
