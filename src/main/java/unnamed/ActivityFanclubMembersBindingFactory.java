/*
 * Acts as a Kotlin function reference to ActivityFanclubMembersBinding.inflate. invoke takes a
 * LayoutInflater and inflates the fanclub members layout without a parent. It then looks up the
 * header, member list, text, progress bar and refresh layout children by ID, in that order. When
 * every lookup succeeds it builds the binding from the root and three of those children. The first
 * lookup that returns null ends the chain, and that ID's resource name goes into a "Missing
 * required view" message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.widget.FanclubMemberListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.jvm.functions.Function1;

public final class ActivityFanclubMembersBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance. The arguments give arity 1, the owning class, the referenced method's name
     * and its JVM signature, so the reference describes itself as that inflate method.
     */
    public static final ActivityFanclubMembersBindingFactory INSTANCE = new ActivityFanclubMembersBindingFactory(1, ActivityFanclubMembersBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltv/quasalia/android/databinding/ActivityFanclubMembersBinding;", 0);

    public ActivityFanclubMembersBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        // With a null root and attachToRoot false, the inflated view comes back detached.
        View inflate = p0.inflate(2131558449, null, false);
        // i always holds the ID currently being looked up, so the code after the nested checks
        // reports exactly the ID that was not found.
        int i = 2131361874;
        ActionHeaderView actionHeaderView = (ActionHeaderView) ViewUtils2.findChildViewById(i, inflate);
        if (actionHeaderView == null) {
        } else {
            i = R.id.content;
            FanclubMemberListView fanclubMemberListView = (FanclubMemberListView) ViewUtils2.findChildViewById(i, inflate);
            if (fanclubMemberListView == null) {
            } else {
                i = 2131362434;
                TextView textView = (TextView) ViewUtils2.findChildViewById(i, inflate);
                if (textView == null) {
                } else {
                    i = 2131362979;
                    ProgressBar progressBar = (ProgressBar) ViewUtils2.findChildViewById(i, inflate);
                    if (progressBar == null) {
                    } else {
                        i = 2131363499;
                        NetworkRefreshLayout networkRefreshLayout = (NetworkRefreshLayout) ViewUtils2.findChildViewById(i, inflate);
                        if (networkRefreshLayout == null) {
                        } else {
                            // The root is cast to CoordinatorLayout, so the layout's root view
                            // must be one or this throws ClassCastException.
                            ActivityFanclubMembersBinding binding = new ActivityFanclubMembersBinding((CoordinatorLayout) inflate, actionHeaderView, fanclubMemberListView, networkRefreshLayout);
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. For example, if the header is found but the member
        // list is not, i is R.id.content and its resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
