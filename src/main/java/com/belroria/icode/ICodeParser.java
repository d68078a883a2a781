/*
 * Decodes a 16-character iCode into a VtltICode, using the device serial number. decode checks and
 * normalises the text, then tries the all-digit 1.5 format, whose three-digit check value comes
 * from getCheckNum1_5. Otherwise it identifies the format by which CRC seed makes the first
 * character pair agree with the serial. It then unpacks each character pair through the 32-entry
 * table into fields offset by the serial's CRC. Bad input raises InvalidICodeException, but a
 * failed 1.5 check only returns null, so the CRC formats are still tried.
 */
package com.belroria.icode;

import java.util.Date;
import java.util.Locale;

public class ICodeParser {

    /**
     * A character's value is its position in this table, 0 to 31, so each character carries 5
     * bits. Reordering entries would shift every decoded field.
     */
    private static final byte[] iCodeConvertTable = new byte[] { 0x30, // 0
            0x31, // 1
            0x32, // 2
            0x33, // 3
            0x34, // 4
            0x35, // 5
            0x36, // 6
            0x37, // 7

            0x38, // 8
            0x39, // 9
            0x41, // A
            0x42, // B
            0x43, // C
            0x44, // D
            0x45, // E
            0x46, // F

            0x47, // G
            0x48, // H
            0x4A, // J
            0x4B, // K
            0x4C, // L
            0x4D, // M
            0x4E, // N
            0x50, // P

            0x51, // Q
            0x52, // R
            0x55, // U
            0x54, // T
            0x56, // V
            0x57, // W
            0x58, // X
            0x59 // Y
    };

    /**
     * iCode解密
     * 
     * @param iCode
     *            iCode
     * @param sn
     *            序列号
     * @return VtltICode对象
     */
    public VtltICode decode(String iCode, String sn) throws Exception {
        // The code must be exactly 16 letters, digits or hyphens, because the fixed indices below
        // reach index 15. sn must be non-null, and the 1.5 check reads its first eight characters.
        if (!RegexUtil.isiCode(iCode)) {
            throw new InvalidICodeException("Invalide iCode : " + iCode);
        }

        char iCodeChar[] = iCode.toUpperCase(Locale.ENGLISH).toCharArray();
        char snChar[] = sn.toUpperCase(Locale.ENGLISH).toCharArray();

        // Begin - 替换为正确的ICode valid chars
        correctInputError(iCodeChar);
        // End

        // begin - ICode1.5解码处理
        if (RegexUtil.isAllNum(iCode)) { // 纯数字
            // The digit test uses the original string, so a code that only becomes all digits
            // after correction skips this path. A null result falls through to the CRC formats.
            VtltICode vtltICode = decodeICode1_5(iCodeChar, snChar);
            if (vtltICode != null) {
                return vtltICode;
            }
        }
        // end

        char[] iCodeChar2 = new char[iCodeChar.length + 2];
        // Spreads the code into 18 slots with zeros at slots 8 and 17, so each 8-character half is
        // followed by a zero before the CRC runs from index 2.
        System.arraycopy(iCodeChar, 0, iCodeChar2, 0, 8);
        System.arraycopy(iCodeChar, 8, iCodeChar2, 9, 8);
        iCodeChar2[8] = 0x00;
        iCodeChar2[17] = 0x00;

        VtltICode vtltICode = new VtltICode();
        vtltICode.setiCode(iCode);

        // The first pair holds the checksum plus the serial CRC. Pair values reach 1023 ((31 << 5)
        // + 31), which leaves room for the flag in bit 9.
        int CH0 = getRealValue(iCodeChar[0], iCodeChar[1]);
        // bit 9 选择高位压力/泄漏编码
        int selectHigher = (CH0 >> 9 & 0x01) > 0 ? 1 : 0;

        int realValue;
        // 记录当前ICode类型
        CodeType codeType = CodeType.isnull;

        // begin - 区分版本
        if (iCodeChar[6] == '-' || iCodeChar[11] == '-') { // 旧版ICode
            // Codes with a dash at index 6 or 11 use seed 0x5A. The check compares the low byte of
            // CH0 minus the serial CRC with the CRC of the code body.
            realValue = CRCUtil.getCRC8((short) 0x5A, snChar, 0, snChar.length);
            if ((CH0 - realValue & 0xFF) == CRCUtil.getCRC8(
                    (short) 0x5A, iCodeChar2, 2, 15)) {
                codeType = CodeType.isold;
            }
        } else { // 1.3
            // If seed 0x5C fails, the code is tried next as the 0x5B format.
            realValue = CRCUtil.getCRC8((short) 0x5C, snChar, 0, snChar.length);
            if ((CH0 - realValue & 0xFF) == CRCUtil.getCRC8(
                    (short) 0x5C, iCodeChar2, 2, 15)) {
                codeType = CodeType.isicode1_3;
            } else { // 可能是高级版ICode
                codeType = CodeType.ishigh;
            }
        }
        // end

        if (codeType == CodeType.isnull || codeType == CodeType.ishigh) {
            // This is reached when the 0x5A or 0x5C check failed. Seed 0x5B must match and index 6
            // must be a dash, or the code is rejected. realValue keeps the matching serial CRC and
            // offsets every field below.
            realValue = CRCUtil
                    .getCRC8((short) 0x5B, snChar, 0, snChar.length);
            int crc8_1 = CRCUtil.getCRC8((short) 0x5B, iCodeChar2, 2, 15);
            if ((CH0 - realValue & 0xFF) != crc8_1 || iCodeChar[6] != '-') {
                // 非ICode
                throw new InvalidICodeException("Invalide iCode : " + iCode);
            }

            codeType = CodeType.isnew;
        }

        // Begin - 解码 plan days 和 dates left
        int CH1 = getRealValue(iCodeChar[2], iCodeChar[3]) - realValue;
        // CH1 is the total day count. The period is chosen by these bands and the remainder
        // becomes validDays, e.g. CH1 40 gives period 30 and 10 days. CH1 below 1 leaves validDays
        // negative.
        if (CH1 < 7) {
            vtltICode.setPeriod(1);
        } else if (CH1 < 30) {
            vtltICode.setPeriod(7);
        } else if (CH1 < 90) {
            vtltICode.setPeriod(30);
        } else if (CH1 < 182) {
            vtltICode.setPeriod(90);
        } else if (CH1 < 365) {
            vtltICode.setPeriod(182);
        } else {
            vtltICode.setPeriod(365);
        }
        vtltICode.setValidDays(CH1 - vtltICode.getPeriod());
        // End

        // 治疗合规时长
        int CH2 = getRealValue(iCodeChar[4], iCodeChar[5]);
        // Only the low nibble of the serial CRC is removed, e.g. 0x3A subtracts 10.
        vtltICode.setComplMinute(CH2 - (realValue & 0x0f));

        // 平均压力
        int CH3;
        if (codeType == CodeType.ishigh || codeType == CodeType.isicode1_3) { // 高级版本
            CH3 = getRealValue(iCodeChar[7], iCodeChar[8]) - realValue;
        } else {
            CH3 = (getRealValue(iCodeChar[7], iCodeChar[8]) - realValue);
        }

        // With the flag set, only the low 6 bits are mean pressure. Bits 6 to 8 feed treatP
        // further down.
        if (selectHigher > 0) {
            CH3 &= 0x3f;
        }

        vtltICode.setMeanP(CH3);

        // 95%压力
        int CH4 = getRealValue(iCodeChar[9], iCodeChar[10]);
        // Old codes store p95 directly. The others keep p95 minus meanP in the low 5 bits and
        // best30 above them, e.g. 70 gives p95 = meanP + 6 and best30 2. Format 1.3 removes only
        // the CRC's low nibble.
        if (codeType == CodeType.isold) {
            vtltICode.setP95(CH4 - realValue);
            vtltICode.setBest30(0);
        } else if (codeType == CodeType.isicode1_3) {
            int CH4_30 = CH4 - (realValue & 0x0f);
            int CH4_1 = CH4_30 & 0x1f;
            vtltICode.setP95(CH4_1 + vtltICode.getMeanP());
            vtltICode.setBest30((short) (CH4_30 >> 5));
        } else {
            int CH4_30 = CH4 - realValue;
            int CH4_1 = CH4_30 & 0x1f;
            vtltICode.setP95(CH4_1 + vtltICode.getMeanP());
            vtltICode.setBest30((short) (CH4_30 >> 5));
        }

        // A nonzero best30 with a 365-day period is read as a 60-day period, and best30 loses the
        // one that signalled it, e.g. 2 becomes 1.
        if (vtltICode.getBest30() > 0 && vtltICode.getPeriod() == 365) {
            vtltICode.setPeriod(60);
            vtltICode.setBest30((short) (vtltICode.getBest30() - 1));
        }

        // AHI
        int CH5;
        if (codeType == CodeType.ishigh || codeType == CodeType.isicode1_3) { // 高级版本
            CH5 = getRealValue(iCodeChar[12], iCodeChar[13]) - (realValue & 0x0f);
        } else {
            CH5 = getRealValue(iCodeChar[12], iCodeChar[13]) - (realValue & 0x0f);
        }
        vtltICode.setAhi(CH5);

        // SNI
        int CH6 = getRealValue(iCodeChar[14], iCodeChar[15])
                - (realValue & 0x0f) - 1;
        // SNI carries one extra unit of offset beyond the low nibble.
        vtltICode.setSni(CH6);

        // Leak 7bit
        int CH7 = 0;
        // Leak is read only for these types, from indices 6 and 11, the positions where other
        // formats carry dashes. Other codes keep leak 0.
        if (codeType == CodeType.ishigh || codeType == CodeType.isicode1_3) { // 高级版本
            CH7 = getRealValue(iCodeChar[6], iCodeChar[11]);
            if (selectHigher == 0) {
                CH7 -= realValue;
            }
        }
        vtltICode.setLeak(CH7);

        // treatP takes leak bits 7 to 9 as its upper three bits and pressure bits 6 to 8 as its
        // lower three. Leak then keeps 7 bits. E.g. CH7 421 and pressure 200 give leak 37, meanP 8
        // and treatP (3 << 3) + 3 = 27.
        if (selectHigher > 0) {
            int CH7_HIGH = ((getRealValue(iCodeChar[7], iCodeChar[8]) - realValue) >> 6) & 0x07; // 压力高位
            int CH6_HIGH = (CH7 >> 7) & 0x07; // 泄露高位
            vtltICode.setTreatP((CH6_HIGH << 3) + CH7_HIGH);
            vtltICode.setLeak(vtltICode.getLeak() & 0x7F);
        }

        return vtltICode;
    }

    /**
     * 修正ICode8个易错字母
     * 
     * @param iCodeChar
     *            ICode char数组
     */
    protected void correctInputError(char[] iCodeChar) {
        // O->0, I->1, Z->2, S->5
        for (int i = 0; i < iCodeChar.length; i++) {
            // Replaces the four letters that resemble digits, in the caller's array. Other
            // characters stay unchanged.
            switch (iCodeChar[i]) {
            case 'O':
            case 'o':
                iCodeChar[i] = '0';
                break;
            case 'I':
            case 'i':
                iCodeChar[i] = '1';
                break;
            case 'Z':
            case 'z':
                iCodeChar[i] = '2';
                break;
            case 'S':
            case 's':
                iCodeChar[i] = '5';
                break;
            }
        }
    }

    /**
     * 解码ICode1.5
     * 
     * @param iCodeChar
     *            ICode char数组
     * @param snChar
     *            serial char数组
     * @return 如果0000 000 0检验失败，返回null;否则返回VtltICode
     */
    protected VtltICode decodeICode1_5(char[] iCodeChar, char[] snChar) {
        // The check value is compared digit by digit with indices 13 to 15, e.g. 358 must read
        // '3', '5', '8'. A mismatch returns null.
        int ch = getCheckNum1_5(iCodeChar, snChar);
        char ch1 = (char) (ch / 100 + 0x30);
        char ch2 = (char) (ch / 10 % 10 + 0x30);
        char ch3 = (char) (ch % 10 + 0x30);

        if (iCodeChar[13] != ch1 || iCodeChar[14] != ch2
                || iCodeChar[15] != ch3) {
            // 0000 000 0检验失败
            return null;
        }

        // 校验成功，开始解码ICode
        VtltICode vtltICode = new VtltICode();
        // '7' and '8' repeat the 60 and 90 periods but also mark type 16 with a collection time.
        // '9' returns null.
        switch (iCodeChar[0]) {
        case '0':
            vtltICode.setPeriod(1);
            break;
        case '1':
            vtltICode.setPeriod(7);
            break;
        case '2':
            vtltICode.setPeriod(30);
            break;
        case '3':
        case '7':
            vtltICode.setPeriod(60);
            break;
        case '4':
        case '8':
            vtltICode.setPeriod(90);
            break;
        case '5':
            vtltICode.setPeriod(182);
            break;
        case '6':
            vtltICode.setPeriod(365);
            break;

        default:
            return null;
        }

        String iCode = new String(iCodeChar);
        // Fields are two-digit decimals. The compliance pair counts six-minute units, e.g. 45
        // gives 270.
        int theraPercent = (iCodeChar[1] - 48) * 10 + (iCodeChar[2] - 48);
        int complMinute = ((iCodeChar[3] - 48) * 10 + (iCodeChar[4] - 48)) * 6;
        int p95 = (iCodeChar[5] - 48) * 10 + (iCodeChar[6] - 48);
        int ahi = (iCodeChar[7] - 48) * 10 + (iCodeChar[8] - 48);
        int leak;
        // Only type and collected differ between the branches. collected is the decoding time, not
        // a value read from the code.
        if (iCodeChar[0] == '7' || iCodeChar[0] == '8') {
            leak = (iCodeChar[9] - 48) * 10 + (iCodeChar[10] - 48);
            vtltICode.setiCodeType(16);
            vtltICode.setCollected(new Date());
        } else {
            leak = (iCodeChar[9] - 48) * 10 + (iCodeChar[10] - 48);
            vtltICode.setiCodeType(15);
        }
        int best30Days = (iCodeChar[11] - 48) * 10 + (iCodeChar[12] - 48);

        vtltICode.setiCode(iCode);
        vtltICode.setTheraPercent(theraPercent);
        vtltICode.setComplMinute(complMinute);
        vtltICode.setP95(p95);
        vtltICode.setAhi(ahi);
        vtltICode.setLeak(leak);
        vtltICode.setBest30((short) best30Days);

        return vtltICode;
    }

    /**
     * 计算1.5版ICode的0000 000 0校验
     * 
     * @param iCodeChar
     *            icodeChar数组
     * @param snChar
     *            serial字符串
     * @return 三位校验值
     */
    protected int getCheckNum1_5(char[] iCodeChar, char[] snChar) {
        // Lays out the first digit, a '0', data digits 1 to 12 and two trailing zeros, so the
        // digits pack into decimal pairs.
        char[] iCode = new char[16];
        byte[] init = new byte[12];

        iCode[0] = iCodeChar[0];
        // 在1.5版本中，该CRC与 00表达
        iCode[1] = '0';
        iCode[14] = '0';
        iCode[15] = '0';

        for (int i = 2, j = 1; i < 14; i++, j++) {
            iCode[i] = iCodeChar[j];
        }

        // 转换为byte[]
        for (int i = 0, j = 0; i < 8; i++, j += 2) {
            // Each pair becomes one byte, e.g. 4 and 7 give 47.
            init[i] = (byte) ((iCode[j] - 0x30) * 10 + (iCode[j + 1] - 0x30));
        }

        // Bytes 0 to 3 and 4 to 7 are each XORed with serial chars 0 to 3. Bytes 8 to 11 become
        // serial chars 4 to 7.
        for (int i = 0; i < init.length; i++) {
            if (i < 4) { // 取sn字符串前4个字节
                init[i] ^= snChar[i];
            } else if (i < 8) { // 第5~8个字节再与sn字符串前4个字节运算
                init[i] ^= snChar[i - 4];
            } else { // 最后4个字节取sn字符串第5~8个字节
                init[i] = (byte) snChar[i - 4];
            }
        }

        // 计算目前有效校验bit
        int sum = CRCUtil.getCRC8D((short) 0x5C, init, 0, init.length);
        // 选择器密钥
        if (iCodeChar[11] < '2') {
            // 密钥2，设置bit 9
            sum |= 0x200;
        } else if (iCodeChar[11] == '2' && iCodeChar[12] == '0') {
            // 密钥2，设置bit 9
            sum |= 0x200;
        }

        // Bit 8 is set when the digit values at indices 0 to 12 plus the first eight serial char
        // codes sum to an odd number.
        int byteSum = 0;
        // 计算单字节和校验bit
        for (int i = 0; i < 13; i++) {
            byteSum += (iCodeChar[i] - 48);
        }
        for (int i = 0; i < 8; i++) {
            byteSum += snChar[i];
        }

        if ((byteSum & 0x01) > 0) { // 和校验低bit为1
            // 设置bit 8
            sum |= 0x100;
        }

        // E.g. a CRC of 18 with bits 8 and 9 set is 786, so the result is 786 * 3 = 2358 mod 1000
        // = 358.
        sum = sum > 999 ? sum - 69 : sum;
        return (sum * 3) % 1000;
    }

    /**
     * Converts an iCode character to its table index.
     */
    public byte getRealValue(char ch) throws Exception {
        // Linear search; the index found is the character's value.
        for (byte i = 0; i < iCodeConvertTable.length; i++) {
            if (ch == iCodeConvertTable[i]) {
                return i;
            }
        }
        // Any character outside the table, '-' included, rejects the whole code.
        throw new InvalidICodeException("iCode value invalid :" + ch);
    }

    /**
     * Combines two iCode characters into one value (5 bits each).
     */
    public int getRealValue(char ch1, char ch2) throws Exception {
        int firstDigit = getRealValue(ch1);
        int secondDigit = getRealValue(ch2);
        // The first character supplies the high 5 bits, e.g. indices 2 and 5 give (2 << 5) + 5 =
        // 69.
        return (firstDigit << 5) + secondDigit;
    }

    // Enum for different iCode type
    enum CodeType {
        /**
         * isnull is the starting state, and ishigh lasts only until the 0x5B check.
         */
        isold, isnew, isnull, ishigh,

        isicode1_3
    };
}
