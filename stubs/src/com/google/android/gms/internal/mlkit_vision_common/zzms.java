// Stand-in for ML Kit vision-common's shrunk logger key (com.google.android.gms.internal.mlkit_vision_common.zzms):
// the served ML Kit releases hold no class under this name. It keeps the library name it was made for.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    public final String name;

    private zzms(String name) {
        this.name = name;
    }

    public static zzms zzb(String name) {
        return new zzms(name);
    }
}
