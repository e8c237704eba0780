package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE ad SDK's ad report dialog activity (com.elvovia.ad), which no registry
 * serves: the SDK's report code merged into the app's holders lays its reason list out in it and
 * finishes it without a transition. No FIVE ad is ever shown here, so nothing opens it; it keeps a
 * plain Activity's behaviour.
 */
public class AdReportDialogActivity extends Activity {
}
