package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Written from its callers (in no file of the tree): the binding of layout
 * layout_live_broadcast_bottom_controller that LiveBroadcastBottomControllerView inflates, with the
 * views it looks up and its view model (the broadcast screen's LiveControllerViewModel).
 */
public final class BottomControllerBinding extends DataBindingBase2 {
    public final LottieAnimationView filterAnimationView;
    public final View stopButton;
    private LiveControllerViewModel viewModel;

    public BottomControllerBinding(View view) {
        super(null, view, 0);
        this.filterAnimationView = view.findViewById(R.id.filter_animation_view);
        this.stopButton = view.findViewById(R.id.stop_button);
        view.setTag(null);
        setRootTag(view);
    }

    public LiveControllerViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LiveControllerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
