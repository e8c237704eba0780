package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The dialogs' binding layouts that the app's own mapper does not list (the web dialog's
 * comp_webview_dialog); the androidx mapper (androidx.databinding.DataBinderMapperImpl) asks it
 * after the app's.
 */
public final class DialogsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.comp_webview_dialog && "layout/comp_webview_dialog_0".equals(tag)) {
            return new CompWebviewDialogBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/comp_webview_dialog_0".equals(tag) ? R.layout.comp_webview_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
