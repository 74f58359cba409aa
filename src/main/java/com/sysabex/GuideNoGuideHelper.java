/*
 * Chooses the activity class to launch for a finger flow. Each get method first consults shared
 * preferences and returns IntroActivity when the flow is guided and neither the global no_intro
 * flag nor the flag under the mode's intro key is true; otherwise the first detection mode picks
 * the screen. The mark methods write boolean flags into that same preferences file, which changes
 * what later calls return.
 */
package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;

/**
 * Picks the screen that runs a capture, verification or registration, with the intro screen first
 * while it is still to be shown.
 */
final class GuideNoGuideHelper {
    private static final String PREFS = "identy_intro";
    private static final String NO_INTRO = "no_intro";

    static Class getCaptureClass(Activity activity, boolean guided, FingerDetectionMode[] modes) {
        if (showIntro(activity, guided, modes)) {
            return IntroActivity.class;
        }
        return captureClass(modes);
    }

    static Class getRegistrationClass(Activity activity, boolean guided, FingerDetectionMode[] modes) {
        if (showIntro(activity, guided, modes)) {
            return IntroActivity.class;
        }
        return captureClass(modes);
    }

    static Class getVerifyClass(Activity activity, boolean guided, FingerDetectionMode[] modes) {
        if (showIntro(activity, guided, modes)) {
            return IntroActivity.class;
        }
        return verifyClass(modes);
    }

    /**
     * The screen the intro hands over to, chosen by the "type" extra the intro was started with.
     */
    static Class getClassForDetection(IntroActivity activity, Intent intent, boolean guided, FingerDetectionMode[] modes) {
        // Any other type, or a missing extra, goes to the capture screen; guided is not read here.
        if ("verify".equals(intent.getStringExtra("type"))) {
            return verifyClass(modes);
        }
        return captureClass(modes);
    }

    static void markIntroShown(IntroActivity activity, String key) {
        prefs(activity).edit().putBoolean(key, true).apply();
    }

    static void markIntroSetting(Activity activity, boolean disabled) {
        prefs(activity).edit().putBoolean(NO_INTRO, disabled).apply();
    }

    private static boolean showIntro(Activity activity, boolean guided, FingerDetectionMode[] modes) {
        SharedPreferences prefs = prefs(activity);
        // For example, guided with no_intro and "thumb" both unset shows the intro; after
        // markIntroShown stores true under "thumb", thumb flows skip it.
        return guided && !prefs.getBoolean(NO_INTRO, false) && !prefs.getBoolean(introKey(modes), false);
    }

    private static String introKey(FingerDetectionMode[] modes) {
        // Every non-thumb case, including a null or empty array, uses "4F".
        return isThumb(modes) ? "thumb" : "4F";
    }

    private static boolean isThumb(FingerDetectionMode[] modes) {
        // Only the first mode counts; later modes never affect the choice.
        return modes != null && modes.length > 0 && modes[0].getFinger() != null && modes[0].getFinger().equals(Finger.THUMB);
    }

    private static Class captureClass(FingerDetectionMode[] modes) {
        // TWO_THUMB is tested before the thumb check, so it wins whatever finger it reports.
        if (modes != null && modes.length > 0 && modes[0] == FingerDetectionMode.TWO_THUMB) {
            return Enroll2TActivity.class;
        }
        return isThumb(modes) ? CaptureThumbActivity.class : Enroll4FActivity.class;
    }

    private static Class verifyClass(FingerDetectionMode[] modes) {
        // Verification has no TWO_THUMB branch.
        return isThumb(modes) ? VerifyThumbActivity.class : Enroll4FActivity.class;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
