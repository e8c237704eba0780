/*
 * Builds a horizontal strip of text tabs centered in a frame, with a coloured bar under it that
 * can slide between tab positions. setTabs creates the tabs and gives each one the width of the
 * widest. selectTab restyles them, and setIndicatorPosition moves the bar by a fractional tab
 * index once layout has run. A default index set before layout is applied on the first layout
 * pass. The height methods let an owner shrink the view below the height it first measured, and
 * the bar is hidden once the view is more than four pixels shorter.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.quasalia.util.Display;

public class TabView extends FrameLayout {
    protected OnTabSelectedListener tabListener;
    protected LinearLayout tabStrip;
    protected View indicator;
    protected ArrayList<TextView> tabViews = new ArrayList<TextView>();
    protected SparseArray<View> contentViews = new SparseArray<View>();
    protected int currentIndex = 0;
    protected int padding;
    /**
     * Starts below zero so onLayout can tell that no position has been applied yet.
     */
    protected float indicatorPosition = -0.01f;
    /**
     * Height captured lazily by getBaseHeight; while it is -1, setHeight does nothing.
     */
    protected int baseHeight = -1;
    protected boolean heightLocked = false;
    /**
     * -1 means no default; the first layout pass uses it and then clears it.
     */
    protected int defaultItemIndex = -1;

    protected int selectedColor = 0xffffffff;
    protected int normalColor = 0xffdedede;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public TabView(Context context) {
        super(context);
        initView(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(0xff333333);

        // タブの作成
        initTabStrip(context);

        // インジケータ
        initIndicator(context);
    }

    protected void initTabStrip(Context context) {
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        addView(tabStrip, params);
    }

    protected void initIndicator(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 4dp base unit: tabs get three times this as side padding, and the bar is inset by it on
        // each side.
        padding = Display.dpToPx(displayMetrics, 4);

        indicator = new View(context);
        indicator.setBackgroundColor(0xfff8e71c);
        // Starts with zero width until setIndicatorPosition sizes it; it is 4dp tall and sits 4dp
        // above the bottom edge.
        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams(0, Display.dpToPx(displayMetrics, 4));
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        params.bottomMargin = Display.dpToPx(displayMetrics, 4);
        addView(indicator, params);
    }

    public void setTabListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public int getCount() {
        return tabViews.size();
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public void setCurrentItem(int index) {
        selectTab(index, false);
    }

    /**
     * Skips restyling when the index is unchanged, unless forced as onLayout does for the default
     * tab. The selected tab gets the selected colour and bold type, and every other tab the normal
     * colour; an index outside the list leaves every tab normal.
     */
    public void selectTab(int index, boolean force) {
        if (this.currentIndex != index || force) {
            this.currentIndex = index;
            int tabCount = tabViews.size();
            for (int i = 0; i < tabCount; i++) {
                TextView tabView = tabViews.get(i);
                tabView.setTextColor(i != index ? normalColor : selectedColor);
                tabView.setTypeface(i != index ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * New tabs are appended to any already present, and all tabs from one call share the same
     * LayoutParams instance.
     */
    public void setTabs(String[] titles) {
        if (titles == null) return;

        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        for (String title : titles) {
            addTab(title, params);
        }

        // Each tab is measured unconstrained, and the widest result becomes the width of every
        // tab. Example: widths of 80, 120 and 96 px give 120 for all three.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        for (TextView tab : tabViews) {
            tab.setPadding(padding * 3, 0, padding * 3, 0);
            tab.measure(widthSpec, widthSpec);
            maxWidth = Math.max(maxWidth, tab.getMeasuredWidth());
        }

        for (TextView tab : tabViews) {
            ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
            layoutParams.width = maxWidth;
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Text starts in the same colour as normalColor's default; the shared click listener works out
     * the tab's index when it is tapped.
     */
    private void addTab(String title, LinearLayout.LayoutParams params) {
        TextView tab = new TextView(getContext());
        tab.setTextSize(14);
        tab.setGravity(Gravity.CENTER);
        tab.setLines(1);
        tab.setMaxLines(2);
        tab.setOnClickListener(tabClickListener);
        tab.setText(title);
        tab.setTextColor(0xffdedede);

        tabStrip.addView(tab, params);
        tabViews.add(tab);
    }

    public void setDefaultItemIndex(int index) {
        defaultItemIndex = index;
    }

    public void setIndicatorPosition(int position) {
        setIndicatorPosition((float) position);
    }

    /**
     * position is in tab units: 1.5 means halfway between the second and third tab.
     */
    public void setIndicatorPosition(float position) {
        int tabStripX = tabStrip.getLeft();
        if (tabStripX == 0) {
            // レイアウト未完了のため位置決めできない
            return;
        }
        if (indicatorPosition == position) return;

        // Any exception here is logged, and the position is still stored below.
        try {
            // Width comes from the tab at the rounded-up index; after setTabs every tab has the
            // same width. Example: position 1.5, width 120 and padding 8 give leftMargin tabStripX
            // + 188 and a bar width of 104.
            int visibleTab = (int) Math.ceil(position);
            visibleTab = Math.min(visibleTab, tabViews.size());
            TextView tabView = tabViews.get(visibleTab);
            int w = tabView.getMeasuredWidth();   // タブの横幅
            // An unmeasured tab gives no width to work from, so the position is not recorded and a
            // later call can retry.
            if (w == 0) return; // 未計測
            int width = (int) (w * position);
            FrameLayout.LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            params.leftMargin = tabStripX + width + padding;
            params.width = w - padding * 2;
            indicator.setLayoutParams(params);
        } catch (Exception e) {
            timber.log.Timber.w(e, null);
        }
        indicatorPosition = position;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // デフォルトのタブ位置が指定されていれば、インジケータをそこへ移動して選択する
        if (indicatorPosition < 0 && defaultItemIndex >= 0) {
            setIndicatorPosition(defaultItemIndex);
            selectTab(defaultItemIndex, true);
            // Cleared so later layout passes do not reselect the tab.
            defaultItemIndex = -1;
        }
    }

    public void setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    /**
     * While locked, setHeight ignores every call.
     */
    public void lockHeight() {
        heightLocked = true;
    }

    public void unlockHeight() {
        heightLocked = false;
    }

    public void resetHeight() {
        setHeight(getBaseHeight());
    }

    /**
     * delta is relative to the current measured height; a negative delta shrinks the view.
     */
    public void adjustHeight(int delta) {
        setHeight(getMeasuredHeight() + delta);
    }

    /**
     * Clamps the request to between 0 and the base height; for example, a base of 120 turns a
     * request of 150 into 120 and a request of -10 into 0. resetHeight captures the base through
     * its argument, which enables later calls.
     */
    public void setHeight(int height) {
        if (baseHeight < 0 || heightLocked) return;

        int maxHeight = getBaseHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = Math.min(Math.max(height, 0), maxHeight);
            setLayoutParams(layoutParams);
        }

        // インジケータ表示制御: 基準の高さから4pxを超えて縮んだら消す
        if (maxHeight - height > 4) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the measured height the first time the view has a non-zero measured width, and
     * keeps that value afterwards.
     */
    public int getBaseHeight() {
        if (baseHeight < 0 && getMeasuredWidth() > 0) {
            baseHeight = getMeasuredHeight();
        }
        return baseHeight;
    }

    public void setIndicatorColor(int color) {
        if (indicator != null) {
            indicator.setBackgroundColor(color);
        }
    }

    public View getIndicator() {
        return indicator;
    }

    /**
     * Finds the tapped tab's index; a tap on the current tab does nothing, and any other tap
     * selects it and notifies the listener.
     */
    protected OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int tab = tabViews.indexOf((TextView) v);
            if (tab != currentIndex) {
                setCurrentItem(tab);
                if (tabListener != null) {
                    tabListener.onTabSelected(tab);
                }
            }
        }
    };
}
