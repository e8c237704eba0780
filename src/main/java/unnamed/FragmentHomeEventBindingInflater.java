/*
 * Kotlin function reference that inflates the home event layout into a FragmentHomeEventBinding.
 * invoke inflates without attaching, adds the view to the parent itself when asked, then checks
 * four required views in a fixed order. The recycler view and the error view go into the binding,
 * while the progress bar and the refresh layout are only checked for presence.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.NestedCoordinatorLayout;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tv.quasalia.android.databinding.FragmentHomeEventBinding;

public final class FragmentHomeEventBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentHomeEventBindingInflater INSTANCE = new FragmentHomeEventBindingInflater(3, FragmentHomeEventBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltv/quasalia/android/databinding/FragmentHomeEventBinding;", 0);

    public FragmentHomeEventBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        // Inflating with attach set to false and adding the view by hand keeps the returned view
        // the layout root rather than the parent.
        View inflate = layoutInflater.inflate(2131558720, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId always holds the id currently being checked, so a failed lookup reports the
        // first absent view by its resource name.
        int missingId = R.id.content;
        RecyclerView recyclerView = (RecyclerView) ViewUtils2.findDescendantView(R.id.content, inflate);
        if (recyclerView != null) {
            missingId = 2131362434;
            MikkumaErrorView errorView = (MikkumaErrorView) ViewUtils2.findDescendantView(2131362434, inflate);
            if (errorView != null) {
                missingId = 2131362979;
                if (((ProgressBar) ViewUtils2.findDescendantView(2131362979, inflate)) != null) {
                    missingId = 2131363499;
                    if (((NetworkRefreshLayout) ViewUtils2.findDescendantView(2131363499, inflate)) != null) {
                        return new FragmentHomeEventBinding((NestedCoordinatorLayout) inflate, recyclerView, errorView);
                    }
                }
            }
        }
        // The null return is reached only if this call returns normally.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
