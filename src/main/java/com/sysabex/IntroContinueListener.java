/*
 * Handles the intro screen's continue button. It reads the detection modes passed in the launching
 * intent and, if the no-repeat box is ticked, records the intro as shown under a key that depends
 * on the finger. It then sets the thumb or four-finger guide flag on the SDK and opens the
 * detection activity with the same extras.
 */
package com.sysabex;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;

final class IntroContinueListener implements View.OnClickListener {

    private IntroActivity activity;

    IntroContinueListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the first selected mode is checked, both here and below.
        FingerDetectionMode[] selectedModes = (FingerDetectionMode[]) this.activity.getIntent().getSerializableExtra("option_selected");
        CheckBox noRepeatCheckBox = (CheckBox) this.activity.findViewById(R.id.intro_no_repeat);
        if (noRepeatCheckBox.isChecked()) {
            String introKey;
            // A first mode whose finger is THUMB gives "thumb"; a null finger or any other finger
            // gives "4F".
            if ((selectedModes[0].getFinger() != null) && (selectedModes[0].getFinger().equals(Finger.THUMB)))
                introKey = "thumb";
            else
                introKey = "4F";
            GuideNoGuideHelper.markIntroShown(this.activity, introKey);
        }
        if ((selectedModes[0].getFinger() != null) && (selectedModes[0].getFinger().equals(Finger.THUMB))) {
            try {
                // If getInstance throws, the exception is swallowed and the flag is left unset.
                IdentySdk.getInstance().thumbGuide = true;
            } catch (Exception e) {
                // ignored
            }
        } else {
            try {
                IdentySdk.getInstance().guide = true;
            } catch (Exception e) {
                // ignored
            }
        }
        try {
            Intent intent = new Intent(this.activity, GuideNoGuideHelper.getClassForDetection(this.activity, this.activity.getIntent(), true, selectedModes));
            // Copying every extra passes option_selected and the other inputs on to the next
            // activity.
            intent.putExtras(this.activity.getIntent());
            this.activity.startActivity(intent);
            // Finishing removes the intro screen, so Back does not return to it.
            this.activity.finish();
        } catch (Exception e) {
            // ignored
        }
    }
}
