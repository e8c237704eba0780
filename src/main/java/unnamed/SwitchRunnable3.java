/*
 * Packs many small deferred tasks into one Runnable. The constructor stores a kind, a target and
 * an argument; run switches on kind, casts target and argument to the types that branch expects,
 * and does the work. The branches cover ad and attribution SDK callbacks, UI updates, media and
 * camera resource handling, a serial task queue and use-case bookkeeping. Each kind must be paired
 * with matching object types, because a mismatch fails with ClassCastException only when run
 * executes. Any kind outside 0 through 28 falls to the default result-callback branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioManager;
import android.util.LongSparseArray;
import android.view.Surface;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer;
import tv.quasalia.avatar.kit.NativeBridge;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public final class SwitchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable3(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityHandler handler = (ActivityHandler) target;

                AdjustThirdPartySharing adjustThirdPartySharing = (AdjustThirdPartySharing) argument;
                // The two ActivityHandler calls take their arguments in different orders: the
                // sharing settings come first here, while the handler comes first in the next
                // branch.
                ActivityHandler.U(adjustThirdPartySharing, handler);
                break;
            }
            case 1: {
                ActivityHandler handler = (ActivityHandler) target;

                AdjustConfig adjustConfig = (AdjustConfig) argument;
                ActivityHandler.g(handler, adjustConfig);
                break;
            }
            case 2: {
                Context context = (Context) target;

                ContextHandler contextHandler = (ContextHandler) argument;
                ContextHandler.handle(context, contextHandler);
                break;
            }
            case 3: {
                SectionController sectionController = (SectionController) target;

                // The raw ErrorCode value is translated twice, once into the ad error code and
                // once into its message. Both feed a single AdError with a fixed domain string.
                // The section controller's delegate must implement SignalCallbacks to receive that
                // error.
                int cRetVal = ((ErrorCode) argument).code;
                int adErrorCode = HashCombiner.adErrorCode(cRetVal);
                String message = HashCombiner.adErrorMessage(cRetVal);

                AdError adError = new AdError(adErrorCode, message, "com.elvovia.ad");
                ((SignalCallbacks) sectionController.delegate).onFailure(adError);
                break;
            }
            case 4: {
                TranslationState translationState = (TranslationState) target;

                LongSparseArray strings = (LongSparseArray) argument;
                SharedComposeUtils.applyTranslationResponses(translationState, strings);
                break;
            }
            case 5: {
                ContextHolder contextHolder = (ContextHolder) target;

                ImageListener result = (ImageListener) argument;
                // Unlike most branches, the argument is the receiver of the call and the target is
                // passed to it.
                result.onImageReady(contextHolder);
                break;
            }
            case 6: {
                ResultDispatcher dispatcher = (ResultDispatcher) target;

                ResultConsumer consumer = (ResultConsumer) argument;
                ResultDispatcher.dispatch(dispatcher, consumer);
                break;
            }
            case 7: {
                TaskQueueExecutor serialExecutor = (TaskQueueExecutor) target;

                Runnable innerRunnable = (Runnable) argument;
                try {
                    // The finally block makes scheduleNext run even when the task throws, so one
                    // failing task does not stall the queue; the exception still propagates out of
                    // run.
                    innerRunnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
            }
            case 8: {
                Integer typeId = (Integer) target;

                List old = (List) argument;
                // Only ids that are not excluded and are active touch the shared static cache;
                // other ids leave it unchanged.
                if (!CollectionUtils.contains(RecentCache.EXCLUDED, typeId)) {
                    if (CollectionUtils.contains(RecentCache.ACTIVE, typeId)) {
                        // A counter caps growth: after five prepends, the next qualifying call
                        // clears the list and resets the counter instead of adding. Example: at
                        // pendingCount 4 the call prepends and the count becomes 5, the next call
                        // clears, and the call after that prepends again with the count at 1.
                        if (RecentCache.pendingCount >= 5) {
                            List list = RecentCache.activeList();
                            list.clear();
                            RecentCache.pendingCount = 0;
                        } else {
                            List list = RecentCache.activeList();
                            // Insertion at index 0 puts the newest batch ahead of earlier ones
                            // while keeping the batch's own order.
                            list.addAll(0, old);
                            RecentCache.pendingCount++;
                        }
                    }
                }
                break;
            }
            case 9: {
                AppLovinAdLoadListener appLovinAdLoadListener = (AppLovinAdLoadListener) target;

                com.applovin.impl.sdk.ad.b bVar = (com.applovin.impl.sdk.ad.b) argument;
                AppLovinAdServiceImpl.f(appLovinAdLoadListener, bVar);
                break;
            }
            case 10: {
                AppLovinAdServiceImpl appLovinAdServiceImpl = (AppLovinAdServiceImpl) target;

                com.applovin.impl.p1 p1Var = (com.applovin.impl.p1) argument;
                AppLovinAdServiceImpl.e(appLovinAdServiceImpl, p1Var);
                break;
            }
            case 11: {
                AppLovinAdapterAdViewListener appLovinAdapterAdViewListener = (AppLovinAdapterAdViewListener) target;

                AppLovinAd appLovinAd = (AppLovinAd) argument;
                AppLovinAdapterAdViewListener.a(appLovinAdapterAdViewListener, appLovinAd);
                break;
            }
            case 12: {
                AppLovinFullscreenActivity appLovinFullscreenActivity = (AppLovinFullscreenActivity) target;

                Long l = (Long) argument;
                AppLovinFullscreenActivity.b(appLovinFullscreenActivity, l);
                break;
            }
            case 13: {
                Context mediaController = (Context) target;

                AudioReadyListener contentView = (AudioReadyListener) argument;
                // "audio" is the Context.AUDIO_SERVICE name. The manager is stored in a shared
                // static field before activate, so it is already set when the listener runs.
                ComposeUiUtils.audioManager = (AudioManager) mediaController.getSystemService("audio");
                contentView.activate();
                break;
            }
            case 14: {
                AdRequestGateway loadScenario = (AdRequestGateway) target;

                String msg = (String) argument;
                // The playback event collector is reached through the gateway's holder, which must
                // be a ControllerWrapper.
                ControllerHolder controllerHolder = (ControllerHolder) loadScenario.holder;
                ControllerWrapper controller = (ControllerWrapper) controllerHolder;
                PlaybackEventCollector eventLogger = controller.engine.eventLogger;

                // The collector's last reported event time serves as the media period id, both
                // inside the event object and in the notification with code 1012.
                CacheKey3 mediaPeriodId = eventLogger.getLastReportedEventTime();
                ListenerEvent listenerEvent = new ListenerEvent(mediaPeriodId, msg, 3);
                eventLogger.notifyListeners(mediaPeriodId, 1012, listenerEvent);
                break;
            }
            case 15: {
                AvatarRenderProducer avatarRenderProducer = (AvatarRenderProducer) target;

                Surface surface = (Surface) argument;

                int width = avatarRenderProducer.renderWidth;
                int height = avatarRenderProducer.renderHeight;

                AvatarSurfaceRenderer renderer = avatarRenderProducer.state;
                // All renderer updates happen under its lock, and a released renderer is skipped
                // entirely, so no native call is made after release.
                synchronized (renderer) {
                    if (!renderer.released) {
                        renderer.viewWidth = width;
                        renderer.viewHeight = height;

                        NativeBridge bridge = NativeBridge.INSTANCE;

                        // The surface is attached before the size change is reported, and each
                        // native result goes through checkResult together with the name of the
                        // call.
                        int r1 = bridge.nativeSetSurface(renderer.nativeHandle, surface);
                        AvatarSurfaceRenderer.checkResult(r1, "nativeSetSurface");

                        int r2 = bridge.nativeSurfaceChanged(renderer.nativeHandle, width, height);
                        AvatarSurfaceRenderer.checkResult(r2, "nativeSurfaceChanged");

                        // flipped only ever moves from false to true here.
                        if (!renderer.flipped) {
                            renderer.flipped = true;
                        }
                    }
                }
                break;
            }
            case 16: {
                LiveGameRepository repository = (LiveGameRepository) target;

                Object newState = argument;
                // currentValue is replaced unconditionally, but the players are reset only when
                // the value actually changed; oldState must be non-null for the equals check.
                Object oldState = repository.currentValue;
                repository.currentValue = newState;
                if (!oldState.equals(newState)) {
                    PlayerHolder mediaPlayerHolder = ((MediaAdapterManager) repository.holderProvider).holder;

                    // Both states must be Integers. Example: old 0 and new 2 stops all players,
                    // applies parameters 1 and 2 with 10 and value 2, then sends event 21 carrying
                    // 2.
                    int previousState = (Integer) oldState;
                    int currentState = (Integer) newState;
                    mediaPlayerHolder.stopAll();
                    mediaPlayerHolder.applyParam(1, 10, currentState);
                    mediaPlayerHolder.applyParam(2, 10, currentState);

                    IntEventAction action = new IntEventAction(currentState, 1);
                    mediaPlayerHolder.eventDispatcher.sendEvent(21, action);
                }
                break;
            }
            case 17: {
                ErrorSourceA source = (ErrorSourceA) target;

                SdkErrorException2 exception = (SdkErrorException2) argument;
                // This branch and the next two differ only in which handler receives the same
                // SdkErrorException2 type.
                ErrorHandlerA.handleError(source, exception);
                break;
            }
            case 18: {
                com.vungle.ads.BaseAd aVar = (com.vungle.ads.BaseAd) target;

                SdkErrorException2 exception = (SdkErrorException2) argument;
                com.vungle.ads.BaseAd.a(aVar, exception);
                break;
            }
            case 19: {
                ErrorSourceB source = (ErrorSourceB) target;

                SdkErrorException2 exception = (SdkErrorException2) argument;
                ErrorHandlerB.handleError(source, exception);
                break;
            }
            case 20: {
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) target;

                String customerIdText = (String) argument;
                // The string argument is shown directly as the text of the error toast.
                ViewUtilsKt.showErrorToast(activity, customerIdText);
                break;
            }
            case 21: {
                BillingDialogFragment dialog = (BillingDialogFragment) target;

                ArrayList data = (ArrayList) argument;
                // Once data has arrived, the dialog becomes dismissible, the list is filled,
                // loading stops and any earlier error is cleared, and only then is the loaded flag
                // set.
                dialog.setCancelable(true);

                BillingBinding binding = dialog.binding;
                binding.listView.setData(data);

                binding = dialog.binding;
                binding.toggle.setLoading(false);

                binding = dialog.binding;
                binding.setError(null);

                dialog.isDataLoaded = true;
                break;
            }
            case 22: {
                LiveBroadcastActivity2 activity = (LiveBroadcastActivity2) target;

                SpecialGiftProtocol gift = (SpecialGiftProtocol) argument;
                MediaPlayerController controller = activity.specialGiftPlayer;
                // After the gift is handed to the special-gift player, the overlay's Z value is
                // set to 0.
                controller.addInfo(gift, 0L);

                activity.getBinding().overlay.setZ(0.0f);
                break;
            }
            case 23: {
                LiveBroadcastActivity2 activity = (LiveBroadcastActivity2) target;

                ApiError apiError = (ApiError) argument;
                // A finishing activity gets no dialog, and the branch ends here.
                if (activity.isFinishingSafe()) {
                    break;
                }

                String body = apiError.getErrorBody();
                Application application = activity.getApplication();

                // This resource string is passed as the fallback, together with the raw error
                // body, to extractErrorMessageIfExist.
                String fallback = application.getString(2131953286);
                String message = JsonUtils.extractErrorMessageIfExist(body, fallback);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String title = activity.getString(2131952848);
                builder.setTitle(title);

                builder.setMessage(message);

                String okText = activity.getString(2131953366);
                // The positive button gets a ReconnectCallback bound to this activity with mode 2.
                builder.setPositiveButton(okText, new ReconnectCallback(activity, 2));

                builder.show();
                break;
            }
            case 24: {
                UpdateSessionController controller = (UpdateSessionController) target;

                CompletionCallback callback = (CompletionCallback) argument;

                // A fresh callback and tracker are built for each request. The tag first names the
                // resolver class and is replaced by waitForSessionUpdateId:<id> only after submit
                // returns; for example, id 42 gives waitForSessionUpdateId:42.
                long updateId = controller.getCurrentId();
                CompletionCallback completionCallback = new CompletionCallback();
                completionCallback.future = new ResultFuture();

                CompletionTracker tracker = new CompletionTracker(completionCallback);
                completionCallback.listener = tracker;
                completionCallback.tag = SessionUpdateResolver.class;
                try {
                    SessionUpdateRequest request = new SessionUpdateRequest(updateId, completionCallback);
                    controller.submit(request);
                    String str = "waitForSessionUpdateId:" + updateId;
                    completionCallback.tag = str;
                } catch (Exception e) {
                    // If building or submitting the request fails, the tracker is failed instead
                    // of the exception escaping run, and the tracker is still chained below.
                    tracker.fail(e);
                }

                Executor executor = SharedExecutors.getExecutor();
                // The caller's callback is attached to the tracker on the shared executor, whether
                // submit succeeded or failed.
                FutureChains.addCallback(true, tracker, callback, executor);
                break;
            }
            case 25: {
                CaptureResultDispatcher captureSession = (CaptureResultDispatcher) target;

                TotalCaptureResult photoCaptureRequests = (TotalCaptureResult) argument;
                // Matches are collected in a separate set and removed afterwards, because removing
                // from the HashSet while iterating over it would throw
                // ConcurrentModificationException. Requests that do not match stay pending.
                HashSet<PendingRequest> completed = new HashSet<>();
                HashSet<PendingRequest> photoCaptureRequests1 = (HashSet<PendingRequest>) captureSession.pendingRequests;
                for (PendingRequest request : photoCaptureRequests1) {
                    boolean matches = request.matches(photoCaptureRequests);
                    if (matches) {
                        completed.add(request);
                    }
                }

                if (!completed.isEmpty()) {
                    photoCaptureRequests1.removeAll(completed);
                }
                break;
            }
            case 26: {
                Surface inputSurface = (Surface) target;

                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // Both objects are released, the surface first.
                inputSurface.release();
                surfaceTexture.release();
                break;
            }
            case 27: {
                UseCaseManager useCaseManager = (UseCaseManager) target;

                CompletionCallback callback = (CompletionCallback) argument;

                RepeatingSessionTracker tracker = useCaseManager.mediaTracker;
                // Without a tracker the answer is false; otherwise the answer is whether the
                // registry holds the tracker's id.
                if (tracker == null) {
                    callback.complete(Boolean.FALSE);
                } else {
                    String trackerId = UseCaseManager.getTrackerId(tracker);
                    UseCaseRegistry state = useCaseManager.state;
                    boolean hasUseCase = state.hasUseCase(trackerId);
                    callback.complete(hasUseCase);
                }
                break;
            }
            case 28: {
                UseCaseManager useCaseManager = (UseCaseManager) target;

                String key = (String) argument;

                String logMsg = "Use case " + key + " INACTIVE";
                useCaseManager.logDebug(logMsg, null);

                UseCaseRegistry state = useCaseManager.state;
                LinkedHashMap<String, UseCaseState> map = (LinkedHashMap<String, UseCaseState>) state.entries;
                // A known key is marked inactive and is removed unless it is pinned, so a pinned
                // use case keeps its inactive entry. An unknown key is only logged.
                boolean hasKey = map.containsKey(key);

                if (hasKey) {
                    UseCaseState useCaseState = map.get(key);
                    useCaseState.isActive = false;

                    boolean isPinned = useCaseState.isPinned;
                    if (!isPinned) {
                        map.remove(key);
                    }
                }

                // Session state is recomputed in every case, even when the key was unknown.
                useCaseManager.updateSessionState();
                break;
            }
            // Catch-all for every kind not listed above, including negative values; the target
            // must be a ResultCallback11.
            default: {
                ResultCallback11 callback11 = (ResultCallback11) target;

                Result result = (Result) argument;
                callback11.onResult(result);
            }
        }
    }
}
