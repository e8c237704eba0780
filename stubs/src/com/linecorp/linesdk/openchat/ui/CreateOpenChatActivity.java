// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// The SDK's open chat creation screen, whose own listeners are merged into the app's. f is its
// static int that the merged callers read (0 here); N(step, addToBackStack) moves it to a step of
// the creation: there is no LINE server to create a chat on, so it only keeps the step.
package com.linecorp.linesdk.openchat.ui;

import android.app.Activity;

public class CreateOpenChatActivity extends Activity {
    public static int f;

    private int step;

    public void N(int step, boolean addToBackStack) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
