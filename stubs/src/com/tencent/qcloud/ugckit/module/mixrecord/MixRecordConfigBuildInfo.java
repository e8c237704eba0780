// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// What a follow-record is built from: the videos followed, which one is recorded, and the size.
package com.tencent.qcloud.ugckit.module.mixrecord;

import java.util.ArrayList;
import java.util.List;

public class MixRecordConfigBuildInfo {
    public final List<String> videoPaths;
    public final int recordIndex;
    public final int width;
    public final int height;
    public final int mode;

    public MixRecordConfigBuildInfo(List<String> videoPaths, int recordIndex, int width, int height, int mode) {
        this.videoPaths = videoPaths == null ? new ArrayList<>() : new ArrayList<>(videoPaths);
        this.recordIndex = recordIndex;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}
