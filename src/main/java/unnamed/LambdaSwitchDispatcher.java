/*
 * Bundles thirty small callbacks into one Function1 object: invoke picks a branch by the integer
 * caseId given at construction and runs it on the two captured objects plus the call's argument.
 * Each branch casts the captures to the types it expects, so the id and the captured objects must
 * be chosen together when an instance is built. The branches cover ranking lists, event and
 * fanclub screens, make-up filter settings, typeface resolution, group chat and upload jobs.
 * Branch 15 builds and registers a new case-4 instance, so choosing a filter tab wires up the
 * colour-selection handling that runs later. Instances hold no mutable state of their own; every
 * change lands in the captured objects.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tv.quasalia.android.EventResultActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubListFragment;
import tv.quasalia.android.FanclubMembersActivity;
import tv.quasalia.android.FilterSettingFragment;
import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.android.groupchat.GroupchatImageViewerActivity;
import tv.quasalia.media.facesetting.MakeUpFilterColor;
import tv.quasalia.media.facesetting.MakeUpParameter;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.Tag;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.groupchat.model.GroupchatUser;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessage;
import tv.quasalia.service.log.EventContext;
import tv.quasalia.service.log.ViewEventResultLog;
import tv.quasalia.util.FilteredLiveData;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.FaceMakeUpColorSelectorRecyclerView;
import tv.quasalia.widget.FakeRoundFrameLayout;
import tv.quasalia.widget.FixedViewPager;
import tv.quasalia.widget.user.MonthRankingUserListView;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import tv.quasalia.model.FanclubChatViewModel;
import androidx.compose.ui.text.font.AsyncFontListLoader;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.LoadedFontFamily;

/**
 * Function object that runs one of several lambda bodies, chosen by {@code caseId},
 * each working on two captured values and the invocation argument.
 */
public final class LambdaSwitchDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch that invoke runs. Values 0 to 28 have their own case, and any other value,
     * negative ones included, runs the default branch that opens a fanclub chat. The field is
     * final, so one instance always runs the same branch.
     */
    public final int caseId;
    /**
     * The first captured object. Its runtime type must match the cast in the selected branch, for
     * example RankingTabFragment for case 0 or FanclubChatActivity for cases 6 and 7, or invoke
     * throws ClassCastException.
     */
    public final Object firstCapture;
    /**
     * The second captured object, with the same rule as firstCapture: the selected branch casts it
     * to its own expected type, such as EventTeamRankingBinding in case 0 or a Matrix in case 5.
     */
    public final Object secondCapture;

    /**
     * Casts the captures and the parameter to the types of the selected case. A mismatch throws
     * ClassCastException, and the getClass() calls on values throw NullPointerException when the
     * value is null. Most cases return Unit.INSTANCE; cases 1, 5, 16, 19 and 20 return a
     * value.
     */
    @Override
    public final Object invoke(Object parameter) {
        // Only case 28 reads or writes this. The initial -1 stands for "no tag selected" and stays
        // in place when the activity has no current tag, which the later tagId < 0 check relies
        // on.
        long tagId = -1L;
        // Loop counter for the colour scan in case 4. Starting at 0 makes that scan cover the
        // whole values() array.
        int index = 0;
        // Every branch ends in a return, so no branch falls through into the next one.
        switch (caseId) {
            // Receives new tiered ranking switches. The switches are stored on the fragment's
            // event view model before the refresh indicator is turned on. This branch only turns
            // the indicator on and starts no reload of its own.
            case 0:
                {
                    RankingTabFragment fragment = (RankingTabFragment) this.firstCapture;
                    EventTeamRankingBinding binding = (EventTeamRankingBinding) this.secondCapture;
                    TieredRankingSwitches switches = (TieredRankingSwitches) parameter;
                    // The null check runs before the view model is written, so a null argument
                    // leaves the stored switches unchanged.
                    switches.getClass();
                    fragment.getEventViewModel().tieredRankingSwitches = switches;
                    binding.refreshLayout.setRefreshing(true);
                    return Unit.INSTANCE;
                }
            // View-model factory branch. The creation extras are only null-checked, and each call
            // builds a new TeamRankingViewModel from the captured event and data source.
            case 1:
                {
                    LiveEvent liveEvent = (LiveEvent) this.firstCapture;
                    EventDataSource dataSource = (EventDataSource) this.secondCapture;
                    ((ViewModelCreationExtras) parameter).getClass();
                    return new TeamRankingViewModel(liveEvent, dataSource);
                }
            // Receives a boxed event id and opens the recruitment screen for it, building the
            // intent from the captured activity and starting it through the fragment.
            case 2:
                {
                    Fragment fragment = (GenreListFragment) this.firstCapture;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.secondCapture;
                    Long eventId = (Long) parameter;
                    eventId.getClass();
                    // Unboxing is safe here only because the line above has already rejected null.
                    long id = eventId;
                    fragment.startActivity(EventRecruitActivityCompanion.createIntent(activity, id));
                    return Unit.INSTANCE;
                }
            // Opens the event result screen. The pending log context and row are set on the shared
            // ViewEventResultLog companion before startActivity, so they are already in place when
            // the new screen starts.
            case 3:
                {
                    Fragment fragment = (EventResultListFragment) this.firstCapture;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.secondCapture;
                    Long eventId = (Long) parameter;
                    ViewEventResultLog.Companion companion = ViewEventResultLog.Companion;
                    companion.setContextPending__nGQhKs(EventContext.Companion.getEventsResult_IZJiUzw());
                    // The row is set to the fixed value -1 together with the events-result
                    // context.
                    companion.setRowPending(-1);
                    eventId.getClass();
                    long id = eventId;
                    Intent intent = new Intent(activity, EventResultActivity.class);
                    // The screen receives the id as a long extra under "event_id".
                    // EventResultActivity must read that same key, or it gets no id.
                    intent.putExtra("event_id", id);
                    fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }
            // Handles a colour picked in the make-up selector. The colour's position is counted
            // among only the colours whose type equals the view model's selected colour type. For
            // example, with values [A type 1, B type 2, C type 1] and type 1 selected, the list is
            // [A, C] and picking C gives index 1. A colour of another type gives -1, and then
            // nothing happens.
            case 4:
                {
                    FaceMakeUpColorLayout colorLayout = (FaceMakeUpColorLayout) this.firstCapture;
                    BeautySettingsViewModel viewModel = (BeautySettingsViewModel) this.secondCapture;
                    MakeUpFilterColor color = (MakeUpFilterColor) parameter;
                    MakeUpFilterColor[] colors = MakeUpFilterColor.values();
                    ArrayList list = new ArrayList<>();
                    int length = colors.length;
                    for (; index < length; index++) {
                        MakeUpFilterColor candidate = colors[index];
                        // Types are compared by reference against the current value of
                        // selectedColorType, read again for each candidate.
                        if (candidate.getType() == viewModel.selectedColorType.getValue()) {
                            list.add(candidate);
                        }
                    }
                    int indexOf = list.indexOf(color);
                    if (indexOf >= 0) {
                        // The layout action is deferred by 10 ms and given the filtered index, so
                        // it runs after the current dispatch returns.
                        colorLayout.postDelayed(new ActionRunnable(colorLayout, indexOf, 7), 10L);
                        color.getClass();
                        // bound is read before the write at the end of this block. For the first
                        // selection after binding, isUpdate is false, so only the colour parameter
                        // is updated. Later selections see true and also post the apply flag and
                        // the beauty parameters.
                        boolean isUpdate = colorLayout.bound;
                        MakeUpParameter makeUpParameter = viewModel.makeUpParameter;
                        // Posted for every colour found in the filtered list, whatever the
                        // face-setting mode is.
                        viewModel.singleColorTypeFlag.postValue(color);
                        ObservedLiveData faceSettingMode = viewModel.faceSettingMode;
                        Object mode = faceSettingMode.getValue();
                        FaceSettingMode make = FaceSettingMode.Make;
                        // The make-up parameter is only updated in Make mode. The mode is read
                        // again inside, so a mode change made while updateMakeUpColorSelect runs
                        // stops the two posts that follow.
                        if (mode == make) {
                            Application application = viewModel.application;
                            application.getClass();
                            makeUpParameter.updateMakeUpColorSelect(application, color);
                            if (faceSettingMode.getValue() == make && isUpdate) {
                                viewModel.applyFaceUpdateFlag.postValue(Boolean.TRUE);
                                // Posts a one-element list holding the beauty parameter for the
                                // chosen colour.
                                viewModel.beautyParameterResponse.postValue(ListFactory.listOf(makeUpParameter.getBeautyParam(color)));
                            }
                        }
                        // Set even when the mode isn't Make, so any later selection counts as an
                        // update.
                        colorLayout.bound = true;
                    }
                    return Unit.INSTANCE;
                }
            // Returns a new bitmap cut from the top-left corner of the argument. The square's side
            // equals the layout's cornerRadius, and the captured matrix is applied with filtering
            // on. Bitmap.createBitmap throws IllegalArgumentException if that side exceeds the
            // bitmap's width or height, or if it isn't positive.
            case 5:
                {
                    FakeRoundFrameLayout layout = (FakeRoundFrameLayout) this.firstCapture;
                    Matrix matrix = (Matrix) this.secondCapture;
                    Bitmap bitmap = (Bitmap) parameter;
                    bitmap.getClass();
                    int size;
                    return Bitmap.createBitmap(bitmap, 0, 0, size = layout.cornerRadius, size, matrix, true);
                }
            // Success handler for sending a chat message. The JSON response is ignored, and the
            // captured message is appended to the activity's loadMore view.
            case 6:
                {
                    FanclubChatActivity activity = (FanclubChatActivity) this.firstCapture;
                    FanclubMessage message = (FanclubMessage) this.secondCapture;
                    JSONObject response = (JSONObject) parameter;
                    FanclubChatBinding binding = activity.binding;
                    if (binding == null) {
                        // throwUninitialized is expected to throw. The throw null after it ends
                        // the branch abruptly even if the call returns, so binding is non-null on
                        // every path that continues. The same pattern guards every lateinit-style
                        // field read below.
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.loadMore.addMessage(message);
                    return Unit.INSTANCE;
                }
            // Watches a state holder. StateIndex.indexOf turns the state into a number. At 2, the
            // activity enters the fanclub, resets the invite code and stops observing. At 3 or 5,
            // it stops observing without entering. Any other value keeps the observer in place for
            // the next change.
            case 7:
                {
                    FanclubChatActivity activity = (FanclubChatActivity) this.firstCapture;
                    ObservedLiveData liveData = (StatusLiveData) this.secondCapture;
                    StateChange change = (StateChange) parameter;
                    int stateIndex = StateIndex.indexOf(change.state);
                    if (stateIndex != 2) {
                        if (stateIndex == 3 || stateIndex == 5) {
                            liveData.removeObservers(activity);
                        }
                    } else {
                        // The fanclub id comes from the activity's current fanclub info at call
                        // time, and the reply goes to an ApiResponseCallback bound to this
                        // activity with case 5.
                        new ApiClient2(activity).enterFanclub(activity.getFanclubInfo2().getFanclub().getId(), new ApiResponseCallback(activity, 5));
                        FanclubChatViewModel viewModel = activity.getViewModel();
                        if (viewModel == null) {
                            Checks.throwUninitialized("viewModel");
                            throw null;
                        }
                        // Cleared to 0 only after the enter request has been issued, and before
                        // the observers are removed.
                        viewModel.inviteCode.setValue(0L);
                        liveData.removeObservers(activity);
                    }
                    return Unit.INSTANCE;
                }
            // Opens the fanclub chat from the captured activity, passing the captured
            // event-context string along with the enter info.
            case 8:
                {
                    Context context = (BaseActivity) this.firstCapture;
                    String eventContext = (String) this.secondCapture;
                    FanclubEnterInfo info = (FanclubEnterInfo) parameter;
                    info.getClass();
                    context.startActivity(FanclubChatActivity.Companion.createFanclubChatIntent(context, info, eventContext));
                    return Unit.INSTANCE;
                }
            // Error handler for the fanclub enter request. It first clears the running flag, then
            // shows the dialog, fills the list presenter with the view model's error-code list,
            // and sets the message from a string resource. All four updates use setValue, so they
            // apply in this order.
            case 9:
                {
                    FanclubEnterViewModel viewModel = (FanclubEnterViewModel) this.firstCapture;
                    Context context = (Context) this.secondCapture;
                    ApiErrorResponse response = (ApiErrorResponse) parameter;
                    MutableData apiRunning = viewModel.apiRunning;
                    Boolean no = Boolean.FALSE;
                    apiRunning.setValue(no);
                    MutableData dialogVisibility = viewModel.dialogVisibility;
                    Boolean yes = Boolean.TRUE;
                    dialogVisibility.setValue(yes);
                    // The TRUE and FALSE objects are the same ones written to the two flags above.
                    viewModel.getListPresenter().setData(viewModel.errorCodeList, yes, no);
                    viewModel.getErrorMessage().setValue(context.getString(2131953286));
                    return Unit.INSTANCE;
                }
            // Fetches the fanclub once an ApiClient2 is available. The id is read through the
            // fragment's property delegate, with delegatedProperties[0] as the property metadata.
            // Going through Number accepts any boxed numeric value before longValue.
            case 10:
                {
                    FanclubDialogFragment fragment = (FanclubDialogFragment) this.firstCapture;
                    DelayedLifecycleObserver notifier = (DelayedLifecycleObserver) this.secondCapture;
                    ApiClient2 apiClient = (ApiClient2) parameter;
                    apiClient.getClass();
                    apiClient.fetchFanclub(((Number) fragment.fanclubIdDelegate.getValue(fragment, FanclubDialogFragment.delegatedProperties[0])).longValue(), notifier.updateRunnable);
                    return Unit.INSTANCE;
                }
            // Error handler on the fanclub detail screen. The error is always logged, and the
            // message is posted only when the fragment still returns a view model. A null view
            // model skips the message without throwing.
            case 11:
                {
                    FanclubDetailFragment fragment = (FanclubDetailFragment) this.firstCapture;
                    Context context = (Context) this.secondCapture;
                    ApiErrorResponse response = (ApiErrorResponse) parameter;
                    // A null response is allowed here: null is then logged as the error.
                    ApiErrorLogger.log(response != null ? response.error : null, null);
                    FanclubSubscribeViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        MutableData errorMessage = viewModel.errorMessage;
                        if (errorMessage == null) {
                            Checks.throwUninitialized("errorMessage");
                            throw null;
                        }
                        errorMessage.postValue(context.getString(2131952484));
                    }
                    return Unit.INSTANCE;
                }
            // Requests one page of fanclub members. The URL is built from the fanclub id between
            // "/v4/fanclub/" and "/members". The activity's current page is sent as the cursor,
            // and the page size is fixed at 20. For example, page 3 of fanclub 42 asks with cursor
            // 3 and limit 20, and the result goes to the captured notifier's callback.
            case 12:
                {
                    FanclubMembersActivity activity = (FanclubMembersActivity) this.firstCapture;
                    DelayedLifecycleObserver notifier = (DelayedLifecycleObserver) this.secondCapture;
                    ApiClient2 apiClient = (ApiClient2) parameter;
                    apiClient.getClass();
                    long fanclubId = ((FanclubEnterInfo) activity.getFanclubEnterInfo()).getFanclub().getId();
                    long cursor = activity.getCurrentPage();
                    ApiCallback callback = notifier.updateRunnable;
                    Locale locale = Locale.US;
                    ApiRequestBuilder builder = ApiUrlBuilder.builderFor(fanclubId, "/v4/fanclub/", "/members");
                    builder.addQuery("cursor", String.valueOf(cursor));
                    builder.addQuery("limit", String.valueOf(20));
                    apiClient.execute(builder.build(), callback);
                    return Unit.INSTANCE;
                }
            // Shows a new ranking list. The list scrolls to the top, the users are set on the view
            // with false, and the same list is submitted to the adapter in current-month dialog
            // mode. The adapter reference is taken before setUsers runs.
            case 13:
                {
                    RankingBinding rankingBinding = (RankingBinding) this.firstCapture;
                    RankingUserListFragment fragment = (RankingUserListFragment) this.secondCapture;
                    List list = (List) parameter;
                    MonthRankingUserListView listView = rankingBinding.rankingListView;
                    list.getClass();
                    RankingListMode mode = RankingListMode.DIALOG_CURRENT_MONTH;
                    listView.getClass();
                    listView.scrollToPosition(0);
                    RankingAdapter adapter = listView.rankingAdapter;
                    listView.setUsers(list, false);
                    adapter.submit(list, mode);
                    RankingBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // areEqual against TRUE treats both a null and a FALSE hasMore as "no more",
                    // so the footer only offers more when the view model says exactly TRUE.
                    binding.footer.setHasMore(Checks.areEqual(fragment.getViewModel().hasMore.getValue(), Boolean.TRUE));
                    return Unit.INSTANCE;
                }
            // Shows the superfan list. The two flags count an id as present when it's greater than
            // -1, so a superfan id of -1 gives false and 0 gives true. The same rule applies to
            // the self id.
            case 14:
                {
                    MonthRankingFragment2 fragment = (MonthRankingFragment2) this.firstCapture;
                    MonthRankingFragmentBinding rankingBinding = (MonthRankingFragmentBinding) this.secondCapture;
                    List list = (List) parameter;
                    boolean isFlagged = fragment.getViewModel().flagged;
                    boolean hasSuperfan = fragment.getViewModel().superfanUserId > -1L;
                    MonthRankingUserListView listView = rankingBinding.rankingList;
                    list.getClass();
                    listView.setSuperfanUsers(list, RankingListMode.DIALOG_SUPERFAN, hasSuperfan, fragment.getViewModel().selfUserId > -1L, isFlagged);
                    MonthRankingFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.footer.setHasMore(Checks.areEqual(fragment.getViewModel().hasMore.getValue(), Boolean.TRUE));
                    return Unit.INSTANCE;
                }
            // Reacts to the selected filter tab. A null tab becomes -1, and any mapped value other
            // than 1, 2 or 3 falls through every test and returns without changing views. Branch 1
            // builds and shows the colour layout, 2 animates the views and clears the bottom area,
            // and 3 schedules a pager task and clears it.
            case 15:
                {
                    FilterSettingFragment fragment = (FilterSettingFragment) this.firstCapture;
                    BeautySettingsViewModel viewModel = (BeautySettingsViewModel) this.secondCapture;
                    FilterTabType tabType = (FilterTabType) parameter;
                    Unit done = Unit.INSTANCE;
                    int mapped;
                    if (tabType == null) {
                        mapped = -1;
                    } else {
                        // The switch map turns the enum ordinal into the branch number tested
                        // below.
                        mapped = FilterTabTypeSwitchMap.$SwitchMap$unnamed$FilterTabType[tabType.ordinal()];
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                FilterSettingBinding binding = fragment.binding;
                                if (binding == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                View view = binding.viewPager;
                                // The pager task runs 50 ms later, while the bottom area is
                                // cleared at once, before that task runs.
                                view.postDelayed(new DeferredTask2(view, 17), 50L);
                                FilterSettingBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                binding2.bottomLayout.removeAllViews();
                            }
                        } else {
                            FilterSettingBinding binding = fragment.binding;
                            if (binding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            FixedViewPager viewPager = binding.viewPager;
                            viewPager.getClass();
                            FilterSettingBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            FrameLayout bottomLayout = binding2.bottomLayout;
                            bottomLayout.getClass();
                            // The pager is passed first and the bottom layout second. Branch 1
                            // passes them in the reverse order.
                            fragment.animateOutViews(viewPager, bottomLayout);
                            FilterSettingBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            binding3.bottomLayout.removeAllViews();
                        }
                    } else {
                        // Fragment.getContext returns null while the fragment isn't attached, and
                        // then no colour layout is built.
                        Context context = fragment.getContext();
                        if (context != null) {
                            FaceMakeUpColorLayout colorLayout = new FaceMakeUpColorLayout(context);
                            // Both observers are tied to the fragment as lifecycle owner, so they
                            // follow its lifecycle rather than the layout's.
                            viewModel.selectedColorType.observe(fragment, new ObserverCallback(colorLayout, viewModel, 1));
                            // Registers a case-4 instance of this class as the non-null observer
                            // of the selector's selected item. Each later pick then runs the
                            // colour logic above with this layout and view model.
                            LiveDataUtilsKt.observeNonNullOn(((FaceMakeUpColorSelectorRecyclerView) colorLayout.binding.second)
                                    .getSelectItem(), fragment, new LambdaSwitchDispatcher(colorLayout, viewModel, 4));
                            FilterSettingBinding binding = fragment.binding;
                            if (binding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            // -1 for both sizes is MATCH_PARENT, so the colour layout fills the
                            // bottom area.
                            binding.bottomLayout.addView(colorLayout, new FrameLayout.LayoutParams(-1, -1));
                            FilterSettingBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            FrameLayout bottomLayout = binding2.bottomLayout;
                            bottomLayout.getClass();
                            FilterSettingBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            FixedViewPager viewPager = binding3.viewPager;
                            viewPager.getClass();
                            fragment.animateOutViews(bottomLayout, viewPager);
                        }
                    }
                    return done;
                }
            // Passes the captured function, the filtered live data and the argument to
            // FilteredLiveData.applyFilter, and returns whatever it returns.
            case 16:
                return FilteredLiveData.applyFilter((ObjectFunction) this.firstCapture, (FilteredLiveData) this.secondCapture, parameter);
            // Completion handler. The throwable is ignored, so the subscriber is removed whether
            // the work ended normally (null) or with an error. The source must be a
            // SubscriptionRegistry for the cast to succeed.
            case 17:
                {
                    SubscriptionSource source = (SubscriptionSource) this.firstCapture;
                    Subscriber subscriber = (Subscriber) this.secondCapture;
                    Throwable throwable = (Throwable) parameter;
                    ((SubscriptionRegistry) source).unsubscribe(subscriber);
                    return Unit.INSTANCE;
                }
            // Handles a ranking response. The users are parsed from the optional "users" array and
            // posted. If a tracked user id is set, that user's score is stored. The load state
            // becomes EMPTY for an empty list and SUCCESS otherwise, and the list is handed to the
            // state saver.
            case 18:
                {
                    LoadingViewModel loadingViewModel = (LoadingViewModel) this.firstCapture;
                    NotificationParams stateSaver = (NotificationParams) this.secondCapture;
                    JSONObject response = (JSONObject) parameter;
                    response.getClass();
                    // optJSONArray returns null when "users" is missing or isn't an array, and
                    // that null is passed to toRankingUsers.
                    ArrayList<RankingUser> rankingUsers = RankingUser.Companion.toRankingUsers(response.optJSONArray("users"));
                    loadingViewModel.rankingUsers.postValue(rankingUsers);
                    long justId = loadingViewModel.justUserId;
                    // -1 means no user is tracked, and then the scan is skipped.
                    if (justId != -1L) {
                        for (RankingUser user : rankingUsers) {
                            if (user.getId() == justId) {
                                // The loop doesn't stop at the first match, so with duplicate ids
                                // the last matching user's score is the one left.
                                loadingViewModel.justUserScore.setValue(user.getScore());
                            }
                        }
                    }
                    loadingViewModel.loadState.setValue(rankingUsers.isEmpty() ? LoadState12.EMPTY : LoadState12.SUCCESS);
                    stateSaver.setModel(rankingUsers);
                    return Unit.INSTANCE;
                }
            // Resolves a typeface for a font request. A font-list family is matched by weight, and
            // the chosen font is loaded through a locked two-map cache, falling back to a default
            // typeface. Other families go to the platform path at the end. The result is null only
            // when neither path produces a typeface.
            case 19:
                {
                    FontFamilyResolver resolver = (FontFamilyResolver) this.firstCapture;
                    TypefaceRequest request = (TypefaceRequest) this.secondCapture;
                    ObjectFunction onAsyncCompletion = (ObjectFunction) parameter;
                    FontListTypefaceAdapter fontListAdapter = resolver.fontListAdapter;
                    ContextBoundFactory platformLoader = resolver.contextFactory;
                    NonNullObserver createDefaultTypeface = resolver.createDefaultTypeface;
                    fontListAdapter.getClass();
                    ShadowSpec fontFamily = request.fontFamily;
                    Object result;
                    // Only FontListFamily takes the list path. Every other family leaves result
                    // null, and the platform path below handles it.
                    if (!(fontFamily instanceof FontListFamily)) {
                        result = null;
                    } else {
                        List fonts = ((FontListFamily) fontFamily).fonts;
                        PaddingSpec fontWeight = request.fontWeight;
                        int fontStyle = request.fontStyle;
                        int capacity = fonts.size();
                        ArrayList matches = new ArrayList<>(capacity);
                        int count = fonts.size();
                        for (int j = 0; j < count; j++) {
                            Object font = fonts.get(j);
                            // Exact pass: a font is kept when its weight equals the requested one
                            // and the requested style is 0. With any other style this list stays
                            // empty, and the weight search below runs.
                            if (Checks.areEqual(((ResourceFont) font).weight, fontWeight) && fontStyle == 0) {
                                matches.add(font);
                            }
                        }
                        if (matches.isEmpty()) {
                            int styleCapacity = fonts.size();
                            ArrayList styleMatches = new ArrayList<>(styleCapacity);
                            int styleCount = fonts.size();
                            for (int j = 0; j < styleCount; j++) {
                                Object font = fonts.get(j);
                                ((ResourceFont) font).getClass();
                                if (fontStyle == 0) {
                                    styleMatches.add(font);
                                }
                            }
                            // The list is narrowed to the style matches only when there are some.
                            // Otherwise the search runs over all fonts.
                            if (!styleMatches.isEmpty()) {
                                fonts = styleMatches;
                            }
                            // The result against the lower bound, and then against the upper
                            // bound, picks one of the three searches below.
                            int lowerComparison = fontWeight.compareWeight(PaddingSpec.LOWER_BOUND);
                            int targetWeight = fontWeight.value;
                            if (lowerComparison < 0) {
                                // Lighter than the lower bound: prefer the closest lighter weight.
                                int fontCount = fonts.size();
                                PaddingSpec closestBelow = null;
                                PaddingSpec closestAbove = null;
                                // One pass tracks the nearest weight under the target and the
                                // nearest weight at or above it. When a weight equals the target,
                                // both take it and the loop stops. For example, with weights 100,
                                // 300 and 500 and target 200, closestBelow ends at 100 and
                                // closestAbove at 300.
                                for (int j = 0; j < fontCount; j++) {
                                    PaddingSpec weight = ((ResourceFont) fonts.get(j)).weight;
                                    int value = weight.value;
                                    if (Checks.compare(value, targetWeight) < 0) {
                                        if (closestBelow == null || Checks.compare(value, closestBelow.value) > 0) {
                                            closestBelow = weight;
                                        }
                                    } else {
                                        if (Checks.compare(value, targetWeight) <= 0) {
                                            closestBelow = weight;
                                            closestAbove = closestBelow;
                                            break;
                                        }
                                        if (closestAbove == null || Checks.compare(value, closestAbove.value) < 0) {
                                            closestAbove = weight;
                                        }
                                    }
                                }
                                // The lighter side wins. The heavier neighbour is used only when
                                // no lighter weight exists.
                                if (closestBelow == null) {
                                    closestBelow = closestAbove;
                                }
                                // Keeps every font with the chosen weight. The first of them is
                                // used later. An empty font list leaves the chosen weight null,
                                // and then no font matches.
                                int filteredCapacity = fonts.size();
                                matches = new ArrayList<>(filteredCapacity);
                                int filteredCount = fonts.size();
                                for (int j = 0; j < filteredCount; j++) {
                                    Object font = fonts.get(j);
                                    if (Checks.areEqual(((ResourceFont) font).weight, closestBelow)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                PaddingSpec upperBound = PaddingSpec.UPPER_BOUND;
                                if (fontWeight.compareWeight(upperBound) > 0) {
                                    // Heavier than the upper bound: prefer the closest heavier weight.
                                    int fontCount = fonts.size();
                                    PaddingSpec closestBelow = null;
                                    PaddingSpec closestAbove = null;
                                    for (int j = 0; j < fontCount; j++) {
                                        PaddingSpec weight = ((ResourceFont) fonts.get(j)).weight;
                                        int value = weight.value;
                                        if (Checks.compare(value, targetWeight) < 0) {
                                            if (closestBelow == null || Checks.compare(value, closestBelow.value) > 0) {
                                                closestBelow = weight;
                                            }
                                        } else {
                                            if (Checks.compare(value, targetWeight) <= 0) {
                                                closestBelow = weight;
                                                closestAbove = closestBelow;
                                                break;
                                            }
                                            if (closestAbove == null || Checks.compare(value, closestAbove.value) < 0) {
                                                closestAbove = weight;
                                            }
                                        }
                                    }
                                    // Here the heavier neighbour wins. For weights 100, 300 and
                                    // 500 and target 400, 500 is chosen, and 300 only if nothing
                                    // is heavier.
                                    if (closestAbove != null) {
                                        closestBelow = closestAbove;
                                    }
                                    int filteredCapacity = fonts.size();
                                    matches = new ArrayList<>(filteredCapacity);
                                    int filteredCount = fonts.size();
                                    for (int j = 0; j < filteredCount; j++) {
                                        Object font = fonts.get(j);
                                        if (Checks.areEqual(((ResourceFont) font).weight, closestBelow)) {
                                            matches.add(font);
                                        }
                                    }
                                } else {
                                    // Within the bounds: search weights up to the upper bound first.
                                    int fontCount = fonts.size();
                                    PaddingSpec closestBelow = null;
                                    PaddingSpec closestAbove = null;
                                    for (int j = 0; j < fontCount; j++) {
                                        PaddingSpec weight = ((ResourceFont) fonts.get(j)).weight;
                                        // Only weights at or under the upper bound take part in
                                        // this pass. Among them, the heavier neighbour of the
                                        // target wins.
                                        if (Checks.compare(weight.value, upperBound.value) <= 0) {
                                            int value = weight.value;
                                            if (Checks.compare(value, targetWeight) < 0) {
                                                if (closestBelow == null || Checks.compare(value, closestBelow.value) > 0) {
                                                    closestBelow = weight;
                                                }
                                            } else {
                                                if (Checks.compare(value, targetWeight) <= 0) {
                                                    closestBelow = weight;
                                                    closestAbove = closestBelow;
                                                    break;
                                                }
                                                if (closestAbove == null || Checks.compare(value, closestAbove.value) < 0) {
                                                    closestAbove = weight;
                                                }
                                            }
                                        }
                                    }
                                    if (closestAbove != null) {
                                        closestBelow = closestAbove;
                                    }
                                    int filteredCapacity = fonts.size();
                                    matches = new ArrayList<>(filteredCapacity);
                                    int filteredCount = fonts.size();
                                    for (int j = 0; j < filteredCount; j++) {
                                        Object font = fonts.get(j);
                                        if (Checks.areEqual(((ResourceFont) font).weight, closestBelow)) {
                                            matches.add(font);
                                        }
                                    }
                                    if (matches.isEmpty()) {
                                        // Nothing found: search weights from the upper bound upwards.
                                        PaddingSpec minimum = PaddingSpec.UPPER_BOUND;
                                        // The second pass only considers weights at or above the
                                        // upper bound. Its winner is picked by the same
                                        // heavier-first rule.
                                        int remainingCount = fonts.size();
                                        PaddingSpec fallbackBelow = null;
                                        PaddingSpec fallbackAbove = null;
                                        for (int j = 0; j < remainingCount; j++) {
                                            PaddingSpec weight = ((ResourceFont) fonts.get(j)).weight;
                                            if (minimum == null || Checks.compare(weight.value, minimum.value) >= 0) {
                                                int value = weight.value;
                                                if (Checks.compare(value, targetWeight) < 0) {
                                                    if (fallbackBelow == null || Checks.compare(value, fallbackBelow.value) > 0) {
                                                        fallbackBelow = weight;
                                                    }
                                                } else {
                                                    if (Checks.compare(value, targetWeight) <= 0) {
                                                        fallbackBelow = weight;
                                                        fallbackAbove = fallbackBelow;
                                                        break;
                                                    }
                                                    if (fallbackAbove == null || Checks.compare(value, fallbackAbove.value) < 0) {
                                                        fallbackAbove = weight;
                                                    }
                                                }
                                            }
                                        }
                                        if (fallbackAbove != null) {
                                            fallbackBelow = fallbackAbove;
                                        }
                                        int fallbackCapacity = fonts.size();
                                        matches = new ArrayList<>(fallbackCapacity);
                                        int fallbackCount = fonts.size();
                                        for (int j = 0; j < fallbackCount; j++) {
                                            Object font = fonts.get(j);
                                            if (Checks.areEqual(((ResourceFont) font).weight, fallbackBelow)) {
                                                matches.add(font);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        ValueBundle cacheBundle = fontListAdapter.cache;
                        kotlin.Pair resolved;
                        // The first matching font is the one resolved. With no matches, the
                        // default typeface is returned.
                        if (matches.size() > 0) {
                            ResourceFont font = (ResourceFont) matches.get(0);
                            font.getClass();
                            CacheLock lock = (CacheLock) cacheBundle.fourth;
                            Object typeface;
                            lookup: {
                                // The lookup runs under the cache's lock: the LRU map first, then
                                // the second map. A hit, even one holding a null result, skips
                                // loading, so a font that failed once isn't loaded again.
                                synchronized (lock) {
                                    platformLoader.getClass();
                                    CacheKey key = new CacheKey(font);
                                    CachedTypeface cached = (CachedTypeface) ((LruMap) cacheBundle.second).get(key);
                                    if (cached == null) {
                                        cached = (CachedTypeface) ((SimpleMap) cacheBundle.third).lookup(key);
                                    }
                                    if (cached != null) {
                                        typeface = cached.result;
                                        break lookup;
                                    }
                                }
                                // The loading runs outside the lock. Any exception is replaced by
                                // the default typeface, which is then cached under this font's
                                // key.
                                try {
                                    Context context = platformLoader.context;
                                    if (font instanceof ResourceFont) {
                                        Typeface loaded = ResourceTypefaces.load(context, font.resId);
                                        loaded.getClass();
                                        typeface = TypefaceSettings.apply(loaded, font.variationSettings, context);
                                    } else {
                                        typeface = null;
                                    }
                                } catch (Exception e) {
                                    typeface = createDefaultTypeface.invoke(request);
                                }
                                cacheBundle.getClass();
                                platformLoader.getClass();
                                CacheKey key = new CacheKey(font);
                                // Stored under the same lock. A null result goes to the second
                                // map, and a typeface goes to the LRU map.
                                synchronized ((CacheLock) cacheBundle.fourth) {
                                    if (typeface == null) {
                                        ((SimpleMap) cacheBundle.third).store(key, new CachedTypeface(null));
                                    } else {
                                        ((LruMap) cacheBundle.second).put(key, new CachedTypeface(typeface));
                                    }
                                }
                            }
                            // A null (cached or freshly failed) falls back to the default typeface
                            // before synthesis.
                            Object typefaceOrDefault = typeface == null ? createDefaultTypeface.invoke(request) : typeface;
                            // Synthesis gets the request's synthesis setting, weight and style
                            // together with the chosen font, so it can adjust the typeface to the
                            // request.
                            Object synthesized = FontSynthesisHelper.synthesize(request.synthesis, typefaceOrDefault, font, request.fontWeight, request.fontStyle);
                            resolved = new kotlin.Pair(null, synthesized);
                        } else {
                            Object fallback = createDefaultTypeface.invoke(request);
                            resolved = new kotlin.Pair(null, fallback);
                        }
                        List pendingFonts = (List) resolved.getFirst();
                        Object initialTypeface = resolved.getSecond();
                        if (pendingFonts == null) {
                            result = new ImmutableResult(initialTypeface, true);
                        } else {
                            ValueBundle asyncCache = fontListAdapter.cache;
                            AsyncFontListLoader loader = new AsyncFontListLoader(pendingFonts, initialTypeface, request, asyncCache, onAsyncCompletion, platformLoader);
                            CoroutineLauncher.launch(fontListAdapter.scope, null, CoroutineStart.UNDISPATCHED, new SuspendBlock(loader, null, 17), 1);
                            result = new AsyncResult(loader);
                        }
                    }
                    // Platform path. A null family or DefaultFontFamily gives a platform default
                    // with the request's weight and style. A GenericFontFamily is created by its
                    // name. A LoadedFontFamily uses its held typeface. Any other family ends with
                    // null.
                    if (result == null) {
                        Object cacheKey = resolver.platformFontLoader.cacheKey;
                        ShadowSpec family = request.fontFamily;
                        int style = request.fontStyle;
                        PaddingSpec weight = request.fontWeight;
                        platform: {
                            Typeface typeface;
                            if (family != null && !(family instanceof DefaultFontFamily)) {
                                if (family instanceof GenericFontFamily) {
                                    typeface = PlatformTypefaces.create(((GenericFontFamily) family).getName(), weight, style);
                                } else {
                                    if (!(family instanceof LoadedFontFamily)) {
                                        result = null;
                                        break platform;
                                    }
                                    typeface = (Typeface) ((LoadedFontFamily) family).typefaceHolder.typeface;
                                }
                            } else {
                                typeface = PlatformTypefaces.create(null, weight, style);
                            }
                            result = new ImmutableResult(typeface, true);
                        }
                        if (result == null) {
                            // Logged only when the platform path also fails, and the null result
                            // is returned to the caller.
                            FontLogger.log("Could not load font");
                            result = null;
                        }
                    }
                    return result;
                }
            // View-model factory branch. The creation extras are only null-checked, and each call
            // returns a new ContentViewModel built from the captured repository and bundle.
            case 20:
                {
                    ContentRepository repository = (ContentRepository) this.firstCapture;
                    ValueBundle bundle = (ValueBundle) this.secondCapture;
                    ((ViewModelCreationExtras) parameter).getClass();
                    return new ContentViewModel(repository, bundle);
                }
            // Runs after a permission request. The upload starts only if the first two results are
            // both granted, the host has a lifecycle context, device status is available and a
            // payload is ready. A list with fewer than two entries makes List.get throw
            // IndexOutOfBoundsException.
            case 21:
                {
                    FootprintHost host = (FootprintHost) this.firstCapture;
                    FootprintApi footprintApi = (FootprintApi) this.secondCapture;
                    List list = (List) parameter;
                    Unit done = Unit.INSTANCE;
                    if (list != null) {
                        PermissionResult first = (PermissionResult) list.get(0);
                        if (first != null && first.isGranted()) {
                            PermissionResult second = (PermissionResult) list.get(1);
                            if (second != null && second.isGranted()) {
                                Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(host);
                                if (lifecycleContext != null) {
                                    DeviceStatus status = DeviceStatus.Companion.from(lifecycleContext);
                                    if (status != null) {
                                        int level = status.level;
                                        JSONObject payload = footprintApi.payload;
                                        if (payload != null) {
                                            long lastSentAt = footprintApi.lastSentAt;
                                            JobHandle uploadJob = footprintApi.uploadJob;
                                            // Any earlier upload job is cancelled before the field
                                            // is overwritten, so repeated grants don't leave the
                                            // old job referenced.
                                            if (uploadJob != null) {
                                                uploadJob.cancel(null);
                                            }
                                            // The new job runs in the host's lifecycle scope. It
                                            // gets the last-sent time, the battery level and the
                                            // payload as read now.
                                            footprintApi.uploadJob = CoroutineLauncher.launch(LifecycleScopes.scopeOf(host), null, null, new FootprintUploadBlock(lastSentAt, footprintApi, level, payload, null), 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return done;
                }
            // Opens the tapped user's profile. Withdrawn users are ignored, and the tap does
            // nothing.
            case 22:
                {
                    GroupchatHost host = (GroupchatHost) this.firstCapture;
                    GroupchatNavigator navigator = (GroupchatNavigator) this.secondCapture;
                    GroupchatUser user = (GroupchatUser) parameter;
                    Unit done = Unit.INSTANCE;
                    user.getClass();
                    if (!user.isWithdrawn()) {
                        GroupchatUserNavigation.openProfile(host, navigator, user.getUserId());
                    }
                    return done;
                }
            // Handles the result of preparing an image. On success, the captured uri is shown. On
            // failure, an error toast with a string resource is shown. Exactly one of the two
            // runs, because both depend on the same failed flag.
            case 23:
                {
                    GroupchatImageViewerActivity activity = (GroupchatImageViewerActivity) this.firstCapture;
                    Uri uri = (Uri) this.secondCapture;
                    OutcomeResult outcome = (OutcomeResult) parameter;
                    Object value = outcome.value;
                    boolean failed = value instanceof OutcomeFailure;
                    if (!failed) {
                        Unit success = (Unit) value;
                        activity.showImage(uri);
                    }
                    if (failed) {
                        Map error = (Map) ((OutcomeFailure) value).error;
                        String string = activity.getString(2131953551);
                        string.getClass();
                        ViewUtilsKt.showErrorToast(activity, string);
                    }
                    return Unit.INSTANCE;
                }
            // Snackbar action. The success flag is cleared before the show-all-button flag is set,
            // so the two are switched in this order on each action.
            case 24:
                {
                    StateHolder success = (StateHolder) this.firstCapture;
                    StateHolder showSnackBarAllButton = (StateHolder) this.secondCapture;
                    ((SnackbarAction) parameter).getClass();
                    success.setValue(Boolean.FALSE);
                    showSnackBarAllButton.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            // Sends a group-chat message. The captured message is serialised with Gson and posted
            // as a JSON body to the path built from the group-chat id between "/v5/groupchat/" and
            // "/messages/send". The reply goes to the argument callback.
            case 25:
                {
                    GroupchatMessageSender sender = (GroupchatMessageSender) this.firstCapture;
                    NetworkGroupchatSendMessage message = (NetworkGroupchatSendMessage) this.secondCapture;
                    ApiCallbackHandler callback = (ApiCallbackHandler) parameter;
                    callback.getClass();
                    ApiClient2 apiClient = sender.apiClient;
                    long groupchatId = sender.groupchatId;
                    String json = sender.gson.toJson(message);
                    apiClient.getClass();
                    Locale locale = Locale.US;
                    apiClient.post(ApiUrlBuilder.pathFor(groupchatId, "/v5/groupchat/", "/messages/send"), JsonRequestBody.create(json, ApiClient2.JSON_MEDIA_TYPE), callback);
                    return Unit.INSTANCE;
                }
            // Compose lazy-list content. One item is registered per entry in the state's items,
            // with key, content type and content lambdas all bound to that same list. The count is
            // read at invocation time.
            case 26:
                {
                    GroupchatListState listState = (GroupchatListState) this.firstCapture;
                    ObjectFunction onItem = (ObjectFunction) this.secondCapture;
                    LazyItemScopeBuilder scope = (LazyItemScopeBuilder) parameter;
                    scope.getClass();
                    ArrayList items = listState.items;
                    ItemKeyLambda keyLambda = new ItemKeyLambda(14);
                    int size = items.size();
                    KeyProviderLambda keyProvider = new KeyProviderLambda(keyLambda, items, 21);
                    ContentTypeLambda contentType = new ContentTypeLambda(items, 9);
                    ItemContentLambda itemContent = new ItemContentLambda(2, onItem, items);
                    scope.items(size, keyProvider, contentType, new ComposableBlock(itemContent, 802480018, true));
                    return Unit.INSTANCE;
                }
            // Completion handler. The pending timeout task is removed from the watcher's handler,
            // so it doesn't fire after the watched work has ended, whatever the throwable is.
            case 27:
                {
                    TimeoutWatcher watcher = (TimeoutWatcher) this.firstCapture;
                    TimeoutTask task = (TimeoutTask) this.secondCapture;
                    Throwable throwable = (Throwable) parameter;
                    watcher.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
            // Requests movies for the activity's current tag. A positive cursor is sent as a
            // query. A cursor of 0 or less requests the first page. For example, tag 7 with cursor
            // 0 asks for "/v5/movies/tag/7" alone, and cursor 40 adds cursor=40.
            case 28:
                {
                    HashTagMovieListActivity activity = (HashTagMovieListActivity) this.firstCapture;
                    DelayedLifecycleObserver notifier = (DelayedLifecycleObserver) this.secondCapture;
                    ApiClient2 apiClient = (ApiClient2) parameter;
                    apiClient.getClass();
                    Tag tag = (Tag) activity.currentTag.getValue();
                    if (tag != null) {
                        tagId = tag.id;
                    }
                    long cursor = activity.cursor;
                    ApiCallback callback = notifier.updateRunnable;
                    // tagId keeps its initial -1 when no tag is selected. The callback is told of
                    // the error, and nothing is fetched.
                    if (tagId < 0L) {
                        callback.onError(null);
                        return Unit.INSTANCE;
                    }
                    Locale locale = Locale.US;
                    // The tag id is appended directly to the path, so only a non-negative id
                    // reaches this line.
                    ApiRequestBuilder builder = ApiClient2.requestFor("/v5/movies/tag/" + tagId);
                    if (cursor > 0L) {
                        builder.addQuery("cursor", String.valueOf(cursor));
                    }
                    apiClient.execute(builder.build(), callback);
                    return Unit.INSTANCE;
                }
            // Every id not matched above ends here. It opens the fanclub chat with an empty event
            // context, through startActivityForResult with request code 50000. The answer then
            // arrives in the fragment's onActivityResult with that same code.
            default:
                {
                    Fragment fragment = (FanclubListFragment) this.firstCapture;
                    Context context = (Context) this.secondCapture;
                    FanclubEnterInfo info = (FanclubEnterInfo) parameter;
                    info.getClass();
                    fragment.startActivityForResult(FanclubChatActivity.Companion.createFanclubChatIntent(context, info, ""), 50000);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always builds a case-18 instance. The tag argument only tells this overload apart and is
     * otherwise ignored.
     */
    public LambdaSwitchDispatcher(LoadingViewModel loadingViewModel, NotificationParams stateSaver, ConstructorTag tag) {
        caseId = 18;
        this.firstCapture = loadingViewModel;
        this.secondCapture = stateSaver;
    }

    /**
     * General constructor. Neither the id nor the capture types are checked here. A mismatch only
     * shows up when invoke runs, either as ClassCastException or as the default branch.
     */
    public LambdaSwitchDispatcher(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.firstCapture = first;
        this.secondCapture = second;
    }
}
