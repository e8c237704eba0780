package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * The base of the app's layout-to-binding mapper: androidx DataBinderMapper under the names that
 * tv.quasalia.android.DataBinderMapperImpl implements.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    public abstract DataBindingBase2 getDataBinder(int layoutId, View view);

    public abstract DataBindingBase2 getDataBinderForViews(View[] views, int layoutId);

    public abstract int getBrIdForName(String name);

    public abstract List<androidx.databinding.DataBinderMapper> getDataBinderMappers();

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return getDataBinder(layoutId, view);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return getDataBinderForViews(views, layoutId);
    }

    @Override
    public final int getLayoutId(String tag) {
        return getBrIdForName(tag);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        return getDataBinderMappers();
    }
}
