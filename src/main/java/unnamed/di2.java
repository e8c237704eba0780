package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A data-binding helper under its shrunk name: {@code c} inflates a layout into its binding
 * (DataBindingUtil.inflate). Other members of the shrunk class (its {@code a} forms) are other
 * helpers and are not here.
 */
public final class di2 {
    private di2() {
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
