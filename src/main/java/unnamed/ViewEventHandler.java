/*
 * Holds eight two-argument coroutine bodies in one class, and caseIndex picks which one runs. The
 * create method builds a fresh instance for the same case, carries the fixed input over, and
 * stores the first argument in payload; that argument is a scope, a preference map or an emitted
 * state. The invoke method calls create and then runs invokeSuspend with Unit. Each body either
 * performs a UI action (a toast, an activity start or a preference write) or launches child
 * coroutines in the received scope. Case 0 is built through its own constructor and never uses the
 * argument that create receives.
 */
package unnamed;

import androidx.compose.runtime.State;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.BlockUsersActivity;
import tv.quasalia.android.DeleteCacheActivity;
import tv.quasalia.android.FanclubSubscribedActivity;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.android.SettingActivity;
import tv.quasalia.android.SignupVLiveModeSelectActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.PlayMovieLog;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Coroutine body shared by several screens; caseIndex selects which body runs.
 */
public final class ViewEventHandler extends z0c implements Function2<Object, Object, Object> {
  /**
   * Selects the body run by create, invoke and invokeSuspend: 0 through 6 each have their own
   * branch, and every other value takes the default branch, which treats input as a
   * UserPageProfileFragment.
   */
  public final int caseIndex;
  /**
   * For case 0 this holds the callback given to the second constructor. For every other case it
   * starts null and create fills it with the first argument passed to invoke.
   */
  public Object payload;
  /**
   * The object the body acts on. It is fixed at construction and handed unchanged to each instance
   * that create makes.
   */
  public final Object input;
  /**
   * Used for cases 1 to 7. Payload stays null here, so the instance must go through create before
   * invokeSuspend reads payload.
   */
  public ViewEventHandler(Object data, Continuation continuation, int caseIndex) {
    super(2, continuation);
    this.caseIndex = caseIndex;
    this.input = data;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Returns a new instance for the same case, copying input and storing obj in payload, so each
    // invocation gets its own state. Case 0 ignores obj and instead copies the existing callback
    // and State.
    switch (this.caseIndex) {
      case 0:
        return new ViewEventHandler((Function0) this.payload, (State) this.input, continuation);
      case 1:
        ViewEventHandler vH = new ViewEventHandler((String) this.input, continuation, 1);
        vH.payload = obj;
        return vH;
      case 2:
        ViewEventHandler vH2 = new ViewEventHandler((SettingActivity) this.input, continuation, 2);
        vH2.payload = obj;
        return vH2;
      case 3:
        ViewEventHandler vH3 = new ViewEventHandler((SignupVLiveModeSelectActivity) this.input, continuation, 3);
        vH3.payload = obj;
        return vH3;
      case 4:
        ViewEventHandler vH4 = new ViewEventHandler((LivePromoteFragment) this.input, continuation, 4);
        vH4.payload = obj;
        return vH4;
      case 5:
        ViewEventHandler vH5 = new ViewEventHandler((ZoomPanController) this.input, continuation, 5);
        vH5.payload = obj;
        return vH5;
      case 6:
        ViewEventHandler vH6 = new ViewEventHandler((UserActivity) this.input, continuation, 6);
        vH6.payload = obj;
        return vH6;
      default:
        // Any caseIndex other than 0 to 6 lands here and is rebuilt with caseIndex 7.
        ViewEventHandler vH7 = new ViewEventHandler((UserPageProfileFragment) this.input, continuation, 7);
        vH7.payload = obj;
        return vH7;
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each case casts the first argument to the type its body expects, builds a fresh instance
    // through create and runs it at once with Unit as the resumed value. An argument of the wrong
    // type fails with a ClassCastException at that cast.
    switch (this.caseIndex) {
      case 0:
        ((ViewEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        ((ViewEventHandler) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 2:
        ((ViewEventHandler) create((SettingResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 3:
        ((ViewEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 4:
        ((ViewEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 5:
        // Unlike the other cases, case 5 returns whatever invokeSuspend produced, which is the
        // value from the last launched coroutine rather than Unit.
        return ((ViewEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      case 6:
        ((ViewEventHandler) create((UserPageState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      default:
        ((ViewEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Stays null and is returned only from the branches that reach an unsupported subtype.
    Unit result = null;
    switch (this.caseIndex) {
      case 0:
        // Every case hands $result to throwIfFailure before it acts on anything.
        ViewUtils2.throwIfFailure($result);
        // Fires the callback only when the state value is exactly 1.0. For example, 0.999f or
        // 1.01f leaves it untouched, and either way the body returns Unit.
        if (((Number) ((State) this.input).getValue()).floatValue() == 1.0f) {
          ((Function0) this.payload).invoke();
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      case 1:
        ViewUtils2.throwIfFailure($result);
        MutablePreferences resultMap = (MutablePreferences) this.payload;
        // Writes input under the key from getPreferenceKey into the mutable preferences passed to
        // invoke, replacing any earlier value under that key.
        Preferences.Key value = UserPageFlowNamesKt.getPreferenceKey();
        String input = (String) this.input;
        resultMap.set(value, input);
        return Unit.INSTANCE;
      case 2:
        final SettingResult settingResult = (SettingResult) this.payload;
        ViewUtils2.throwIfFailure($result);
        final SettingActivity activity = (SettingActivity) this.input;
        // Dispatches on the concrete SettingResult subtype. Success and error show toasts, and
        // three other subtypes each open their own screen.
        if (settingResult instanceof SettingSuccess) {
          ViewUtilsKt.showSuccessToast(activity, 2131954192);
        } else if (settingResult instanceof SettingError) {
          String str = ((SettingError) settingResult).message;
          // A null error message falls back to a string resource read from the activity.
          if (str == null) {
            str = activity.getString(2131953286);
          }
          ViewUtilsKt.showErrorToast(activity, str);
        } else if (settingResult instanceof OpenFanclubSubscribed) {
          Intent intent = new Intent(activity, FanclubSubscribedActivity.class);
          activity.startActivity(intent);
        } else if (settingResult instanceof OpenDeleteCache) {
          Intent intent2 = new Intent(activity, DeleteCacheActivity.class);
          activity.startActivity(intent2);
        } else if (settingResult instanceof OpenBlockUsers) {
          Intent intent3 = new Intent(activity, BlockUsersActivity.class);
          activity.startActivity(intent3);
        } else {
          // Any other subtype goes to throwUnsupportedOperation, and if that call returns, the
          // body yields null instead of Unit.
          ConfigurableDispatcher.throwUnsupportedOperation();
          return result;
        }
        return Unit.INSTANCE;
      case 3:
        CoroutineScope coroutineScope = (CoroutineScope) this.payload;
        ViewUtils2.throwIfFailure($result);
        SignupVLiveModeSelectActivity activity2 = (SignupVLiveModeSelectActivity) this.input;
        // Launches two child coroutines in the received scope, lambda variants 0 and 1, both bound
        // to the same activity.
        ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SignupModeSelectLambda(activity2, null, 0), 3);
        ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SignupModeSelectLambda(activity2, null, 1), 3);
        return Unit.INSTANCE;
      case 4:
        CoroutineScope coroutineScope2 = (CoroutineScope) this.payload;
        ViewUtils2.throwIfFailure($result);
        LivePromoteFragment livePromoteFragment = (LivePromoteFragment) this.input;
        // Starts one child coroutine bound to the fragment in the received scope.
        ViewUtils2.startCoroutineWithDefaults(coroutineScope2, null, null, new MixedSuspendLambda(livePromoteFragment, null, 0), 3);
        return Unit.INSTANCE;
      case 5:
        CoroutineScope coroutineScope3 = (CoroutineScope) this.payload;
        ViewUtils2.throwIfFailure($result);
        ZoomPanController zoomPanController = (ZoomPanController) this.input;
        // Starts three coroutines on the same controller, variants 0, 1 and 2, and only the value
        // from starting variant 2 is returned.
        ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new AnimationSequenceCoroutine(zoomPanController, null, 0), 3);
        ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new AnimationSequenceCoroutine(zoomPanController, null, 1), 3);
        return ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new AnimationSequenceCoroutine(zoomPanController, null, 2), 3);
      case 6:
        final UserPageState userPageState = (UserPageState) this.payload;
        ViewUtils2.throwIfFailure($result);
        final UserActivity userActivity = (UserActivity) this.input;
        // Read once up front. Both archive branches launch through this launcher, while the web
        // and movie branches call startActivity directly.
        ActivityResultLauncher activityResultLauncher = userActivity.activityResultLauncher;
        // Dispatches on the UserPageState subtype, and each branch reads its data from the state
        // object itself.
        if (userPageState instanceof NetworkError) {
          ViewUtilsKt.showNetworkErrorToast(userActivity, ((NetworkError) userPageState).error);
        } else if (userPageState instanceof OpenLiveArchive) {
          long liveId = ((OpenLiveArchive) userPageState).liveId;
          long archiveId = ((OpenLiveArchive) userPageState).archiveId;
          // Passes the live and archive ids along with 0L as the final argument to createIntent.
          activityResultLauncher.launch(LiveArchivePlayerIntents.createIntent(userActivity, liveId, archiveId, 0L));
        } else if (userPageState instanceof OpenUserArchiveList) {
          long userId = ((OpenUserArchiveList) userPageState).userId;
          Intent intent6 = new Intent(userActivity, LiveArchiveListActivity.class);
          // These extras mark the list as another user's page, not the viewer's own.
          intent6.putExtra("extra_user_id", userId);
          intent6.putExtra("extra_is_my_page", false);
          activityResultLauncher.launch(intent6);
        } else if (userPageState instanceof ShowWebViewAction) {
          // The web and movie screens open only while the activity is active, and otherwise the
          // event is dropped without notice.
          if (ActivityUtilsKt.isActive(userActivity)) {
            userActivity.startActivity(WebActivity.Companion.createIntent(userActivity, "https://service.example/p/ium079j2"));
          }
        } else if (userPageState instanceof PlayMovie) {
          Movie movie = ((PlayMovie) userPageState).movie;
          if (ActivityUtilsKt.isActive(userActivity)) {
            Context context = userActivity;
            MoviePlayerIntents moviePlayerIntents = MoviePlayerActivity.companion;
            PlayMovieLog.Context context2 = PlayMovieLog.Context.USER_PAGE;
            // Builds a player intent for a single movie with the USER_PAGE log context; the
            // remaining flags and the trailing 216 are passed as they stand.
            Intent createIntent = MoviePlayerIntents.createIntent(moviePlayerIntents, context, movie, MovieStatus.SINGLE, false, null, context2, 0, false, 216);
            context.startActivity(createIntent);
          }
        } else {
          // Unknown subtypes end as in case 2, returning null if the call comes back.
          ConfigurableDispatcher.throwUnsupportedOperation();
          return result;
        }
        return Unit.INSTANCE;
      default:
        CoroutineScope coroutineScope4 = (CoroutineScope) this.payload;
        ViewUtils2.throwIfFailure($result);
        UserPageProfileFragment userPageProfileFragment = (UserPageProfileFragment) this.input;
        // Default body: starts one child coroutine for the profile fragment in the received scope.
        ViewUtils2.startCoroutineWithDefaults(coroutineScope4, null, null, new UserPageProfileSuspendLambda(userPageProfileFragment, null, 0), 3);
        return Unit.INSTANCE;
    }
  }

  /**
   * Constructor for case 0: fixes caseIndex at 0 and keeps both the callback and the State, which
   * create copies into each new instance.
   */
  public ViewEventHandler(Function0 function0, State stateValue, Continuation continuation) {
    super(2, continuation);
    this.caseIndex = 0;
    this.payload = function0;
    this.input = stateValue;
  }
}
