/*
 * Inflates one fixed layout and binds it into a FragmentHomeFanclubBinding, through the shared
 * INSTANCE used as a three-argument function of inflater, parent and attach flag. Three child
 * views are looked up in turn, and a missing one ends the call with an error naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.FanclubListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.jvm.functions.Function3;
import tv.quasalia.android.databinding.FragmentHomeFanclubBinding;

public final class FanclubBindingInflater extends yy4 implements Function3 {
    /**
     * The base class receives the arity 3, the binding class, and the inflate method's name and
     * signature.
     */
    public static final FanclubBindingInflater INSTANCE = new FanclubBindingInflater(3, FragmentHomeFanclubBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltv/quasalia/android/databinding/FragmentHomeFanclubBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        // Inflation never attaches here; the view is added to the parent afterwards only when the
        // flag is true, and the binding is built either way.
        View inflate = layoutInflater.inflate(2131558721, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Tracks the id of the view that is looked up, for the error message
        int i = R.id.content;
        // The lookups are nested, so the first missing view stops the rest and leaves i set to
        // that view's id.
        FanclubListView fanclubListView = (FanclubListView) pt7.C(R.id.content, inflate);
        if (fanclubListView != null) {
            i = 2131362434;
            MikkumaErrorView mikkumaErrorView = (MikkumaErrorView) pt7.C(2131362434, inflate);
            if (mikkumaErrorView != null) {
                i = 2131362979;
                ProgressBar progressBar = (ProgressBar) pt7.C(2131362979, inflate);
                if (progressBar != null) {
                    // The inflated root is cast to the refresh layout and passed twice, once as
                    // the root and once as that field.
                    NetworkRefreshLayout root = (NetworkRefreshLayout) inflate;
                    return new FragmentHomeFanclubBinding(root, fanclubListView, mikkumaErrorView, root);
                }
            }
        }
        // If only the progress bar is missing, for example, the message names the resource of
        // 2131362979.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public FanclubBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
