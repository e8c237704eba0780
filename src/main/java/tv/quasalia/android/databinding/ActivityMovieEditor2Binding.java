package tv.quasalia.android.databinding;

import android.view.View;

import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): MovieEditor2Activity's binding (activity_movie_editor2), the player, the timeline, the chapter and audio lists, their menus and the add menu. */
public final class ActivityMovieEditor2Binding extends DataBindingBase2 {
    public final android.widget.FrameLayout movieEditorContainer;
    public final android.widget.LinearLayout movieEditorFirstView;
    public final android.widget.Button buttonRecord;
    public final android.widget.Button buttonImport;
    public final android.widget.Button buttonBgm;
    public final android.widget.FrameLayout movieProgressContainer;
    public final tv.quasalia.widget.RawMovieView moviePlayer;
    public final android.widget.ImageView movieEditorLogo;
    public final android.widget.ImageView movieIcon;
    public final android.widget.LinearLayout movieEditorTimeline;
    public final android.widget.TextView movieCurrent;
    public final android.widget.SeekBar movieProgress;
    public final android.widget.TextView movieDuration;
    public final tv.quasalia.widget.MovieChapterListView chapterList;
    public final tv.quasalia.widget.AudioSessionTitleListView audioTitleList;
    public final android.widget.LinearLayout movieEditorClipMenu;
    public final android.widget.ImageButton buttonClipToLeft;
    public final android.widget.ImageButton buttonChapterEdit;
    public final android.widget.ImageButton buttonClipDelete;
    public final android.widget.ImageButton buttonClipToRight;
    public final android.widget.LinearLayout movieEditorAudioMenu;
    public final android.widget.ImageButton buttonAudioSetting;
    public final android.widget.ImageButton buttonAudioDelete;
    public final com.github.clans.fab.FloatingActionMenu buttonMovieEditAdd;
    public final com.github.clans.fab.FloatingActionButton fabRecord;
    public final com.github.clans.fab.FloatingActionButton fabImport;
    public final com.github.clans.fab.FloatingActionButton fabBgm;
    public long dirtyFlags;

    public ActivityMovieEditor2Binding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 28, null, null);
        ((View) bindings[0]).setTag(null);
        this.movieEditorContainer = (android.widget.FrameLayout) bindings[1];
        this.movieEditorFirstView = (android.widget.LinearLayout) bindings[2];
        this.buttonRecord = (android.widget.Button) bindings[3];
        this.buttonImport = (android.widget.Button) bindings[4];
        this.buttonBgm = (android.widget.Button) bindings[5];
        this.movieProgressContainer = (android.widget.FrameLayout) bindings[6];
        this.moviePlayer = (tv.quasalia.widget.RawMovieView) bindings[7];
        this.movieEditorLogo = (android.widget.ImageView) bindings[8];
        this.movieIcon = (android.widget.ImageView) bindings[9];
        this.movieEditorTimeline = (android.widget.LinearLayout) bindings[10];
        this.movieCurrent = (android.widget.TextView) bindings[11];
        this.movieProgress = (android.widget.SeekBar) bindings[12];
        this.movieDuration = (android.widget.TextView) bindings[13];
        this.chapterList = (tv.quasalia.widget.MovieChapterListView) bindings[14];
        this.audioTitleList = (tv.quasalia.widget.AudioSessionTitleListView) bindings[15];
        this.movieEditorClipMenu = (android.widget.LinearLayout) bindings[16];
        this.buttonClipToLeft = (android.widget.ImageButton) bindings[17];
        this.buttonChapterEdit = (android.widget.ImageButton) bindings[18];
        this.buttonClipDelete = (android.widget.ImageButton) bindings[19];
        this.buttonClipToRight = (android.widget.ImageButton) bindings[20];
        this.movieEditorAudioMenu = (android.widget.LinearLayout) bindings[21];
        this.buttonAudioSetting = (android.widget.ImageButton) bindings[22];
        this.buttonAudioDelete = (android.widget.ImageButton) bindings[23];
        this.buttonMovieEditAdd = (com.github.clans.fab.FloatingActionMenu) bindings[24];
        this.fabRecord = (com.github.clans.fab.FloatingActionButton) bindings[25];
        this.fabImport = (com.github.clans.fab.FloatingActionButton) bindings[26];
        this.fabBgm = (com.github.clans.fab.FloatingActionButton) bindings[27];
        for (int i = 1; i < 28; i++) {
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
