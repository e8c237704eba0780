package tv.quasalia.android.databinding;

import android.view.View;

import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): MovieRecorder2Activity's binding (activity_movie_recorder2), the camera preview, the time and countdown texts, the toolbar, the filter strip and the control buttons. */
public final class ActivityMovieRecorder2Binding extends DataBindingBase2 {
    public final android.view.SurfaceView cameraPreview;
    public final android.view.View cameraFooterCover;
    public final android.widget.TextView recordTimeCounter;
    public final android.widget.TextView countDownText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final tv.quasalia.widget.MovieFilterListView filterList;
    public final android.widget.ImageButton toggleFilterButton;
    public final android.widget.ImageButton cameraTimerButton;
    public final android.widget.ImageButton recordButton;
    public final android.widget.ImageButton scaleTypeButton;
    public final android.widget.ImageButton switchCameraButton;
    public long dirtyFlags;

    public ActivityMovieRecorder2Binding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 13, null, null);
        ((View) bindings[0]).setTag(null);
        this.cameraPreview = (android.view.SurfaceView) bindings[1];
        this.cameraFooterCover = (android.view.View) bindings[2];
        this.recordTimeCounter = (android.widget.TextView) bindings[3];
        this.countDownText = (android.widget.TextView) bindings[4];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[5];
        this.toolbarTitle = (android.widget.TextView) bindings[6];
        this.filterList = (tv.quasalia.widget.MovieFilterListView) bindings[7];
        this.toggleFilterButton = (android.widget.ImageButton) bindings[8];
        this.cameraTimerButton = (android.widget.ImageButton) bindings[9];
        this.recordButton = (android.widget.ImageButton) bindings[10];
        this.scaleTypeButton = (android.widget.ImageButton) bindings[11];
        this.switchCameraButton = (android.widget.ImageButton) bindings[12];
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
