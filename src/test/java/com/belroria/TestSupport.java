package com.belroria;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belroria.deeper.Deeper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The app's server on a free loopback port, set as the app's host; waiting for async work. */
public final class TestSupport {

    public static AppServer startServer() throws IOException {
        AppServer server = AppServer.start(0);
        Deeper.setBaseHost(true, server.base());
        return server;
    }

    /**
     * Waits for the app's upload runs to end and delivers the events they posted, which would
     * otherwise reach the next test, then stops the server.
     */
    public static void stop(AppServer server) throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith("UploadUtil$UploadThread")));
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
