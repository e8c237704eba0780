/*
 * Connects a movie publish screen to its view model. Each action reads live data from the view
 * model and responds by showing dialogs, toasts or a bottom sheet, setting the activity result,
 * finishing the activity or starting view-model work. The publish and edit completion cases set
 * Activity.RESULT_OK (-1) before finishing or handing off to navigateNext, and the error branch
 * maps upload error types to a dialog or a toast.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.app.AlertDialog;
import android.content.Intent;

import io.repro.android.Repro;

import java.util.List;

import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.movie.SimpleEvent;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.fullscreenmovie.LoadAvailableSettingCoroutine;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler for many screen events, with action selecting the branch. Only the default branch
 * reads input: it casts input to Pair, taking a as the UploadErrorType and b as a message. Every
 * branch returns Unit.INSTANCE.
 */
public final class RenewMoviePublishHandler implements Function1 {
    /**
     * Fixed at construction; the two-argument constructor sets 10, which falls into the default
     * error branch.
     */
    public final int action;
    public final RenewMoviePublishActivity activity;
    public final RenewMoviePublishViewModel viewModel;

    /**
     * With action fixed at 10, every invocation treats its input as an error pair.
     */
    public RenewMoviePublishHandler(RenewMoviePublishActivity activity, RenewMoviePublishViewModel viewModel) {
        this.action = 10;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        RenewMoviePublishViewModel moviePublishViewModel = this.viewModel;
        RenewMoviePublishActivity activity = this.activity;
        switch (action) {
            case 0: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                KotlinCommonUtilsKt.ifNotNull(moviePublishViewModel.isSubmitting.getValue(), moviePublishViewModel.visibility.getValue(), new ContentLambda3(activity, moviePublishViewModel, 3));
                return unit;
            }
            case 1: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                List list = (List) moviePublishViewModel.selectedEventLive.getValue();
                // Nothing is shown until the event list is loaded; the current event passed to the
                // dialog may be null.
                if (list != null) {
                    new PublishAvailableEventDialog(list, (SimpleEvent) moviePublishViewModel.eventSource.getValue(), new ObjectWrapper(moviePublishViewModel, 17)).show(activity.getSupportFragmentManager(), "PublishAvailableEventBottomSheetTag");
                }
                return unit;
            }
            case 2: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                moviePublishViewModel.onPublishRequested(activity);
                return unit;
            }
            case 3: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                KotlinCommonUtilsKt.ifNotNull(moviePublishViewModel.movieId, moviePublishViewModel.visibility.getValue(), new MovieSettingsAction(moviePublishViewModel, activity));
                return unit;
            }
            case 4: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                Movie movie = (Movie) moviePublishViewModel.cancelEvent.getValue();
                Intent intentPutExtra = null;
                // The result carries the movie under keyEditComplete, or is an empty Intent when
                // there is no movie, and is set before the dialog appears.
                if (movie != null) {
                    intentPutExtra = new Intent().putExtra("keyEditComplete", movie);
                }
                if (intentPutExtra == null) {
                    intentPutExtra = new Intent();
                }
                activity.setResult(-1, intentPutExtra);
                String string = activity.getString(2131953145);
                activity.showMessageDialog(null, string, 2131231459, new FinishOnClickListener(activity, 1));
                return unit;
            }
            case 5: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                // Anything but Boolean.TRUE, including null, counts as not publishable and asks
                // for confirmation; only TRUE sets isRecording and emits finishEvent.
                if (!Intrinsics.areEqual(moviePublishViewModel.publishable.getValue(), Boolean.TRUE)) {
                    String string2 = activity.getString(2131953141);
                    activity.showConfirmDialog(string2, new DialogClickListener(moviePublishViewModel, 15), null, null);
                } else {
                    moviePublishViewModel.isRecording = true;
                    moviePublishViewModel.finishEvent.setValue(unit);
                }
                return unit;
            }
            case 6: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                // Edit mode flags the result with keyPostsFromDraft; other modes return an empty
                // Intent.
                Intent intentPutExtra2 = moviePublishViewModel.mode == RenewMoviePublishViewModel.Mode.Edit ? new Intent().putExtra("keyPostsFromDraft", true) : new Intent();
                // Records a tracking event with no attributes.
                Repro.track("ムービー投稿完了", EmptyAttributes.INSTANCE);
                activity.setResult(-1, intentPutExtra2);
                String string3 = activity.getString(2131953140);
                ViewUtilsKt.showSuccessToast(activity, string3);
                // The activity finishes itself only when navigateNext returns false.
                if (!moviePublishViewModel.navigateNext(activity)) {
                    activity.finish();
                }
                return unit;
            }
            case 7: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                Movie movie2 = (Movie) moviePublishViewModel.cancelEvent.getValue();
                // Unlike case 4, the extra is put even when movie2 is null.
                activity.setResult(-1, new Intent().putExtra("keyEditComplete", movie2));
                String string4 = activity.getString(2131953170);
                ViewUtilsKt.showSuccessToast(activity, string4);
                if (!moviePublishViewModel.navigateNext(activity)) {
                    activity.finish();
                }
                return unit;
            }
            case 8: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                // The confirmation text depends on publishable being TRUE, but the listener is the
                // same either way.
                String string5 = Intrinsics.areEqual(moviePublishViewModel.publishable.getValue(), Boolean.TRUE) ? activity.getString(2131953142) : activity.getString(2131953143);
                activity.showConfirmDialog(string5, new DeleteMovieListener(moviePublishViewModel, activity, 1), null, null);
                return unit;
            }
            case 9: {
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                // Runs in the view model's scope, so the coroutine is cancelled when the view
                // model is cleared.
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(moviePublishViewModel), null, null, new LoadAvailableSettingCoroutine(moviePublishViewModel, activity, null), 3);
                return unit;
            }
            default: {
                Pair errorPair = (Pair) input;
                RenewMoviePublishCompanion companion = RenewMoviePublishActivity.Companion;
                // A null pair or a null error type gives i = -1, which matches no branch, so
                // nothing is shown.
                UploadErrorType uploadErrorType = errorPair != null ? (UploadErrorType) errorPair.getFirst() : null;
                String str = errorPair != null ? (String) errorPair.getSecond() : null;
                // The switch map turns the enum ordinal into a branch number; an ordinal mapped to
                // none of 1 to 5 also shows nothing.
                int i = uploadErrorType == null ? -1 : ana.$SwitchMap$unnamed$dna[uploadErrorType.ordinal()];
                if (i == 1) {
                    // A missing message falls back to the same string that labels the positive
                    // button.
                    if (str == null) {
                        str = activity.getString(2131953167);
                    }
                    String string6 = activity.getString(2131953167);
                    // The positive button triggers DeleteMovieListener variant 0; the negative
                    // button has no listener and only closes the dialog.
                    DeleteMovieListener deleteMovieListener = new DeleteMovieListener(moviePublishViewModel, activity, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(2131952122));
                    builder.setMessage(str);
                    builder.setPositiveButton(string6, deleteMovieListener);
                    builder.setNegativeButton(2131952010, null);
                    builder.setOnCancelListener(null);
                    builder.show();
                } else if (i == 2) {
                    String str2 = (String) moviePublishViewModel.uploadErrorMessage.getValue();
                    // A non-empty message from the view model wins; a null or empty one falls back
                    // to a fixed string resource.
                    if (str2 == null || str2.length() == 0) {
                        ViewUtilsKt.showErrorToast(activity, 2131953286);
                    } else {
                        ViewUtilsKt.showErrorToast(activity, str2);
                    }
                } else if (i == 3) {
                    ViewUtilsKt.showErrorToast(activity, 2131953164);
                } else if (i == 4) {
                    ViewUtilsKt.showErrorToast(activity, 2131953148);
                } else if (i == 5) {
                    String string7 = activity.getString(2131952122);
                    String string8 = activity.getString(2131953157);
                    activity.showMessageDialog(string7, string8, 2131231459, new DialogClickListener2(2));
                }
                return unit;
            }
        }
    }

    /**
     * Lets callers pick any action; note the parameter order is view model then activity, reversed
     * from the other constructor.
     */
    public RenewMoviePublishHandler(RenewMoviePublishViewModel moviePublishViewModel, RenewMoviePublishActivity activity, int i) {
        this.action = i;
        this.viewModel = moviePublishViewModel;
        this.activity = activity;
    }
}
