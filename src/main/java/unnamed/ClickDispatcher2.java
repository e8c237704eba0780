/*
 * Routes a dialog click to one of nine handlers chosen by the mode given at construction: 0 to 7,
 * plus a default for any other value. target and argument are untyped, and each branch casts them
 * to the types its mode expects, so pairing a mode with the wrong objects fails with
 * ClassCastException on click. Branches 2, 4 and 7 use which to pick a list entry, and the default
 * passes it on. Branch 7 is the only one that calls dismiss itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import tv.quasalia.android.AccountActivity;
import tv.quasalia.android.BlockUsersActivity;
import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.android.MoviePickerActivity;
import tv.quasalia.android.SignupAttributeActivity;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.SocialConnectButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher2 implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Values outside 0 to 7 fall to the default branch.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public ClickDispatcher2(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                AccountActivity activity = (AccountActivity) this.target;
                AccountService2 service = (AccountService2) this.argument;
                // Counts the services in the Connected state. If the counter ever goes negative,
                // it throws through the helper instead of wrapping.
                Collection states = activity.stateByService.values();
                int connectedCount = 0;
                if (!states.isEmpty()) {
                    for (ConnectionState state : (Iterable<ConnectionState>) states) {
                        if (state == ConnectionState.Connected && ++connectedCount < 0) {
                            ComposeUiUtils2.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                // The only connected service cannot be removed
                if (connectedCount <= 1) {
                    // Zero connected services is refused too. The message is a string resource
                    // formatted with the service's display name.
                    String message = activity.getString(2131953059);
                    activity.showMessage(String.format(message, Arrays.copyOf(new Object[]{service.getDisplayName()}, 1)), null);
                } else {
                    // Removal goes ahead only when the service's button is found. Otherwise the
                    // click does nothing.
                    SocialConnectButton button = activity.findServiceButton(service);
                    if (button != null) {
                        // prepareRequest runs before the client is built. The POST has a null body
                        // and goes to the remove_service path with the service key appended, and a
                        // SwitchCallback2 bound to the same button handles the reply.
                        BaseActivity.prepareRequest(activity);
                        ApiClient2 client = new ApiClient2(activity);
                        String serviceId = service.key();
                        SwitchCallback2 callback = new SwitchCallback2(activity, button, 0);
                        Locale locale = Locale.US;
                        client.post(ApiClient2.buildApiUrl("/v1/settings/remove_service/".concat(serviceId)), null, callback);
                    }
                }

                break;
            }
            case 1: {
                BlockUsersActivity activity = (BlockUsersActivity) this.target;
                User user = (User) this.argument;
                ProfileViewModelImpl viewModel = activity.getViewModel();
                // isLoading is set first. Both observers are attached before execute is called, so
                // they are registered when it runs.
                viewModel.isLoading.setValue(Boolean.TRUE);
                DelayedLifecycleObserver observer = new DelayedLifecycleObserver(activity, 14);
                ActionDispatcher visibleCallback = new ActionDispatcher(4, viewModel, user, activity);
                LiveDataUtilsKt.observeOn(observer.visibleData, activity, visibleCallback);
                RefreshListener statusCallback = new RefreshListener(viewModel, activity, 1);
                LiveDataUtilsKt.observeOn(observer.statusData, activity, statusCallback);
                observer.execute(activity, new ErrorCallback(user, observer, 0));
                break;
            }
            case 2: {
                // which indexes the option list directly, so it must be within bounds. The chosen
                // option's action is a Function1, called with the comment.
                List options = (List) this.target;
                BoardComment comment = (BoardComment) this.argument;
                ((Function1) ((MenuOption) options.get(which)).action).invoke(comment);
                break;
            }
            case 3: {
                Fragment fragment = (FanclubDetailFragment) this.target;
                Context context = (Context) this.argument;
                // Acts only when the fragment is alive and its host activity is non-null and
                // active.
                if (ActivityUtilsKt.isAlive(fragment)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        Context hostActivity = fragment.getActivity();
                        // The subscriptions URL carries this app's package name. The intent starts
                        // only when at least one activity resolves it, so a device with no handler
                        // does not hit ActivityNotFoundException.
                        String url = String.format("https://play.google.com/store/account/subscriptions?package=%s",
                                Arrays.copyOf(new Object[]{context.getPackageName()}, 1));
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, 0);
                        if (resolved.size() > 0) {
                            hostActivity.startActivity(intent);
                        }
                    }
                }

                break;
            }
            case 4: {
                vq3 entries = (vq3) this.target;
                FanclubProfileEditActivity activity = (FanclubProfileEditActivity) this.argument;
                // The entry's ordinal picks the action: 0 opens the movie picker in
                // FanclubIntroduce mode through the activity's launcher. 1 shows a spinner and
                // runs an observer whose two streams feed SpinnerCallback modes 3 and 4. Any other
                // ordinal goes to throwUnsupportedOperation.
                int ordinal = ((SelectionOption) ((EntryList) entries).get(which)).ordinal();
                if (ordinal == 0) {
                    Intent intent = new Intent(activity, MoviePickerActivity.class);
                    intent.putExtra("key_mode", MovieMode.FanclubIntroduce);
                    activity.getMovieLauncher().launch(intent);
                } else if (ordinal == 1) {
                    String message = activity.getString(2131953495);
                    LoadingSpinner spinner = ViewUtilsKt.showSpinner(activity, message);
                    DelayedLifecycleObserver observer = new DelayedLifecycleObserver(activity, 14);
                    SpinnerCallback visibleCallback = new SpinnerCallback(spinner, activity, 3);
                    LiveDataUtilsKt.observeOn(observer.visibleData, activity, visibleCallback);
                    SpinnerCallback statusCallback = new SpinnerCallback(spinner, activity, 4);
                    LiveDataUtilsKt.observeOn(observer.statusData, activity, statusCallback);
                    observer.execute(activity, new ConfirmCallback(activity, observer, 1));
                } else {
                    ConfigurableDispatcher.throwUnsupportedOperation();
                }

                break;
            }
            case 5: {
                CommentChannelHelper.openComments((Context) this.target, (User) this.argument);
                break;
            }
            case 6: {
                Function0 first = (Function0) this.target;
                ActionRunner2 second = (ActionRunner2) this.argument;
                // first always runs before second, and both results are discarded.
                first.invoke();
                second.invoke();
                break;
            }
            case 7: {
                SignupAttributeActivity activity = (SignupAttributeActivity) this.target;
                String suffix = (String) this.argument;
                TextView label = activity.getBinding().attributeSelectText;
                // When getOrNull yields null, the label is cleared. Otherwise it shows the option
                // followed by suffix, for example "1990" plus "s" gives "1990s". The index is
                // stored in either case.
                String option = (String) EnumUtils.getOrNull(which, activity.getBirthYearOptions());
                label.setText(option != null ? option.concat(suffix) : "");
                activity.setBirthYearIndex(which);
                dialog.dismiss();
                break;
            }
            default: {
                // Hands target, argument, dialog and which to a static helper and returns.
                com.applovin.impl.q0.e((com.applovin.impl.q0) this.target, (Uri) this.argument, dialog, which);
                return;
            }
        }
    }
}
