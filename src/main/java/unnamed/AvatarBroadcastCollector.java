/*
 * Routes values from the avatar broadcast screen's flows into the activity, with kind fixing one
 * of four handlers at construction. Kind 0 takes a background source and either sets a bitmap
 * background, shows an error toast, launches avatar loading on the default dispatcher, or sets a
 * solid clear color through the native bridge. Kind 1 reacts to renderer heartbeat ticks. Kind 2
 * hides or restores the live app view as the panel shows or hides. Any other kind posts an empty
 * live app event when a flag turns false. Each handler returns Unit, except for an unmatched
 * background source.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity;
import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer;
import tv.quasalia.avatar.kit.NativeBridge;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collector for flows of {@link AvatarBroadcastActivity}: background events,
 * renderer heartbeats and panel visibility changes.
 */
public final class AvatarBroadcastCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0, 1, 2, or any other value for the fallback branch.
     */
    public final int kind;
    public final AvatarBroadcastActivity activity;

    public AvatarBroadcastCollector(final AvatarBroadcastActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                BackgroundImageSource value = (BackgroundImageSource) obj;
                // Bitmap sources hand the image straight to the renderer state as its background.
                if (value instanceof SetBackgroundImage) {
                    AvatarBroadcastActivity activity = this.activity;
                    int companion = AvatarBroadcastActivity.Companion;
                    AvatarRenderProducer producer = activity.getRenderProducer();
                    Bitmap bitmap = ((SetBackgroundImage) value).bitmap;
                    producer.state.setBackground(bitmap);
                } else if (value instanceof BackgroundNetworkError) {
                    ViewUtilsKt.showErrorToast(this.activity, 2131952123);
                } else if (value instanceof BackgroundDecodeError) {
                    ViewUtilsKt.showErrorToast(this.activity, 2131952123);
                } else if (value instanceof LoadAvatarEvent) {
                    AvatarBroadcastActivity activity = this.activity;
                    AvatarLoadRequest avatar = ((LoadAvatarEvent) value).avatar;
                    int companion = AvatarBroadcastActivity.Companion;
                    OwnerScope scope = ComposeHelpers.lifecycleScope(activity);
                    SchedulerDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
                    ViewUtils2.startCoroutineWithDefaults(scope, Dispatchers.getDefault(), null, new MultiStateSuspendLambda(activity, avatar, null, 0), 2);
                } else if (value instanceof SetClearColor) {
                    AvatarBroadcastActivity activity = this.activity;
                    int companion = AvatarBroadcastActivity.Companion;
                    AvatarRenderProducer producer = activity.getRenderProducer();
                    long color = ((SetClearColor) value).color;
                    AvatarSurfaceRenderer renderer = producer.state;
                    // The packed long color is split into four float channels before the native
                    // call.
                    float red = ColorValue.red(color);
                    float green = ColorValue.green(color);
                    float blue = ColorValue.blue(color);
                    float alpha = ColorValue.alpha(color);
                    // Locking on the renderer orders this native call with any other block
                    // synchronized on the same renderer; checkResult receives the native status
                    // together with the call name.
                    synchronized (renderer) {
                        AvatarSurfaceRenderer.checkResult(NativeBridge.INSTANCE.nativeSetClearColor(renderer.nativeHandle, red, green, blue, alpha), "nativeSetClearColor");
                    }
                    // Drops any bitmap background, so only the clear color is set.
                    producer.state.setBackground(null);
                } else {
                    // A source of none of the five handled types goes to noWhenBranchMatched; if
                    // that returns, emit returns null rather than Unit.
                    ConfigurableDispatcher.noWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit = (Unit) obj;
                int companion = AvatarBroadcastActivity.Companion;
                AvatarSurfaceRenderer renderer = this.activity.getRenderProducer().state;
                // Each heartbeat tick asks whether the renderer is alive. When it is alive, a
                // pending state first resets the counter to zero, and then pending and paused are
                // both cleared. When it is not alive, an active heartbeat is marked paused, and an
                // inactive one is left as it is.
                boolean alive = renderer.heartbeatLock.checkAlive();
                HeartbeatState heartbeat = renderer.heartbeatLock;
                if (alive) {
                    if (heartbeat.pending) {
                        heartbeat.counter.set(0);
                    }
                    heartbeat.pending = false;
                    heartbeat.paused = false;
                } else if (heartbeat.active) {
                    heartbeat.paused = true;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // True means the panel is shown, so uiState is updated and the live app view is
                // set to GONE (8). False resets the view model and sets the view back to VISIBLE
                // (0).
                boolean visible = (Boolean) obj;
                AvatarBroadcastActivity activity3 = this.activity;
                if (visible) {
                    int companion = AvatarBroadcastActivity.Companion;
                    MutableStateFlow stateFlow = activity3.getViewModel().uiState;
                    AvatarBroadcastUiState value2 = (AvatarBroadcastUiState) stateFlow.getValue();
                    // Compare-and-set loop: it builds the copy from the value just read and, if
                    // another writer changed uiState in between, reads again and retries, so a
                    // concurrent update is not overwritten.
                    while (true) {
                        if (stateFlow.compareAndSet(value2, AvatarBroadcastUiState.copy$default(value2, null, true, null, false, 13))) {
                            // The view is hidden only after the new state has been stored.
                            activity3.getBinding().liveAppView.setVisibility(8);
                            break;
                        } else {
                            value2 = (AvatarBroadcastUiState) stateFlow.getValue();
                        }
                    }
                } else {
                    int companion = AvatarBroadcastActivity.Companion;
                    activity3.getViewModel().reset();
                    activity3.getBinding().liveAppView.setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only a false value acts: it posts LiveAppEvent.None to the live app view model's
                // state source, and does nothing if the view model or the source is null. A true
                // value does nothing.
                if (!(Boolean) obj) {
                    BaseBroadcastActivity activity4 = this.activity;
                    int companion = AvatarBroadcastActivity.Companion;
                    LiveAppViewModel3 liveAppViewModel = activity4.getBinding().liveAppView.binding.viewModel;
                    if (liveAppViewModel != null) {
                        LiveAppStateData stateSource = liveAppViewModel.stateSource;
                        if (stateSource != null) {
                            stateSource.postValue(LiveAppEvent.None);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
