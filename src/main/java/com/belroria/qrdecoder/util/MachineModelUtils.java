/*
 * Maps device serial numbers to model names and product categories. getModelBy8 reads one
 * character of an 8-character serial and looks it up in the first-generation table. getModelBy11
 * picks a generation from the second character and hands the serial to one of five private
 * lookups, each of which returns a display name or "未知类型". checkMachineType separately classifies
 * a serial by generation number and by OSA or COPD subtype. All tables are static maps and lists
 * that are filled once in the static initializers and only read afterwards within this class.
 */
package com.belroria.qrdecoder.util;

import android.util.Log;

import com.torvalio.util.CheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：工具类
 */
public class MachineModelUtils {

    private static final String TAG = "MachineModelUtils";

    //漏气机器大类映射
    public static List<String> leakModelMap = new ArrayList<>();

    // asv
    public static List<String> asvModelMap = new ArrayList<>();

    // 1代机器类型映射
    private static Map<String, String> gen1ModelMapping = new HashMap<>();

    // 2代机器类型映射
    private static Map<String, String> gen2ModelMapping = new HashMap<>();

    // 2代S机器类型映射
    private static Map<String, String> gen2SModelMapping = new HashMap<>();

    // 3代机器类型映射
    private static Map<String, String> gen3ModelMapping = new HashMap<>();

    // 5代机器类型映射
    private static Map<String, String> e5ModelMapping = new HashMap<>();

    // 添加漏气类型
    static {
        leakModelMap.add("Y-25T");
        leakModelMap.add("Y-30T");

        leakModelMap.add("U-25T");
        leakModelMap.add("U-30T");
        leakModelMap.add("U-30AT");


        leakModelMap.add("G3 B25VT");
        leakModelMap.add("G3 B30T");
        leakModelMap.add("G3 B30VT");

        leakModelMap.add("Y-30AT");

        leakModelMap.add("G3 LAB");

        leakModelMap.add("G2S B25VT");
        leakModelMap.add("G2S B30VT");
        leakModelMap.add("G2S B30AT");
    }

    // 添加asv
    static {
        asvModelMap.add("G3 B30SV");
        asvModelMap.add("G3 LAB");
    }

    // 初始化各代映射
    static {
        gen1ModelMapping.put("C", "BMC-630C");
        gen1ModelMapping.put("D", "BMC-660");
        gen1ModelMapping.put("E", "BMC-630C");
        gen1ModelMapping.put("F", "BMC-630A");
        gen1ModelMapping.put("G", "BMC-630C");
        gen1ModelMapping.put("J", "BMC-680A");
        gen1ModelMapping.put("K", "BMC-680C");
        gen1ModelMapping.put("1", "BMC-730");
        gen1ModelMapping.put("2", "BMC-730");
        gen1ModelMapping.put("3", "BMC-730");
        gen1ModelMapping.put("4", "BMC-730");
        gen1ModelMapping.put("5", "BMC-770");
        gen1ModelMapping.put("6", "BMC-770");
        gen1ModelMapping.put("7", "BMC-770");
        gen1ModelMapping.put("8", "BMC-770");
        gen1ModelMapping.put("L", "BMC-720S");
        gen1ModelMapping.put("M", "BMC-720A");
        gen1ModelMapping.put("N", "BMC-720T");
        gen1ModelMapping.put("T", "BMC-790");
        gen1ModelMapping.put("U", "BMC-790");
        gen1ModelMapping.put("V", "BMC-790");
        gen1ModelMapping.put("W", "BMC-790");
        /// 2代映射————
        gen2ModelMapping.put("^E21$", "-20C");
        gen2ModelMapping.put("^E22$", "-20CJ");
        gen2ModelMapping.put("^[ETVYU]23$", "-20A");
        gen2ModelMapping.put("^E24$", "-20AJ");
        gen2ModelMapping.put("^[TVYU]25$", "-20S");
        gen2ModelMapping.put("^[TVYU]26$", "-20T");
        gen2ModelMapping.put("^[TVYU]28$", "-25S");
        gen2ModelMapping.put("^[TVYU]29$", "-25A");
        gen2ModelMapping.put("^[TVYU]2A$", "-25T");
        gen2ModelMapping.put("^[TVYU]2C$", "-30T");
        gen2ModelMapping.put("^[YU]2D$", "-30AT");
        gen2ModelMapping.put("^[VYU]2E$", "-35T");
        gen2ModelMapping.put("^[VYU]2F$", "-35AT");
        // This key does not overlap ^[VYU]2F$, because T is outside that class. Within each table
        // the keys are disjoint as written, so the unspecified HashMap iteration order in the
        // lookup loops never changes which value is chosen.
        gen2ModelMapping.put("^T2F$", "-30AT");
        gen2ModelMapping.put("^T2G$", "-30T plus");
        // The underscore is a literal character in the regex, so only the exact code "T2_"
        // matches.
        gen2ModelMapping.put("^T2_$", "-20T");

        /// 2S代
        gen2SModelMapping.put("^ES4$", " A20");
        gen2SModelMapping.put("^ES1$", " C20");
        gen2SModelMapping.put("^US3$", " B20A");
        gen2SModelMapping.put("^US5$", " B20S");
        gen2SModelMapping.put("^YS8$", " B25S");
        gen2SModelMapping.put("^YS9$", " B25A");
        gen2SModelMapping.put("^US6$", " B20T");
        gen2SModelMapping.put("^YSA$", " B25T");
        gen2SModelMapping.put("^YSD$", " LAB");
        gen2SModelMapping.put("^YSB$", " B25VT");
        gen2SModelMapping.put("^YSC$", " B30T");
        gen2SModelMapping.put("^YSG$", " B30VT");
        gen2SModelMapping.put("^YSE$", " B30AT");

        /// 3代
        gen3ModelMapping.put("^C31$", " C20");
        gen3ModelMapping.put("^A31$", " A20");
        gen3ModelMapping.put("^B33$", " B20A");
        gen3ModelMapping.put("^B38$", " B25S");
        gen3ModelMapping.put("^B39$", " B25A");
        gen3ModelMapping.put("^B3A$", " B25VT");
        gen3ModelMapping.put("^B3C$", " B30VT");
        gen3ModelMapping.put("^B3H$", " B30SV");
        gen3ModelMapping.put("^B3D$", " LAB");

        /// 5代
        e5ModelMapping.put("^E51$", " C20 SE");
        e5ModelMapping.put("^E52$", " C20");
        e5ModelMapping.put("^E53$", " A20 SE");
        e5ModelMapping.put("^E54$", " C20");
        e5ModelMapping.put("^E5A$", " B20S");
        e5ModelMapping.put("^E5B$", " B25S");
        e5ModelMapping.put("^E5C$", " B20A");
        e5ModelMapping.put("^E5D$", " B25A");
        e5ModelMapping.put("^E5E$", " B20A Plus");
        e5ModelMapping.put("^E5F$", " B25A Plus");
        e5ModelMapping.put("^E5G$", " LAB");
    }

    // 根据 8 位 sn 获取机器类型
    public static String getModelBy8(String sn) {
        Log.i(TAG, "8位设备序列号 sn: {}" + sn);
        // Takes the fifth character (index 4) after upper-casing, so "ABCD1XYZ" gives "1" and then
        // "BMC-730". StringUtils returns null for a null serial and "" for one shorter than five
        // characters; neither is a key, so both cases end as "未知类型".
        String middleStr = StringUtils.substring(StringUtils.upperCase(sn), 4, 5);
        if (gen1ModelMapping.containsKey(middleStr)) {
            return gen1ModelMapping.get(middleStr);
        } else {
            return "未知类型";
        }
    }

    // 根据11bit的sn获取机器类型
    public static String getModelBy11(String sn) {
        // Serials that CheckUtil.isEmpty reports as empty get an empty string, not "未知类型".
        if (CheckUtil.isEmpty(sn)) {
            return "";
        }
        Log.i(TAG, "11bit serial number sn: {}" + sn);
        sn = StringUtils.upperCase(sn);
        // StringUtils.substring returns "" for positions past the end, so short serials do not
        // throw. They fall through to getGen1Model and end as "未知类型".
        String firstLetter = StringUtils.substring(sn, 0, 1);
        String secondBit = StringUtils.substring(sn, 1, 2);
        String thirdBit = StringUtils.substring(sn, 2, 3);
        String eighthBit = StringUtils.substring(sn, 7, 8);
        // The generation is chosen by the second character, tested in the order 2, S, 3, 5;
        // anything else, including a letter, goes to the first-generation rule. Each newer
        // generation passes the first three characters to its lookup, so "YSB..." becomes "YSB".
        if ("2".equals(secondBit)) {
            String gen2bit = firstLetter + secondBit + thirdBit;
            return getGen2Model(gen2bit);
        }

        // 2S代
        if ("S".equals(secondBit.toUpperCase())) {
            String gen2bit = firstLetter + secondBit + thirdBit;
            return getGen2SModel(gen2bit);
        }

        // 3代
        if ("3".equals(secondBit.toUpperCase())) {
            String gen3bit = firstLetter + secondBit + thirdBit;
            return getGen3Model(gen3bit);
        }

        // 5代
        if ("5".equals(secondBit.toUpperCase())) {
            String e5bit = firstLetter + secondBit + thirdBit;
            return getE5Model(e5bit);
        }

        // First generation: the second character must be a single letter A–Z, and the eighth
        // character (index 7) selects the model. For example, "AB12345K..." gives "BMC-680C".
        return getGen1Model(secondBit, eighthBit);
    }

    /**
     * Returns the value of the first key whose regex matches the whole three-character code,
     * prefixed with "G2S". If no key matches, it logs and returns "未知类型".
     */
    private static String getGen2SModel(String gen2SModelBit) {
        for (String key : gen2SModelMapping.keySet()) {
            if (gen2SModelBit.matches(key)) {
                return "G2S" + gen2SModelMapping.get(key);
            }
        }
        Log.i(TAG, "The 2S generation machine type does not exist!");
        return "未知类型";
    }


    /**
     * Follows the same pattern with the prefix "E5"; every key starts with E, so "E51" gives "E5
     * C20 SE" and any other first letter is unknown.
     */
    private static String getE5Model(String e5bit) {
        for (String key : e5ModelMapping.keySet()) {
            if (e5bit.matches(key)) {
                return "E5" + e5ModelMapping.get(key);
            }
        }
        Log.i(TAG, "The 5 generation machine type does not exist!");
        return "未知类型";
    }

    /**
     * Follows the same pattern with the prefix "G3"; only first letters A, B or C can match, so
     * "B3H" gives "G3 B30SV".
     */
    private static String getGen3Model(String gen3Bit) {
        for (String key : gen3ModelMapping.keySet()) {
            if (gen3Bit.matches(key)) {
                return "G3" + gen3ModelMapping.get(key);
            }
        }
        Log.i(TAG, "The 3 generation machine type does not exist!");
        return "未知类型";
    }

    /**
     * Reached for every serial whose second character is not 2, S, 3 or 5. A digit in that
     * position fails the letter test and yields "未知类型".
     */
    private static String getGen1Model(String secondBit, String eighthBit) {
        if (secondBit.matches("^[A-Z]$") && gen1ModelMapping.containsKey(eighthBit)) {
            return gen1ModelMapping.get(eighthBit);
        } else {
            Log.i(TAG, "1代机器类型不存在");
            return "未知类型";
        }
    }

    /**
     * The suffix is appended to the serial's own first letter rather than to a fixed prefix, so
     * "T2G" gives "T-30T plus" and "E21" gives "E-20C".
     */
    private static String getGen2Model(String gen2bit) {
        for (String key : gen2ModelMapping.keySet()) {
            if (gen2bit.matches(key)) {
                return StringUtils.left(gen2bit, 1) + gen2ModelMapping.get(key);
            }
        }
        Log.i(TAG, "2代机器类型不存在");
        return "未知类型";
    }

    /**
     * 截取字符串
     *
     * @param sn
     * @param start
     * @param end
     */
    public static String getIndex(String sn, int start, int end) {
        // This method calls String.substring directly rather than the StringUtils version. A null
        // serial therefore throws NullPointerException, and a range past the end throws
        // StringIndexOutOfBoundsException.
        sn = sn.toUpperCase();
        return sn.substring(start, end);
    }

    /**
     * 判断序列号的设备类型
     * 1.设备产品分类 COPD或OSA
     * 2.第几代
     *
     * @param machineSN
     */
    public static Map<String, Object> checkMachineType(String machineSN) {

        // Only generations 1, 2, 3 and S are classified. Any other second character returns this
        // map empty, with neither machineModel nor subType set.
        Map<String, Object> resultMap = new HashMap<>();

        if (getIndex(machineSN, 1, 2).equals("1")) {      //第一代
            resultMap.put("machineModel", 1);
            // The eighth character is matched in either case, so "A1XXXXXM" is OSA. Any character
            // outside the class, including digits other than 2 and 6, makes the serial COPD.
            if ((String.valueOf(machineSN.charAt(7))).matches("^[26cdefgjkmuCDEFGJKMU]{1}$")) {
                resultMap.put("subType", "OSA");
            } else {
                resultMap.put("subType", "COPD");
            }
        } else if (MachineModelUtils.getIndex(machineSN, 1, 2).equals("2")) { //第二代
            resultMap.put("machineModel", 2);
            String[] osaCodes = {"T23", "T29", "U23", "U29", "Y23", "Y29"};
            // An E as first letter makes every second-generation serial OSA; otherwise only the
            // six listed codes do. For example, "T23..." is OSA and "T2A..." is COPD.
            if (MachineModelUtils.getIndex(machineSN.toUpperCase(), 0, 1).equals("E") || Arrays.asList(osaCodes).contains(MachineModelUtils.getIndex(machineSN.toUpperCase(), 0, 3))) {
                resultMap.put("subType", "OSA");
            } else {
                resultMap.put("subType", "COPD");
            }
        } else if (MachineModelUtils.getIndex(machineSN, 1, 2).equals("3")) {  //第三代
            resultMap.put("machineModel", 3);
            // A first letter of C or A, or a prefix of B33 or B39, means OSA; other B models such
            // as "B3A..." are COPD.
            if (MachineModelUtils.getIndex(machineSN.toUpperCase(), 0, 1).equals("C") || MachineModelUtils.getIndex(machineSN.toUpperCase(), 0, 1).equals("A") || Arrays.asList("B33", "B39").contains(MachineModelUtils.getIndex(machineSN, 0, 3))) {
                resultMap.put("subType", "OSA");
            } else {
                resultMap.put("subType", "COPD");
            }
        } else if (MachineModelUtils.getIndex(machineSN, 1, 2).equals("S")) {   //第2s代
            // The 2S generation is reported as machineModel 25 rather than as a single digit.
            resultMap.put("machineModel", 25);
            if (MachineModelUtils.getIndex(machineSN, 0, 1).equals("E") || Arrays.asList("US3", "YS9").contains(MachineModelUtils.getIndex(machineSN, 0, 3))) {
                resultMap.put("subType", "OSA");
            } else {
                resultMap.put("subType", "COPD");
            }
        }

        return resultMap;

    }
}
