package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE ad SDK's full-screen ad activity (com.elvovia.ad), which no registry
 * serves: the SDK's ad code merged into the app's runnables starts it for a full-screen ad and
 * finishes it when the ad session closes. No FIVE ad is ever loaded here (the adapters report no
 * fill), so it has nothing to show and keeps a plain Activity's behaviour.
 */
public class AdActivity extends Activity {
}
