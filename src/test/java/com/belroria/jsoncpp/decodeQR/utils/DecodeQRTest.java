/*
 * Exercises the QR page decoder behind ExecuteDecoder, both on a recorded base64 sample and on
 * pages rebuilt from it. page copies the sample's 40-byte head and swaps in the serial, version,
 * page counts and total length. It then adds a body, such as one from plus, and appends a fresh
 * CRC-16, so a test controls the content while the framing stays valid. The decoded JSON is
 * checked for its QRCodeHead and AbbrDaySum rows, and broken input must fail with a length, CRC or
 * data message.
 */
package com.belroria.jsoncpp.decodeQR.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodeQRTest {
    public static final String SAMPLE = "AgEBAVkyRDIwOTk3MDAxAAAAAACSQTYzNDUTAE4zNjQAAAAAhQF0L6oCLAH/////CBAKAAABAoE8LSgAHzQKQR4gAR4KPAgABlUAWTJEAAAAAAEAAAAAAAAAAIiqASkH/////wEAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABwAHAAAACw8tABwACwAFAAAAAAAAAAAABwAiAAkXFgArAAAAAACnAAEeAA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBATwADgABABAQBQAEAAAASAAAAAAAAQAAABgA8gAKAgIAAgAAAAAAuwEBWgAOAAEAEBAFAAQAAABIAAAAAAABAAAAGADyAAoCAgACAAAAAAC7AQG2AA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBAW0BDgABABAQBQAEAAAASAAAAAAAAAAAABgA8gAKAgIAAgAAAAAAuwEBR54=";

    @Test
    public void sampleDecodesToJson() throws Exception {
        JSONObject head = new JSONObject(new ExecuteDecoder().executeDecoder(SAMPLE)).getJSONObject("QRCodeHead");
        assertEquals("Y2D20997001", head.getString("uMachineID[16]"));
        assertEquals(1, head.getInt("uWholeNum"));
        assertEquals(1, head.getInt("uCurrentNum"));
        assertEquals(2, head.getInt("uStrVersion"));
        assertEquals("2023-11-20", head.getString("uMachineTime"));
    }

    @Test
    public void base64DecodesWhatItEncodes() {
        for (String text : new String[] {"Man", "Ma", "M", "Many"}) {
            // Inputs of 3, 2, 1 and 4 bytes cover a base64 round trip with no padding, with one
            // '=', with two '=', and with a leftover byte after a full group.
            assertEquals(text, Base64Util.base64_decode(Base64Util.base64_encode(text.getBytes(), text.length()).getBytes()));
        }
    }

    /** The sample's body: SysSetup and iCodeData of a QR 0x02 page. */
    public static byte[] sampleBody() {
        byte[] sample = Base64.getDecoder().decode(SAMPLE);
        // Drops the 40-byte head in front and the 2-byte CRC at the end.
        return Arrays.copyOfRange(sample, 40, sample.length - 2);
    }

    public static String page(int whole, int cur, byte[] body) {
        return page(2, whole, cur, body);
    }

    public static String page(int version, int whole, int cur, byte[] body) {
        return page("Y2D20997001", version, whole, cur, body);
    }

    /** Page cur of whole: the sample's head (2023-11-20) with serial sn of 11 characters, the body and its CRC-16. */
    public static String page(String sn, int version, int whole, int cur, byte[] body) {
        // The buffer holds the head, the body and two CRC bytes; a 3-day plus block of 32 bytes
        // makes it 74 bytes long.
        byte[] data = Arrays.copyOf(Base64.getDecoder().decode(SAMPLE), 40 + body.length + 2);
        System.arraycopy(body, 0, data, 40, body.length);
        // sn must have at least 11 bytes, or the copy throws.
        System.arraycopy(sn.getBytes(), 0, data, 4, 11);
        data[0] = (byte) version;
        data[1] = (byte) whole;
        data[2] = (byte) cur;
        // Total length, low byte first, counting head, body and CRC: 74 is stored as 74 and 0.
        data[36] = (byte) data.length;
        data[37] = (byte) (data.length >> 8);
        int crc = 0;
        // CRC-16 with polynomial 0x1021 and start value 0, taken most significant bit first over
        // every byte except the last two; the result is stored low byte first.
        for (int i = 0; i < data.length - 2; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        data[data.length - 2] = (byte) crc;
        data[data.length - 1] = (byte) (crc >> 8);
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * A plus (type 12) block starting at y-m-d; per day the days since the one before and the
     * minutes of use; each day P95 10 hPa, mean 8 hPa, AHI 2.0, AI 1.0, CAI 0, 6 min high leak.
     */
    public static byte[] plus(int year, int month, int day, int... gapsAndMinutes) {
        int n = gapsAndMinutes.length / 2;
        // Packs the date into 16 bits: 2023-11-29 is 23 << 9 | 11 << 5 | 29 = 12157, written low
        // byte first.
        int date = ((year - 2000) << 9) | (month << 5) | day;
        byte[] b = {1, 12, 8, (byte) n, (byte) date, (byte) (date >> 8), 0, 0};
        b = Arrays.copyOf(b, 8 + 8 * n);
        for (int i = 0; i < n; i++) {
            // A day's first two bytes hold the gap in the top 5 bits and the minutes in the low
            // 11, so minutes can reach 2047; gap 2 with 90 minutes gives 4096 + 90 = 4186. The
            // other six bytes are the same for each day.
            int c = gapsAndMinutes[2 * i] << 11 | gapsAndMinutes[2 * i + 1];
            System.arraycopy(new byte[] {(byte) c, (byte) (c >> 8), 20, 16, 10, 5, 0, 3}, 0, b, 8 + 8 * i, 8);
        }
        return b;
    }

    @Test
    public void plusDaysFollowEachOther() throws Exception {
        // Gaps 0, 1 and 2 from Nov 29 place the days on Nov 29, Nov 30 and Dec 2, and 300, 200 and
        // 90 minutes read as 05:00, 03:20 and 01:30.
        JSONObject json = new JSONObject(new ExecuteDecoder().executeDecoder(page(2, 2, plus(2023, 11, 29, 0, 300, 1, 200, 2, 90))));
        assertEquals(2, json.getJSONObject("QRCodeHead").getInt("uCurrentNum"));
        JSONArray days = json.getJSONObject("AbbrDaySum").getJSONArray("uData");
        assertEquals(3, days.length());
        assertEquals("2023-11-29 05:00", days.getJSONObject(0).getString("Date") + " " + days.getJSONObject(0).getString("Compliance"));
        assertEquals("2023-11-30 03:20", days.getJSONObject(1).getString("Date") + " " + days.getJSONObject(1).getString("Compliance"));
        assertEquals("2023-12-02 01:30", days.getJSONObject(2).getString("Date") + " " + days.getJSONObject(2).getString("Compliance"));
        JSONObject day = days.getJSONObject(0);
        assertEquals("10.0hPa 8.0hPa 2.0 1.0 1.0 0.0 00:06", day.getString("P95") + " " + day.getString("Mean P") + " "
                + day.getString("AHI") + " " + day.getString("AI") + " " + day.getString("HI") + " " + day.getString("CAI")
                + " " + day.getString("High Leak Time"));
    }

    @Test
    public void wrongLengthBrokenCrcAndBadDataFail() {
        byte[] twoSetups = sampleBody();
        twoSetups[3] = 2;
        // The first two inputs drop or alter a character of the sample itself. The last two are
        // built by page with a valid CRC, so only their content can fail them. One is the sample
        // body with its fourth byte set to 2. The other is a block whose third byte differs from
        // plus's layout and which has seven bytes after the header where plus writes eight per
        // day.
        for (String bad : new String[] {SAMPLE.substring(1), SAMPLE.replace("AgEBAVky", "AgEBAVkz"),
                page(1, 1, twoSetups), page(1, 1, new byte[] {1, 12, 7, 1, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7})}) {
            try {
                new ExecuteDecoder().executeDecoder(bad);
                // fail throws an AssertionError, which the catch for Exception lets through, so a
                // decode that succeeds still fails the test.
                fail("decoded " + bad);
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Length") || e.getMessage().contains("CRC")
                        || e.getMessage().contains("QR Data Info Error"));
            }
        }
    }
}
