/*
 * Serves as a live-room activity base: it declares four lazily created view models for liveapp,
 * stream, room and user state, keeps the current room and meta info, and offers a notice toast
 * gated on how long the playback status has lasted. The view models are built on first use through
 * the getters, not in the constructor. onCreate puts the saved user and live category back into
 * the launch intent and registers a lifecycle observer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.liveapp.LiveappUiState;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import tv.quasalia.android.LiveActivity;
import androidx.lifecycle.ViewModelLazy;

public abstract class LiveRoomActivity extends RecoverableHolder {
    public Toast toast;

    public final ViewModelLazy roomViewModel;
    public final ViewModelLazy liveappViewModel;
    public final ViewModelLazy streamViewModel;
    public final ViewModelLazy userViewModel;
    public final LazyValue stateHolder;
    public final CacheHolder notifier;

    public LiveRoomInfo roomInfo;
    public LiveMetaInfo metaInfo;

    public LiveRoomActivity() {
        super();
        // LiveappViewModel
        ViewModelOwnerProducer createdExtrasProducer = new ViewModelOwnerProducer(this, 2);
        ReflectionFactory factory = Reflection.factory;
        // ViewModelLazy takes the view-model class, then store, factory and extras producers, in
        // that order; the producers are only called when the value is first read.
        this.liveappViewModel = new ViewModelLazy(
                factory.classOf(LiveappViewModel.class), new ViewModelOwnerProducer(this, 3),
                createdExtrasProducer, new ViewModelOwnerProducer(this, 4));
        // LiveStreamViewModel
        TaggedInvoker streamStoreProducer = new TaggedInvoker(this, 2);
        this.streamViewModel = new ViewModelLazy(
                factory.classOf(LiveStreamViewModel.class), new ViewModelOwnerProducer(this, 5),
                streamStoreProducer, new ViewModelOwnerProducer(this, 6));
        // LiveRoomViewModel
        ViewModelFactoryProvider roomStoreProducer = new ViewModelFactoryProvider(13);
        this.roomViewModel = new ViewModelLazy(
                factory.classOf(LiveRoomViewModel.class), new ViewModelOwnerProducer(this, 7),
                roomStoreProducer, new ViewModelOwnerProducer(this, 8));
        // LiveUserViewModel
        ViewModelFactoryProvider userStoreProducer = new ViewModelFactoryProvider(14);
        this.userViewModel = new ViewModelLazy(
                factory.classOf(LiveUserViewModel.class), new ViewModelOwnerProducer(this, 0),
                userStoreProducer, new ViewModelOwnerProducer(this, 1));

        this.notifier = new CacheHolder(17);
        // state
        this.roomInfo = new LiveRoomInfo(0, 0L, 0, 0, 0, 0, null, null, 0, 0, 0, 0L, 0, 0, 0, 0, 0, 0, 0, null, 0, false, 0, 0, null, false, null, null, null, false, false, null, null, null, null, -1, 7, null);
        this.metaInfo = new LiveMetaInfo();
        ViewModelFactoryProvider storeProducer2 = new ViewModelFactoryProvider(15);
        this.stateHolder = new LazyValue(storeProducer2);
    }

    /**
     * Shows the notice toast once the current status has lasted a minute; returns whether it applies.
     */
    public final boolean showNoticeOnce() {
        SectionController playbackStatus = this.getStreamViewModel().playbackStatus;
        boolean elapsed;
        // The status is read under the holder's lock so the value and its start time are checked
        // together.
        synchronized (playbackStatus) {
            PlaybackStatus status = (PlaybackStatus) playbackStatus.value;
            TimedStatus timedStatus;
            if (status instanceof TimedStatus) {
                timedStatus = (TimedStatus) status;
            } else {
                timedStatus = null;
            }
            if (timedStatus == null) {
                elapsed = false;
            } else {
                // Elapsed when the clock value minus the status start reaches 60000; for example
                // since 5000 and now 65000 gives 60000, which counts.
                elapsed = ((Number) LiveClock.now.invoke()).longValue() - timedStatus.since >= 60000L;
            }
        }
        if (!elapsed) { return false;}
        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 30, a stored toast means one was already made, so this returns true without
        // showing another until the field is cleared.
        if (sdkInt >= Build.VERSION_CODES.R && toast != null) {
            return true;
        }

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast t = Toast.makeText(getApplicationContext(), 2131952850, /*duration=*/0);
        // Toast.addCallback exists only from API 30, so on older versions the toast is not kept
        // and each qualifying call shows a new one.
        if (sdkInt >= Build.VERSION_CODES.R) {
            toast = t;
            // The cast needs this activity to be a LiveActivity.
            t.addCallback(new ToastResetCallback((LiveActivity) this, t));
        }
        t.show();
        return true;
    }



    public final LiveRoomViewModel getRoomViewModel() {
        return (LiveRoomViewModel) roomViewModel.getValue();
    }

    public final LiveUserViewModel getUserViewModel() { return (LiveUserViewModel) userViewModel.getValue(); }

    public final LiveappViewModel getLiveappViewModel() {
        return (LiveappViewModel) liveappViewModel.getValue();
    }

    public final LiveStreamViewModel getStreamViewModel() {
        return (LiveStreamViewModel) streamViewModel.getValue();
    }

    public final boolean isLiveappShowing() {
        // Reads the current UI state value on each call; nothing is cached here.
        LiveappUiState liveappUiState = (LiveappUiState) this.getLiveappViewModel().uiStateHolder.state.getValue();
        return liveappUiState.isShowingLiveapp();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // restore the launch extras from the saved state
        if (bundle != null) {
            // Only done after recreation; the cast requires a LiveActivity, and the two values are
            // written under the same keys they are read from, user and liveCategory.
            Activity activity = (LiveActivity) this;
            User user = bundle.getParcelable("user");
            String liveCategory = bundle.getString("liveCategory");
            Intent intent = activity.getIntent();
            intent.putExtra("user", user);
            intent.putExtra("liveCategory", liveCategory);
        }

        // A new observer is added on every onCreate call.
        this.getLifecycle().addObserver(new LifecycleObserverHolder(this, 3));
    }


}
