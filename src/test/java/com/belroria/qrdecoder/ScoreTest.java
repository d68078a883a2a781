/*
 * Drives ScoreActivity under Robolectric with a ScanData passed as the "scan_result" extra, then
 * reads the score, day ratio, date fields and alert straight from its TextViews. The first test
 * covers a two-page scan: its score is recomputed each time a date is picked through the
 * DatePickerDialog, and it then hands off to ReportActivity. The second covers a one-page scan
 * that carries its scores as JSON rows and has no date fields.
 */
package com.belroria.qrdecoder;

import static com.belroria.entity.ScanDataTest.january;
import static com.belroria.entity.ScanDataTest.plusPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.tbgeneral.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private ScoreActivity open(ScanData scan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class);
        intent.putExtra("scan_result", scan);
        // setup() runs create, start and resume, so the views already hold their first computed
        // values when the activity is returned.
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    private String text(ScoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Always picks a day in January 2023 (month 0). Idling the main looper afterwards lets work
     * posted by the date listener run before the caller reads the views.
     */
    private void pick(ScoreActivity activity, int field, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(2023, 0, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plusScoreRecomputesForPickedDatesThenOpensReport() throws Exception {
        ScanData scan = new ScanData();
        scan.addData(plusPage(2, 2, "2023-02-01=02:00"), "qr2");
        scan.addData(plusPage(1, 2, january(10)), "qr1"); // Jan 11..31 of 4 h or more
        ScoreActivity activity = open(scan);
        // 21 qualifying days out of 30 gives 70%, and at exactly 70 the alert text stays empty.
        assertEquals("70%", text(activity, R.id.tv_score));
        assertEquals("21/30", text(activity, R.id.tv_num_desc));
        assertEquals("01/01/2023", text(activity, R.id.et_item1));
        assertEquals("02/01/2023", text(activity, R.id.et_item2));
        assertEquals("", text(activity, R.id.tv_alert_text));

        pick(activity, R.id.et_item2, 20);
        assertEquals("01/20/2023", text(activity, R.id.et_item2));
        // Moving the end to Jan 20 leaves Jan 11..20, which is 10 days; 10/30 shows as 33%, and
        // the denominator stays 30.
        assertEquals("33%", text(activity, R.id.tv_score));
        assertEquals("10/30", text(activity, R.id.tv_num_desc));

        // the start can't pass the end
        pick(activity, R.id.et_item1, 25);
        assertEquals("01/20/2023", text(activity, R.id.et_item1));
        pick(activity, R.id.et_item1, 15);
        assertEquals("01/15/2023", text(activity, R.id.et_item1));
        // Jan 15..20 is 6 days, so 6/30 gives 20%.
        assertEquals("20%", text(activity, R.id.tv_score));
        assertEquals("6/30", text(activity, R.id.tv_num_desc));

        activity.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // assertSame checks that the report receives the very ScanData instance the score screen
        // was given, and the score screen finishes itself.
        assertSame(scan, next.getSerializableExtra("scan_result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherScansShowTheir90DayScoreAndWarnBelow70() throws Exception {
        // Only the 90-day row carries a score, since the 30-day row holds "--". The expected
        // values show the screen takes both score and ratio from "63% (19/30)".
        JSONArray rows = new JSONArray()
                .put(new JSONObject().put("Day Count", 30).put("Best 30-Day Adherence Score", "--"))
                .put(new JSONObject().put("Day Count", 90).put("Best 30-Day Adherence Score", "63% (19/30)"));
        ScanData scan = new ScanData();
        scan.addData(new JSONObject()
                .put("QRCodeHead", new JSONObject().put("uWholeNum", 1).put("uCurrentNum", 1))
                .put("iCodeData", new JSONObject().put("uData", rows)).toString(), "qr");
        ScoreActivity activity = open(scan);
        assertEquals("63%", text(activity, R.id.tv_score));
        assertEquals("19/30", text(activity, R.id.tv_num_desc));
        // 63 is below 70, so the alert string is shown, and this layout has no date field at all.
        assertEquals(activity.getString(R.string.score_alert), text(activity, R.id.tv_alert_text));
        assertNull(activity.findViewById(R.id.et_item1));
    }
}
