package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A data-binding helper under its shrunk name: {@code c} inflates a layout into its binding
 * (DataBindingUtil.inflate), {@code a} binds an inflated one (DataBindingUtil.bind).
 */
public final class di2 {
    private di2() {
    }

    /** DataBindingUtil.bind: the binding of an inflated layout (DataRecyclerView's cells). */
    public static <T extends ViewDataBinding> T a(View view) {
        return DataBindingUtil.bind(view);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
