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
