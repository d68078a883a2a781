/*
 * Tests the library's helpers inside one Robolectric app: stored settings through ConfigData and
 * SPUtils, the sample activity with its fragment, file downloads with FileDownLoadUtil and image
 * loading with ImageLoaderUtil. A local AppServer started for each test serves the files.
 * Downloads report through a listener or by filling a view, so those tests wait with
 * TestSupport.waitFor before checking.
 */
package com.torvalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroria.TestSupport;
import com.belroria.qrdecoder.util.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvalio.activity.Test_Acitivy;
import com.torvalio.application.BaseApplication;
import com.torvalio.application.config.ConfigData;
import com.torvalio.download.file.FileDownLoadUtil;
import com.torvalio.download.image.ImageLoaderUtil;
import com.torvalio.fragment.Test_Fragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** The library's own parts: stored settings, the test screen, file and image downloads. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The first four bytes of the PNG signature; downloaded files are checked only against these.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private AppServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void settingsAreKeptByTypeAndCanBeRemoved() {
        ConfigData.saveUserInfo("ann", "secret");
        assertEquals("ann", ConfigData.getUserInfoName());
        // the password is not kept in plain text
        assertFalse(BaseApplication.preferences.getAll().containsValue("secret"));

        SPUtils.put(context, "s", "text");
        SPUtils.put(context, "i", 3);
        SPUtils.put(context, "b", true);
        SPUtils.put(context, "f", 1.5f);
        SPUtils.put(context, "l", 9L);
        SPUtils.put(context, "o", new StringBuilder("other"));
        assertEquals("text", SPUtils.get(context, "s", ""));
        assertEquals(3, SPUtils.get(context, "i", 0));
        assertEquals(true, SPUtils.get(context, "b", false));
        assertEquals(1.5f, SPUtils.get(context, "f", 0f));
        assertEquals(9L, SPUtils.get(context, "l", 0L));
        // A type without its own case is stored in string form, so the StringBuilder reads back as
        // "other".
        assertEquals("other", SPUtils.get(context, "o", ""));
        assertEquals("none", SPUtils.get(context, "missing", "none"));
        // A default of an unsupported type gives null, even for a key that exists.
        assertNull(SPUtils.get(context, "s", new Object()));

        SPUtils.remove(context, "s");
        assertFalse(SPUtils.contains(context, "s"));
        assertTrue(SPUtils.contains(context, "i"));
        // clear removes every key, leaving getAll empty.
        SPUtils.clear(context);
        assertTrue(SPUtils.getAll(context).isEmpty());
    }

    @Test
    public void testScreenOpensAndShowsItsFragment() {
        Test_Acitivy activity = Robolectric.buildActivity(Test_Acitivy.class).setup().get();
        // Idling the main looper lets the fragment transaction finish so the fragment reaches
        // resumed.
        shadowOf(Looper.getMainLooper()).idle();
        Test_Fragment fragment = (Test_Fragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.isResumed());
        // The fragment's root is a ViewGroup whose first child is the text.
        TextView text = (TextView) ((android.view.ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals(context.getString(R.string.test_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void fileDownloadWritesTheFileOnAnyThreadAndReportsFailures() throws Exception {
        List<String> events = new ArrayList<>();
        FileDownLoadUtil.DownLoadListener listener = new FileDownLoadUtil.DownLoadListener() {
            public void onSuccess() { events.add("ok"); }
            public void onProgress(long cursize, long size) { }
            public void onFailure(String errorMessage) { events.add("failed"); }
            public void onStart() { events.add("start"); }
        };
        File target = new File(context.getCacheDir(), "downloads/ads/1.png");
        // The target's folders do not exist beforehand, yet the file is written, so the download
        // creates them.
        FileDownLoadUtil.getInstance().downLoad(server.base() + "ad/1.png", target.getPath(), listener);
        TestSupport.waitFor(() -> events.contains("ok"));
        assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(target.toPath()), 4));

        File other = new File(context.getCacheDir(), "downloads/2.png");
        // The listener-free form, called from a worker thread; join alone is enough before
        // reading, so the file is written before that call returns.
        Thread worker = new Thread(() -> FileDownLoadUtil.getInstance().downLoad(server.base() + "ad/2.png", other.getPath()));
        worker.start();
        worker.join();
        assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(other.toPath()), 4));

        events.clear();
        // A missing image reports start then failed, with no success, and leaves no file behind.
        FileDownLoadUtil.getInstance().downLoad(server.base() + "ad/9.png", target.getPath() + ".x", listener);
        TestSupport.waitFor(() -> events.contains("failed"));
        assertEquals(Arrays.asList("start", "failed"), events);
        assertFalse(new File(target.getPath() + ".x").exists());
    }

    @Test
    public void imageLoaderPutsTheBitmapOnTheViewUnlessCancelled() throws Exception {
        ImageView image = new ImageView(context);
        View plain = new View(context);
        ImageLoaderUtil.loadImage(server.base() + "ad/1.png", image);
        // A plain View gets the image as its background, while an ImageView gets it as its
        // drawable.
        ImageLoaderUtil.loadImage(server.base() + "ad/2.png", plain);
        TestSupport.waitFor(() -> image.getDrawable() != null && plain.getBackground() != null);
        // Both served images are 320 pixels wide.
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(320, ((BitmapDrawable) plain.getBackground()).getBitmap().getWidth());

        ImageView cancelled = new ImageView(context);
        // The query string gives a new cache key, so this load cannot be served by the earlier
        // one; it is cancelled at once.
        ImageLoaderUtil.loadImage(server.base() + "ad/1.png?again", cancelled).cancelDisplayTask();
        // The bitmap still reaches the memory cache under a key holding the query, so loading
        // itself went on after the cancel.
        TestSupport.waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.contains("again")));
        // The pause and the looper idle give any display task time to post and run before the view
        // is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cancelled.getDrawable());
    }
}
