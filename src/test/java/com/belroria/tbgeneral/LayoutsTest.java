/*
 * Inflates every layout file under src/main/res/layout inside a running HomeActivity, so the view
 * classes named in the XML are built with the app's theme and resources. Each layout has to add at
 * least one child to a fresh FrameLayout, and any runtime error is rethrown as an AssertionError
 * that names the layout.
 */
package com.belroria.tbgeneral;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belroria.qrdecoder.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout of the app inflates, with the view classes it names, inside the app's main screen. */
    @Test
    public void everyLayoutInflates() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The path is relative to the directory the tests run from; listFiles gives null if it
        // does not exist there.
        File[] layouts = new File("src/main/res/layout").listFiles();
        assertNotEquals(0, layouts.length);
        for (File layout : layouts) {
            String name = layout.getName().replace(".xml", "");
            // The id is looked up from the file name; a name with no matching resource gives 0,
            // and inflating it fails under that layout's name.
            int id = home.getResources().getIdentifier(name, "layout", home.getPackageName());
            try {
                FrameLayout parent = new FrameLayout(home);
                LayoutInflater.from(home).inflate(id, parent, true);
                assertNotEquals(name, 0, parent.getChildCount());
            } catch (RuntimeException e) {
                // Wrapping the error keeps the layout's name in the failure while keeping the
                // original cause.
                throw new AssertionError(name, e);
            }
        }
    }
}
