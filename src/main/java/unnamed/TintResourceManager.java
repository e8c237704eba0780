/*
 * Lazily created singleton around a tpa helper, whose hooks are set once to a wc8(2) at creation.
 * Drawable lookup and color filter creation are passed to tpa. The static applyTint sets or clears
 * a drawable's color filter from a k42 tint record and a state set. The static synchronized
 * methods share the class lock, so creation and access cannot interleave.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class TintResourceManager {
    public static TintResourceManager instance;
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public tpa helper;

    /**
     * The null check and createInstance's own re-check both run under the class lock, so at most
     * one instance is built.
     */
    public static synchronized TintResourceManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return tpa.e(color, mode);
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            TintResourceManager tintResourceManager = new TintResourceManager();
            instance = tintResourceManager;
            tintResourceManager.helper = tpa.b();
            tpa helper = instance.helper;
            wc8 hooks = new wc8(2);
            // The hooks are assigned under the helper's own monitor, the lock its synchronized
            // code uses.
            synchronized (helper) {
                helper.e = hooks;
            }
        }
    }

    public static void applyTint(Drawable drawable, k42 tintInfo, int[] stateSet) {
        PorterDuff.Mode mode = tpa.f;
        int[] state = drawable.getState();
        // If mutate returns another object, tinting it would change a copy the caller does not
        // hold, so the method logs and returns without tinting.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            // Setting an empty state and then the saved one makes the drawable see a state change
            // even when the state is unchanged.
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        // With neither a tint list nor a mode present, any existing filter is removed.
        if (!tintInfo.b && !tintInfo.a) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList tintList = tintInfo.b ? (ColorStateList) tintInfo.c : null;
        // A tint list without a mode uses tpa.f. The color is taken for stateSet, with 0 as the
        // default; no tint list leaves the filter null, which clears it.
        PorterDuff.Mode filterMode = tintInfo.a ? (PorterDuff.Mode) tintInfo.d : tpa.f;
        PorterDuffColorFilter filter = null;
        if (tintList != null && filterMode != null) {
            int colorForState = tintList.getColorForState(stateSet, 0);
            filter = tpa.e(colorForState, filterMode);
        }
        drawable.setColorFilter(filter);
    }

    public final synchronized Drawable getDrawable(Context context, int id) {
        return this.helper.c(context, id);
    }
}
