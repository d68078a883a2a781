/*
 * Turns one SysSetupUData record of a device's stored setup into ordered rows of SetData
 * label/value pairs for display, with labels looked up through StringUtils.getStringByKey and the
 * held Context. The setters return this so they can be chained, and setSn and setTherapy_mode
 * should run before a setList method, each of which appends one therapy mode's rows to the
 * caller's list. Most getters read one field, or a bit or bit range of a packed field via
 * ComUtils, and map it to text such as "Off", "On", "Auto", a raw number or a pressure at half a
 * step. The serial number given to setSn decides the isG3 flag and feeds the Target Vt test in the
 * S/COPD, ST and T builders.
 */
package com.belroria.entity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.belroria.entity.model.SetData;
import com.belroria.qrdecoder.util.ComUtils;
import com.belroria.qrdecoder.util.MachineModelUtils;
import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

import java.util.List;

/**
 * One instance wraps one setup record; the builders can be called repeatedly, and each call
 * appends a fresh set of rows built from the record's current values.
 */
public class ThiningSetData {
	/**
	 * Every value shown comes from here and is read again on each getter call, so changes made to
	 * it later show up in later lists.
	 */
	public SysSetupUData sysSetupUData;
	/**
	 * Used only to resolve localized label text and the mask type names.
	 */
	private Context context;
	/**
	 * Therapy_mode is shown verbatim as the Therapy Mode row value and stays null until
	 * setTherapy_mode runs; sn stays null until setSn runs.
	 */
	private String Therapy_mode, sn;
	/**
	 * True only after setSn saw '3' as the serial's second character; it adds the Smart rows to
	 * the CPAP, Auto and AutoS lists and lets getHeatedTubing report a level instead of "-".
	 */
	private boolean isG3;

	/**
	 * Leaves sn, Therapy_mode and isG3 unset, so the setters should run before any setList method
	 * that reads them.
	 */
	public ThiningSetData(SysSetupUData sysSetupUData, Context context) {
		super();
		this.context = context;
		this.sysSetupUData = sysSetupUData;
	}

	public ThiningSetData setSn(String sn) {
		// Reset first so that reusing the object with a non-G3 serial does not keep an earlier
		// true.
		isG3 = false;
		this.sn = sn;
		// Looks only at the second character: "A3..." sets isG3 and "A2..." does not; a null sn
		// throws a NullPointerException and a one-character sn a StringIndexOutOfBoundsException,
		// after sn has already been stored.
		if ("3".equals(String.valueOf(sn.charAt(1)))) {
			isG3 = true;
		}
		return this;
	}


	public ThiningSetData setTherapy_mode(String therapy_mode) {
		Therapy_mode = therapy_mode;
		return this;
	}

	public SetData getTargetVt() {
		int aimVt = sysSetupUData.uAimVt;
		// The Off row uses the Target_Vt key while the numeric row uses Target_Vt_, and the stored
		// value is multiplied by 10, so uAimVt 45 shows "450".
		if (aimVt == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Target_Vt, context),
					"Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Target_Vt_, context), aimVt * 10
							+ "");
		}
	}

	public SetData getASV() {
		int flagASV = sysSetupUData.uFlagASV;
		// Checked before the zero test: 2 gives "ASV Auto", 0 gives "Off", and every other value,
		// including 1, gives "ASV".
		if (flagASV == 2) {
			return new SetData(
					StringUtils.getStringByKey(R.string.ASV, context),
					"ASV Auto");
		}
		if (flagASV == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.ASV, context),
					"Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.ASV, context),
					"ASV");
		}
	}

	public SetData getLeakAlert() {
		// Reads whatever ComUtils.getBit reports for position 4 of uFlags; 0 means Off and any
		// other result On. Auto On and Auto Off below use positions 0 and 1 of the same field.
		if (ComUtils.getBit(sysSetupUData.uFlags, 4) == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Leak_Alert, context),
					"Off");
		} else
			return new SetData(
					StringUtils.getStringByKey(R.string.Leak_Alert, context),
					"On");
	}

	public SetData getRampTime() {
		int ramp = sysSetupUData.uRamp;
		// Position 7 of uPipeType overrides the ramp value, so even a positive uRamp then shows
		// "Auto"; otherwise a negative uRamp also shows "Auto", and zero or more is printed raw
		// under the Ramp_Time_ key.
		if (ComUtils.getBit(sysSetupUData.uPipeType, 7) == 1) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Ramp_Time, context),
					"Auto");
		}
		if (ramp < 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Ramp_Time, context),
					"Auto");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Ramp_Time_, context),
					ramp + "");
		}
	}

	public SetData getReslex() {
		// Only the getLow2 part of uFlex is used here; getIPAP reads the getHeight6 part of the
		// same field as an IPAP offset, so both settings live in one stored value.
		int flex = ComUtils.getLow2(sysSetupUData.uFlex);
		if (flex == 0) {
			return new SetData(
					StringUtils.getStringByKey(
							R.string.Reslex_Exhalation_Pressure_Relief,
							context), "Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(
							R.string.Reslex_Exhalation_Pressure_Relief,
							context), flex + "");
		}
	}

	public SetData getAutoOn() {
		if (ComUtils.getBit(sysSetupUData.uFlags, 0) == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Auto_On, context),
					"Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Auto_On, context),
					"On");
		}
	}

	public SetData getAutoOff() {
		if (ComUtils.getBit(sysSetupUData.uFlags, 1) == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Auto_Off, context),
					"Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Auto_Off, context),
					"On");
		}
	}

	public SetData getHumidifier() {
		int heat = sysSetupUData.uHeat;
		// 0 is "Off", values below 6 are printed raw, and 6 or more is "Auto"; getHeatedTubing
		// tests for exactly 6 as the Auto humidifier.
		if (heat == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Humidifier, context),
					"Off");
		} else if (heat < 6) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Humidifier, context),
					heat + "");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Humidifier, context),
					"Auto");
		}
	}

	public SetData getHeatedTubing() {
		// Non-G3 serials always get "-". For G3 the checks run in order: tubing type 0 or 1, the
		// two unheated types in getTubingType, gives "-" even when the humidifier is Auto, then
		// uHeat of exactly 6 gives "Auto", then tube level 0 gives "Off", and otherwise the level
		// is printed.
		if (isG3) {
			int type = ComUtils.getLow2(sysSetupUData.uPipeType);
			if (type == 0 || type == 1) {
				return new SetData(
						StringUtils.getStringByKey(R.string.Heated_Tubing,
								context), "-");
			}
			if (sysSetupUData.uHeat == 6) {
				return new SetData(
						StringUtils.getStringByKey(R.string.Heated_Tubing,
								context), "Auto");
			}
			if (sysSetupUData.uHeatTubeLevel == 0) {
				return new SetData(
						StringUtils.getStringByKey(R.string.Heated_Tubing,
								context), "Off");
			} else {
				return new SetData(
						StringUtils.getStringByKey(R.string.Heated_Tubing,
								context), sysSetupUData.uHeatTubeLevel + "");
			}
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Heated_Tubing, context),
					"-");
		}
	}

	public SetData getMaskType() {
		// Results 0 to 2 map to the localized Full_Face, Nasal and Nasal_Pillows texts; any other
		// result of ComUtils.getLow3 shows the localized Other text.
		int maskType = ComUtils.getLow3(sysSetupUData.uMaskType);
		if (maskType == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Mask_Type, context),
					StringUtils.getStringByKey(R.string.Full_Face, context));
		} else if (maskType == 1) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Mask_Type, context),
					StringUtils.getStringByKey(R.string.Nasal, context));
		} else if (maskType == 2) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Mask_Type, context),
					StringUtils.getStringByKey(R.string.Nasal_Pillows, context));
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.Mask_Type, context),
					StringUtils.getStringByKey(R.string.Other, context));
		}
	}

	public SetData getTubingType() {
		// Same getLow2 value of uPipeType that getHeatedTubing tests; 0 to 3 map to the four fixed
		// size strings, and anything else shows "-".
		int type = ComUtils.getLow2(sysSetupUData.uPipeType);
		String str_type = type == 0 ? "22 mm"
				: (type == 1 ? "15 mm"
						: (type == 2 ? "22 mm heated"
								: (type == 3 ? "15 mm heated" : "-")));
		return new SetData(
				StringUtils.getStringByKey(R.string.Tubing_Type, context),
				str_type);
	}

	public SetData getIPAP(String str) {
		// IPAP is uTreatP plus an offset from the getHeight6 part of uFlex, both in half steps:
		// uTreatP 10 with offset 8 gives 18, formatted from 9.0. The label comes from
		// ComUtils.getXJBcmH2O applied to the caller's text.
		int heightAp = ComUtils.getHeight6(sysSetupUData.uFlex);
		int ap = sysSetupUData.uTreatP + heightAp;
		// Zero is returned as plain "0" without going through getOneDecimals; the other pressure
		// and time getters use the same shortcut.
		String str_ap = ap == 0 ? "0" : ComUtils.getOneDecimals(ap * 0.5);
		return new SetData(ComUtils.getXJBcmH2O(str), str_ap);
	}

	public SetData getRiseTime() {
		// Adds one to the getHeight2 part of uIE_Rate, so a stored 0 displays as "1".
		int te = (ComUtils.getHeight2(sysSetupUData.uIE_Rate) + 1);
		return new SetData(
				StringUtils.getStringByKey(R.string.Rise_Time, context),
				te + "");
	}

	public SetData getISens() {
		// I-Sens and E-Sens come from different bit ranges of uExFlag, getLow3 and get3_5, and
		// each is shifted up by one the same way as Rise Time.
		int te = (ComUtils.getLow3(sysSetupUData.uExFlag) + 1);
		return new SetData(
				StringUtils.getStringByKey(R.string.I_Sens, context),
				te + "");
	}

	public SetData getESens() {
		int te = (ComUtils.get3_5(sysSetupUData.uExFlag) + 1);
		return new SetData(
				StringUtils.getStringByKey(R.string.E_Sens, context),
				te + "");
	}

	public SetData getTiMin() {
		int temp = sysSetupUData.uTiMin;
		// Times are stored in tenths of a second: uTiMin 15 is formatted from 1.5; getTiMax and
		// getTi use the same scale.
		String str = temp == 0 ? "0" : ComUtils.getOneDecimals(temp * 0.1);
		return new SetData(
				StringUtils.getStringByKey(R.string.Ti_Min_s, context),
				str);
	}

	public SetData getTiMax() {
		int temp = sysSetupUData.uTiMax;
		String str = temp == 0 ? "0" : ComUtils.getOneDecimals(temp * 0.1);
		return new SetData(
				StringUtils.getStringByKey(R.string.Ti_Max_s, context),
				str);
	}

	public SetData getResRate() {
		// Shows uResRate raw, with no zero shortcut or scaling.
		return new SetData(
				StringUtils.getStringByKey(R.string.Res_Rate_bpm, context),
				sysSetupUData.uResRate + "");
	}

	public SetData getTi() {
		int temp = sysSetupUData.uTi;
		String str = temp == 0 ? "0" : ComUtils.getOneDecimals(temp * 0.1);
		return new SetData(StringUtils.getStringByKey(R.string.Ti_s, context),
				str);
	}

	public SetData getSmart(String title, int i) {
		// Generic switch row from position i of uFlags2 with a caller-supplied title; the builders
		// pass 0 for SmartA and 1 for SmartC, while getSmartB reads position 2 with its own
		// localized title.
		if (ComUtils.getBit(sysSetupUData.uFlags2, i) == 0) {
			return new SetData(title, "Off");
		} else {
			return new SetData(title, "On");
		}
	}

	public SetData getSmartB() {
		if (ComUtils.getBit(sysSetupUData.uFlags2, 2) == 0) {
			return new SetData(
					StringUtils.getStringByKey(R.string.SmartB, context),
					"Off");
		} else {
			return new SetData(
					StringUtils.getStringByKey(R.string.SmartB, context),
					"On");
		}
	}

	public SetData getBackupRR() {
		// Backup RR follows position 7 of uSTAlarmSet1 rather than the uFlags fields used by the
		// other switches.
		if (ComUtils.getBit(sysSetupUData.uSTAlarmSet1, 7) == 0) {
			return new SetData(StringUtils.getStringByKey(R.string.Backup_RR,
					context), "Off");
		} else {
			return new SetData(StringUtils.getStringByKey(R.string.Backup_RR,
					context), "On");
		}
	}

	// Values outside 1..5 are shown as 1
	public SetData getSensitivity() {
		int sensitivity = ComUtils.getLow4(sysSetupUData.uAutoMode);
		if (sensitivity > 0 && sensitivity < 6) {
			return new SetData(
					StringUtils.getStringByKey(R.string.Sensitivity, context),
					sensitivity + "");
		}
		return new SetData(
				StringUtils.getStringByKey(R.string.Sensitivity, context), "1");
	}

	public SetData getManualPressure() {
		int manualStep = sysSetupUData.uManualStep;
		// manualStep is in half steps like the other pressures, so 12 is formatted from 6.0.
		if (manualStep == 0) {
			return new SetData(ComUtils.getXJBcmH2O(StringUtils
					.getStringByKey(R.string.Manual_Pressure, context)), "0");
		} else {
			return new SetData(ComUtils.getXJBcmH2O(StringUtils
					.getStringByKey(R.string.Manual_Pressure, context)), ComUtils
					.getOneDecimals(manualStep * 0.5));
		}
	}

	public SetData getuTreatP(String str) {
		// uTreatP is the base pressure, shown under whatever label the caller passes: Treatment
		// Pressure for CPAP, Min APAP for Auto, and EPAP or Min EPAP for the bilevel modes.
		String min_APAP = sysSetupUData.uTreatP == 0 ? "0"
				: ComUtils.getOneDecimals(sysSetupUData.uTreatP * 0.5);
		return new SetData(ComUtils.getXJBcmH2O(str), min_APAP);
	}

	public SetData getuMaxAPAP(String str) {
		// uMaxAPAP appears as Max APAP in the Auto list and as Max IPAP in the bilevel lists.
		String max_APAP = sysSetupUData.uMaxAPAP == 0 ? "0"
				: ComUtils.getOneDecimals(sysSetupUData.uMaxAPAP * 0.5);
		return new SetData(ComUtils.getXJBcmH2O(str), max_APAP);
	}

	public SetData getMaxEPAP(String str) {
		String max_EPAP = sysSetupUData.uASVMaxEPAP == 0 ? "0"
				: ComUtils.getOneDecimals(sysSetupUData.uASVMaxEPAP * 0.5);
		return new SetData(ComUtils.getXJBcmH2O(str), max_EPAP);
	}

	public SetData getuInitP(String str) {
		String init_p = sysSetupUData.uInitP == 0 ? "0"
				: ComUtils.getOneDecimals(sysSetupUData.uInitP * 0.5);
		return new SetData(ComUtils.getXJBcmH2O(str), init_p);
	}

	// CPAP
	public void setListCPAP(List<SetData> list) {
		// Appends to the caller's list without clearing it, in display order; rows built with
		// SetData(1, text, null) carry only a title with a null value, and the block from Ramp
		// Time to Tubing Type is the same in every builder.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_Pressure, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(
				R.string.Treatment_Pressure, context)));
		list.add(getManualPressure());
		// SmartC follows uFlags2 position 1 and is listed only for G3 serials.
		if (isG3) {
			list.add(getSmart(
					StringUtils.getStringByKey(R.string.SmartC, context), 1));// SmartC
		}
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// Auto
	public void setListAUTO(List<SetData> list) {
		// Auto lists Min and Max APAP from uTreatP and uMaxAPAP plus Sensitivity; SmartA, from
		// uFlags2 position 0, is added only for G3.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_Pressure, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(
				R.string.Min_APAP, context)));
		list.add(getuMaxAPAP(StringUtils.getStringByKey(
				R.string.Max_APAP, context)));
		list.add(getSensitivity());// Sensitivity
		if (isG3) {
			list.add(getSmart(
					StringUtils.getStringByKey(R.string.SmartA, context), 0));// SmartA
		}
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// S/OSA
	public void setListS_OSA(List<SetData> list) {
		// S/OSA always shows a single IPAP row and Backup RR, with no Target Vt row whatever
		// uAimVt holds.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
		list.add(getIPAP(StringUtils.getStringByKey(R.string.IPAP, context)));
		list.add(getRiseTime());
		list.add(getISens());//I-Sens
		list.add(getESens());//E-Sens
		list.add(getTiMin());//Ti Min(s)
		list.add(getTiMax());//Ti Max(s)
		list.add(getBackupRR());//Backup RR
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// S/COPD
	public void setListS_COPD(List<SetData> list) {
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		// Target Vt is shown when ComUtils.isWhatForNumAndText matches the text
		// ComUtils.getSUbData takes from sn, with argument 3, against the nine listed codes, or
		// else when MachineModelUtils.leakModelMap contains the centent of the list's first
		// element; that element is the Therapy row just added only if the caller passed an empty
		// list.
		if (ComUtils.isWhatForNumAndText(ComUtils.getSUbData(sn, 3), "U2A",
				"U2C", "U2D", "Y2A", "Y2C", "Y2D", "B3A", "B3C", "B3D")) {// 自带泄漏补偿机型;
			list.add(getTargetVt());// Target Vt
		} else if (MachineModelUtils.leakModelMap
				.contains(list.get(0).centent)) {// 泄漏补偿机型；
			list.add(getTargetVt());// Target Vt
		}
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
		// Nonzero uAimVt replaces the single IPAP row with a Min IPAP row from getIPAP and a Max
		// IPAP row from uMaxAPAP; with uAimVt 0, Target Vt reads "Off" and one IPAP row follows.
		if (sysSetupUData.uAimVt != 0) {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP,
					context)));//Min IPAP
			list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP,
					context)));//Max IPAP
		} else {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.IPAP, context)));//IPAP
		}
		list.add(getRiseTime());
		list.add(getISens());//I-Sens
		list.add(getESens());//E-Sens
		list.add(getTiMin());//Ti Min(s)
		list.add(getTiMax());//Ti Max(s)
		list.add(getBackupRR());//Backup RR
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// AutoS
	public void setListAutoS(List<SetData> list) {
		// AutoS shows Min EPAP from uTreatP plus Min and Max IPAP, with no Target Vt, Ti or rate
		// rows; SmartB is added only for G3.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(R.string.Min_EPAP,
				context)));
		list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP, context)));//Min IPAP
		list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP,
				context)));//Max IPAP
		if (isG3) {
			list.add(getSmartB());//SmartB
		}
		list.add(getRiseTime());
		list.add(getISens());//I-Sens
		list.add(getESens());//E-Sens
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// ST
	public void setListST(List<SetData> list) {
		// ST uses the same Target Vt and IPAP selection as S/COPD but lists Res Rate and Ti in
		// place of Backup RR.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		if (ComUtils.isWhatForNumAndText(ComUtils.getSUbData(sn, 3), "U2A",
				"U2C", "U2D", "Y2A", "Y2C", "Y2D", "B3A", "B3C", "B3D")) {// 自带泄漏补偿机型;
			list.add(getTargetVt());// Target Vt
		} else if (MachineModelUtils.leakModelMap
				.contains(list.get(0).centent)) {// 泄漏补偿机型；
			list.add(getTargetVt());// Target Vt
		}
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
		if (sysSetupUData.uAimVt != 0) {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP,
					context)));//Min IPAP
			list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP,
					context)));//Max IPAP
		} else {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.IPAP, context)));//IPAP
		}
		list.add(getRiseTime());
		list.add(getISens());//I-Sens
		list.add(getESens());//E-Sens
		list.add(getTiMin());//Ti Min(s)
		list.add(getTiMax());//Ti Max(s)
		list.add(getResRate());//Res Rate
		list.add(getTi());//Ti(s)
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// ST or Auto(ASV)
	public void setListSTASV(List<SetData> list) {
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		// The ASV row reports uFlagASV, which also selects the pressure rows below.
		list.add(getASV());
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		int d = sysSetupUData.uFlagASV;
		// uFlagASV 0 gives EPAP and IPAP, 1 adds Max IPAP, and every other value, 2 included,
		// gives the four-row Min/Max EPAP and Min/Max IPAP set; getASV labels 1 as "ASV" and 2 as
		// "ASV Auto".
		if (d == 0) {//ST
			list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
			list.add(getIPAP(StringUtils.getStringByKey(R.string.IPAP, context)));
		} else if (d == 1) {//AutoST
			list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
			list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP, context)));
			list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP, context)));
		} else {//ASV
			list.add(getuTreatP(StringUtils.getStringByKey(R.string.Min_EPAP, context)));
			list.add(getMaxEPAP(StringUtils.getStringByKey(R.string.Max_EPAP, context)));
			list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP, context)));
			list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP, context)));
		}
		list.add(getRiseTime());
		list.add(getISens());//I-Sens
		list.add(getESens());//E-Sens
		list.add(getTiMin());//Ti Min(s)
		list.add(getTiMax());//Ti Max(s)
		list.add(getResRate());//Res Rate
		list.add(getTi());//Ti(s)
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}

	// ST, or ST with ASV when the ASV flag is set
	public void setListSTWN(List<SetData> list) {
		// Any nonzero uFlagASV routes to setListSTASV; only zero gives the plain ST list.
		if (sysSetupUData.uFlagASV == 0) {
			setListST(list);
		} else {
			setListSTASV(list);
		}
	}

	// T
	public void setListT(List<SetData> list) {
		// T uses the same Target Vt and IPAP selection as ST and S/COPD but omits I-Sens, E-Sens,
		// Ti Min, Ti Max and Backup RR, keeping Res Rate and Ti.
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Therapy, context), null));
		list.add(new SetData(StringUtils.getStringByKey(R.string.Therapy_Mode,
				context), Therapy_mode));
		if (ComUtils.isWhatForNumAndText(ComUtils.getSUbData(sn, 3), "U2A",
				"U2C", "U2D", "Y2A", "Y2C", "Y2D", "B3A", "B3C", "B3D")) {// 自带泄漏补偿机型;
			list.add(getTargetVt());// Target Vt
		} else if (MachineModelUtils.leakModelMap
				.contains(list.get(0).centent)) {// 泄漏补偿机型；
			list.add(getTargetVt());// Target Vt
		}
		list.add(getuInitP(StringUtils.getStringByKey(
				R.string.Initial_EPAP, context)));
		list.add(getuTreatP(StringUtils.getStringByKey(R.string.EPAP, context)));
		if (sysSetupUData.uAimVt != 0) {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.Min_IPAP,
					context)));//Min IPAP
			list.add(getuMaxAPAP(StringUtils.getStringByKey(R.string.Max_IPAP,
					context)));//Max IPAP
		} else {
			list.add(getIPAP(StringUtils.getStringByKey(R.string.IPAP, context)));//IPAP
		}
		list.add(getRiseTime());
		list.add(getResRate());//Res Rate
		list.add(getTi());//Ti(s)
		list.add(getLeakAlert());// Leak Alert
		list.add(new SetData(1, StringUtils.getStringByKey(
				R.string.Comfort, context), null));
		list.add(getRampTime());// Ramp Time
		list.add(getReslex());// Reflex (Exhalation Pressure Relief)
		list.add(getAutoOn());// Auto On
		list.add(getAutoOff());// Auto Off
		list.add(getHumidifier());// Humidifier
		list.add(getHeatedTubing());// Heated Tubing
		list.add(getMaskType());// Mask Type
		list.add(getTubingType());// Tubing Type
	}
}
