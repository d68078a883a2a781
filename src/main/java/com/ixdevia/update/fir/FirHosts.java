package com.ixdevia.update.fir;

/**
 * The fir service's addresses, read once from the system properties fir.api and fir.download, so
 * that runs and tests can point them at a local server.
 */
public class FirHosts {
    public static String api = System.getProperty("fir.api", "https://api.fir.im/");
    public static String download = System.getProperty("fir.download", "https://download.fir.im/");
}
