package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding layouts that the screens name under their other-version binding classes
 * (ActivityEntranceBinding, ...) and the app's own mapper does not list; the androidx mapper
 * (androidx.databinding.DataBinderMapperImpl) asks it after the app's.
 */
public final class OtherVersionBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_entrance && "layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_entrance_0".equals(tag)) {
            return R.layout.activity_entrance;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
