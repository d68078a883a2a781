package com.belroria.jsoncpp.decodeQR.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodeQRTest {
    static final String SAMPLE = "AgEBAVkyRDIwOTk3MDAxAAAAAACSQTYzNDUTAE4zNjQAAAAAhQF0L6oCLAH/////CBAKAAABAoE8LSgAHzQKQR4gAR4KPAgABlUAWTJEAAAAAAEAAAAAAAAAAIiqASkH/////wEAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABwAHAAAACw8tABwACwAFAAAAAAAAAAAABwAiAAkXFgArAAAAAACnAAEeAA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBATwADgABABAQBQAEAAAASAAAAAAAAQAAABgA8gAKAgIAAgAAAAAAuwEBWgAOAAEAEBAFAAQAAABIAAAAAAABAAAAGADyAAoCAgACAAAAAAC7AQG2AA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBAW0BDgABABAQBQAEAAAASAAAAAAAAAAAABgA8gAKAgIAAgAAAAAAuwEBR54=";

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
    public void wrongLengthAndBrokenCrcFail() {
        for (String bad : new String[] {SAMPLE.substring(1), SAMPLE.replace("AgEBAVky", "AgEBAVkz")}) {
            try {
                new ExecuteDecoder().executeDecoder(bad);
                fail("decoded " + bad);
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Length") || e.getMessage().contains("CRC"));
            }
        }
    }
}
