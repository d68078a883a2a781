/*
 * Runs the three update-check protocols in the order callers chain them, against a local AppServer
 * that serves one release. setUp points both FirHosts addresses at that server and registers the
 * release, so each test starts from the same state. Each protocol's input fields are set by hand,
 * run waits for its callback, and results are read from the fields the protocol fills.
 */
package com.ixdevia.update.fir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belroria.TestSupport;
import com.belroria.qrdecoder.net.user.UserBaseProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The update check as its callers chain it: latest version, then a download token, then the install address. */
@RunWith(RobolectricTestRunner.class)
public class FirUpdateTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Both static hosts are replaced before any protocol is created, so every request goes to
        // the local server.
        FirHosts.api = server.base();
        FirHosts.download = server.base();
        server.putFirRelease("deeper", "api-secret", "Deeper", 7, "1.7.0", "Fixes", new byte[]{1, 2, 3});
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Runs the call and gives the success its callback reported. */
    private static boolean run(UserBaseProtocol protocol) throws InterruptedException {
        // Boolean is used so that null means no callback yet, which differs from a reported false.
        Boolean[] result = new Boolean[1];
        protocol.executeAsync((success, msg, data) -> result[0] = success);
        TestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void versionThenTokenThenInstallGiveTheApkAddress() throws Exception {
        FirVersionProtocol version = new FirVersionProtocol();
        version.fir_id = "deeper";
        version.fir_token = "api-secret";
        assertTrue(run(version));
        // The build number comes back as a string.
        assertEquals("7", version.updateInfo.build);
        assertEquals("1.7.0", version.updateInfo.versionShort);
        assertEquals("Fixes", version.updateInfo.changelog);

        FirTokenProtocol token = new FirTokenProtocol();
        token.fir_id = version.fir_id;
        // The token request reuses the id and key that the version check accepted.
        token.api_token = version.fir_token;
        assertTrue(run(token));
        assertFalse(token.download_token.isEmpty());

        FirInstallProtocol install = new FirInstallProtocol();
        install.fir_id = token.fir_id;
        install.download_token = token.download_token;
        assertTrue(run(install));
        // The install address is the download host, the app's apk path and the download token as a
        // query parameter.
        assertEquals(server.base() + "apps/deeper/apk?download_token=" + token.download_token, install.url);
    }

    @Test
    public void refusedCallsReportFailureAndLeaveNothingToUse() throws Exception {
        FirVersionProtocol version = new FirVersionProtocol();
        version.fir_id = "deeper";
        version.fir_token = "wrong";
        assertFalse(run(version));
        // A refused check leaves updateInfo null.
        assertNull(version.updateInfo);
        // A valid key with an unknown app id is refused as well.
        version.fir_id = "other";
        version.fir_token = "api-secret";
        assertFalse(run(version));

        FirTokenProtocol token = new FirTokenProtocol();
        token.fir_id = "deeper";
        token.api_token = "wrong";
        assertFalse(run(token));
        // A refused token request leaves download_token null, and a made-up token likewise leaves
        // url null.
        assertNull(token.download_token);

        FirInstallProtocol install = new FirInstallProtocol();
        install.fir_id = "deeper";
        install.download_token = "made-up";
        assertFalse(run(install));
        assertNull(install.url);
    }
}
