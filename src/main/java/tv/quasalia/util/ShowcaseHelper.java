/*
 * Keeps ShowcaseView builders by integer id and builds each id's showcase at most once per helper.
 * The first show call for an id marks that id as done, and later calls do nothing. addBuilder must
 * run before that first show call, or the showcase is never built.
 */
package tv.quasalia.util;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;

import java.util.HashMap;

public class ShowcaseHelper {

    public static final int ID_SHOWCASE_MOVIE_SCALING = 1;

    private HashMap<Integer, ShowcaseView.Builder> mBuilderMap = new HashMap<>();
    private HashMap<Integer, Boolean> mDisableMap = new HashMap<>();

    public void addBuilder(int id, ShowcaseView.Builder builder, boolean autoshow) {
        if (autoshow) {
            // singleShot hands the id to the ShowcaseView library, which then limits the showcase
            // to a single showing under that id, on top of this helper's own once-only check.
            builder.singleShot(id);
        }
        mBuilderMap.put(id, builder);
    }

    public void show(int id) {
        show(id, (OnShowcaseEventListener) null);
    }

    /** Written from its caller (MovieEditor2Activity): shows the id's showcase on the target. */
    public void show(int id, com.github.amlcurran.showcaseview.targets.Target target) {
        // The target is set on the stored builder before building. An id with no builder skips
        // this step but still goes through show and is marked done.
        ShowcaseView.Builder builder = mBuilderMap.get(id);
        if (builder != null) {
            builder.setTarget(target);
        }
        show(id);
    }

    public void show(int id, OnShowcaseEventListener listener) {
        Boolean disable = mDisableMap.get(id);
        if (disable == null || !disable) {
            // The id is marked as done before the builder is looked up, even when no builder is
            // registered.
            mDisableMap.put(id, true);
            ShowcaseView.Builder builder = mBuilderMap.get(id);
            if (builder != null) {
                // A null listener keeps whatever listener was set on the builder earlier.
                if (listener != null) {
                    builder.setShowcaseEventListener(listener);
                }
                builder.build();
            }
        }
    }

}
