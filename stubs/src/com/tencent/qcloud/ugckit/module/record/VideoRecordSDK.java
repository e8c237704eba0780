// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The recorder's session: the clips recorded so far, which clearLastRecord empties.
package com.tencent.qcloud.ugckit.module.record;

import java.util.ArrayList;
import java.util.List;

public final class VideoRecordSDK {
    private static final VideoRecordSDK instance = new VideoRecordSDK();

    private final List<String> clips = new ArrayList<>();

    public static VideoRecordSDK getInstance() {
        return instance;
    }

    public synchronized void clearLastRecord() {
        clips.clear();
    }

    public synchronized List<String> getClips() {
        return new ArrayList<>(clips);
    }
}
