/*
 * Turns the outcome of a cross-search tag request into UI updates for CrossSearchTagActivity. On
 * success it dismisses the spinner, builds Tag objects from the response's "tags" array, hands
 * them to the page callback and marks the tag list as having no more content. On failure it
 * dismisses the spinner, marks loading as finished and shows an error toast. The kind chosen at
 * construction fixes which cast is applied to the argument, so an argument of the other type
 * throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.CrossSearchTagActivity;
import tv.quasalia.service.data.Tag;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.tag.TagListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.ApiResult;

/**
 * Callback for the cross-search tag request. kind 0 handles the parsed JSON result; any other kind
 * handles a failed ApiResponse. Both paths return Unit.INSTANCE.
 */
public final class CrossSearchTagCallback implements Function1 {
    public final int kind;
    public final CrossSearchTagActivity activity;
    public final LoadDelegate.PageCallback presenter;

    public CrossSearchTagCallback(CrossSearchTagActivity crossSearchTagActivity, LoadDelegate.PageCallback multiTypeHolder, int i) {
        this.kind = i;
        this.activity = crossSearchTagActivity;
        this.presenter = multiTypeHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LoadDelegate.PageCallback presenter = this.presenter;
        CrossSearchTagActivity activity = this.activity;
        switch (kind) {
            case 0:
                JSONObject result = (JSONObject) p0;
                // A null result skips every update and leaves the spinner showing.
                if (result != null) {
                    Dialog spinner = activity.getSpinner();
                    if (spinner != null) {
                        spinner.dismiss();
                    }
                    // A missing "tags" key gives an empty list, and entries that are not JSON
                    // objects are skipped, so an array of two objects and one number yields two
                    // tags.
                    JSONArray tags = result.optJSONArray("tags");
                    ArrayList tagList = new ArrayList();
                    if (tags != null) {
                        int length = tags.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject tag = tags.optJSONObject(i);
                            if (tag != null) {
                                try {
                                    tagList.add(new Tag(tag));
                                } catch (org.json.JSONException e) { // Tag's constructor declares it; its opt reads never throw
                                    throw new IllegalStateException(e);
                                }
                            }
                        }
                    }
                    presenter.setItems(tagList);
                    // The binding is read after setItems, so an uninitialized binding throws only
                    // after the items have been passed on; with a binding, the tag list is then
                    // told that no further content follows.
                    CrossSearchTagActivityBinding binding = activity.binding;
                    if (binding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TagListView) binding.tagList).setNoMoreContent(true);
                } else {
                    // (the shrinker left a bare read of a static field here: CrossSearchTagActivity.gridSpacing)
                }
                return unit;
            default:
                ApiResult error = (ApiResult) p0;
                Dialog spinner2 = activity.getSpinner();
                if (spinner2 != null) {
                    spinner2.dismiss();
                }
                // The failed load is reported to the presenter as the end of the data and is not
                // retried here.
                presenter.markAllLoaded();
                ViewUtilsKt.showErrorToast(activity, 2131953286);
                return unit;
        }
    }
}
