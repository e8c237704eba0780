// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The record screen's settings, one per process.
package com.tencent.qcloud.ugckit.module.record;

public final class UGCKitRecordConfig {
    private static final UGCKitRecordConfig instance = new UGCKitRecordConfig();

    public int minDuration = 2000;
    public int maxDuration = 60000;

    private UGCKitRecordConfig() {
    }

    public static UGCKitRecordConfig getInstance() {
        return instance;
    }
}
