/*
 * Bundles one of several click actions into a no-argument Kotlin function, so a single class can
 * serve as a click lambda for text links, view listeners, user-page actions and a web report. The
 * int kind chosen at construction picks the branch in invoke, and target and argument are cast to
 * the types that branch needs. Each branch does its work on the spot, by starting an activity,
 * forwarding to a listener or opening a dialog, and then returns Unit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import tv.quasalia.android.UnreadCountView;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.userpage.UserAwardedEventActivity;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.android.vip.VipBadgeView;
import tv.quasalia.service.data.AwardedEventResult;
import tv.quasalia.service.data.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;

public final class ClickActionHandler implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument are stored untyped and cast in invoke by kind, so their runtime types
     * must match that kind's branch or invoke throws ClassCastException.
     */
    public ClickActionHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds a kind-0 text-link handler; the first argument is not stored, only the range
     * and the Context later used to start an activity.
     */
    public ClickActionHandler(Object composeItemList, AnnotatedString.Range items2, Context activityHolder) {
        kind = 0;
        this.target = items2;
        this.argument = activityHolder;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object arg = argument;
        Object t = target;
        switch (i) {
            case 0: {
                AnnotatedString.Range range = (AnnotatedString.Range) t;
                Context activityHolder = (Context) arg;

                // The range item is cast to LinkAnnotation; any subtype other than Url or
                // Clickable falls through and the click does nothing.
                LinkAnnotation linkAnnotation = (LinkAnnotation) range.getItem();
                if (linkAnnotation instanceof LinkAnnotation.Url) {
                    try {
                        String url = ((LinkAnnotation.Url) linkAnnotation).getUrl();
                        try {
                            activityHolder.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // A URL that no activity can handle comes back as
                            // ActivityNotFoundException; rethrowing it as IllegalArgumentException
                            // lets the outer catch drop it, so the click quietly has no effect.
                            throw new IllegalArgumentException("Can't open " + url + '.', e);
                        }
                    } catch (IllegalArgumentException e) {
                        // a link that cannot be opened is ignored
                    }
                } else if (linkAnnotation instanceof LinkAnnotation.Clickable) {
                    // Clickable links hand the click to their own listener, and a null listener
                    // makes the tap a no-op.
                    androidx.compose.ui.text.LinkInteractionListener callback = ((LinkAnnotation.Clickable) linkAnnotation).getLinkInteractionListener();
                    if (callback != null) {
                        callback.onClick(linkAnnotation);
                    }
                }
                return unit;
            }
            case 1: {
                View.OnClickListener clickListener = (View.OnClickListener) t;
                View view = (UnreadCountView) arg;
                clickListener.onClick(view);
                return unit;
            }
            case 2: {
                Function1 userPageListener = (Function1) t;
                AwardedEventResult.User user = (AwardedEventResult.User) arg;
                // Only the user id is passed to the listener, not the whole user object.
                userPageListener.invoke(user.getUserId());
                return unit;
            }
            case 3: {
                Context context = (Context) t;
                AwardedEventUiState awardedEventUiState = (AwardedEventUiState) arg;
                long userId = awardedEventUiState.userId;
                int topN = awardedEventUiState.topN;
                Intent intent = new Intent(context, UserAwardedEventActivity.class);
                // The user id goes in as a long extra and topN as an int extra under fixed keys,
                // so the receiving activity must read them with those same keys and types.
                intent.putExtra("extra_user_id", userId);
                intent.putExtra("top_n", topN);
                context.startActivity(intent);
                return unit;
            }
            case 4: {
                UserPageProfileFragment frgUserProfile = (UserPageProfileFragment) t;
                Context context2 = (Context) arg;
                // The status is taken from the view model state as it is when the click happens,
                // not when the handler was built.
                UserPageProfileState state = (UserPageProfileState) frgUserProfile.getViewModel().uiState.flow.getValue();
                boolean following = state.isFollowed;
                // Blocking wins over every follow flag; otherwise mutual requires both isFan and
                // following. For example, isBlocking true with isFan and isFollowed also true
                // still gives Blocking.
                int ordinal = (state.isBlocking ? FanStatus.Blocking
                        : state.isFan && following ? FanStatus.MutualFan
                        : following ? FanStatus.Following : FanStatus.Unfollowing).ordinal();
                // Branches depend on the enum's declaration order: ordinal 0 starts a coroutine
                // action, 1 and 2 share the notification menu, 3 shows a confirmation alert, and
                // any other ordinal does nothing.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal == 3) {
                            String string = frgUserProfile.getString(2131952120);
                            frgUserProfile.showAlert(context2, string,
                                    new UserActionClickListener(frgUserProfile, context2, 0));
                        }
                    } else {
                        // State is read again here so the menu label matches the current
                        // notification setting.
                        boolean notificationEnabled = ((UserPageProfileState) frgUserProfile.getViewModel().uiState.flow.getValue()).isNotificationEnabled;
                        String string;
                        if (notificationEnabled) {
                            string = frgUserProfile.getString(2131954197);
                        } else {
                            string = frgUserProfile.getString(2131954198);
                        }
                        // The first item's label depends on notificationEnabled, and the same flag
                        // goes to the item listener so it can tell which action the first item
                        // stood for.
                        new AlertDialog.Builder(context2)
                                .setItems(new CharSequence[]{string, frgUserProfile.getString(2131954171)},
                                        new ProfileItemClickListener(frgUserProfile, notificationEnabled, context2))
                                .show();
                    }
                } else {
                    UserPageViewModel viewModel = frgUserProfile.getViewModel();
                    User user = viewModel.getUser();
                    if (user != null) {
                        // The action runs in the view model's scope, so it is not tied to this
                        // click; with no loaded user nothing is launched.
                        Coroutines.launch(ViewModelScopes.viewModelScope(viewModel), null, null,
                                new UserPageActionBlock(viewModel, context2, user, null, 0), 3);
                    }
                }
                return unit;
            }
            case 5: {
                UserPageProfileFragment frgUserProfile = (UserPageProfileFragment) t;
                View view = (ComposeView) arg;
                // startActivity on a fragment that is not attached throws, so the click is ignored
                // until the fragment is added.
                if (frgUserProfile.isAdded()) {
                    IntentFactory intentFactory = WebActivity.intentFactory;
                    Context baseContext = view.getContext();
                    UserPageViewModel uvm = frgUserProfile.getViewModel();
                    User user = uvm.getUser();
                    // The user id is appended as text; with no loaded user, String.valueOf(null)
                    // appends the word "null", so the page is still opened.
                    Intent webIntent = IntentFactory.createIntent(intentFactory, baseContext,
                            "https://streaming.example/webview/rank_report/"
                            + String.valueOf(user != null ? Long.valueOf(user.id) : null), 28);
                    frgUserProfile.startActivity(webIntent);
                }
                return unit;
            }
            // Any kind other than 0 to 5 forwards the click to the listener with the badge view as
            // its argument, just as kind 1 does with the unread-count view.
            default: {
                View.OnClickListener clickListener = (View.OnClickListener) t;
                View view = (VipBadgeView) arg;
                clickListener.onClick(view);
                return unit;
            }
        }
    }
}
