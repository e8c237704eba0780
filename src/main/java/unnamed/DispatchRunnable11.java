/*
 * One Runnable whose kind field selects among five unrelated jobs; its five payload fields are
 * typed Object and cast differently in each branch of run. Kind 1 adds media items to a legacy
 * session queue once a shared counter reaches the item count. Kind 2 checks a session command and
 * forwards it, and kind 3 forwards a load-completed event to a logger. Kind 0 decodes a bid
 * response and schedules an ad load, and any other kind starts a fetch on a new thread. The
 * objects passed to the constructor must match the branch, or the casts in run fail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.session.MediaControllerImplLegacy;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.MediaSession;

public final class DispatchRunnable11 implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 3 reaches the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object options;
    /**
     * Serves as the index base in kind 1, a command code in kind 2, and a request id in kind 0 and
     * the default branch; kind 3 passes it last to the logger.
     */
    public final int id;
    public final Object callback;
    public final Object createView;

    /**
     * Fixes kind to 4, so run takes the default fetch branch with these typed arguments.
     */
    public DispatchRunnable11(final BidRequestHandler outerRef, final int id, final AsyncResultFetcher caliber, final ResponseCallback callback, final OperationInputs createView) {
        this.kind = 4;
        this.target = outerRef;
        this.id = id;
        this.options = caliber;
        this.callback = callback;
        this.createView = createView;
    }

    public DispatchRunnable11(final Object outerRef, final Object options, final int id, final Object callback, final Object createView, final int n) {
        this.kind = n;
        this.target = outerRef;
        this.options = options;
        this.id = id;
        this.callback = callback;
        this.createView = createView;
    }

    /**
     * Same as the previous constructor, except that id comes after the payload objects in the
     * argument list.
     */
    public DispatchRunnable11(final Object outerRef, final Object options, final Object callback, final Object createView, final int id, final int n) {
        this.kind = n;
        this.target = outerRef;
        this.options = options;
        this.callback = callback;
        this.createView = createView;
        this.id = id;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int id = this.id;
        final Object createView = this.createView;
        final Object callback = this.callback;
        final Object options = this.options;
        final Object target = this.target;

        switch (kind) {
            case 1: {
                final MediaControllerImplLegacy controller = (MediaControllerImplLegacy) target;
                final AtomicInteger q = (AtomicInteger) options;
                final List mediaItems = (List) callback;
                final ArrayList list = (ArrayList) createView;
                // Instances can share this counter; only the run that raises it to the item count
                // continues. With three items, for example, the third run sends the queue and the
                // first two stop here.
                if (q.incrementAndGet() != mediaItems.size()) break;
                for (int j = 0; j < list.size(); j++) {
                    final PendingFuture future = (PendingFuture) list.get(j);
                    Bitmap bitmap;
                    // A null future means the item has no artwork, so it is queued without a
                    // bitmap.
                    if (future == null) {
                        bitmap = null;
                    }
                    else {
                        // A cancelled or failed load is logged, and the item still goes out with a
                        // null bitmap.
                        try { bitmap = (Bitmap) ColorResolver.awaitResult(future); }
                        catch (CancellationException | ExecutionException ex3) { FanclubChatController.logError("MCImplLegacy", "Failed to get bitmap", ex3); bitmap = null; }
                    }
                    final PendingPostQueue i = controller.i;
                    final MediaDescriptionCompat description = MediaUtils.toDescription((androidx.media3.common.MediaItem) mediaItems.get(j), bitmap);
                    // Items are inserted at consecutive positions starting from id; for example,
                    // id 5 with three items targets indexes 5, 6 and 7.
                    final int n2 = id + j;
                    final androidx.media3.session.legacy.a a2 = (androidx.media3.session.legacy.a) i.value;
                    // Queue commands are only sent when the session reports queue handling support
                    if ((a2.a.getFlags() & 4L) != 0L) {
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", ColorResolver.toParcelable(description, android.support.v4.media.MediaDescriptionCompat.CREATOR));
                        bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", n2);
                        a2.a.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", bundle, null);
                    }
                    else {
                        // Without the flag, each item reaches throwUnsupported instead of being
                        // sent.
                        CollectionsThrower.throwUnsupported("This session doesn't support queue management operations");
                    }
                }
                return;
            }
            case 2: {
                final SessionStub this_queueUpdates = (SessionStub) target;
                final SessionCommand x = (SessionCommand) options;
                final KeyValue y = (KeyValue) callback;
                final EventListener2 initialSuspendCell = (EventListener2) createView;
                // The branch does nothing once the initializer reports that it is initialized; the
                // warning path below applies only before that point, and only while the session is
                // inactive.
                if (this_queueUpdates.initializer.isInitialized()) break;
                if (!((MediaSessionImpl)this_queueUpdates.sessionHolder.impl).session.isActive()) {
                    FanclubChatController.logWarning("MediaSessionLegacyStub",
                            new StringBuilder("Ignore incoming session command before initialization. command=")
                            .append(x == null ? (Object) Integer.valueOf(id) : (Object) x.customAction)
                            .append(", pid=").append(y.controllerInfo.pid).toString());
                    return;
                }
                final MediaSession.ControllerInfo tracker = this_queueUpdates.resolveController(y);
                final CacheHolder k = this_queueUpdates.commandHandler;
                // A SessionCommand is checked as a command; without one, the numeric code id is
                // checked. The event handler runs only when the resolved controller holds that
                // command.
                if (x != null ? k.containsCommand(tracker, x) : k.containsCommandCode(tracker, id)) {
                    try {
                        initialSuspendCell.onEvent(tracker);
                    }
                    catch (RemoteException ex4) { FanclubChatController.logException("MediaSessionLegacyStub", "Exception in " + tracker, ex4); }
                }
                return;
            }
            case 3: {
                ((PlayerEventLogger)((MediaEventForwarder)target).eventHandler.logger).onLoadCompleted((Integer)((Pair)options).first, (MediaItem)((Pair)options).second, (LoadEventInfo)callback, (MediaLoadData)createView, id);
                return;
            }
            // Placed before case 0 in the source, but switch matching does not depend on order, so
            // only kinds that match no case arrive here. It ends with break and never falls into
            // case 0.
            default: {
                final BidRequestHandler this_dispatchError = (BidRequestHandler) target;
                final AsyncResultFetcher params = (AsyncResultFetcher) options;
                final ResponseCallback responseCallback = (ResponseCallback) callback;
                final OperationInputs value = (OperationInputs) createView;
                // Request id 2 is refused when the native API policy disallows it; the failure
                // goes to the response callback and no fetch starts.
                if (id == 2 && !((NativeApiPolicy)params.policy).allowed) {
                    this_dispatchError.fail(new ErrorPayload(ErrorCode.LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED, null, null, null), responseCallback); break;
                }
                final long currentTimeMillis = System.currentTimeMillis();
                // The timestamp is taken here, at dispatch time, not when the new thread runs.
                final FetchRequest fetchRequest = new FetchRequest(id, params, value, currentTimeMillis);
                final Producer producer = this_dispatchError.producer;
                final DispatchingCallback dispatchingCallback = new DispatchingCallback(28, this_dispatchError, fetchRequest, responseCallback);
                final ResponseRunnable responseRunnable = new ResponseRunnable(this_dispatchError, responseCallback, 1);
                final FetchTask fetchTask = new FetchTask(0, producer, fetchRequest, responseRunnable, dispatchingCallback);
                // The fetch runs on its own new thread, so run returns at once.
                new Thread(fetchTask).start();
                break;
            }
            case 0: {
                final RequestData requestData = (RequestData) target;
                final RequestOptions2 requestOptions2 = (RequestOptions2) options;
                final ErrorHandler errorHandler = (ErrorHandler) callback;
                final CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) createView;
                // Expected to be Base64 of a UTF-8 JSON object with string fields sl and ld and an
                // object field ad.
                final String encoded = requestOptions2.encoded;

                ContextHolder contextHolder;
                // The labeled block lets a decode failure leave with an error result and skip the
                // JSON step; every path inside it assigns contextHolder.
                parse: {
                    final byte[] decode;
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input raises
                        // IllegalArgumentException, which is reported as a decode error together
                        // with the input text.
                        decode = Base64.decode(encoded, 0);
                    } catch (IllegalArgumentException e) {
                        final ErrorPayload error = new ErrorPayload(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR, TextJoiner.join("Input: ", encoded), e, null);
                        contextHolder = new ContextHolder(false, error, null, 19);
                        break parse;
                    }
                    final Charset charset = StandardCharsets.UTF_8;
                    final String decodedString = new String(decode, charset);
                    try {
                        final JSONObject jsonObject = new JSONObject(decodedString);
                        // getString and getJSONObject throw JSONException for a missing key, so
                        // any absent field ends in the parse error below.
                        final String string3 = jsonObject.getString("sl");
                        final String string4 = jsonObject.getString("ld");
                        final AdData parseAd = NoOpAction.parseAd(jsonObject.getJSONObject("ad"));
                        final NamedValue analyticsAction = new NamedValue(string3, string4, parseAd);
                        contextHolder = new ContextHolder(true, null, analyticsAction, 19);
                    }
                    catch (JSONException e) {
                        final ErrorPayload error = new ErrorPayload(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR, TextJoiner.join("Input: ", encoded), e, null);
                        contextHolder = new ContextHolder(false, error, null, 19);
                    }
                    catch (LoadAdError e) {
                        final ErrorCode errorCode = e.errorCode;
                        final ErrorPayload error = new ErrorPayload(errorCode, TextJoiner.join("Input: ", encoded), e, null);
                        contextHolder = new ContextHolder(false, error, null, 19);
                    }
                }

                if (!contextHolder.success) {
                    // Decode and parse failures are reported with no ad and no key, since neither
                    // was parsed.
                    requestData.dispatchError(errorHandler, (ErrorPayload) contextHolder.error, null, null, id);
                } else {
                    final NamedValue namedValue = (NamedValue) contextHolder.result;
                    final String value = namedValue.value;
                    final AdData ad = namedValue.type;
                    final String name = namedValue.name;
                    final RequestKey requestKey = new RequestKey(value, name);
                    final LoadedAdToken token = ((RequestBuilder) requestData.requestBuilder).buildRequest(ad);
                    // A null token is reported together with the parsed ad and key.
                    if (token == null) {
                        requestData.dispatchError(errorHandler, new ErrorPayload(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_LOADED_AD_TOKEN_GENERATE_ERROR, null, null, null), ad, requestKey, id);
                    } else {
                        final ScheduledHandler scheduledHandler = (ScheduledHandler) requestData.scheduler;
                        final AdLoadAction loadAction = new AdLoadAction(requestData, token, requestOptions2, id, callbackDispatcher2, errorHandler);
                        final AdLoadTask fallbackTask = new AdLoadTask(requestData, namedValue, requestKey, id, errorHandler, 0);
                        // The load is posted to the main handler; AdLoadRunnable2 receives the
                        // key, 1000L, loadAction and fallbackTask.
                        scheduledHandler.mainHandler.post(new AdLoadRunnable2(scheduledHandler, requestKey, 1000L, loadAction, fallbackTask));
                    }
                }
                return;
            }
        }
    }
}
