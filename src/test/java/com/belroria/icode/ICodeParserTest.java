package com.belroria.icode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ICodeParserTest {

    private static final String SN = "A1B2C3D4";
    private static final String OTHER_SN = "A1B2C3D5";

    private static final ICodeParser parser = new ICodeParser();

    /** The table char whose index is v, found through the parser's own lookup. */
    private static char charOf(int v) throws Exception {
        for (char c = '0'; c <= 'Z'; c++) {
            try {
                if (parser.getRealValue(c) == v) {
                    return c;
                }
            } catch (InvalidICodeException e) {
                // not in the table
            }
        }
        throw new IllegalArgumentException("no char for " + v);
    }

    private static void put(char[] code, int i, int j, int value) throws Exception {
        code[i] = charOf(value >> 5 & 0x1f);
        code[j] = charOf(value & 0x1f);
    }

    /** A format 1.3 code (no '-', seed 0x5C) for sn, laid out the way decode reads it. */
    public static String code13(String sn, int period, int validDays) throws Exception {
        int rv = CRCUtil.getCRC8((short) 0x5C, sn.toCharArray(), 0, sn.length());
        char[] c = new char[16];
        put(c, 2, 3, period + validDays + rv);
        put(c, 4, 5, 275 + (rv & 0x0f)); // minutes
        put(c, 7, 8, 20 + rv); // meanP
        put(c, 9, 10, (21 << 5 | 6) + (rv & 0x0f)); // best30 21, p95 = meanP + 6
        put(c, 6, 11, 12 + rv); // leak
        put(c, 12, 13, 57 + (rv & 0x0f)); // AHI
        put(c, 14, 15, 9 + (rv & 0x0f) + 1); // SNI
        char[] buf = new char[18]; // decode's check buffer, with a 0 after char 7
        System.arraycopy(c, 0, buf, 0, 8);
        System.arraycopy(c, 8, buf, 9, 8);
        put(c, 0, 1, rv + CRCUtil.getCRC8((short) 0x5C, buf, 2, 15) & 0xFF);
        return new String(c);
    }

    /** A format 1.5 code: the 13 data digits and their check for sn. */
    public static String code15(String data, String sn) {
        return data + String.format("%03d", parser.getCheckNum1_5(data.toCharArray(), sn.toCharArray()));
    }

    @Test
    public void code13DecodesForItsSerialOnly() throws Exception {
        String code = code13(SN, 30, 25);
        VtltICode v = parser.decode(code.toLowerCase(), SN);
        assertEquals(0, v.getiCodeType());
        assertEquals(30, v.getPeriod());
        assertEquals(25, v.getValidDays());
        assertEquals(275, v.getComplMinute());
        assertEquals(20, v.getMeanP());
        assertEquals(26, v.getP95());
        assertEquals(21, v.getBest30());
        assertEquals(12, v.getLeak());
        assertEquals(57, v.getAhi());
        assertEquals(9, v.getSni());

        assertThrows(InvalidICodeException.class, () -> parser.decode(code, OTHER_SN));
    }

    @Test
    public void digitCode15DecodesForItsSerialOnly() throws Exception {
        // period 30, 83 %, 50*6 minutes, p95 24, AHI 57, leak 3, best30 25, then the check
        String code = code15("2835024570325", SN);

        VtltICode v = parser.decode(code, SN);
        assertEquals(15, v.getiCodeType());
        assertEquals(30, v.getPeriod());
        assertEquals(83, v.getTheraPercent());
        assertEquals(300, v.getComplMinute());
        assertEquals(24, v.getP95());
        assertEquals(57, v.getAhi());
        assertEquals(3, v.getLeak());
        assertEquals(25, v.getBest30());

        assertThrows(InvalidICodeException.class, () -> parser.decode(code, OTHER_SN));
    }
}
