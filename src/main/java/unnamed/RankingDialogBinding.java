package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import tv.quasalia.android.R;

/**
 * The event ranking sheet's binding (layout dialog_live_ranking, LiveProfileDialogFragment2): the
 * header (title = the view model's query, the own-place and close buttons) over the ranking pager.
 * Binding a view model shows the header and the pager in place of the single-page container.
 */
public class RankingDialogBinding {
    public final View root;
    public final TextView titleView;
    public final View userButton;
    public final View closeButton;
    public final ViewPager2 viewPager;
    public final View container;
    public LiveProfileDialogFragment2.ProfileViewModel viewModel;
    private View.OnClickListener onUserClick;
    private View.OnClickListener onCloseClick;
    private LifecycleOwner lifecycleOwner;

    public RankingDialogBinding(View root) {
        this.root = root;
        this.titleView = root.findViewById(R.id.live_ranking_title);
        this.userButton = root.findViewById(R.id.live_ranking_user);
        this.closeButton = root.findViewById(R.id.live_ranking_close);
        this.viewPager = root.findViewById(R.id.live_ranking_pager);
        this.container = root.findViewById(R.id.live_ranking_container);
    }

    public static RankingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RankingDialogBinding(inflater.inflate(R.layout.dialog_live_ranking, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public View.OnClickListener getOnUserClick() {
        return onUserClick;
    }

    public void setOnUserClick(View.OnClickListener listener) {
        onUserClick = listener;
        userButton.setOnClickListener(listener);
    }

    public View.OnClickListener getOnCloseClick() {
        return onCloseClick;
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        onCloseClick = listener;
        closeButton.setOnClickListener(listener);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        observeTitle();
    }

    public void setViewModel(LiveProfileDialogFragment2.ProfileViewModel model) {
        viewModel = model;
        root.findViewById(R.id.live_ranking_header).setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        observeTitle();
    }

    /** The header title follows the view model's query while the owner lives. */
    private void observeTitle() {
        if (viewModel != null && lifecycleOwner != null) {
            viewModel.getQuery().observe(lifecycleOwner, title -> titleView.setText(title));
        }
    }
}
