// Stand-in for Google Mobile Ads' MediationConfiguration: one configured ad format of a mediation
// adapter, handed to Adapter.initialize (FiveAdMobAdapter names it only as the list's type).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
