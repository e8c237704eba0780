/*
 * Applies the results of comment loading to a movie comment screen through one Function1 whose
 * kind picks the reaction. Kind 0 ends a page load by dropping the trailing progress row, kind 1
 * replaces the whole list with new comments, kind 2 deletes one row by position, and any other
 * kind reports an ApiResponse error. Every branch reads the adapter from the fragment's binding
 * and changes fields of the state object. Kinds 0 and 2 lock on the adapter while they edit its
 * items.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.service.data.movie.MovieCommentListItem;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import tv.quasalia.android.MovieCommentActivity.CommentAdapter;
import kotlin.jvm.functions.Function1;

public final class CommentListUpdater implements Function1 {

    /**
     * Chooses the branch in invoke. Both constructors set it and the same two references, only in
     * a different argument order.
     */
    public final int kind;
    public final MovieCommentState owner;
    public final MovieCommentFragment source;

    public CommentListUpdater(MovieCommentFragment fragment, MovieCommentState owner, int i) {
        kind = i;
        this.owner = owner;
        source = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                MovieCommentState viewModel = owner;
                MovieCommentFragment this$0 = source;
                Unit it = (Unit) p0;
                LoadState em = LoadState.DEFAULT;
                // getClass() serves only as a null check that throws when the state is null.
                viewModel.getClass();
                viewModel.loadState = em;
                RecyclerView.Adapter adapter = this$0.getBinding().listLayout.recyclerView.getAdapter();
                adapter.getClass();
                CommentAdapter adapter2 = (CommentAdapter) adapter;
                synchronized (adapter2) {
                    // maxItemCount is -1 when no progress row is tracked, and the bounds check
                    // keeps get() from throwing. Example: 11 items with a progress row at 10 leave
                    // 10 items and a changed range of count 0.
                    if (adapter2.maxItemCount != -1 && adapter2.maxItemCount < adapter2.items.size() && ((MovieCommentListItem) adapter2.items.get(adapter2.maxItemCount)).getType() == CommentItemType.PROGRESS) {
                        adapter2.items.remove(adapter2.maxItemCount);
                        adapter2.notifyItemRemoved(adapter2.maxItemCount);
                        adapter2.notifyItemRangeChanged(adapter2.maxItemCount, adapter2.items.size() - adapter2.maxItemCount);
                        adapter2.maxItemCount = -1;
                    }
                }
                // The empty view follows the state's comments list, not the adapter's items.
                boolean isEmpty = viewModel.comments.isEmpty();
                this$0.getBinding().listLayout.showEmpty(isEmpty);
                this$0.getBinding().listLayout.emptyView.setShown(isEmpty);
                break;
            case 1:
                MovieCommentState viewModel2 = owner;
                MovieCommentFragment this$02 = source;
                List it2 = (List) p0;
                // A null list changes nothing. An empty list only resets loadState and leaves the
                // rows as they were.
                if (it2 != null) {
                    LoadState em2 = LoadState.DEFAULT;
                    viewModel2.getClass();
                    viewModel2.loadState = em2;
                    if (!it2.isEmpty()) {
                        RecyclerView.Adapter adapter3 = this$02.getBinding().listLayout.recyclerView.getAdapter();
                        if (adapter3 != null) {
                            CommentAdapter adapter4 = (CommentAdapter) adapter3;
                            // Clearing maxItemCount drops any tracked progress row, because the
                            // replacement list holds only comment rows.
                            adapter4.maxItemCount = -1;
                            int itemCount = adapter4.items.size();
                            int size = it2.size();
                            List list = it2;
                            // The size is only a capacity hint for the mapped list.
                            ArrayList arrayList = new ArrayList(IterableHelpers.sizeOrDefault(list, 10));
                            Iterator it3 = list.iterator();
                            while (it3.hasNext()) {
                                arrayList.add(new MovieCommentListItem(CommentItemType.MOVIE_COMMENT, (MovieComment) it3.next()));
                            }
                            adapter4.items = new ArrayList(arrayList);
                            // Notifies from the size difference alone: old 20 and new 25 inserts 5
                            // rows at 20, old 25 and new 20 removes 5 rows at 20, and both cases
                            // then rebind rows 0 to 19.
                            if (itemCount > size) {
                                adapter4.notifyItemRangeRemoved(size, itemCount - size);
                            } else if (itemCount < size) {
                                adapter4.notifyItemRangeInserted(itemCount, size - itemCount);
                            }
                            adapter4.notifyItemRangeChanged(0, Math.min(itemCount, size));
                            break;
                        }
                    }
                }
                break;
            case 2:
                MovieCommentFragment s = source;
                MovieCommentState l = owner;
                Integer it4 = (Integer) p0;
                Unit e = Unit.INSTANCE;
                int i = it4.intValue();
                // Negative positions are ignored. A position past the end skips the removal but
                // still decrements elapsedTime.
                if (i >= 0) {
                    RecyclerView.Adapter adapter5 = s.getBinding().listLayout.recyclerView.getAdapter();
                    if (adapter5 != null) {
                        CommentAdapter adapter6 = (CommentAdapter) adapter5;
                        synchronized (adapter6) {
                            if (i >= 0 && i < adapter6.items.size()) {
                                adapter6.items.remove(i);
                                adapter6.notifyItemRemoved(i);
                                // Rebinds every row after the removed one so their positions stay
                                // current.
                                adapter6.notifyItemRangeChanged(i, adapter6.items.size() - i);
                            }
                        }
                    }
                    Long longOrNull = (Long) l.elapsedTime.getValue();
                    if (longOrNull != null) {
                        long it5 = longOrNull.longValue();
                        long j = 0;
                        // Decrements a positive count by one, so 3 becomes 2. A value of zero or
                        // less, or no value, is left alone.
                        if (it5 > j) {
                            l.elapsedTime.postValue(Long.valueOf(it5 - 1));
                        }
                    }
                }
                return e;
            default:
                MovieCommentFragment this$03 = source;
                MovieCommentState viewModel3 = owner;
                ApiResponse apiResponse = (ApiResponse) p0;
                apiResponse.getClass();
                Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(this$03);
                // Without a lifecycle context the toast is skipped, but the error state is still
                // set. The toast shows the error message found in the response body, or the string
                // resource when none is found.
                if (lifecycleContext != null) {
                    String extractErrorMessageIfExist = JsonUtils.extractErrorMessageIfExist(apiResponse.response.bodyText(), viewModel3.context.getString(2131952217));
                    ViewUtilsKt.showErrorToast(lifecycleContext, extractErrorMessageIfExist);
                }
                // Sets FIRST_ERROR when no comments have loaded yet, and PAGING_ERROR otherwise.
                viewModel3.errorState.setValue(viewModel3.comments.isEmpty() ? PagingErrorType.FIRST_ERROR : PagingErrorType.PAGING_ERROR);
                break;
        }
        return Unit.INSTANCE;
    }

    public CommentListUpdater(MovieCommentState movieCommentState, MovieCommentFragment fragment, int i) {
        kind = i;
        owner = movieCommentState;
        source = fragment;
    }
}
