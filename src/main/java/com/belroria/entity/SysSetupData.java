/*
 * Builds a serializable settings record from two JSON objects: top-level fields come from json,
 * and the nested SysSetupUData is parsed from json2.
 */
package com.belroria.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class SysSetupData implements Serializable {

	public int Max_APAP;
	public String Min_APAP;
	public int Reslex;
	public int Treatment_of_pressure;
	
	public int uDataNum;
	public int uDataType;
	public int uParameter;
	public int uTypeLen;
	
	public SysSetupUData sysSetupUData;
	
	public static SysSetupData fromJson(JSONObject json,JSONObject json2){
		SysSetupData data = new SysSetupData();
		// Missing keys read as 0 through optInt and as "" through optString; several of these keys
		// contain spaces.
		data.Max_APAP = json.optInt("Max APAP");
		data.Min_APAP = json.optString("Min APAP");
		data.Reslex = json.optInt("Reslex");
		data.Treatment_of_pressure = json.optInt("Treatment of pressure");
		// json2 must not be null, because SysSetupUData.fromJson calls methods on it directly.
		data.sysSetupUData = SysSetupUData.fromJson(json2);
		data.uDataNum = json.optInt("uDataNum");
		data.uDataType = json.optInt("uDataType");
		data.uParameter = json.optInt("uParameter");
		data.uTypeLen = json.optInt("uTypeLen");
		
		return data;
	}
	
}
