// Stand-in for ML Kit vision-common's shrunk input-image logger (com.google.android.gms.internal.mlkit_vision_common.zzmu):
// the served ML Kit releases hold no class under this name. ML Kit sends these image facts to its own
// usage log; this stand-in sends nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzms key, int format, int kind, long startMillis, int height, int width, int byteCount, int rotation) {
    }
}
