package com.belroria.icode;

/**
 * CRC-8 checks of the iCode formats. The seed is the starting register; results are 0..255.
 */
public class CRCUtil {

    /**
     * CRC-8 (polynomial 0x07, MSB first) of len chars from start, taking the low byte of each.
     */
    public static int getCRC8(short seed, char[] data, int start, int len) {
        int crc = seed & 0xFF;
        for (int i = start; i < start + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1;
            }
        }
        return crc;
    }

    /**
     * Dallas/Maxim CRC-8 (polynomial 0x31, reflected) of len bytes from start.
     */
    public static int getCRC8D(short seed, byte[] data, int start, int len) {
        int crc = seed & 0xFF;
        for (int i = start; i < start + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x01) != 0 ? crc >>> 1 ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }
}
