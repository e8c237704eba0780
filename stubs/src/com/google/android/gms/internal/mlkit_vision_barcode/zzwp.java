// Stand-in for ML Kit barcode-scanning's shrunk usage logger (com.google.android.gms.internal.mlkit_vision_barcode.zzwp):
// the served ML Kit releases hold no class under this name. It keeps the library name it logs for.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzwp {
    public final String library;

    zzwp(String library) {
        this.library = library;
    }
}
