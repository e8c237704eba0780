package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;

/** The app's data-binding lookup by layout: the binding of an inflated binding layout's root. */
public final class BindingMapper {
    public static final BindingMapper INSTANCE = new BindingMapper();

    private BindingMapper() {
    }

    public Object bind(int layoutId, View view) {
        return DataBindingUtil.bind(view);
    }
}
