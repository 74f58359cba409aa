package com.pelnovan.facecap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelnovan.facecap.identy.activites.AddFingersActivity;
import com.pelnovan.facecap.identy.activites.IdentyMainActivity;
import com.pelnovan.facecap.identy.activites.VerifyFingersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The fingerprint menu, enrolment and verification, up to the SDK's licence check. */
public class FingerprintTest extends FaceJobs {

    /**
     * Opens the menu with an empty intent and fills in the mobile number that both menu buttons
     * act on.
     */
    private IdentyMainActivity menu(String mobile) {
        IdentyMainActivity menu = open(IdentyMainActivity.class, new Intent());
        type(menu, R.id.editTextMobile, mobile);
        return menu;
    }

    private static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    @Test
    public void menuChecksNumberThenEnrolsToLicenceRefusal() throws Exception {
        // An empty number is refused on the spot with a field error, so no next screen is awaited
        // here.
        IdentyMainActivity menu = menu("");
        click(menu, R.id.btnEnroll);
        assertEquals("Mobile number is required.", ((EditText) menu.findViewById(R.id.editTextMobile)).getError().toString());

        // With the right thumb already stored for this number, enrolment must disable the right
        // thumb and the both-thumbs button and keep the left thumb and the right four fingers
        // enabled.
        server.saveFinger("5550101", "right_thumb_template", "T1");
        click(menu("5550101"), R.id.btnEnroll);
        AddFingersActivity enrol = next(AddFingersActivity.class);
        assertFalse(enabled(enrol, R.id.rightThumb));
        assertTrue(enabled(enrol, R.id.leftThumb));
        assertTrue(enabled(enrol, R.id.rightFourFingers));
        assertFalse(enabled(enrol, R.id.bothThumb));

        click(enrol, R.id.leftThumb);
        click(enrol, R.id.btnScan);
        // The scan gets as far as creating the SDK, which reports the missing licence as this
        // toast.
        waitUntil(() -> "LICENSE_NOT_EXIST".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verifyFetchesTemplatesThenShowsLicenceRefusal() throws Exception {
        // Verification mirrors enrolment: only the stored finger is enabled.
        server.saveFinger("5550202", "right_thumb_template", "T1");
        click(menu("5550202"), R.id.btnVerify);
        VerifyFingersActivity verify = next(VerifyFingersActivity.class);
        assertTrue(enabled(verify, R.id.rightThumb));
        assertFalse(enabled(verify, R.id.leftThumb));

        click(verify, R.id.rightThumb);
        click(verify, R.id.btnScan);
        waitUntil(() -> "LICENSE_NOT_EXIST".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast looks at every toast shown, so this proves the stored template was fetched
        // before the licence refusal replaced the latest toast.
        assertTrue(ShadowToast.showedToast("Received Selected Templates "));
    }

    @Test
    public void serverRefusalsStopMenuAndEnrol() throws Exception {
        // A single space passes the empty check, so the menu goes on past its local check, and the
        // test waits for the Msg view to appear instead of a new screen.
        IdentyMainActivity menu = menu(" ");
        click(menu, R.id.btnEnroll);
        waitUntil(() -> menu.findViewById(R.id.Msg).getVisibility() == View.VISIBLE);

        // Enrolment is opened directly with the extras the menu would pass: the number, and a
        // template list that is empty here.
        AddFingersActivity enrol = open(AddFingersActivity.class, new Intent().putExtra("PHONE", " ")
                .putParcelableArrayListExtra("RegFngTempResult", new ArrayList<>()));
        click(enrol, R.id.leftThumb);
        click(enrol, R.id.btnScan);
        // This flow ends in the generic failure toast instead of the licence refusal, and the
        // latest dialog must also have been closed.
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifyStopsWhenATemplateFails() throws Exception {
        server.saveFinger("5550303", "right_thumb_template", "T1");
        click(menu("5550303"), R.id.btnVerify);
        VerifyFingersActivity verify = next(VerifyFingersActivity.class);
        // The endpoint is dropped only after the screen has loaded, so the earlier template lookup
        // succeeded and only the fetch at scan time fails.
        server.drop("get_finger_template");
        click(verify, R.id.rightThumb);
        click(verify, R.id.btnScan);
        waitUntil(() -> "Not Received Selected Templates ".equals(ShadowToast.getTextOfLatestToast()));
    }
}
