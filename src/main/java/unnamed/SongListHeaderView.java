/*
 * Builds a karaoke song list panel from an inflated layout. It wires up the list view, a search
 * field and a hidden progress spinner, and creates two fixed section header entries whose titles
 * come from string resources. A separately inflated section header bar is placed 56 dp below the
 * top and starts hidden, and its footer TextView becomes sectionTitle. If any required child view
 * is missing, construction ends with an error naming the missing ID.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import tv.quasalia.util.Display;
import tv.quasalia.util.FullScreenResizer;
import android.widget.EditText;
import tv.quasalia.widget.KaraokeSongListView;

public final class SongListHeaderView extends KaraokeListPanel {
    public static final int DEFAULT_TYPE = 0;
    public TextView sectionTitle;
    public final LayoutBinding3 sectionHeaderBinding;
    public final ArrayList rowItems = new ArrayList();
    public final ArrayList sectionHeaders = new ArrayList();
    public final ViewEntry secondHeader;
    public final ViewEntry firstHeader;
    public String sectionKey;
    public ApiClient2 listAdapter;
    public ViewEntry currentTopHeader;

    public SongListHeaderView(Context context) {
        super(context);
        // Inflated without attaching so it can be added explicitly next; the layout root must be a
        // FrameLayout for the cast below.
        View inflate = LayoutInflater.from(context).inflate(2131559042, this, false);
        addView(inflate);

        // findViewById always holds the ID being checked, so the error after the nested checks
        // names the view that was missing.
        int findViewById = R.id.editText;
        EditText editTxt = (EditText) ViewUtils2.findDescendantView(findViewById, inflate);
        if (editTxt != null) {
            findViewById = R.id.emptyText;
            // emptyText is only checked for presence; its view is not kept.
            if (ViewUtils2.findDescendantView(findViewById, inflate) != null) {
                FrameLayout viewRoot = (FrameLayout) inflate;
                findViewById = R.id.root;
                KaraokeSongListView karaokeSongListView = (KaraokeSongListView) ViewUtils2.findDescendantView(findViewById, inflate);
                if (karaokeSongListView != null) {
                    setListView(karaokeSongListView);
                    getListView().setRowInteractionListener(new SongListHeaderListener(this));
                    // -2 is WRAP_CONTENT for both sides, and the gravity centers the spinner
                    // within this panel.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
                    ProgressBar progressBar = new ProgressBar(getContext());
                    progressBar.setLayoutParams(layoutParams);
                    // The tint task is posted, so it runs later on the UI thread rather than
                    // during construction; the resource ID is passed as is.
                    progressBar.post(new SpinnerTintTask(progressBar, 2131100524));
                    // Starts hidden; being added after the list, it draws above it in this
                    // FrameLayout.
                    progressBar.setVisibility(View.GONE);
                    setProgressBar(progressBar);
                    addView(getProgressBar());
                    ViewEntry favoriteHeader = new ViewEntry(SongListItemType.SECTION_HEADER, null, getResources().getString(R.string.title_karaoke_listview_favorite_section));
                    favoriteHeader.dirty = true;
                    favoriteHeader.ready = true;
                    this.firstHeader = favoriteHeader;
                    ViewEntry oldHeader = new ViewEntry(SongListItemType.SECTION_HEADER, null, getResources().getString(R.string.title_karaoke_listview_old_section));
                    oldHeader.dirty = true;
                    oldHeader.ready = true;
                    this.secondHeader = oldHeader;
                    editTxt.addTextChangedListener(new SongSearchWatcher(this));
                    // Inflated with no parent and attached later with its own layout params.
                    this.sectionHeaderBinding = LayoutBinding3.inflate(LayoutInflater.from(context), null, false);
                    ((TextView) this.sectionHeaderBinding.bodyView).setVisibility(View.VISIBLE);
                    ((TextView) this.sectionHeaderBinding.bodyView).setOnClickListener(new ClickDispatcher(this, 2));
                    setSectionTitle$app_release((TextView) this.sectionHeaderBinding.footerView);
                    // -1 by -2 is MATCH_PARENT width by WRAP_CONTENT height; the top margin is 56
                    // dp converted to pixels for the current screen density.
                    ViewGroup.MarginLayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams2.setMargins(0, Display.dpToPx(getContext(), 56), 0, 0);
                    ((LinearLayout) this.sectionHeaderBinding.root).setLayoutParams(layoutParams2);
                    ((LinearLayout) this.sectionHeaderBinding.root).setVisibility(8);
                    ((LinearLayout) this.sectionHeaderBinding.root).setOnClickListener(new ClickHandler4(1));
                    addView((LinearLayout) this.sectionHeaderBinding.root);
                    // getContext() must be an Activity here; any other context fails on the cast.
                    FullScreenResizer.assistActivity((Activity) this.getContext(), getListView(), false);
                    return;
                }
            }
        }

        // Reached only when a required view is missing; getResourceName turns the last checked ID
        // into its resource name for the message.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(findViewById)));
        throw null;
    }

    @Override
    public final void init(Context context) {
        throw null;
    }

    public final ViewEntry getCurrentTopHeader$app_release() {
        return this.currentTopHeader;
    }

    public final TextView getSectionTitle$app_release() {
        TextView textView = this.sectionTitle;
        if (textView != null) {
            return textView;
        }
        // While sectionTitle is still null, this throws through Checks.throwUninitialized instead
        // of returning null.
        Checks.throwUninitialized("sectionTitle");
        throw null;
    }

    public final void setCurrentTopHeader$app_release(ViewEntry header) {
        this.currentTopHeader = header;
    }

    public final void setSectionTitle$app_release(TextView textView) {
        // A null TextView fails here with a NullPointerException.
        textView.getClass();
        this.sectionTitle = textView;
    }
}
