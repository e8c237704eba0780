/*
 * One Function1 whose kind value picks which of ten handlers runs against the gift dialog fragment
 * it holds: kinds 0 to 8 each have a case, and any other value, negatives included, falls to the
 * keyboard branch. Each branch casts the argument to the one type it expects, acts on the
 * fragment's binding, view model, adapters or child fragment manager, and returns Unit. A wrong
 * argument type fails the cast with ClassCastException before any work is done. Branches that read
 * binding or playerViewModel need those fields set first; otherwise they call
 * Checks.throwUninitialized and then throw.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import io.repro.android.Repro;

import java.util.List;

import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.MovieItemSendResult;
import tv.quasalia.service.data.User;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.UnfocusableEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieGiftDialogCallback implements Function1<Object, Unit> {

    // Selects which of the dialog's callbacks this instance handles.
    public final int kind;
    /**
     * The dialog that every branch reads and updates; the constructor stores the reference it is
     * given.
     */
    public final MovieGiftDialogFragment fragment;

    public MovieGiftDialogCallback(MovieGiftDialogFragment movieGiftDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = movieGiftDialogFragment;
    }

    /**
     * Runs only the branch chosen by kind; all branches return the shared Unit.INSTANCE held in
     * result.
     */
    @Override
    public final Unit invoke(Object obj) {
        LoadingSpinner loadingSpinnerShowSpinner;
        Unit result = Unit.INSTANCE;
        MovieGiftDialogFragment movieGiftDialogFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The Unit payload only passes a cast check; nothing else reads it before the
                // dialog is dismissed.
                Unit unit = (Unit) obj;
                DialogUtilsKt.dismissSafely(movieGiftDialogFragment);
                return result;
            case 1:
                // A null argument throws NullPointerException when unboxed; true shows a spinner
                // and false dismisses the one last stored in helper.
                boolean sending = ((Boolean) obj).booleanValue();
                if (sending) {
                    Context context = movieGiftDialogFragment.getContext();
                    // With no attached context, helper is set to null, so a later false call has
                    // nothing to dismiss.
                    loadingSpinnerShowSpinner = context != null ? ViewUtilsKt.showSpinner(context, "アイテム送信中") : null;
                    movieGiftDialogFragment.helper = loadingSpinnerShowSpinner;
                } else {
                    // helper is not cleared here, so it still points at the dismissed spinner
                    // until the next true call replaces it.
                    Dialog dialog = movieGiftDialogFragment.helper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return result;
            case 2:
                MovieItemSendResult movieItemSendResult = (MovieItemSendResult) obj;
                MovieGiftDialogBinding movieGiftDialogBinding = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                User user = movieGiftDialogBinding.user;
                // Uses 0 for the balance when the binding has no user; e.g. coinsFree 100 and
                // getFreeCoin 70 give 30 > 0, so the event fires, while equal values give 0 and
                // nothing is tracked.
                if ((user != null ? user.coinsFree : 0) - movieItemSendResult.getFreeCoin() > 0) {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_FREE_COIN_EVENT_TOKEN"));
                }
                MovieGiftDialogBinding movieGiftDialogBinding2 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                User user2 = movieGiftDialogBinding2.user;
                // Same check for billed coins: with no user, 0 minus getCoin is positive only when
                // getCoin is negative.
                if ((user2 != null ? user2.coinsBilled : 0) - movieItemSendResult.getCoin() > 0) {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_BILLED_COIN_EVENT_TOKEN"));
                }
                // Runs only when the result carries a superfan rank.
                if (!movieItemSendResult.getSuperfanRank().hasNotRank()) {
                    Context context2 = movieGiftDialogFragment.getContext();
                    // Once the stored flag reads true, the profile attribute is not set again; a
                    // missing context skips this block entirely.
                    if (context2 != null && !AppPreferences.companion.prefsFor(context2).isBecomeSuperfanFirstTime2()) {
                        AppPreferences appPreferencesPrefsFor = AppPreferences.companion.prefsFor(context2);
                        appPreferencesPrefsFor.isBecomeSuperfanFirstTime.setValue(AppPreferences.delegates[90], true);
                        Repro.setStringUserProfile("ガチファン経験", "あり");
                    }
                }
                FragmentViewModel2 fragmentViewModel2 = movieGiftDialogFragment.playerViewModel;
                if (fragmentViewModel2 == null) {
                    Checks.throwUninitialized("playerViewModel");
                    throw null;
                }
                // Clears the player's search text before the dialog closes.
                fragmentViewModel2.searchText.setValue("");
                // Stored before dismiss() so the result is already set while the dismissal runs.
                movieGiftDialogFragment.sendResult = movieItemSendResult;
                movieGiftDialogFragment.dismiss();
                return result;
            case 3:
                MovieGiftItem movieGiftItem = (MovieGiftItem) obj;
                MovieGiftDialogBinding movieGiftDialogBinding3 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // setupViews runs only when isLoading is exactly TRUE; null or FALSE skip it, and
                // the next line sets FALSE, so a second delivery of gift data does not rebuild the
                // views.
                if (Checks.areEqual(movieGiftDialogBinding3.isLoading, Boolean.TRUE)) {
                    movieGiftDialogFragment.setupViews();
                }
                MovieGiftDialogBinding movieGiftDialogBinding4 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                movieGiftDialogBinding4.setLoading(Boolean.FALSE);
                MovieGiftDialogBinding movieGiftDialogBinding5 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding5 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = movieGiftDialogBinding5.giftTabList.getAdapter();
                // The adapter must be a MovieGiftTabAdapter or the cast throws; a null adapter
                // fails with NullPointerException at the assignment below.
                MovieGiftTabAdapter movieGiftTabAdapter = (MovieGiftTabAdapter) adapter;
                List<MovieGiftItem.Tab> tabs = movieGiftItem.getTabs();
                // Replaces the whole list but reports it as an insertion starting at 0; e.g. four
                // tabs give notifyItemRangeInserted(0, 4).
                movieGiftTabAdapter.tabs = tabs;
                movieGiftTabAdapter.notifyItemRangeInserted(0, movieGiftItem.getTabs().size());
                MovieGiftDialogBinding movieGiftDialogBinding6 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding6 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter2 = movieGiftDialogBinding6.giftList.getAdapter();
                MovieGiftItemAdapter movieGiftItemAdapter = (MovieGiftItemAdapter) adapter2;
                List<MovieGiftItem.Item> items = movieGiftItem.getItems();
                movieGiftItemAdapter.items = items;
                movieGiftItemAdapter.notifyItemRangeInserted(0, movieGiftItem.getItems().size());
                // postValue hands both values to the main thread later, so observers see the gift
                // data and then the Unit loaded signal, not immediately.
                movieGiftDialogFragment.getSharedViewModel().giftItems.postValue(movieGiftItem);
                movieGiftDialogFragment.getSharedViewModel().loaded.postValue(result);
                return result;
            case 4:
                // Shows the message as an error toast; with no attached context the message is
                // dropped.
                String str = (String) obj;
                Context context3 = movieGiftDialogFragment.getContext();
                if (context3 != null) {
                    ViewUtilsKt.showErrorToast(context3, str);
                }
                return result;
            case 5:
                // Opens the confirmation dialog only once a user is known; until case 6 has set
                // one, the item tap does nothing.
                MovieGiftItem.Item item = (MovieGiftItem.Item) obj;
                MovieGiftDialogBinding movieGiftDialogBinding7 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding7 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                User user3 = movieGiftDialogBinding7.user;
                if (user3 != null) {
                    ConfirmMovieGiftDialogFragment confirmMovieGiftDialogFragment = new ConfirmMovieGiftDialogFragment();
                    Bundle bundle = new Bundle();
                    // Both values travel as parcelables in the arguments bundle, and the dialog is
                    // shown through the child fragment manager under a fixed tag.
                    bundle.putParcelable("user", user3);
                    bundle.putParcelable("item", item);
                    confirmMovieGiftDialogFragment.setArguments(bundle);
                    confirmMovieGiftDialogFragment.show(movieGiftDialogFragment.getChildFragmentManager(), "ConfirmMovieGiftDialog");
                }
                return result;
            case 6:
                // Whatever user arrives, null included, is written to the binding and is read by
                // cases 2 and 5.
                User user4 = (User) obj;
                MovieGiftDialogBinding movieGiftDialogBinding8 = movieGiftDialogFragment.binding;
                if (movieGiftDialogBinding8 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                movieGiftDialogBinding8.setUser(user4);
                return result;
            case 7:
                BackgroundModel backgroundModel = (BackgroundModel) obj;
                // Rounds the background by 15 dp and sets a two-stop gradient from light_pink to
                // pink, resolved without a theme.
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(15);
                Resources resources = movieGiftDialogFragment.getResources();
                backgroundModel.gradientColors = new int[]{resources.getColor(R.color.light_pink, null), movieGiftDialogFragment.getResources().getColor(R.color.pink, null)};
                return result;
            case 8:
                String str2 = (String) obj;
                // Opens the URL in a web dialog shown through the child fragment manager.
                WebDialogs.fromUrl(str2).show(movieGiftDialogFragment.getChildFragmentManager(), "WebDialog");
                return result;
            default:
                // true forces the comment keyboard open; false hides it only when it is showing,
                // so an already hidden keyboard is left alone.
                boolean keyboardVisible = ((Boolean) obj).booleanValue();
                if (keyboardVisible) {
                    MovieGiftDialogBinding movieGiftDialogBinding9 = movieGiftDialogFragment.binding;
                    if (movieGiftDialogBinding9 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    movieGiftDialogBinding9.commentInput.showKeyboard();
                } else {
                    MovieGiftDialogBinding movieGiftDialogBinding10 = movieGiftDialogFragment.binding;
                    if (movieGiftDialogBinding10 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    UnfocusableEditText unfocusableEditText = movieGiftDialogBinding10.commentInput;
                    if (unfocusableEditText.getShowingKeyboard()) {
                        unfocusableEditText.hideKeyboard();
                    }
                }
                return result;
        }
    }
}
