package com.sysabex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to hold the fingers before a capture, then starts the capture screen.
 */
public class IntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.identy_intro);
        findViewById(R.id.intro_continue).setOnClickListener(new IntroContinueListener(this));
    }
}
