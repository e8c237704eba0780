package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * The binding base of layout dialog_billing (the androidx generated-binding form): its views, its variables and inflate/bind; BillingRowBinding fills it in.
 */
public abstract class BillingBinding extends DataBindingBase2 {
    public final ImageView rightIcon;
    public final AppCompatTextView totalCountView;
    public final AppCompatTextView billedCountView;
    public final AppCompatTextView freeCountView;
    public final RecyclerView itemGridView;  // BillingItemGridView once that class compiles
    public final TextView pageNameView;
    public final View itemBgView;
    public final View dividerView;
    public final NetworkRefreshLayout refreshLayout;
    public final ConstraintLayout bannerView;
    public final TextView linkView;
    public final TextView moreButton;
    public boolean enabled;
    protected String pageName;
    protected BackgroundModel itemModel;
    protected String summary;
    protected UserProfileState status;
    protected View.OnClickListener onCancelClickListener;
    protected View.OnClickListener onItemClickListener;
    protected BackgroundModel bannerModel;

    protected BillingBinding(Object bindingComponent, View root, ImageView rightIcon, AppCompatTextView totalCountView, AppCompatTextView billedCountView, AppCompatTextView freeCountView, RecyclerView itemGridView, TextView pageNameView, View itemBgView, View dividerView, NetworkRefreshLayout refreshLayout, ConstraintLayout bannerView, TextView linkView, TextView moreButton) {
        super(bindingComponent, root, 4);
        this.rightIcon = rightIcon;
        this.totalCountView = totalCountView;
        this.billedCountView = billedCountView;
        this.freeCountView = freeCountView;
        this.itemGridView = itemGridView;
        this.pageNameView = pageNameView;
        this.itemBgView = itemBgView;
        this.dividerView = dividerView;
        this.refreshLayout = refreshLayout;
        this.bannerView = bannerView;
        this.linkView = linkView;
        this.moreButton = moreButton;
    }

    public abstract void setPageName(String pageName);

    public abstract void setItemModel(BackgroundModel itemModel);

    public abstract void setSummary(String summary);

    public abstract void setStatus(UserProfileState status);

    public UserProfileState getStatus() {
        return status;
    }

    public abstract void setOnCancelClick(View.OnClickListener onCancelClickListener);

    public abstract void setOnItemClick(View.OnClickListener onItemClickListener);

    public abstract void setBannerModel(BackgroundModel bannerModel);

    public static BillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_billing, parent, attachToParent);
    }

    public static BillingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
