package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tv.quasalia.util.FragmentArgumentDelegate;

/**
 * A page whose pull-to-refresh frame is the view with the id its "refreshLayoutId" argument names,
 * looked up in its binding (DeferredInvoker kind 15).
 */
public abstract class RefreshLayoutHolder extends Fragment {
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(RefreshLayoutHolder.class, "refreshLayoutId", "getRefreshLayoutId()I", 0))
    };

    public ViewBinding binding;
    public final FragmentArgumentDelegate<Integer> refreshLayoutId = new FragmentArgumentDelegate<>(null);
}
