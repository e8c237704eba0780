// Stand-in for ML Kit barcode-scanning's shrunk logger factory (com.google.android.gms.internal.mlkit_vision_barcode.zzxa):
// the served ML Kit releases hold no class under this name.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzxa {
    private zzxa() {
    }

    public static zzwp zzb(String library) {
        return new zzwp(library);
    }
}
