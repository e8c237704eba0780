package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tv.quasalia.widget.RawMovieView;
import tv.quasalia.widget.ViewAudioAdjustmentToolbar;
import tv.quasalia.widget.waveform.AdjusterView;
import tv.quasalia.widget.waveform.CoverView;
import tv.quasalia.widget.waveform.IndicatorView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): AudioImporterActivity's binding (activity_audio_importer), the movie, the time, the waveform and the volume toolbar. */
public final class ActivityAudioImporterBinding extends DataBindingBase2 {
    public final RawMovieView movieEditorAudioImporterPlayer;
    public final ImageView movieEditorAudioImporterButtonPlay;
    public final TextView movieEditorAudioImporterAudioTitle;
    public final TextView tipsVoiceoverBuble;
    public final TextView movieEditorAudioImporterDurationMin;
    public final TextView movieEditorAudioImporterDurationSec;
    public final TextView movieEditorAudioImporterDurationMillisec;
    public final FrameLayout movieEditorAudioImporterEditor;
    public final AdjusterView movieEditorAudioImporterAdjuster;
    public final CoverView movieEditorAudioImporterPlayhead;
    public final IndicatorView movieEditorAudioImporterIndicator;
    public final ViewAudioAdjustmentToolbar movieEditorAudioImporterToolbar;
    public long dirtyFlags;

    public ActivityAudioImporterBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 13, null, null);
        ((View) bindings[0]).setTag(null);
        this.movieEditorAudioImporterPlayer = (RawMovieView) bindings[1];
        this.movieEditorAudioImporterButtonPlay = (ImageView) bindings[2];
        this.movieEditorAudioImporterAudioTitle = (TextView) bindings[3];
        this.tipsVoiceoverBuble = (TextView) bindings[4];
        this.movieEditorAudioImporterDurationMin = (TextView) bindings[5];
        this.movieEditorAudioImporterDurationSec = (TextView) bindings[6];
        this.movieEditorAudioImporterDurationMillisec = (TextView) bindings[7];
        this.movieEditorAudioImporterEditor = (FrameLayout) bindings[8];
        this.movieEditorAudioImporterAdjuster = (AdjusterView) bindings[9];
        this.movieEditorAudioImporterPlayhead = (CoverView) bindings[10];
        this.movieEditorAudioImporterIndicator = (IndicatorView) bindings[11];
        this.movieEditorAudioImporterToolbar = (ViewAudioAdjustmentToolbar) bindings[12];
        for (int i = 1; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
