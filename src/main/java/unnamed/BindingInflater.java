/*
 * Adapts the binding's static inflate(LayoutInflater, ViewGroup, boolean) into a three-argument
 * Kotlin function object, shared through INSTANCE. invoke inflates the layout without attaching
 * it, attaches it to parent itself when asked, then looks up four required child views in order
 * and builds FragmentMyFollowersTotalRankingBinding from them and the root. missingId is updated
 * before each lookup, so when a lookup returns null the error names the first absent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tv.quasalia.android.databinding.FragmentMyFollowersTotalRankingBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity 3, owner class, method name and JVM signature describe the referenced inflate
     * method to Kotlin reflection; this one instance serves every caller.
     */
    public static final BindingInflater INSTANCE = new BindingInflater(3, FragmentMyFollowersTotalRankingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltv/quasalia/android/databinding/FragmentMyFollowersTotalRankingBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // getClass() is called only so that a null inflater fails here with a
        // NullPointerException.
        inflater.getClass();
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // the later cast to NetworkRefreshLayout depends on that.
        View root = inflater.inflate(2131558741, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int missingId = R.id.content;
        RankingUserListView rankingUserListView = (RankingUserListView) ViewUtils2.findChildViewById(R.id.content, root);
        if (rankingUserListView != null) {
            missingId = 2131362441;
            View includedView = ViewUtils2.findChildViewById(2131362441, root);
            if (includedView != null) {
                int initialId = ObservableFlagHolder.INITIAL_ID;
                // The included view is not cast to a widget; its binding object is created through
                // the data-binding mapper for the included layout.
                ObservableFlagHolder observableFlagHolder = (ObservableFlagHolder) DataBindingUtil.mapper.getDataBinder(null, includedView, 2131559070);
                missingId = 2131362979;
                FadeDotSpinner fadeDotSpinner = (FadeDotSpinner) ViewUtils2.findChildViewById(2131362979, root);
                if (fadeDotSpinner != null) {
                    missingId = 2131363260;
                    MikkumaErrorView mikkumaErrorView = (MikkumaErrorView) ViewUtils2.findChildViewById(2131363260, root);
                    if (mikkumaErrorView != null) {
                        // The root is passed twice, once as the binding's root and once as its
                        // refresh-layout field.
                        NetworkRefreshLayout networkRefreshLayout = (NetworkRefreshLayout) root;
                        return new FragmentMyFollowersTotalRankingBinding(networkRefreshLayout, rankingUserListView, observableFlagHolder, fadeDotSpinner, mikkumaErrorView, networkRefreshLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
