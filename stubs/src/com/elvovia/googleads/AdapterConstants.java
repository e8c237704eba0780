package com.elvovia.googleads;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads adapter constants, which no registry
 * serves: the adapter version and the keys under which its custom events find the slot id and the
 * native variant in the bundle they are given. The maker's key names are not in the tree; these are
 * plain names (the old keys, which the tree does hold, are read by the callers themselves).
 */
public final class AdapterConstants {
    public static final String ADAPTER_VERSION = "stand-in";
    public static final String SLOT_ID_KEY = "slot_id";
    public static final String VARIANT_SELECTION_KEY = "variant_selection";

    private AdapterConstants() {
    }
}
