/*
 * Function object that inflates the followers total ranking layout and builds its view binding.
 * invoke inflates without attaching and adds the root to parent only when the third argument is
 * true. It then looks up the required child views one by one: if all exist it returns the binding,
 * otherwise it reports the first missing view by resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.xmagic.R;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;
import kotlin.jvm.functions.Function3;
import tv.quasalia.android.databinding.FragmentUserFollowersTotalRankingBinding;

public final class FollowersRankingInflater extends yy4 implements Function3 {
    /**
     * Shared instance; arity 3 matches the inflater, parent and attach arguments of invoke.
     */
    public static final FollowersRankingInflater FACTORY = new FollowersRankingInflater(3, FragmentUserFollowersTotalRankingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltv/quasalia/android/databinding/FragmentUserFollowersTotalRankingBinding;", 0);

    public FollowersRankingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
       LayoutInflater inflater = (LayoutInflater) inflaterArg;
       ViewGroup parent = (ViewGroup) parentArg;
       boolean attachToParent = (Boolean) attachArg;
       inflater.getClass();
       // Inflating with attach set to false returns the layout's own root rather than parent, and
       // that root is what gets checked and wrapped below.
       View rootView = inflater.inflate(2131558766, parent, false);
       if (attachToParent) {
          parent.addView(rootView);
       }

       // missingId is advanced before each lookup, so on failure it names the view that was not
       // found.
       int missingId = R.id.content;
       RankingUserListView content_ = (RankingUserListView)ViewUtils2.findDescendantView(R.id.content, rootView);
       if (content_ != null) {
          missingId = 2131362441;
          View content = ViewUtils2.findDescendantView(2131362441, rootView);
          if (content != null) {
             int sdkVersion = ToggleHolder.SDK_INT;
             ToggleHolder pub_error = (ToggleHolder) DataBindingUtil.mapper.getDataBinder(null, content, 2131559089);
             missingId = 2131362979;
             if ((ProgressBar) ViewUtils2.findDescendantView(2131362979, rootView) != null) {

                missingId = 2131363260;
                MikkumaErrorView pub_view = (MikkumaErrorView) ViewUtils2.findDescendantView(2131363260, rootView);
                if (pub_view != null) {
                   // The root is passed twice, as the binding root and as the refresh layout, and
                   // the cast throws if it is not a NetworkRefreshLayout.
                   NetworkRefreshLayout rootView_ = (NetworkRefreshLayout) rootView;
                   return new FragmentUserFollowersTotalRankingBinding(rootView_, content_, pub_error, pub_view, rootView_);
                }
             }

          }
       }

       ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
       return null;
    }
}
