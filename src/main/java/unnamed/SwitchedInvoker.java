/*
 * Zero-argument function that runs one of many unrelated actions selected by kind, reading payload
 * as the type that action needs. Some kinds perform side effects and return Unit. Others return a
 * computed value such as a ViewModel factory, an intent extra or a ViewModel instance, and kind 3
 * returns payload itself. A payload of the wrong type for its kind fails with ClassCastException.
 * Every throwable, checked ones included, leaves invoke unchanged through sneakyThrow, so invoke
 * declares none.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import tv.quasalia.App;
import tv.quasalia.android.SettingAccountDeleteActivity;
import tv.quasalia.android.SettingActivity;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.android.SignupProfileActivity;
import tv.quasalia.android.SignupVLiveModeSelectActivity;
import tv.quasalia.android.TextEditActivity;
import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity;
import tv.quasalia.android.livearchive.UserPageLiveArchiveView;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.media.player.trtc.TRTCPlayerService;
import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.compose.runtime.MutableState;

public final class SwitchedInvoker implements Function0 {
    /**
     * Each case casts this to its own type; the default branch expects a UserPageProfileFragment.
     */
    public final Object payload;
    public final int kind;

    public SwitchedInvoker(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            // Cases match by value, not by position; any kind outside 0 to 28 runs the default
            // UserPageProfileFragment branch.
            switch (kind) {
                case 0 -> {
                    SessionTask _this = (SessionTask) payload;
                    // Stores the screen-size local value read through this task, then derives
                    // sessionConfig from it. A null value leaves sessionConfig null as well;
                    // otherwise the context, density, start time and device info are copied into a
                    // new SessionConfig.
                    _this.sessionParams = (SessionParams) BitmapUtils2.getLocalValue(_this, ScreenSizeKt.localScreenSize);
                    SessionParams sessionParams = _this.sessionParams;
                    _this.sessionConfig = sessionParams != null ? new SessionConfig(sessionParams.context, sessionParams.density, sessionParams.startTime, sessionParams.deviceInfo) : null;
                    return Unit.INSTANCE;
                }
                case 1 -> {
                    SelectThanksRecipientsActivity _this = (SelectThanksRecipientsActivity) payload;
                    int requestCode = SelectThanksRecipientsActivity.$stable;
                    // Returns -1 when the intent has no liveSessionId extra; the result is boxed
                    // as a Long.
                    return _this.getIntent().getLongExtra("liveSessionId", -1L);
                }
                case 2 -> {
                    StateValue _this = (StateValue) payload;
                    // The state value must be a Number, and a Float is returned: an Integer 3
                    // becomes 3.0f.
                    return ((Number) _this.getValue()).floatValue();
                }
                case 4 -> {
                    FunctionDescriptor _this = (FunctionDescriptor) payload;
                    return ActionHandler.collectSuperDescriptors(_this, _this.overridden);
                }
                case 5 -> {
                    SettingAccountDeleteActivity _this = (SettingAccountDeleteActivity) payload;
                    int no_value = SettingAccountDeleteActivity.$stable;
                    // The message comes from a string resource, and getClass() null-checks it. The
                    // confirm dialog then gets an ActivityCallback and two null arguments.
                    String msg = _this.getString(2131951644);
                    msg.getClass();
                    _this.showConfirmDialog(msg, new ActivityCallback(_this, 0), null, null);
                    return Unit.INSTANCE;
                }
                case 6 -> {
                    SettingActivity _this = (SettingActivity) payload;
                    int no_value = SettingActivity.$stable;
                    Object jsonMediaType = ApiClient2.jsonMediaType;
                    // Builds the factory's dependencies from the application context: a
                    // SuspendingAdapter over a new ApiClient2 with tag 12, and a ClientFactory
                    // from preferences and context, both combined into one CompositeHelper.
                    ApiClient2 apiClient = new ApiClient2(_this.getApplicationContext());
                    SuspendingAdapter apiAdapter = new SuspendingAdapter(apiClient, 12);
                    Object instance = AppPreferences2.instance;
                    AppPreferences2 preferences = new AppPreferences2(_this.getApplicationContext());
                    Context appContext = _this.getApplicationContext();
                    appContext.getClass();
                    ClientFactory clientFactory = new ClientFactory(preferences, appContext);
                    CompositeHelper helper = new CompositeHelper(apiAdapter, clientFactory);
                    App app = App.instance;
                    // The repository comes from the application's remoteConfigHolder; getClass()
                    // throws if it is null.
                    VLiveModeRepository repository = (VLiveModeRepository) AppContainer.getApp().remoteConfigHolder.getValue();
                    repository.getClass();
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    Function1 _dispatchBuilder = new SwitchContinuation(helper, repository, 11);
                    // The built factory has a single initializer, for LiveServiceContext, which
                    // creates it through SwitchContinuation with the helper, the repository and
                    // tag 11.
                    registry.addInitializer(Reflection.factory.getOrCreateKotlinClass(LiveServiceContext.class), _dispatchBuilder);
                    return registry.build();
                }
                case 7 -> {
                    RunEffectState _this = (RunEffectState) payload;
                    Object result = null;
                    MutableState state = _this.state;
                    // The action runs only when the packed time value differs from the one
                    // constant checked here and is not infinite; in every other case null is
                    // returned.
                    if (((TimeValue) ((MutableState) state).getValue()).packedValue != 9205357640488583168L && !TimeValue.isInfinite(((TimeValue) ((MutableState) state).getValue()).packedValue)) {
                        result = _this.action.invoke(((TimeValue) ((MutableState) state).getValue()).packedValue);
                    }
                    return result;
                }
                case 8 -> {
                    ResultWrapper _this = (ResultWrapper) payload;
                    String _key = _this.getKey();
                    DataSource2 source = (DataSource2) _this.source;
                    source.getClass();
                    // The source is initialized and then prepared before its database is opened;
                    // the dao lookup under the wrapper's key is returned as is.
                    source.initialize();
                    source.prepare();
                    return source.getDatabase().dao().get(_key);
                }
                case 9 -> {
                    BottomSheetState _this = (BottomSheetState) payload;
                    return _this.animationSpec;
                }
                case 3 -> {
                    // Kind 3 treats payload as a constant and returns it unchanged.
                    return payload;
                }
                case 10 -> {
                    SignupFollowUserSelectActivity _this = (SignupFollowUserSelectActivity) payload;
                    int INITIAL_INDEX = SignupFollowUserSelectActivity.$stable;
                    // Submits the current selection with true, then returns Unit.
                    _this.submitSelection(true);
                    return Unit.INSTANCE;
                }
                case 11 -> {
                    SignupProfileActivity _this = (SignupProfileActivity) payload;
                    LoadingController loadingController = _this.profileImageHelper;
                    // An error message from the image helper ends this action with an error toast,
                    // before any restore or SNS handling.
                    String errorMessage = loadingController != null ? loadingController.getErrorMessage() : null;
                    if (errorMessage != null) {
                        ViewUtilsKt.showErrorToast(_this, errorMessage);
                        return Unit.INSTANCE;
                    }
                    // Restore path: a message is shown, then the nickname text is read. A missing
                    // edit text, Editable or string reports callback.onError(null) and stops.
                    if (_this.getRestoreUser() != null) {
                        String message = _this.getString(2131952879);
                        message.getClass();
                        _this.showMessage(message, false);
                        FormField formField = _this.profileImageHelper;
                        if (formField != null) {
                            ResultCallback10 callback = new ResultCallback10(_this, 0);
                            EditText editText = formField.getEditText();
                            if (editText == null) {
                                callback.onError(null);
                                return Unit.INSTANCE;
                            }
                            Editable editable = editText.getText();
                            if (editable == null) {
                                callback.onError(null);
                                return Unit.INSTANCE;
                            }
                            String text = editable.toString();
                            if (text == null) {
                                callback.onError(null);
                                return Unit.INSTANCE;
                            }
                            // With an image view present, a bitmap is required, and
                            // ImageUploadTask sends the text and bitmap together. Without one,
                            // only the nickname is updated through a new ApiClient2 on the field's
                            // context.
                            if (formField.imageView != null) {
                                ImageUtils.BitmapInfo bitmapInfo = formField.getBitmapInfo();
                                if (bitmapInfo == null) {
                                    callback.onError(null);
                                    return Unit.INSTANCE;
                                }
                                new ImageUploadTask(_this, text, bitmapInfo, callback).execute();
                                return Unit.INSTANCE;
                            }
                            Object jsonMediaType = ApiClient2.jsonMediaType;
                            ApiClient2 apiClient = new ApiClient2(formField.context);
                            apiClient.updateNickname(text, callback);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    // SNS path: runs only when the delegate yields SnsInfo, whose captcha flag
                    // goes into both the ApiCallback and the lambda.
                    SnsInfo snsInfo = (SnsInfo) _this.getSnsInfoDelegate().getValue(_this, SignupProfileActivity.delegatedProperties[0]);
                    if (snsInfo != null) {
                        boolean requireCaptcha = snsInfo.isRequireCaptcha();
                        FormField formField = _this.profileImageHelper;
                        if (formField != null) {
                            ApiCallback apiCallback = new ApiCallback(requireCaptcha, snsInfo, _this);
                            String text = null;
                            EditText editText = formField.getEditText();
                            if (editText != null) {
                                Editable editable = editText.getText();
                                if (editable != null) {
                                    text = editable.toString();
                                }
                            }
                            // Text stays null when any step from edit text to string is missing.
                            // The text, bitmap info and lambda go to ifNotNull, whose result is
                            // unused because Unit is returned regardless.
                            Unit result = (Unit) KotlinCommonUtilsKt.ifNotNull(text, formField.getBitmapInfo(), new MultiActionLambda(_this, formField, requireCaptcha, apiCallback, snsInfo));
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 12 -> {
                    SignupVLiveModeSelectActivity _this = (SignupVLiveModeSelectActivity) payload;
                    int defaultValue = SignupVLiveModeSelectActivity.defaultValue;
                    Object jsonMediaType = ApiClient2.jsonMediaType;
                    // Two separate ApiClient2 instances are wrapped with tags 12 and 13, and both
                    // adapters go into the single ChannelFlowHolder initializer built with tag 14.
                    ApiClient2 apiClient = new ApiClient2(_this.getApplicationContext());
                    SuspendingAdapter apiAdapter = new SuspendingAdapter(apiClient, 12);
                    ApiClient2 apiClient2 = new ApiClient2(_this.getApplicationContext());
                    SuspendingAdapter apiAdapter2 = new SuspendingAdapter(apiClient2, 13);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    Function1 _dispatchBuilder = new SwitchContinuation(apiAdapter, apiAdapter2, 14);
                    registry.addInitializer(Reflection.factory.getOrCreateKotlinClass(ChannelFlowHolder.class), _dispatchBuilder);
                    return registry.build();
                }
                case 13 -> {
                    // Reads the state and unboxes it as a Boolean without using the value; a
                    // non-Boolean value throws ClassCastException, and a null one throws
                    // NullPointerException.
                    ViewModelHolder2 _this = (ViewModelHolder2) payload;
                    ((Boolean) ((MutableState) _this.state).getValue()).booleanValue();
                    return Unit.INSTANCE;
                }
                case 14 -> {
                    EventDispatcher2 _this = (EventDispatcher2) payload;
                    // Repeats a full delivery pass while hasPendingEvents() reports more, so
                    // events queued during delivery are also delivered.
                    do {
                        synchronized (_this.lock) {
                            // Java monitors are reentrant, so a nested call from the same thread
                            // while dispatching is set skips delivery and only loops on
                            // hasPendingEvents(). The finally block clears the flag even if a
                            // listener throws.
                            if (!_this.dispatching) {
                                _this.dispatching = true;
                                try {
                                    Object[] entries = _this.listeners.content;
                                    int size = _this.listeners.size;
                                    for (int i = 0; i < size; i++) {
                                        ListenerEntry entry = (ListenerEntry) entries[i];
                                        ObjectMap invalidated = entry.invalidated;
                                        Function1 onChanged = entry.onChanged;
                                        Object[] keys = invalidated.keys;
                                        long[] metadata = invalidated.metadata;
                                        // lastIndex is two below the metadata length; a length
                                        // below 2 makes it negative, so the walk is skipped but
                                        // the map is still cleared.
                                        int lastIndex = metadata.length - 2;
                                        if (lastIndex >= 0) {
                                            // walk the metadata groups, eight slots per word
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // A group is skipped when every byte has its top bit
                                                // set and its lowest bit clear, meaning no byte in
                                                // it marks a full slot.
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // The shifted term is 1 only when group equals
                                                    // lastIndex, giving 7 slots for the last group and 8
                                                    // for all others. With a length of 3, lastIndex is
                                                    // 1: group 0 checks 8 slots and group 1 checks 7.
                                                    int slots = 8 - (~(group - lastIndex) >>> 31);
                                                    for (int slot = 0; slot < slots; slot++) {
                                                        // A byte below 128 marks a full slot, whose key sits
                                                        // at group*8+slot; for example, group 1 slot 2 is
                                                        // keys[10]. The word then shifts right by 8 to bring
                                                        // the next byte down.
                                                        if ((word & 0xffL) < 128L) {
                                                            onChanged.invoke(keys[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Fewer than 8 slots means the last group was just
                                                    // walked, so the loop ends there.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Each entry's invalidations are cleared after delivery so
                                        // the next pass does not deliver them again.
                                        invalidated.clear();
                                    }
                                } finally {
                                    _this.dispatching = false;
                                }
                            }
                        }
                    } while (_this.hasPendingEvents());
                    return Unit.INSTANCE;
                }
                case 15 -> {
                    GiftQueues _this = (GiftQueues) payload;
                    // Maps each (item kind, recipient type) pair to its queue, six entries in this
                    // order. Visitor special and ad-bonus gifts share visitorQueue, and both
                    // RunEffect entries share runEffectQueue.
                    return CollectionsKt.listOf(new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.SpecialGift, GiftRecipientType.Broadcaster), _this.broadcasterQueue), new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.AdBonusGift, GiftRecipientType.Broadcaster), _this.broadcasterAdQueue), new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.SpecialGift, GiftRecipientType.Visitor), _this.visitorQueue), new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.AdBonusGift, GiftRecipientType.Visitor), _this.visitorQueue), new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.RunEffect, GiftRecipientType.Broadcaster), _this.runEffectQueue), new ValuePair(new ValuePair(BaseGiftProtocol.ItemKind.RunEffect, GiftRecipientType.Visitor), _this.runEffectQueue));
                }
                case 16 -> {
                    TRTCPlayerService _this = (TRTCPlayerService) payload;
                    return TRTCPlayerService.createPlayer(_this);
                }
                case 17 -> {
                    TieredRankingFragment2 _this = (TieredRankingFragment2) payload;
                    AppEventsFlusher companion = TieredRankingFragment2.Companion;
                    // The ranking id comes from getId() as a Number and is narrowed to long.
                    // Together with the event id and an ApiClient2 on the application, it builds
                    // the ChatSession used by the single ProfileViewModel3 initializer with tag
                    // 12.
                    long rankingId = ((Number) _this.getId()).longValue();
                    long eventId = _this.getEvent().getId();
                    Object jsonMediaType = ApiClient2.jsonMediaType;
                    App app = App.instance;
                    App currentApp = AppContainer.getApp();
                    ApiClient2 apiClient = new ApiClient2(currentApp);
                    ChatSession session = new ChatSession(rankingId, eventId, apiClient);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    Function1 _dispatchBuilder = new CallbackDispatcher3(session, 12);
                    registry.addInitializer(Reflection.factory.getOrCreateKotlinClass(ProfileViewModel3.class), _dispatchBuilder);
                    return registry.build();
                }
                case 18 -> {
                    DisposableViewHolder _this = (DisposableViewHolder) payload;
                    // The disposable is dropped before the three cleanup calls run on the holder,
                    // and true is returned afterwards.
                    _this.disposable = null;
                    ObjectCleanupUtil.clear(_this);
                    ObjectCleanupTools.reset(_this);
                    ObjectCleanupHelper.recycle(_this);
                    return true;
                }
                case 19 -> {
                    RemoteAction _this = (RemoteAction) payload;
                    PendingIntent actionIntent = _this.getActionIntent();
                    // On API 34 and above the intent is sent with options from makeBasic passed
                    // through ActivityOptionsHelper.apply, and a CanceledException is only logged.
                    // Below 34 it is sent without options, and a CanceledException propagates
                    // through sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityOptions options = ActivityOptions.makeBasic();
                        options = ActivityOptionsHelper.apply(options);
                        try {
                            actionIntent.send(options.toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            String intentText = actionIntent.toString();
                            Log.e("TextClassification", "error sending pendingIntent: " + intentText + " error: " + e);
                        }
                    } else {
                        actionIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 20 -> {
                    LiveItemBase _this = (LiveItem) payload;
                    // An invisible item yields EmptyValue.INSTANCE instead of its converted value.
                    return _this.visible ? LiveItemValues.toValue(_this) : EmptyValue.INSTANCE;
                }
                case 21 -> {
                    TextEditActivity _this = (TextEditActivity) payload;
                    FanclubProfileEditCompanion companion = TextEditActivity.sharedLock;
                    // Returns null when the intent carries no text extra.
                    return _this.getIntent().getStringExtra("text");
                }
                case 22 -> {
                    FloatSupplier _this = (FloatSupplier) payload;
                    return new DpValue(ColorResolver.clamp(24.0F, 16.0F, _this.invoke()));
                }
                case 23 -> {
                    LongValueSource _this = (LongValueSource) payload;
                    return new LongValue(_this.get());
                }
                case 24 -> {
                    AdapterHolder _this = (AdapterHolder) payload;
                    // Same teardown as the disposable holder: the adapter is dropped, the three
                    // cleanup calls run, and true is returned.
                    _this.adapter = null;
                    ObjectCleanupUtil.clear(_this);
                    ObjectCleanupTools.reset(_this);
                    ObjectCleanupHelper.recycle(_this);
                    return true;
                }
                case 25 -> {
                    ToggleAutofillNode _this = (ToggleAutofillNode) payload;
                    // Requests the opposite of the current checked state; the node's checked field
                    // itself is not changed here.
                    _this.onCheckedChange.invoke(!_this.checked);
                    return Unit.INSTANCE;
                }
                case 26 -> {
                    FlowStateHolder _this = (FlowStateHolder) payload;
                    return new AwardedEventPagingSource(_this.timeoutMillis, _this.scope);
                }
                case 27 -> {
                    UserFollowersActivity _this = (UserFollowersActivity) payload;
                    int defaultValue = UserFollowersActivity.$stable;
                    // Same ViewModel lookup as the fragment loaders, but against this activity's
                    // own store, factory and extras. The getClass() calls are null checks, and a
                    // class without a qualified name goes to throwIllegalArgument.
                    ViewModelStore viewModelStore = _this.getViewModelStore();
                    ViewModelProvider.Factory factory = _this.getDefaultViewModelProviderFactory();
                    CreationExtras extras = _this.getDefaultViewModelCreationExtras();
                    viewModelStore.getClass();
                    factory.getClass();
                    extras.getClass();
                    AsyncResultFetcher _factory = new AsyncResultFetcher(viewModelStore, factory, extras);
                    KClass _vmClass = Reflection.factory.getOrCreateKotlinClass(ClickViewModel.class);
                    String _vmCanonicalName = _vmClass.getQualifiedName();
                    if (_vmCanonicalName != null) {
                        return (ClickViewModel) _factory.fetch(_vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(_vmCanonicalName));
                    }
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                case 28 -> {
                    UserPageLiveArchiveView _this = (UserPageLiveArchiveView) payload;
                    int initial_value = UserPageLiveArchiveView.$stable;
                    Context context = _this.getContext();
                    WebActivityCompanion companion = WebActivity.Companion;
                    Context intentContext = _this.getContext();
                    intentContext.getClass();
                    // Opens a WebActivity for a fixed page, using the view's context both to build
                    // the intent and to start it, with 28 as the last argument to createIntent.
                    context.startActivity(WebActivityCompanion.createIntent(companion, intentContext, "https://live.example/p/wmiz8gxz", 28));
                    return Unit.INSTANCE;
                }
                default -> {
                    UserPageProfileFragment _this = (UserPageProfileFragment) payload;
                    // Passes the activity, the ViewModel's user and a UserPageLambda to ifNotNull
                    // and casts its result to Unit.
                    return (Unit) KotlinCommonUtilsKt.ifNotNull(_this.getActivity(), _this.getViewModel().getUser(), new UserPageLambda(_this, 0));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front of it only makes this path end in a
            // throw, and the original throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail and the throwable is thrown as it is. T is
        // inferred at the call site as an unchecked exception type, which is why invoke needs no
        // throws clause.
        throw (T) thrown;
    }
}
