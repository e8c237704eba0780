// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The background music chosen for a recording.
package com.tencent.qcloud.ugckit.module.record;

public class MusicInfo {
    public String path;
    public int position = -1;
}
