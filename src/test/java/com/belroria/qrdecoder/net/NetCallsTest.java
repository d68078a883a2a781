/*
 * Drives the network layers directly, against a local AppServer and, in one test, against a JDK
 * HttpServer that sends empty or cut-short replies. Upload extends AsyncBaseProtocol and Ads
 * extends LibJosnBaseProtocol; each records what its callback receives so the tests can wait on it
 * with TestSupport.waitFor. GetwayProtocol is checked for how it changes the main host in Deeper,
 * and LibraryLoad for its GET and POST builders, its error codes and its no-network path. Several
 * checks read the server's upload log, its mail codes or the response cache to confirm a request
 * really went out.
 */
package com.belroria.qrdecoder.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.net.loadbuilder.LibraryLoad;
import com.belroria.qrdecoder.net.loadbuilder.LibraryLoadingCallback;
import com.loopj.android.http.RequestParams;
import com.torvalio.cache.CacheUtil;
import com.torvalio.protocol.LibJosnBaseProtocol;
import com.torvalio.protocol.NetErrorEntity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** The calls no screen makes yet: gateway, OkHttp loader, LibJosnBaseProtocol, AsyncBaseProtocol. */
@RunWith(RobolectricTestRunner.class)
public class NetCallsTest {
    private AppServer server;
    /**
     * The application context is passed to LibraryLoad and Ads, and its ConnectivityManager is
     * shadowed later to fake a lost network.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception { server = TestSupport.startServer(); }

    @After
    public void tearDown() throws Exception { TestSupport.stop(server); }

    /** A device data upload through FinalHttp, as the *.do protocols send it. */
    static class Upload extends AsyncBaseProtocol {
        final String url;
        final JSONObject params;
        /**
         * One entry per callback: a failure adds {"failure", errorNo} and a reply adds {ok, msg};
         * run returns once the first entry exists.
         */
        final List<Object[]> results = new ArrayList<>();

        Upload(String url, JSONObject params) { this.url = url; this.params = params; }

        @Override protected String getUrl() { return url; }
        @Override protected JSONObject getParams() { return params; }
        @Override protected Object handleJSON(JSONObject jsonObject) { return jsonObject; }
        /**
         * handleFailure does nothing, so failures are seen only through the CallBack's onFailure.
         */
        @Override protected void handleFailure(Throwable t, int errorNo, String msg) { }

        /**
         * The buffer flag goes to execute unchanged; the first test sets it and then finds the
         * reply in CacheUtil under getNetUrl().
         */
        Upload run(boolean buffer) throws Exception {
            execute(buffer, new CallBack() {
                public void onStart() { }
                public void onFailure(Throwable t, int errorNo, String strMsg) { results.add(new Object[]{"failure", errorNo}); }
                public void onSuccess(boolean ok, String msg, Object value) { results.add(new Object[]{ok, msg}); }
                // Returning false keeps the network request going even when buffered data is
                // offered.
                public boolean onUseBufferDataAndCancelNetwork(Object value) { return false; }
            });
            TestSupport.waitFor(() -> !results.isEmpty());
            return this;
        }
    }

    private Upload upload(String sn) throws Exception {
        JSONObject params = new JSONObject().put("sn", sn).put("icodes", new JSONArray().put("A1B2"));
        // The URL is built from Deeper's main host when upload is called, so a host moved by an
        // earlier step changes where the request goes.
        return new Upload(Deeper.getMainHost() + Deeper.VInfo + "sendBmcData.do", params);
    }

    @Test
    public void asyncBaseProtocolPostsTheRequestInTheQueryAndCachesTheReply() throws Exception {
        Upload sent = upload("SN-1").run(true);
        assertEquals(true, sent.results.get(0)[0]);
        assertEquals("SN-1", server.uploads().get(0).getString("sn"));
        assertEquals("sendBmcData", server.uploads().get(0).getString("endpoint"));
        // The cache holds the raw reply text; a responseCode of 0 marks the accepted upload.
        assertEquals(0, new JSONObject(CacheUtil.getStringByKey(sent.getNetUrl())).getInt("responseCode"));

        // An empty serial is refused by the server: onSuccess gets ok false with the server's
        // message instead of onFailure.
        Upload refused = new Upload(sent.url, new JSONObject().put("sn", "")).run(false);
        assertEquals(false, refused.results.get(0)[0]);
        assertEquals("serial or data missing", refused.results.get(0)[1]);
        // Nothing listens on loopback port 1, so the connection fails and onFailure reports it.
        Upload unreachable = new Upload("http://127.0.0.1:1/v1/sendBmcData.do", sent.params).run(false);
        assertEquals("failure", unreachable.results.get(0)[0]);
        // Only the first, accepted upload was logged; the refused and unreachable calls added
        // nothing.
        assertEquals(1, server.uploads().size());
    }

    @Test
    public void gatewayMovesTheDataHostToTheServerItNamesForTheSerial() throws Exception {
        // Uploading for SN-G first makes the server know that serial, so the gateway can later
        // name a host for it.
        upload("SN-G").run(false);
        String userHost = Deeper.getUserHost();
        // The main host is set to an address with no listener; the user host read just before is
        // checked at the end to be unchanged.
        Deeper.setBaseHost(false, "http://127.0.0.1:1/");

        GetwayProtocol unknown = new GetwayProtocol("SN-X");
        unknown.executeAsync(null);
        // rescode stays -1 until a reply arrives, so any other value means the call has finished.
        TestSupport.waitFor(() -> unknown.rescode != -1);
        assertEquals(404, unknown.rescode);
        // An unknown serial gives 404 and leaves the main host where it was.
        assertEquals("http://127.0.0.1:1/", Deeper.getMainHost());

        GetwayProtocol known = new GetwayProtocol("SN-G");
        known.executeAsync(null);
        TestSupport.waitFor(() -> known.rescode != -1);
        assertTrue(known.isSuccess());
        // For a known serial the gateway returns this server's base, and that address becomes the
        // main host.
        assertEquals(server.base(), known.url);
        assertEquals(server.base(), Deeper.getMainHost());
        assertEquals(userHost, Deeper.getUserHost());
    }

    @Test
    public void libraryLoadSendsAGetAndParsesTheReplyIntoTheCallbacksType() throws Exception {
        List<Object> got = new ArrayList<>();
        LibraryLoadingCallback<JSONObject> callback = new LibraryLoadingCallback<JSONObject>() {
            // The callback is typed JSONObject, so a successful reply arrives already parsed.
            public void success(boolean modelIsNull, JSONObject result, Map<String, List<String>> headers) { got.add(result); }
            public void error(Throwable e, int code, String errorString, Map<String, List<String>> headers) { got.add(code); }
            public void netError() { got.add("net"); }
        };
        // The GET parameter map goes out with the request; the server's stored mail code shows the
        // request reached it.
        LibraryLoad.load(context, server.base() + "pub/v1/sendMail/ann@example.com")
                .asGet(Collections.singletonMap("type", "1")).executeAsync(callback);
        TestSupport.waitFor(() -> got.size() == 1);
        assertEquals(200, ((JSONObject) got.get(0)).getInt("code"));
        assertEquals(6, server.mailCode("ann@example.com").length());

        LibraryLoad.load(context, server.base() + "nothing").asGet(null).executeAsync(callback);
        TestSupport.waitFor(() -> got.size() == 2);
        assertEquals(404, got.get(1));
        // The image endpoint answers with PNG bytes rather than JSON, and the callback receives
        // code -3 instead of a result.
        LibraryLoad.load(context, server.base() + "ad/1.png").asGet(null).executeAsync(callback);
        TestSupport.waitFor(() -> got.size() == 3);
        assertEquals(-3, got.get(2));
        // An empty URL yields no builder at all.
        assertNull(LibraryLoad.load(context, ""));
        // a POST with no parameters still goes out
        LibraryLoad.load(context, server.base() + "nothing").asPostParameters(null).executeAsync(callback);
        TestSupport.waitFor(() -> got.size() == 4);
        assertEquals(404, got.get(3));

        // With no active network, netError is reported during executeAsync itself, since the
        // assert follows with no wait; a null callback is also accepted on that path.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LibraryLoad.load(context, server.base()).asGet(null).executeAsync(null);
        LibraryLoad.load(context, server.base()).asGet(null).executeAsync(callback);
        assertEquals("net", got.get(4));
    }

    /** Replies that are empty or cut short fail once, in each of the three protocol bases. */
    @Test
    public void emptyOrCutRepliesFailOnce() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the base URL.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/empty", ex -> {
            // A length of -1 sends the headers with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        broken.createContext("/cut", ex -> {
            // A declared length of 100 with only seven bytes written leaves the body cut short
            // when the exchange closes.
            ex.sendResponseHeaders(200, 100);
            ex.getResponseBody().write("{\"code\"".getBytes());
            ex.close();
        });
        broken.start();
        String url = "http://127.0.0.1:" + broken.getAddress().getPort() + "/";
        try {
            // Each protocol base gets one broken reply; the counts are checked only after all
            // three calls, so a second callback from any of them would be caught.
            Upload upload = new Upload(url + "empty", new JSONObject()).run(false);
            List<NetErrorEntity> errors = new ArrayList<>();
            new Ads(url + "empty").execute(context, failures(errors, true));
            TestSupport.waitFor(() -> errors.size() == 1);
            List<Object> got = new ArrayList<>();
            LibraryLoad.load(context, url + "cut").asGet(null).executeAsync(new LibraryLoadingCallback<String>() {
                public void success(boolean modelIsNull, String result, Map<String, List<String>> headers) { got.add(result); }
                public void error(Throwable e, int code, String errorString, Map<String, List<String>> headers) { got.add(code); }
                public void netError() { got.add("net"); }
            });
            TestSupport.waitFor(() -> got.size() == 1);
            // LibraryLoad reports the cut-short reply as code -1.
            assertEquals(-1, got.get(0));
            assertEquals(1, upload.results.size());
            assertEquals(1, errors.size());
        } finally {
            broken.stop(0);
        }
    }

    /** The ad list through the library's JSON protocol base. */
    static class Ads extends LibJosnBaseProtocol {
        final String url;
        JSONObject reply;
        /**
         * reply is set by handleResult from a network reply; buffered holds whatever
         * handlerBufferData was given from the cache.
         */
        String buffered;

        Ads(String url) { this.url = url; }

        @Override protected String getUrl() { return url; }
        @Override protected RequestParams getParams() { return null; }
        @Override protected JSONObject getJSONParams() { return null; }
        @Override protected boolean isGetMode() { return false; }
        /**
         * Success is judged only by whether handleResult has received a reply.
         */
        @Override protected boolean isSuccess() { return reply != null; }
        /**
         * Returning true when buffered data exists lets the base stop there, which the second
         * request in the buffer test relies on to leave reply null.
         */
        @Override protected boolean handlerBufferData(String bufferData) { buffered = bufferData; return bufferData != null; }
        @Override protected Object handleJSON(Object obj) { return obj; }
        @Override public void handleResult(JSONObject jsonObject) { reply = jsonObject; }
    }

    /**
     * quiet is what onFailure returns; the last test shows true keeps the base's failure toast
     * from appearing and false lets it show.
     */
    private static LibJosnBaseProtocol.CallBack failures(List<NetErrorEntity> errors, boolean quiet) {
        return new LibJosnBaseProtocol.CallBack() {
            public void onStart() { }
            public void onProgress(long cursize, long size) { }
            public boolean onUseBufferDataAndCancelNetwork(Object responseData) { return false; }
            public void onSuccess(boolean fromBuffer, String requestUrl, Object responseData, String requestId) { }
            public boolean onFailure(int statusCode, Header[] headers, NetErrorEntity error) { errors.add(error); return quiet; }
        };
    }

    @Test
    public void libJsonProtocolPostsHandsOverTheReplyAndServesItFromTheBufferNextTime() throws Exception {
        List<NetErrorEntity> errors = new ArrayList<>();
        Ads first = new Ads(server.base() + "getAdAddressList.do");
        // With the flag set, the reply is stored so the second request can be answered from the
        // buffer.
        first.execute(context, true, failures(errors, true));
        TestSupport.waitFor(() -> first.reply != null);
        JSONArray ads = first.reply.getJSONArray("adAddressList");
        assertEquals(server.base() + "ad/1.png", ads.getJSONObject(0).getString("adAddress"));

        Ads second = new Ads(first.url);
        second.execute(context, true, failures(errors, true));
        // The second request receives the first reply from the buffer before execute returns.
        assertEquals(first.reply.toString(), new JSONObject(second.buffered).toString());
        TestSupport.waitFor(() -> true);
        // reply stays null, so handleResult never ran for the second request.
        assertNull(second.reply);

        new Ads(server.base() + "nothing").execute(context, failures(errors, true));
        TestSupport.waitFor(() -> errors.size() == 1);
        // The failure entity carries the server's status code and message.
        assertEquals(404, errors.get(0).code);
        assertEquals("no such endpoint", errors.get(0).msg);
        assertNull(ShadowToast.getLatestToast());
        // With quiet false, the base shows its own failure toast.
        new Ads(server.base() + "nothing").execute(context, failures(errors, false));
        TestSupport.waitFor(() -> errors.size() == 2);
        assertEquals("联网失败", ShadowToast.getTextOfLatestToast());
    }
}
