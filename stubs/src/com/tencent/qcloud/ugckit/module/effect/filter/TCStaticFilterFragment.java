// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The video editor's filter page. `A` is the name the shrunk caller uses for its posted runnable over
// the editor and the time line (a merged runnable kind runs it); the stand-in's editor has no filter
// preview to refresh, so it does nothing.
package com.tencent.qcloud.ugckit.module.effect.filter;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.ugc.TXVideoEditer;

public class TCStaticFilterFragment extends Fragment {
    public static void A(TXVideoEditer editer, TimeLineView timeLineView) {
    }
}
