/*
 * One Function1 whose kind picks a reaction for a MoviePlayerFragment. The reactions include
 * back-press routing, mirroring loading and sending flags, styling shapes, mapping API errors to
 * player states, storing gift items, detecting coin balance changes, and resuming playback. Each
 * branch casts the argument to the type it expects, so the caller must pair each kind with the
 * matching parameter. All branches return Unit. Any throwable, including checked ones such as
 * JSONException, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.res.Resources;

import org.json.JSONObject;

import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;

// Lambda dispatching MoviePlayerFragment callbacks by kind
public final class FragmentActionHandler implements Function1 {

    /**
     * Branch selector. Any value above 13 falls to the default branch, which resets the player UI
     * just as kind 7 does.
     */
    public final int kind;

    /**
     * The fragment whose view models, binding, user and player the branches read or change.
     */
    public final tv.quasalia.android.MoviePlayerFragment fragment;

    public FragmentActionHandler(tv.quasalia.android.MoviePlayerFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        try {
            int kind = this.kind;
            Unit param1 = Unit.INSTANCE;
            tv.quasalia.android.MoviePlayerFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    Object loading = fragment.getMovieDataViewModel().isLoading.getValue();
                    Boolean isTrue = Boolean.TRUE;
                    // Back is passed on to the activity only when loading, sending, sheet-open and
                    // panel-open are all not TRUE. A null flag counts as not TRUE. If any flag is
                    // TRUE, the fragment's callback stays enabled and handleBackPressed deals with
                    // the press.
                    if (!Intrinsics.areEqual(loading, isTrue)
                            && !Intrinsics.areEqual(fragment.getMovieDataViewModel().isSending.getValue(), isTrue)
                            && !Intrinsics.areEqual(fragment.getMovieDataViewModel().isSheetOpen.getValue(), isTrue)
                            && !Intrinsics.areEqual(fragment.getMovieDataViewModel().isPanelOpen.getValue(), isTrue)) {
                        ErrorResult2 callback = fragment.onBackPressedCallback;
                        if (callback != null) {
                            // The callback is disabled before the press is dispatched to the
                            // activity's dispatcher.
                            callback.setEnabled(false);
                            ComposeHostActivity activity = fragment.getActivity();
                            if (activity != null) {
                                BackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                                if (dispatcher != null) {
                                    dispatcher.onBackPressed();
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("onBackedPressedCallback");
                            throw null;
                        }
                    } else {
                        ErrorResult2 callback = fragment.onBackPressedCallback;
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onBackedPressedCallback");
                            throw null;
                        }
                        callback.setEnabled(true);
                        fragment.handleBackPressed();
                    }
                    break;
                }
                case 1:
                    // Flags are mirrored only while the fragment is resumed. Values that arrive at
                    // other times are dropped.
                    if (fragment.isResumed()) {
                        fragment.getMovieDataViewModel().isSending.postValue((Boolean) param);
                    }
                    break;
                case 2:
                    if (fragment.isResumed()) {
                        fragment.getMovieDataViewModel().isLoading.postValue((Boolean) param);
                    }
                    break;
                case 3: {
                    // Same styling as kind 10: a filled shape with an 18.5 dp corner radius and a
                    // 2 dp colored stroke.
                    ShapeStyle style = (ShapeStyle) param;
                    Resources resources = fragment.getResources();
                    ThreadLocal typedValueCache = ResourceCompat.typedValueCache;
                    style.setFillColor(resources.getColor(2131100711, null));
                    style.cornerRadius = DimensionUtilKt.getDp(18.5F);
                    int strokeWidth = DimensionUtilKt.getDp(2);
                    int strokeColor = fragment.getResources().getColor(2131100889, null);
                    style.strokeWidth = strokeWidth;
                    style.strokeColor = strokeColor;
                    break;
                }
                case 4: {
                    ApiErrorResult result = (ApiErrorResult) param;
                    ApiError error = result.error;
                    int code = error.getCode();
                    PlayerErrorState errorState = PlayerErrorState.ERROR;
                    // 403 may carry a fanclub id. 404 uses its own fallback string and the BLOCK
                    // state. Every other code uses a general fallback string and the ERROR state.
                    if (code != 403) {
                        if (code != 404) {
                            // The message from the error body is used when present, and the string
                            // resource otherwise.
                            String message = JsonUtils.extractErrorMessageIfExist(error.getBody(), fragment.getString(2131952123));
                            MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            viewModel.errorMessage.postValue(message);
                            MovieFragmentViewModel currentViewModel = fragment.fragmentViewModel;
                            if (currentViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            currentViewModel.setState(errorState);
                        } else {
                            String message = JsonUtils.extractErrorMessageIfExist(error.getBody(), fragment.getString(2131954166));
                            MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            viewModel.errorMessage.postValue(message);
                            MovieFragmentViewModel currentViewModel = fragment.fragmentViewModel;
                            if (currentViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            currentViewModel.setState(PlayerErrorState.BLOCK);
                        }
                    } else {
                        String body = error.getBody();
                        long fanclubId;
                        if (body != null) {
                            // optLong returns -1 when the key is missing. A body that is not valid
                            // JSON throws JSONException, which leaves invoke through sneakyThrow.
                            fanclubId = new JSONObject(body).optLong("fanclub_id", -1L);
                        } else {
                            fanclubId = -1L;
                        }
                        // Fanclub info is observed only for an id of 0 or more, and only when this
                        // fragment's content id equals the player's current content id. For
                        // example, id 12 with matching ids observes and stops there. An id of -1
                        // or a different content falls through to the ERROR state.
                        if (fanclubId > -1L) {
                            MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            if (Intrinsics.areEqual(viewModel.contentId, fragment.getPlayerViewModel().currentContentId.getValue())) {
                                fragment.observeFanclubInfo(fanclubId, true);
                                break;
                            }
                        }
                        MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                            throw null;
                        }
                        viewModel.setState(errorState);
                    }
                    break;
                }
                case 5: {
                    Unit unit = (Unit) param;
                    fragment.handleBackPressed();
                    break;
                }
                case 6: {
                    // The argument must be a non-null Boolean, since unboxing null throws
                    // NullPointerException.
                    boolean enabled = (Boolean) param;
                    MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    AtomicStateFlow uiState = viewModel.uiState;
                    Object state;
                    // Retry until the state update is applied without a concurrent change
                    do {
                        state = uiState.getValue();
                    } while (!uiState.compareAndSet(state,
                            LivegameUiState.copy$default((LivegameUiState) state, false, 0, 0, 0, null, enabled, null, 95)));
                    break;
                }
                case 7:
                    fragment.resetPlayerUi();
                    break;
                case 8: {
                    JSONObject json = (JSONObject) param;
                    Object parsed;
                    // A parse error becomes a Result.Failure, and the view model's gift item is
                    // then left untouched.
                    try {
                        Moshi.Builder builder = new Moshi.Builder();
                        builder.add(new KotlinJsonAdapterFactory());
                        parsed = (MovieGiftItem) builder.build().adapter(MovieGiftItem.class).fromJson(json.toString());
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    if (!(parsed instanceof Result.Failure)) {
                        MovieGiftItem giftItem = (MovieGiftItem) parsed;
                        if (giftItem != null) {
                            // The binding must already exist. The view model on it may be null,
                            // and then the parsed item is dropped.
                            MovieFragmentBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MovieFragmentViewModel viewModel = binding.viewModel;
                            if (viewModel != null) {
                                viewModel.giftItem = giftItem;
                            }
                        }
                    }
                    break;
                }
                case 9: {
                    // Stores the given item on the binding's view model as it is, null included.
                    MovieGiftItem giftItem = (MovieGiftItem) param;
                    MovieFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MovieFragmentViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        viewModel.giftItem = giftItem;
                    }
                    break;
                }
                case 10: {
                    ShapeStyle style = (ShapeStyle) param;
                    Resources resources = fragment.getResources();
                    ThreadLocal typedValueCache = ResourceCompat.typedValueCache;
                    style.setFillColor(resources.getColor(2131100711, null));
                    style.cornerRadius = DimensionUtilKt.getDp(18.5F);
                    int strokeWidth = DimensionUtilKt.getDp(2);
                    int strokeColor = fragment.getResources().getColor(2131100889, null);
                    style.strokeWidth = strokeWidth;
                    style.strokeColor = strokeColor;
                    break;
                }
                case 11: {
                    ShapeStyle style = (ShapeStyle) param;
                    Resources resources = fragment.getResources();
                    ThreadLocal typedValueCache = ResourceCompat.typedValueCache;
                    style.setFillColor(resources.getColor(2131100524, null));
                    style.cornerRadius = DimensionUtilKt.getDp(19);
                    break;
                }
                case 12: {
                    User newUser = (User) param;
                    // A balance event is posted only when a previous user exists and either coin
                    // count differs. For example, 10 free and 5 billed becoming 10 and 7 posts the
                    // event. Identical counts, or no previous user, post nothing.
                    User oldUser = fragment.user;
                    if (oldUser != null) {
                        boolean sameFree;
                        if (oldUser.coinsFree == newUser.coinsFree) {
                            sameFree = true;
                        } else {
                            sameFree = false;
                        }

                        boolean sameBilled;
                        if (oldUser.coinsBilled == newUser.coinsBilled) {
                            sameBilled = true;
                        } else {
                            sameBilled = false;
                        }

                        if (!sameFree || !sameBilled) {
                            EventBus.getDefault().post(new CoinBalanceChangedEvent());
                        }
                    }

                    // The new user always replaces the stored one, even when balances are
                    // unchanged.
                    fragment.user = newUser;
                    break;
                }
                case 13: {
                    String currentId = (String) fragment.getPlayerViewModel().currentContentId.getValue();
                    // Playback resumes only when all of these hold: the current content id is
                    // non-empty, it matches this fragment's content id, and neither blocked nor
                    // paused is FALSE-negative. A null value in either flag is not FALSE, so it
                    // keeps the player stopped.
                    if (currentId != null && currentId.length() != 0) {
                        MovieFragmentViewModel viewModel = fragment.fragmentViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                            throw null;
                        }
                        if (Intrinsics.areEqual(viewModel.contentId, currentId)) {
                            MovieFragmentViewModel currentViewModel = fragment.fragmentViewModel;
                            if (currentViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            Object blocked = currentViewModel.isPlaybackBlocked.getValue();
                            Boolean isFalse = Boolean.FALSE;
                            if (Intrinsics.areEqual(blocked, isFalse)
                                    && Intrinsics.areEqual(fragment.getPlayerViewModel().isPlaybackPaused.getValue(), isFalse)) {
                                PlayerHolder player = fragment.player;
                                if (player != null) {
                                    player.setPlaying(true);
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    fragment.resetPlayerUi();
            }

            return param1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // return value is ever produced.
        throw (T) thrown;
    }
}
