/*
 * Callback applied to ranking data, with three behaviours chosen by the constructor's int. Each
 * behaviour writes into the given live value and returns Unit. Mode 0 shows the title of the tab
 * opposite the selected ranking page. Mode 1 flags an error with an empty item list and records on
 * the view model whether an error came with items. Any other mode picks a text color from the
 * result state.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import tv.quasalia.service.data.fanrank.MonthRankingPage;
import tv.quasalia.service.data.fanrank.MonthRankingResultState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankingStateMapper implements Function1 {

    public final int switchingField;
    public final BaseModel liveData;
    public final SuperfanRankViewModel2 viewModel;

    public RankingStateMapper(final BaseModel liveData, final SuperfanRankViewModel2 viewModel, final int n) {
        this.switchingField = n;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit a = UnitResult.INSTANCE;
        final SuperfanRankViewModel2 viewModel = this.viewModel;
        final BaseModel liveData = this.liveData;
        switch (this.switchingField) {
            case 0: {
                final MonthRankingPage monthRankingPage = (MonthRankingPage) o;
                int n;
                // SUPERFAN yields the POINT title, and any other page, null included, yields the
                // SUPERFAN title.
                if (monthRankingPage == MonthRankingPage.SUPERFAN) {
                    n = MonthRankingPage.POINT.getTabTitleResId();
                }
                else {
                    n = MonthRankingPage.SUPERFAN.getTabTitleResId();
                }
                final Context context = viewModel.application;
                liveData.setValue(context.getString(n));
                return a;
            }
            case 1: {
                final MutableLiveValue d = viewModel.rankItems;
                final MonthRankingResultState state = (MonthRankingResultState) o;
                boolean b = false;
                // True only for ERROR with a list that is present and empty; a null list leaves it
                // false. For example, ERROR with 0 items gives true and ERROR with 3 items gives
                // false.
                if (state == MonthRankingResultState.ERROR) {
                    final List list = (List) d.getValue();
                    if (list != null && list.isEmpty()) {
                        b = true;
                    }
                }
                liveData.setValue(b);
                boolean hasItems = false;
                // Counts the error-with-items case, treating a null list as size 0. ERROR with 3
                // items sets errorWithItems true, and any non-error state sets it false.
                if (state == MonthRankingResultState.ERROR) {
                    final List list2 = (List) d.getValue();
                    int size;
                    if (list2 != null) {
                        size = list2.size();
                    }
                    else {
                        size = 0;
                    }
                    if (size > 0) {
                        hasItems = true;
                    }
                }
                viewModel.errorWithItems = hasItems;
                return a;
            }
            default: {
                final Context context = viewModel.application;
                final MonthRankingResultState state = (MonthRankingResultState) o;
                // EMPTY writes one color, LOADING leaves the value untouched, and every other
                // state, null included, writes the second color.
                if (state == MonthRankingResultState.EMPTY) {
                    final Integer value = (Integer) liveData.getValue();
                    // The comparison is against the number itself, so setValue is skipped only
                    // when the stored Integer equals it.
                    if (value == null || value.intValue() != 2131100628) {
                        liveData.setValue(context.getColor(2131100628));
                    }
                    return a;
                }
                if (state != MonthRankingResultState.LOADING) {
                    final Integer value = (Integer) liveData.getValue();
                    if (value == null || value.intValue() != 2131100522) {
                        liveData.setValue(context.getColor(2131100522));
                    }
                }
                return a;
            }
        }
    }
}
