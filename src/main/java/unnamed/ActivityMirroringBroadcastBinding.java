package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import tv.quasalia.android.streamerrank.StreamerRankBadgeView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.ItemSetView;
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.LiveStartCountdownView;
import tv.quasalia.widget.LiveTitleEditor;
import tv.quasalia.widget.MirroringBroadcastBottomControllerView;
import tv.quasalia.widget.gift.GiftLayerView;

/** Binding for layout activity_mirroring_broadcast: the root, the content area, the portrait bar, the compose view and the views the screen and its view model call. */
public final class ActivityMirroringBroadcastBinding extends DataBindingBase2 {
    public final ConstraintLayout rootLayout;
    public final View contentArea;
    public final View portraitBottomBar;
    public final ComposeView composeView;
    public final MirroringBroadcastBottomControllerView bottomController;
    public final MirroringPlayerView playerView;
    public final LiveCommentListView commentView;
    public final MirroringHeaderView headerView;
    public final GiftLayerView giftLayerView;
    public final MirroringGiftBoxView giftBoxView;
    public final MirroringWebContentView webContentView;
    public final LiveStartCountdownView countdownView;
    public final ItemSetView itemSetView;
    public final Guideline topGuideline;
    public final LiveTitleEditor liveTitleEditor;
    public final StreamerRankBadgeView streamerRankView;
    /** The header's tap: the title editor opens with the live's title. */
    private LiveTitleClickListener titleClickListener;
    protected LiveRoomViewModel2 viewModel;
    public long dirtyFlags;
    /** The views whose id the callers read are found by id rather than by a binding tag. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.contentArea, 1);
        VIEWS_WITH_IDS.put(R.id.portraitBottomBar, 2);
        VIEWS_WITH_IDS.put(R.id.bottomController, 4);
        VIEWS_WITH_IDS.put(R.id.playerView, 5);
        VIEWS_WITH_IDS.put(R.id.commentView, 6);
        VIEWS_WITH_IDS.put(R.id.headerView, 7);
        VIEWS_WITH_IDS.put(R.id.giftLayerView, 8);
        VIEWS_WITH_IDS.put(R.id.giftBoxView, 9);
        VIEWS_WITH_IDS.put(R.id.webContentView, 10);
        VIEWS_WITH_IDS.put(R.id.countdownView, 11);
        VIEWS_WITH_IDS.put(R.id.itemSetView, 12);
        VIEWS_WITH_IDS.put(R.id.topGuideline, 13);
        VIEWS_WITH_IDS.put(R.id.liveTitleEditor, 14);
        VIEWS_WITH_IDS.put(R.id.streamerRankView, 15);
    }

    public ActivityMirroringBroadcastBinding(View root) {
        super(2, root, null);
        // Slot 0 is the root; views in VIEWS_WITH_IDS are found by id, the others by their binding_N tag.
        Object[] bindings = DataBindingBase2.mapBindings(root, 16, null, VIEWS_WITH_IDS);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentArea = (View) bindings[1];
        this.portraitBottomBar = (View) bindings[2];
        this.composeView = (ComposeView) bindings[3];
        this.composeView.setTag(null);
        this.bottomController = (MirroringBroadcastBottomControllerView) bindings[4];
        this.playerView = (MirroringPlayerView) bindings[5];
        this.commentView = (LiveCommentListView) bindings[6];
        this.headerView = (MirroringHeaderView) bindings[7];
        this.giftLayerView = (GiftLayerView) bindings[8];
        this.giftBoxView = (MirroringGiftBoxView) bindings[9];
        this.webContentView = (MirroringWebContentView) bindings[10];
        this.countdownView = (LiveStartCountdownView) bindings[11];
        this.itemSetView = (ItemSetView) bindings[12];
        this.topGuideline = (Guideline) bindings[13];
        this.liveTitleEditor = (LiveTitleEditor) bindings[14];
        this.streamerRankView = (StreamerRankBadgeView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((LiveRoomViewModel2) value);
            return true;
        }
        return false;
    }

    public LiveRoomViewModel2 getViewModel() {
        return viewModel;
    }

    public void setViewModel(LiveRoomViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    /** A change of the item sets or the event's end (local fields 0, 1) rebinds the item set view. */
    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveRoomViewModel2 model = viewModel;
        if ((flags & 0x3L) != 0L) {
            // As a generated binding does: the header's tap holds the current view model, none without one.
            LiveTitleClickListener listener = null;
            if (model != null) {
                if (titleClickListener == null) {
                    titleClickListener = new LiveTitleClickListener();
                }
                titleClickListener.owner = model;
                listener = titleClickListener;
            }
            headerView.setOnClickListener(listener);
        }
        // The event's item sets (local fields 0 and 1: the view model's itemSetList and eventEndTime) fill the item set view.
        java.util.List<tv.quasalia.service.data.ItemSet> itemSets = null;
        Long endTime = null;
        if ((flags & 0x7L) != 0L && model != null) {
            updateLiveDataRegistration(0, model.itemSetList);
            updateLiveDataRegistration(1, model.eventEndTime);
            itemSets = model.itemSetList.getValue();
            endTime = model.eventEndTime.getValue();
        }
        if ((flags & 0x7L) != 0L && itemSets != null) {
            BindingAdaptersKt.setItems(itemSetView, itemSets, endTime != null ? endTime : Long.MAX_VALUE);
        }
    }
}
