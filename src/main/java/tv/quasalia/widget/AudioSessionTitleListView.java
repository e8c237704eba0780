/*
 * Shows audio segments as a vertical stack of tinted rows with a volume bar, in one of three
 * states. Collapsed shows only the summary row, or the single row when there is only one segment.
 * Expanded shows every segment row. Selected shows the chosen row plus a 100dp spacer. setContent
 * builds the rows and tags each one with an Integer. expand, collapse and select read those tags
 * to decide visibility, animate the change with ChangeBounds and report it to the listener. The
 * shared click listener moves between states based on the current state and the tapped row's tag.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import tv.quasalia.android.R;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.flow.RawAudioSequence;
import tv.quasalia.media.importer.DecodingAudio;
import tv.quasalia.util.Display;
import tv.quasalia.util.TintColorUtil;

public class AudioSessionTitleListView extends LinearLayout {

    /**
     * Volume drives both the mute bar and the bar width; values at or below 0.001 count as muted.
     */
    public static class AudioSessionSegment {
        public RawAudioOutput output;
        public String title;
        public float volume;

        public AudioSessionSegment(RawAudioOutput output, String title, float volume) {
            this.output = output;
            this.title = title;
            this.volume = volume;
        }
    }

    public interface Listener {
        void onSegmentSelected(AudioSessionSegment segment);
        void onCollapsed();
        void onExpanded();
    }

    enum ViewState {
        SELECTED,
        EXPANDED,
        COLLAPSED
    }

    private static final Integer[] SEGMENT_COLORS = {0xFFFF3B48, 0xFFF6A51D, 0xFFF1E624, 0xFF2DD478};

    private AudioSessionSegment[] segments;
    /**
     * Kept apart from segments.length because the tag checks in expand, select and the click
     * listener compare against it. It is assigned only when the content is non-empty.
     */
    private int segmentCount;
    private Listener listener;
    private ViewState state = ViewState.COLLAPSED;

    public AudioSessionTitleListView(Context context) {
        super(context);
        initView();
    }

    public AudioSessionTitleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AudioSessionTitleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    // Row tags: segment index, Integer.MAX_VALUE for the summary row, 101 for the top spacer.
    public void setContent(AudioSessionSegment... segments) {
        removeAllViews();
        // New content always starts collapsed, so clicks are interpreted from that state.
        this.state = ViewState.COLLAPSED;
        this.segments = segments;
        if (segments == null || segments.length == 0)
            return;
        segmentCount = segments.length;
        // The summed volumes are averaged after the loop to drive the summary row's bar.
        float volSum = 0;
        for (int i = 0; i < segments.length; i++) {
            volSum += segments[i].volume;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View top_view = inflate(getContext(), R.layout.view_audio_title, null);
            TextView txt = (TextView) top_view.findViewById(R.id.music_title);
            View volumeView = top_view.findViewById(R.id.volume_bar);
            ImageView icon = (ImageView) top_view.findViewById(R.id.music_icon);
            View mute = top_view.findViewById(R.id.mute_bar);
            txt.setText(getContext().getString(R.string.multiple_audio));

            // The row colour depends on the output type: a RawAudioSequence gets one fixed colour,
            // a non-dubbing DecodingAudio gets accent_pink, and anything else, dubbing included,
            // gets a third colour and the voice icon.
            int color;
            if (segments[i].output instanceof RawAudioSequence) {
                color = 0xFFFF3B48;
            } else if (segments[i].output instanceof DecodingAudio && !((DecodingAudio) segments[i].output).isDubbing()) {
                color = ResourcesCompat.getColor(getResources(), R.color.accent_pink, null);
            } else {
                color = Color.rgb(22, 200, 177);
                icon.setImageResource(R.drawable.ico_voice);
            }
            if (segments[i].volume <= 0.001f) {
                mute.setVisibility(VISIBLE);
            }
            tv.quasalia.util.TintColorUtil.tintBackground(top_view, color);
            // The bar is scaled by half the volume: 1.0 draws it at half width, 2.0 at full width.
            volumeView.setScaleX(segments[i].volume/2);
            top_view.setTag(Integer.MAX_VALUE);
            top_view.setOnClickListener(clickListener);
            txt.setText(new SpannableString(segments[i].title));
            // With several segments the rows start hidden, with a 5dp gap below each. They appear
            // only through expand or select, and the summary row stands in for them.
            if (segments.length > 1) {
                params.bottomMargin = Display.dpToPx(getContext(), 5);
                top_view.setVisibility(GONE);
            }
            // The final tag is the segment index, which every state method and the click listener
            // use to identify this row.
            top_view.setTag(i);
            top_view.setOnClickListener(clickListener);
            addView(top_view, params);
        }
        // The average feeds the summary row: volumes 1.0 and 0.0 average to 0.5, giving a bar
        // scale of 0.25 and no mute bar.
        volSum = volSum / segments.length;
        // The summary row exists only with more than one segment. It is tinted grey and tagged
        // Integer.MAX_VALUE so collapse keeps it visible.
        if (segments.length > 1) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View top_view = inflate(getContext(), R.layout.view_audio_title, null);
            TextView txt = (TextView) top_view.findViewById(R.id.music_title);
            View volumeView = top_view.findViewById(R.id.volume_bar);
            View mute = top_view.findViewById(R.id.mute_bar);
            txt.setText(getContext().getString(R.string.multiple_audio));
            if (volSum <= 0.001f) {
                mute.setVisibility(VISIBLE);
            }
            volumeView.setScaleX(volSum/2);
            TintColorUtil.tintBackground(top_view, Color.GRAY);
            top_view.setTag(Integer.MAX_VALUE);
            top_view.setOnClickListener(clickListener);
            addView(top_view, params);
        }
        View marginView = new Space(getContext());
        marginView.setVisibility(GONE);
        marginView.setTag(101);
        // This two-int addView overload takes width and height, so the spacer is appended after
        // all rows with width 0 and height 100dp. Only select makes it visible.
        addView(marginView, 0, Display.dpToPx(getContext(), 100));
    }

    public void expand() {
        state = ViewState.EXPANDED;
        androidx.transition.TransitionManager.beginDelayedTransition(this, new androidx.transition.ChangeBounds());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int tag = -1;
            if (childAt.getTag() != null)
                tag = (int) childAt.getTag();
            // Only segment rows are shown; the summary row and the spacer, with tags outside
            // 0..segmentCount-1, are hidden.
            if (tag >= 0 && tag < segmentCount) {
                childAt.setVisibility(VISIBLE);
            } else {
                childAt.setVisibility(GONE);
            }
        }
        if (listener != null) {
            listener.onExpanded();
        }
    }

    public void collapse() {
        state = ViewState.COLLAPSED;
        androidx.transition.TransitionManager.beginDelayedTransition(this, new androidx.transition.ChangeBounds());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                int tag = -1;
                if (childAt.getTag() != null)
                    tag = (int) childAt.getTag();
                // Visible after collapsing: the summary row, plus row 0 when it is the only
                // segment. Everything else is hidden, the spacer included.
                if (tag != Integer.MAX_VALUE && (tag != 0 || segmentCount != 1)) {
                    childAt.setVisibility(GONE);
                } else {
                    childAt.setVisibility(VISIBLE);
                }
            }
        }
        if (listener != null) {
            listener.onCollapsed();
        }
    }

    public void select(int position) {
        state = ViewState.SELECTED;
        androidx.transition.TransitionManager.beginDelayedTransition(this, new androidx.transition.ChangeBounds());
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                int tag = -1;
                if (childAt.getTag() != null)
                    tag = (int) childAt.getTag();
                // The chosen row and the spacer tagged 101 stay visible; every other row, the
                // summary included, is hidden.
                if (tag != position && tag != 101) {
                    childAt.setVisibility(GONE);
                } else {
                    childAt.setVisibility(VISIBLE);
                }
            }
        }
        if (listener != null) {
            // The position indexes segments directly, so callers other than the click listener
            // must keep it within 0..segmentCount-1.
            listener.onSegmentSelected(segments[position]);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With three segments: tapping the summary while collapsed expands; tapping row 2
            // while expanded selects it; tapping again while selected collapses. With one segment,
            // the collapsed branch is skipped and the row's tag 0 selects it.
            if (state == ViewState.COLLAPSED && segmentCount != 1) {
                expand();
            } else if (state == ViewState.SELECTED) {
                collapse();
            } else {
                Object tag = v.getTag();
                // Rows without an Integer tag are ignored.
                if (tag == null || !(tag instanceof Integer)) {
                    return;
                }
                int position = (int) tag;
                if (position >= 0 && position < segmentCount) {
                    select(position);
                }
            }
        }
    };

}
