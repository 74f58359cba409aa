package com.sysabex;

import android.os.CountDownTimer;

final class DurationTimer extends CountDownTimer {
    private CaptureSession owner;

    DurationTimer(CaptureSession session, long millis) {
        // Ticks every 100 ms for millis ms, storing the remaining time.
        super(millis, 100L);
        owner = session;
    }

    public final void onFinish() {
    }

    public final void onTick(long value) {
        owner.remainingMillis = value;
    }
}
