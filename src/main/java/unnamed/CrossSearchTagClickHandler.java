/*
 * Handles taps on a hashtag in cross-search results. It logs the tag click, opens the hashtag
 * movie list screen from the owning activity, and then reports the tag and the current row to the
 * search logging helper. The row is read and written through a one-shot property delegate, which
 * is keyed by a reflected reference to the row property.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import tv.quasalia.android.HashTagMovieListActivity;

import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.service.data.Tag;
import tv.quasalia.service.log.ClickHashTagLog;
import tv.quasalia.service.log.SearchLoggingHelper;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CrossSearchTagClickHandler
implements RowPositionHolder {
    /**
     * Single-element array holding the reflected row property; getRow and setRow both pass element
     * 0 to the delegate.
     */
    public static final KProperty[] PROPERTIES;
    public final CrossSearchResultActivity activity;
    public final OneShotPropertyDelegate rowDelegate;

    static {
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(CrossSearchTagClickHandler.class, "row", "getRow()I", 0);
        PROPERTIES = new KProperty[]{Reflection.mutableProperty1(reference)};
    }

    public CrossSearchTagClickHandler(CrossSearchResultActivity crossSearchResultActivity) {
        this.activity = crossSearchResultActivity;
        // The delegate starts out holding -1 as the row value.
        this.rowDelegate = new OneShotPropertyDelegate<Integer>(-1);
    }

    public final void openTagSearch(Tag tag) {
        AnalyticsLogger.log(new ClickHashTagLog(tag.id, ClickHashTagLog.Context.SEARCH));
        Context context = this.activity;
        Intent intent = HashTagMovieListActivity.Companion.createIntent(context, tag);
        context.startActivity(intent);
        // Runs after startActivity and reports whatever row the delegate holds at that moment.
        SearchLoggingHelper.INSTANCE.notifySearchTagSelected(tag, this.getRow(), true);
    }

    @Override
    public final int getRow() {
        KProperty property = PROPERTIES[0];
        return ((Number)this.rowDelegate.getValue(this, property)).intValue();
    }

    @Override
    public final void setRow(int n) {
        KProperty property = PROPERTIES[0];
        Integer value = n;
        this.rowDelegate.setValue(this, property, value);
    }
}
