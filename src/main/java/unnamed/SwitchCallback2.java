/*
 * Routes the outcome of many different API requests through one callback type. Each instance
 * carries an integer kind plus two untyped slots, and onError and onSuccess switch on that kind to
 * cast the slots to the objects that request needs. Kinds 0 to 3 act on a screen, a dialog or a
 * delegate directly, with kind 1 also storing the session. Every other kind, the default included,
 * resumes a suspended CancellableContinuation held in the owner slot. It resumes either with a
 * model parsed from the response JSON by a Moshi adapter reached through the argument slot, or
 * with a FailureResult. The kind and both slots are final, so the objects stored at construction
 * must match what that kind's branches cast them to.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzbt;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.AccountActivity;
import tv.quasalia.android.BoardEditActivity;
import tv.quasalia.service.data.LivePointRanking;
import tv.quasalia.service.data.LiveSessionViewers;
import tv.quasalia.service.data.MyCoin;
import tv.quasalia.service.data.Purchase;
import tv.quasalia.service.data.StreamingUsers;
import tv.quasalia.service.data.UserServiceType;
import tv.quasalia.service.data.collab.CollabErrorResponse;
import tv.quasalia.service.data.collab.CollabUsers;
import tv.quasalia.service.data.groupchat.GroupchatLivers;
import tv.quasalia.service.data.groupchat.GroupchatOwner;
import tv.quasalia.service.data.groupchat.GroupchatPollUnread;
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import tv.quasalia.service.data.liveBrowser.ExpandedUrl;
import tv.quasalia.service.data.livearchive.LiveArchiveCommentsInfo;
import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import tv.quasalia.service.data.livebattle.LiveBattleContributors;
import tv.quasalia.service.data.livebattle.LiveBattleMegaphone;
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatus;
import tv.quasalia.service.data.livebattle.LiveBattleRules;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.widget.SocialConnectButton;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import com.squareup.moshi.JsonAdapter;
import tv.quasalia.service.iab.BillingItem;

/**
 * Shared API callback; {@link #kind2} selects which request the response belongs to.
 */
public final class SwitchCallback2 implements ResultCallback6 {
    /**
     * Selects the branch in both callbacks. Values 0 to 28 have their own case, and any other
     * value takes the default branch, which parses a MyCoin on success. Because the field is
     * final, one instance handles one kind for its whole life.
     */
    public final int kind2;
    /**
     * Object the result is delivered to. For kind 0 it is the AccountActivity, for kind 2 the
     * BillingDialogFragment and for kind 3 the BoardEditActivity. For kind 1 it is an optional
     * ResultCallback6 that may be null. For every other kind it is the CancellableContinuation to
     * resume.
     */
    public final Object owner;
    /**
     * Per-kind helper read by some branches: the ApiClient2 for kind 1, the SocialConnectButton
     * for kind 0's success, the host activity for kind 2's errors and the entered text for kind
     * 3's success. For most coroutine kinds it is the API or request object that owns the Moshi
     * adapter. Some kinds, such as 20, never read it.
     */
    public final Object argument;

    /**
     * Builds the kind 1 callback, which stores the session from a successful response before
     * forwarding it. The slots are filled the other way round from the three-argument constructor:
     * the client goes to argument and the delegate to owner. The delegate may be null, and both
     * callbacks check for that before calling it.
     */
    public SwitchCallback2(ApiClient2 client, ResultCallback6 delegate) {
        kind2 = 1;
        this.argument = client;
        this.owner = delegate;
    }

    /**
     * Handles a failed request for this instance's kind. The UI kinds show or report the error.
     * The coroutine kinds resume the continuation with a FailureResult whose payload differs by
     * kind: the ApiError itself, its description text, a parsed CollabErrorResponse, null or Unit.
     * Code awaiting a result must therefore expect the payload its own kind produces.
     */
    @Override
    public final void onError(ApiError error) {
        // Shared payload for kinds 23 to 26, which resume with Unit rather than anything taken
        // from the error.
        Unit unit = Unit.INSTANCE;
        // Both slots are read once into locals so each case can cast them to the type its kind
        // requires.
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind2) {
            // Kind 0: owner is the AccountActivity. Its loading indicator is hidden before the
            // error goes to ErrorReporter with a null second argument.
            case 0:
                {
                    ((AccountActivity) owner).hideLoading();
                    ErrorReporter.report(error, null);
                    return;
                }
            case 1:
                {
                    // Kind 1: the failure is only forwarded when a delegate exists. Unlike the
                    // success path, nothing is written to the session store.
                    ResultCallback6 delegate = (ResultCallback6) owner;
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2: argument is the host activity, used for string lookups and for
                    // collecting listeners. Owner is the billing dialog that shows the message.
                    androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) argument;
                    BillingDialogFragment dialog = (BillingDialogFragment) owner;
                    // A null error has no status to inspect, so a fixed string resource is shown.
                    if (error == null) {
                        String message = host.getString(2131952259);
                        int requestCode = BillingDialogFragment.DEFAULT_CODE;
                        dialog.showError(message);
                    } else {
                        // The status decides between three outcomes. A status of 0 shows another
                        // fixed string resource and ignores the body. Exactly 503 closes the
                        // dialog. Any other status shows text derived from the status and the
                        // error's message.
                        int statusCode = error.getStatusCode();
                        String body = error.getMessage();
                        if (statusCode != 0) {
                            // For example, statuses 400 and 500 both build their message with
                            // JsonUtils.extractErrorMessage from the status and body, while only
                            // 503 takes the closing branch below.
                            if (statusCode != 503) {
                                String message = JsonUtils.extractErrorMessage(statusCode, body);
                                int requestCode = BillingDialogFragment.DEFAULT_CODE;
                                dialog.showError(message);
                            } else {
                                // Service unavailable: notify listeners and close the dialog
                                for (MedalExchangeListener listener : BillingDialogFragment.collectListeners(dialog, host)) {
                                    // Each listener returned by collectListeners for this dialog
                                    // and host gets onBillingFailed once. A 503 shows no message
                                    // in the dialog.
                                    listener.onBillingFailed();
                                }
                                // The dismiss comes after the loop, so every listener has been
                                // notified before the dialog closes.
                                dialog.dismiss();
                            }
                        } else {
                            String message = host.getString(2131953040);
                            int requestCode = BillingDialogFragment.DEFAULT_CODE;
                            dialog.showError(message);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3: picks the message resource shown after a failed board save from the
                    // HTTP response. With no network response, the default resource is kept.
                    NetworkResponse response = error.networkResponse;
                    // Default message resource. It is kept for any status other than 400 and 403,
                    // and for a 400 whose message matches neither phrase.
                    int messageRes = 2131953286;
                    if (response != null) {
                        try {
                            int statusCode = response.statusCode;
                            // 403 selects its own resource. A 400 searches the error message for
                            // two phrases, tested in order, so a message containing both picks the
                            // bad words resource. For example, status 400 with a message
                            // containing limit exceeded selects the third resource, and status 500
                            // keeps the default.
                            if (statusCode != 400) {
                                if (statusCode == 403) {
                                    messageRes = 2131951963;
                                }
                            } else {
                                String body = error.getMessage();
                                if (body != null) {
                                    if (StringSearch.contains(body, "bad words", false)) {
                                        messageRes = 2131951957;
                                    } else if (StringSearch.contains(body, "limit exceeded", false)) {
                                        messageRes = 2131951965;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while choosing the message is reported but does not stop
                            // the flow. messageRes keeps whatever value it had reached, and the
                            // message is still posted.
                            ErrorReporter.report(e, null);
                        }
                    }
                    BoardEditActivity activity = (BoardEditActivity) owner;
                    // The message task is delayed by minimumEndTime minus the current time, so it
                    // runs no earlier than the activity's minimum end time. For example, with
                    // minimumEndTime 800 ms ahead the task waits 800 ms. Once that moment has
                    // passed, the delay is zero or negative, and its handling is up to
                    // runAfterDelay.
                    activity.runAfterDelay(new ActivityMessageTask(activity, messageRes, 3), activity.minimumEndTime - System.currentTimeMillis());
                    return;
                }
            case 4:
                {
                    // Kind 4: the continuation is resumed only while it is still active, so a call
                    // cancelled in the meantime gets no second resume. The failure carries the
                    // error's description text rather than the ApiError.
                    CancellableContinuation call = (CancellableContinuation) owner;
                    if (call.isActive()) {
                        String description = error.getDescription();
                        Continuations.resumeWithFailure(new FailureResult(description), call);
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5: like kind 4 it passes the description text, but it resumes without
                    // checking isActive first.
                    CancellableContinuation call = (CancellableContinuation) owner;
                    String description = error.getDescription();
                    Continuations.resumeWithFailure(new FailureResult(description), call);
                    return;
                }
            case 6:
                {
                    // Kinds 6, 7, 11, 13 to 19, 21, 22, 27, 28 and the default all wrap the
                    // ApiError itself in the FailureResult, so the waiting coroutine can inspect
                    // the status and body.
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 7:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 8:
                {
                    // Kind 8: the error's message text is parsed as a CollabErrorResponse with the
                    // API's error adapter, so the coroutine receives the server's structured error
                    // when the body fits that model.
                    CancellableContinuation call = (CancellableContinuation) owner;
                    CollabInviteApi api = (CollabInviteApi) argument;
                    String body = error.getMessage();
                    Object parsed;
                    // Parsing is wrapped so that any throwable becomes a Kotlin failure value
                    // instead of escaping onError. This includes the ParseException raised for a
                    // null message.
                    try {
                        JsonAdapter adapter = api.errorAdapter;
                        if (body == null) {
                            throw new ParseException("");
                        }
                        parsed = (CollabErrorResponse) adapter.fromJson(body);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    FailureResult failure;
                    // A successful parse becomes the failure payload; otherwise the payload is
                    // null. For example, a null message and a body the adapter rejects both end as
                    // FailureResult(null), so callers must handle a failure with no body.
                    if (Results.exceptionOrNull(parsed) == null) {
                        CollabErrorResponse response = (CollabErrorResponse) parsed;
                        failure = new FailureResult(response);
                    } else {
                        failure = new FailureResult(null);
                    }
                    Continuations.resumeWithFailure(failure, call);
                    return;
                }
            case 9:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    // Kind 9: the same parse-and-wrap steps as kind 8, but the adapter is the
                    // lazily created secondaryAdapter of the AdapterPair. Because getValue runs
                    // inside the try, an error while creating the adapter also ends as
                    // FailureResult(null).
                    AdapterPair adapters = (AdapterPair) argument;
                    String body = error.getMessage();
                    Object parsed;
                    try {
                        JsonAdapter adapter = (JsonAdapter) ((LazyValue) adapters.secondaryAdapter).getValue();
                        if (body == null) {
                            throw new ParseException("");
                        }
                        parsed = (CollabErrorResponse) adapter.fromJson(body);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    FailureResult failure;
                    if (Results.exceptionOrNull(parsed) == null) {
                        CollabErrorResponse response = (CollabErrorResponse) parsed;
                        failure = new FailureResult(response);
                    } else {
                        failure = new FailureResult(null);
                    }
                    Continuations.resumeWithFailure(failure, call);
                    return;
                }
            case 10:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    // Kind 10: the same pattern, using the StreamingApi's adapter field directly
                    // rather than through a lazy holder. Kind 14's success path parses with this
                    // same field.
                    StreamingApi api = (StreamingApi) argument;
                    String body = error.getMessage();
                    Object parsed;
                    try {
                        JsonAdapter adapter = api.adapter;
                        if (body == null) {
                            throw new ParseException("");
                        }
                        parsed = (CollabErrorResponse) adapter.fromJson(body);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    FailureResult failure;
                    if (Results.exceptionOrNull(parsed) == null) {
                        CollabErrorResponse response = (CollabErrorResponse) parsed;
                        failure = new FailureResult(response);
                    } else {
                        failure = new FailureResult(null);
                    }
                    Continuations.resumeWithFailure(failure, call);
                    return;
                }
            case 11:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 12:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    // Kind 12: the same pattern, using the CollabApi's lazily created
                    // errorAdapter, resolved inside the try. Kind 5's success path also reads its
                    // model through this adapter.
                    CollabApi api = (CollabApi) argument;
                    String body = error.getMessage();
                    Object parsed;
                    try {
                        JsonAdapter adapter = (JsonAdapter) api.errorAdapter.getValue();
                        if (body == null) {
                            throw new ParseException("");
                        }
                        parsed = (CollabErrorResponse) adapter.fromJson(body);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    FailureResult failure;
                    if (Results.exceptionOrNull(parsed) == null) {
                        CollabErrorResponse response = (CollabErrorResponse) parsed;
                        failure = new FailureResult(response);
                    } else {
                        failure = new FailureResult(null);
                    }
                    Continuations.resumeWithFailure(failure, call);
                    return;
                }
            case 13:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 14:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 15:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 16:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 17:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 18:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 19:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            // Kind 20: resumes the continuation directly with null instead of a FailureResult.
            // This is the same value its success branch yields when the response has no
            // item_purchase object, so the waiting code sees a failed request and a missing
            // purchase alike as null.
            case 20:
                {
                    ((CancellableContinuation) owner).resumeWith(null);
                    return;
                }
            case 21:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 22:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            // Kinds 23 to 26 resume with FailureResult(Unit) and drop the ApiError. Their success
            // branches also produce FailureResult(Unit) when parsing fails, so these callers only
            // learn that the call failed, not why.
            case 23:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(unit), call);
                    return;
                }
            case 24:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(unit), call);
                    return;
                }
            case 25:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(unit), call);
                    return;
                }
            case 26:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(unit), call);
                    return;
                }
            case 27:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            case 28:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
            // Any kind without its own case, below 0 or above 28, lands here. The owner must then
            // be a CancellableContinuation, or the cast throws.
            default:
                {
                    CancellableContinuation call = (CancellableContinuation) owner;
                    Continuations.resumeWithFailure(new FailureResult(error), call);
                    return;
                }
        }
    }

    /**
     * Delivers a successful response for this instance's kind. Kinds 0, 8 and 10 ignore data, and
     * the others cast it to a JSONObject. The parsing kinds turn it back into text with toString
     * and parse that text with a Moshi adapter, so a response that does not fit the model becomes
     * a FailureResult rather than escaping.
     */
    @Override
    public final void onSuccess(Object data) {
        // Any throwable from a branch, checked or not, reaches the outer catch and is rethrown
        // unchanged through sneakyThrow, so the caller of onSuccess sees the original exception
        // without a wrapper.
        try {
            switch (kind2) {
                case 0:
                    {
                        // Kind 0: the loading indicator is hidden and the social button
                        // disconnected before the follow-up session task is chosen.
                        AccountActivity activity = (AccountActivity) this.owner;
                        activity.hideLoading();
                        ((SocialConnectButton) this.argument).disconnect();
                        // The follow-up uses the first key of pendingServices. With an empty map
                        // firstOrNull yields null and nothing is launched. With several keys, only
                        // the first in the key set's iteration order is used.
                        Set set = activity.pendingServices.keySet();
                        AccountService2 service = (AccountService2) CollectionHelpers.firstOrNull((Iterable) set);
                        if (service != null) {
                            UserServiceType type;
                            // Each of the four AccountService2 values maps to the UserServiceType
                            // of the same service. Any other value goes to noWhenBranchMatched,
                            // and if that returns, the method returns without launching.
                            switch (service) {
                                case TWITTER:
                                    type = UserServiceType.Twitter;
                                    break;
                                case FACEBOOK:
                                    type = UserServiceType.Facebook;
                                    break;
                                case GOOGLE:
                                    type = UserServiceType.Google;
                                    break;
                                case LINE:
                                    type = UserServiceType.Line;
                                    break;
                                default:
                                    Exceptions.noWhenBranchMatched();
                                    return;
                            }
                            // The session task for the chosen type is launched in the coroutine
                            // scope LifecycleScopes returns for the activity, so it runs after
                            // this callback has returned.
                            CoroutineLaunch.launch(LifecycleScopes.of(activity), null, null, activity.sessionTask(type), 3);
                        }
                        return;
                    }
                case 1:
                    {
                        JSONObject response = (JSONObject) data;
                        // Kind 1: the client's context is fetched because updateSessionFromJson
                        // takes it along with the response.
                        Context context = ((ApiClient2) this.argument).mContext;
                        SessionManager2 state = AuthTokenStore.sessionManager;
                        // The account is saved under the session store's lock before the
                        // delegate is told, so a delegate reading the stored session sees the
                        // new response.
                        synchronized (SessionManager2.class) {
                            state.updateSessionFromJson(context, response);
                        }
                        // The delegate is optional. With none, the session is still stored and the
                        // method simply ends.
                        ResultCallback6 delegate = (ResultCallback6) this.owner;
                        if (delegate != null) {
                            delegate.onSuccess(response);
                        }
                        return;
                    }
                case 2:
                    {
                        // Kind 2: the response's items array becomes BillingItem objects whose
                        // product ids are then queried through the dialog's billing client. A null
                        // response, or a missing or empty items array, falls through to the error
                        // string at the end.
                        JSONObject response = (JSONObject) data;
                        BillingDialogFragment dialog = (BillingDialogFragment) this.owner;
                        if (response != null) {
                            JSONArray items = response.optJSONArray("items");
                            if (items != null && items.length() != 0) {
                                ArrayList list = new ArrayList<>();
                                int length = items.length();
                                for (int i = 0; i < length; i++) {
                                    // Entries that are not JSON objects are skipped, so the list
                                    // can be shorter than the array. For example, items of
                                    // [object, 5, object] give two BillingItem objects.
                                    JSONObject item = items.optJSONObject(i);
                                    if (item != null) {
                                        list.add(new BillingItem(item));
                                    }
                                }
                                int requestCode = BillingDialogFragment.DEFAULT_CODE;
                                // The product list is presized from list and gets one in-app
                                // product per BillingItem, carrying that item's productId in the
                                // same order.
                                ArrayList products = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(list, 10));
                                for (BillingItem billingItem : (ArrayList<BillingItem>) list) {
                                    QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                                    product.setProductId(billingItem.productId);
                                    product.setProductType("inapp");
                                    products.add(product.build());
                                }
                                QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
                                params.setProductList(products);
                                // An empty product list is not queried. This happens when items is
                                // non-empty but holds no JSON objects, and then illegalArgument is
                                // called with the message below instead of running a query.
                                if (!products.isEmpty()) {
                                    QueryProductDetailsParams query = params.build();
                                    // The handler is given the BillingItem list and the dialog.
                                    // The product details arrive asynchronously, after onSuccess
                                    // has returned.
                                    dialog.getBillingClient().queryProductDetailsAsync(query, new BillingResultHandler(list, dialog, 6));
                                    return;
                                }
                                Exceptions.illegalArgument("Product list must be set to a non empty list.");
                                return;
                            }
                        }
                        // Reached only when the response is null or has no non-empty items array.
                        // The dialog shows a fixed string resource through the same showError used
                        // for failures.
                        String message = dialog.getString(2131953035);
                        dialog.showError(message);
                        return;
                    }
                case 3:
                    {
                        JSONObject response = (JSONObject) data;
                        BoardEditActivity activity = (BoardEditActivity) this.owner;
                        // Kind 3: a Repro event is tracked first. It is the create event when the
                        // activity has no board being edited and the edit event otherwise, both
                        // with empty properties.
                        Repro.track((String) (activity.editingBoard == null ? BoardCreateEvent.INSTANCE : BoardEditEvent.INSTANCE).eventName, EmptyProperties.INSTANCE);
                        String text = (String) this.argument;
                        // The save result is applied through BoardSaveTask with the response and
                        // the text stored in argument. It is delayed by the same
                        // minimumEndTime-minus-now delay as the failure path, so success and
                        // failure both wait for that moment.
                        activity.runAfterDelay(new BoardSaveTask(activity, response, text, 0), activity.minimumEndTime - System.currentTimeMillis());
                        return;
                    }
                case 4:
                    {
                        JSONObject response = (JSONObject) data;
                        // Kind 4: only an active continuation is resumed, and the adapter is
                        // resolved and used only in that case.
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        if (call.isActive()) {
                            JsonAdapter adapter = (JsonAdapter) ((JsonApiRequest) this.argument).adapter.getValue();
                            String json = response.toString();
                            Object result;
                            try {
                                result = adapter.fromJson(json);
                                // A null parse result is turned into an exception, so it takes the
                                // same path as a parse error.
                                if (result == null) {
                                    throw new ParseException("Failed to parse response");
                                }
                            } catch (Throwable e) {
                                result = new FailureResult(e);
                            }
                            // Any parse failure is replaced by FailureResult(null), so the waiting
                            // coroutine gets no exception object. For example, a body the adapter
                            // rejects and a JSON null both end that way.
                            if (result instanceof FailureResult) {
                                Throwable cause = (Throwable) ((FailureResult) result).error;
                                result = new FailureResult(null);
                            }
                            Continuations.resumeWithResult(result, call);
                        }
                        return;
                    }
                case 5:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 5: the same steps as kind 4 but without the isActive check. The
                        // model is read with the CollabApi's errorAdapter, the adapter kind 12
                        // uses for error bodies.
                        JsonAdapter adapter = (JsonAdapter) ((CollabApi) this.argument).errorAdapter.getValue();
                        Object result;
                        try {
                            result = adapter.fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        if (result instanceof FailureResult) {
                            Throwable cause = (Throwable) ((FailureResult) result).error;
                            result = new FailureResult(null);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 6:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 6: the parsed BrowsingWebSites is passed on. On failure the
                        // FailureResult keeps the thrown exception, including the ParseException
                        // made for a null result.
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object result;
                        try {
                            result = (BrowsingWebSites) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 7:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 7: the same as kind 6 for a BrowsingWhitelist, with the adapter
                        // taken from a ModelApiRequest.
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object result;
                        try {
                            result = (BrowsingWhitelist) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 8:
                    {
                        // Kind 8: the response body is not read. The caller only learns through
                        // Unit that the request succeeded.
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        Continuations.resumeWithValue(Unit.INSTANCE, call);
                        return;
                    }
                case 9:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 9: users are parsed with the AdapterPair's primaryAdapter, while
                        // this kind's failure path uses the secondaryAdapter of the same pair.
                        AdapterPair adapters = (AdapterPair) this.argument;
                        Object result;
                        try {
                            result = (CollabUsers) ((JsonAdapter) ((LazyValue) adapters.primaryAdapter).getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        // A parsed CollabUsers is passed on. A failure is replaced by
                        // FailureResult(null), which drops the exception.
                        Continuations.resumeWithResult(Results.exceptionOrNull(result) == null ? (CollabUsers) result : new FailureResult(null), call);
                        return;
                    }
                case 10:
                    {
                        // Kind 10: like kind 8, only Unit is delivered and the response body is
                        // ignored.
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        Continuations.resumeWithValue(Unit.INSTANCE, call);
                        return;
                    }
                case 11:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 11: the same as kind 9 but with the request's own lazily created
                        // adapter. A failure likewise ends as FailureResult(null).
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object result;
                        try {
                            result = (CollabUsers) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        Continuations.resumeWithResult(Results.exceptionOrNull(result) == null ? (CollabUsers) result : new FailureResult(null), call);
                        return;
                    }
                case 12:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 12: users are parsed with usersAdapter, while this kind's failure
                        // path uses the same API's errorAdapter.
                        CollabApi api = (CollabApi) this.argument;
                        Object result;
                        try {
                            result = (CollabUsers) ((JsonAdapter) api.usersAdapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        Continuations.resumeWithResult(Results.exceptionOrNull(result) == null ? (CollabUsers) result : new FailureResult(null), call);
                        return;
                    }
                case 13:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 13: the parsed ExpandedUrl is passed on, and a failure keeps the
                        // thrown exception in the FailureResult.
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object result;
                        try {
                            result = (ExpandedUrl) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 14:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 14: the StreamingApi adapter is a plain field, the same one kind 10
                        // uses to parse error bodies.
                        StreamingApi api = (StreamingApi) this.argument;
                        Object result;
                        try {
                            // Any throwable from the adapter becomes a failure that keeps the
                            // thrown exception. A null result becomes a failure wrapping a plain
                            // Exception.
                            result = (StreamingUsers) api.adapter.fromJson(response.toString());
                            if (result == null) {
                                Exception e = new Exception("Failed to parse response");
                                result = new FailureResult(e);
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 15:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 15: GroupchatLivers are parsed with the secondaryAdapter of the
                        // AdapterPair. A failure, including a null result, keeps its exception.
                        AdapterPair adapters = (AdapterPair) this.argument;
                        Object result;
                        try {
                            result = (GroupchatLivers) ((JsonAdapter) ((LazyValue) adapters.secondaryAdapter).getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 16:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 16: the GroupchatOwner is parsed with the API's lazily created
                        // ownerAdapter. A failure keeps its exception.
                        GroupchatOwnerApi api = (GroupchatOwnerApi) this.argument;
                        Object result;
                        try {
                            result = (GroupchatOwner) ((JsonAdapter) ((LazyValue) api.ownerAdapter).getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 17:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 17: GroupchatPollUnread is parsed with the request's adapter. A
                        // failure keeps its exception.
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object result;
                        try {
                            result = (GroupchatPollUnread) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 18:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 18: the model type is not named here; whatever the
                        // ModelApiRequest's adapter produces is passed on. A failure keeps its
                        // exception.
                        JsonAdapter adapter = (JsonAdapter) ((ModelApiRequest) this.argument).adapter.getValue();
                        Object result;
                        try {
                            result = adapter.fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 19:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 19: the same as kind 18, using a JsonApiRequest's adapter.
                        JsonAdapter adapter = (JsonAdapter) ((JsonApiRequest) this.argument).adapter.getValue();
                        Object result;
                        try {
                            result = adapter.fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 20:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        Object result = null;
                        // Kind 20: the purchase is built directly from the org.json objects rather
                        // than through Moshi. optInt returns 0 for a missing field, so for example
                        // a response with item_purchase and coin 20 but no free_coin yields free
                        // coin 0 and coin 20.
                        JSONObject purchaseJson = response.optJSONObject("item_purchase");
                        if (purchaseJson != null) {
                            Purchase purchase = new Purchase(purchaseJson);
                            int freeCoin = response.optInt("free_coin");
                            int coin = response.optInt("coin");
                            result = new PurchaseResult(purchase, freeCoin, coin);
                        }
                        // Without an item_purchase object the result stays null, and the
                        // continuation is resumed with that null directly rather than through the
                        // Continuations helper.
                        call.resumeWith(result);
                        return;
                    }
                case 21:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 21: LiveArchiveCommentsInfo is parsed with the API's lazily created
                        // adapter. A failure keeps its exception.
                        LiveArchiveCommentsApi api = (LiveArchiveCommentsApi) this.argument;
                        Object result;
                        try {
                            result = (LiveArchiveCommentsInfo) ((JsonAdapter) api.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 22:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 22: LiveArchiveInfo is parsed with the request's adapter. A failure
                        // keeps its exception.
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object result;
                        try {
                            result = (LiveArchiveInfo) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 23:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 23: a parse failure, including a null result, becomes
                        // FailureResult(Unit), matching this kind's error path. The parsed
                        // LiveBattleContributors is passed on otherwise.
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object parsed;
                        try {
                            parsed = (LiveBattleContributors) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (parsed == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        Object result;
                        if (Results.exceptionOrNull(parsed) == null) {
                            result = (LiveBattleContributors) parsed;
                        } else {
                            Unit unit = Unit.INSTANCE;
                            result = new FailureResult(unit);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 24:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 24: the same as kind 23 for LiveBattleMegaphone, with failures
                        // reduced to FailureResult(Unit).
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object parsed;
                        try {
                            parsed = (LiveBattleMegaphone) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (parsed == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        Object result;
                        if (Results.exceptionOrNull(parsed) == null) {
                            result = (LiveBattleMegaphone) parsed;
                        } else {
                            Unit unit = Unit.INSTANCE;
                            result = new FailureResult(unit);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 25:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 25: the same as kind 23 for LiveBattleRequestStatus, with failures
                        // reduced to FailureResult(Unit).
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object parsed;
                        try {
                            parsed = (LiveBattleRequestStatus) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (parsed == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        Object result;
                        if (Results.exceptionOrNull(parsed) == null) {
                            result = (LiveBattleRequestStatus) parsed;
                        } else {
                            Unit unit = Unit.INSTANCE;
                            result = new FailureResult(unit);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 26:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 26: the same as kind 23 for LiveBattleRules, with failures reduced
                        // to FailureResult(Unit).
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object parsed;
                        try {
                            parsed = (LiveBattleRules) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (parsed == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        Object result;
                        if (Results.exceptionOrNull(parsed) == null) {
                            result = (LiveBattleRules) parsed;
                        } else {
                            Unit unit = Unit.INSTANCE;
                            result = new FailureResult(unit);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 27:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 27: LivePointRanking is parsed with the request's adapter. A
                        // failure keeps its exception.
                        JsonApiRequest request = (JsonApiRequest) this.argument;
                        Object result;
                        try {
                            result = (LivePointRanking) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                case 28:
                    {
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        // Kind 28: LiveSessionViewers is parsed with the request's adapter. A
                        // failure keeps its exception.
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object result;
                        try {
                            result = (LiveSessionViewers) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
                default:
                    {
                        // Any other kind parses a MyCoin with a ModelApiRequest's adapter. A
                        // failure keeps its exception.
                        JSONObject response = (JSONObject) data;
                        CancellableContinuation call = (CancellableContinuation) this.owner;
                        ModelApiRequest request = (ModelApiRequest) this.argument;
                        Object result;
                        try {
                            result = (MyCoin) ((JsonAdapter) request.adapter.getValue()).fromJson(response.toString());
                            if (result == null) {
                                throw new ParseException("Failed to parse response");
                            }
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Continuations.resumeWithResult(result, call);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw is never reached. It is written so
            // Java accepts that the catch block cannot complete normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor. kind picks the branch, and owner and argument must have the types that
     * branch casts them to. A mismatch shows up only as a ClassCastException when the response or
     * error arrives.
     */
    public SwitchCallback2(Object owner, Object argument, int kind) {
        kind2 = kind;
        this.owner = owner;
        this.argument = argument;
    }

    // Rethrows checked exceptions from the parsers without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted or tested here. The
        // original throwable, even a checked one, is thrown as is, while the caller sees only the
        // unchecked type it infers for T.
        throw (T) thrown;
    }
}
