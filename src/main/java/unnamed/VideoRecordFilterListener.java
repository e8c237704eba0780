package unnamed;

import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.ugc.TXUGCRecord;

import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;

/**
 * A filter picked on the beauty panel: filter 0 is none, any other is applied at full strength to
 * the recorder's beauty manager (its body is in no file; GUESS).
 */
public final class VideoRecordFilterListener implements BeautyPanel.OnFilterChangeListener {
    public final TCVideoRecordActivity activity;
    public final BeautyPanel panel;

    public VideoRecordFilterListener(TCVideoRecordActivity activity, BeautyPanel panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void onFilterChange(int filterIndex) {
        TXUGCRecord.getInstance(activity).getBeautyManager().setFilterStrength(filterIndex == 0 ? 0f : 1f);
    }
}
