package com.sysabex.app;

import com.sysabex.FingerActivity;
import com.sysabex.R;

/**
 * Loads the hand guide picture before the capture screen shows it.
 */
public final class HandGuideLoader {

    /**
     * side is "left" or "right"; both hands share the one guide picture.
     */
    public static void load(String side, FingerActivity activity) {
        activity.getResources().getDrawable(R.drawable.identy_guide, activity.getTheme());
    }
}
