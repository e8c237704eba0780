package tv.quasalia.util;

import com.github.a.a.a.a_2;
import com.github.a.a.k;

import java.util.HashMap;

public class ShowcaseHelper {

    public static final int ID_SHOWCASE_MOVIE_SCALING = 1;

    private HashMap<Integer, k.a_2> mBuilderMap = new HashMap<>();
    private HashMap<Integer, Boolean> mDisableMap = new HashMap<>();

    public void addBuilder(int id, k.a_2 builder, boolean autoshow) {
        if (autoshow) {
            builder.a(id);
        }
        // Registering the same id again replaces the earlier builder.
        mBuilderMap.put(id, builder);
    }

    public void show(int id) {
        show(id, null);
    }

    /**
     * Each id is shown at most once per helper, since its flag is never cleared. The flag is set
     * before the builder lookup, so an id with no builder is still marked.
     */
    public void show(int id, a_2 listener) {
        Boolean disable = mDisableMap.get(id);
        if (disable == null || !disable) {
            mDisableMap.put(id, true);
            k.a_2 builder = mBuilderMap.get(id);
            if (builder != null) {
                if (listener != null) {
                    builder.a(listener);
                }
                builder.a();
            }
        }
    }

}
