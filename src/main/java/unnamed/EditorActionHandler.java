/*
 * Routes a TextView editor action to one of several screens, chosen by the kind given at
 * construction, with target cast to that screen's type. Kind 3 is a gift dialog, kind 2 a movie
 * comment box, kind 1 the live comment editor, and any kind outside 0 to 3 a game search screen.
 * The boolean returned tells the TextView whether the action was consumed. Kind 1 holds most of
 * the logic: it validates the typed text, then either sends a gift or sends the comment over the
 * live socket, shows it in the local list and logs analytics.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import io.repro.android.Repro;

import java.util.Arrays;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.android.SearchGameActivity;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.service.log.ContentCommentLog;
import tv.quasalia.service.log.SendLiveCommentLog;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.util.StringUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
// import tv.quasalia.widget.AnimatedEditText; (set aside with kind 0 until AnimatedEditText is in the build)
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.MovieCommentEditView;
import java.util.Map;
import kotlin.reflect.KProperty;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Selects the branch in onEditorAction and must match the runtime type of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public EditorActionHandler(final Object o, final int i) {
        super();
        kind = i;
        target = o;
    }

    @Override
    public final boolean onEditorAction(final TextView obj, final int actionId, final KeyEvent keyEvent) {
        final boolean handled = true;
        boolean result = false;
        switch (this.kind) {
            case 3: {
                final MovieGiftDialogFragment movieGiftDialogFragment = (MovieGiftDialogFragment)this.target;
                boolean dialogResult;
                // Action 6 is IME_ACTION_DONE, which clears the dialog's sending flag through
                // postValue. Both branches return false, so the action is never consumed and the
                // TextView's default handling still runs.
                if (actionId == 6) {
                    movieGiftDialogFragment.getViewModel().sending.postValue(false);
                    dialogResult = result;
                }
                else {
                    dialogResult = result;
                }
                return dialogResult;
            }
            case 2: {
                final MovieCommentEditView movieCommentEditView = (MovieCommentEditView)this.target;
                // Action 4 is IME_ACTION_SEND. It is consumed whether the text was empty or sent,
                // and any other action returns false.
                if (actionId == 4) {
                    if (((CharSequence)movieCommentEditView.getCommentText()).length() == 0) {
                        ViewUtilsKt.showErrorToast(movieCommentEditView.getContext(), 2131953110);
                    }
                    else {
                        movieCommentEditView.sendComment(true);
                    }
                    result = handled;
                }
                else {
                    final MovieCommentEditView.Companion initialValue = MovieCommentEditView.Companion;
                }
                return result;
            }
            case 1: {
                // Only IME_ACTION_SEND is handled here, and any other action returns false.
                if (actionId == 4) {
                    final LiveCommentEditorFragment liveCommentEditorFragment = (LiveCommentEditorFragment)this.target;
                    // The submitting flag is set before validation. A second press while it is set
                    // is still consumed but does nothing.
                    if (!liveCommentEditorFragment.isSubmitting()) {
                        liveCommentEditorFragment.setSubmitting(true);
                        final String rawText = ((TextView)obj).getText().toString();
                        // Newlines are stripped before every check, so "ab\ncd" is validated and
                        // sent as "abcd".
                        final String comment = StringCompat.replace(rawText, "\n", "");
                        // In gift mode nothing happens without a selected gift item, and the limit
                        // is 32 graphemes instead of 140.
                        if (liveCommentEditorFragment.getGiftMode()) {
                            final LiveGiftItem giftItem = liveCommentEditorFragment.getGiftItem();
                            if (giftItem != null) {
                                if (StringSearchKt.isBlank(comment)) {
                                    liveCommentEditorFragment.showError(liveCommentEditorFragment.getString(2131952073));
                                }
                                else if (StringUtilsKt.graphemeLength(comment) > 32) {
                                    final String string = liveCommentEditorFragment.getString(2131952082);
                                    final String format = String.format(string, Arrays.copyOf(new Object[] { 32 }, 1));
                                    liveCommentEditorFragment.showError(format);
                                }
                                else {
                                    liveCommentEditorFragment.sendGift(giftItem, comment, false);
                                }
                            }
                        }
                        else if (StringSearchKt.isBlank(comment)) {
                            liveCommentEditorFragment.showError(liveCommentEditorFragment.getString(2131952073));
                        }
                        else if (StringUtilsKt.graphemeLength(comment) > 140) {
                            String string2 = liveCommentEditorFragment.getString(2131952082);
                            string2 = String.format(string2, Arrays.copyOf(new Object[] { 140 }, 1));
                            liveCommentEditorFragment.showError(string2);
                        }
                        else {
                            // A null listener drops a valid comment without an error. Any listener
                            // other than an ActivityCommentListener throws ClassCastException on
                            // the cast.
                            final LiveCommentEditorFragment.Listener listener = liveCommentEditorFragment.getListener();
                            if (listener != null) {
                                final ActivityCommentListener activityListener = (ActivityCommentListener)listener;
                                final BaseLiveActivity activity = activityListener.activity;
                                // Nothing is sent unless there is both a current user and a host
                                // user.
                                if (activity.currentUser != null) {
                                    final User user = activity.hostUser;
                                    if (user != null) {
                                        try {
                                            final LiveComment fromOwnComment = LiveComment.fromOwnComment(activity.currentUser, comment, user.isFanclub);
                                            // The socket send comes first. If it throws
                                            // WebSocketNotAliveException, the comment is not added
                                            // to the local list and no analytics are logged.
                                            activityListener.activity.getLiveWebSocket().sendComment(fromOwnComment.body, fromOwnComment.userLevel, fromOwnComment.messageId);
                                            final LiveCommentListView commentListView = activityListener.activity.binding.commentListView;
                                            commentListView.setSkipOwnComments(true);
                                            // The own comment goes straight into the list's
                                            // buffer, and an update is requested right away.
                                            commentListView.getCommentBuffer().add(fromOwnComment);
                                            commentListView.requestUpdate(0);
                                            final LiveActivitySub liveActivity = activityListener.activity;
                                            // Two log entries per sent comment: a send log with
                                            // the host id and meta info, and a content log with
                                            // session id, "STREAM", host id, text and message id.
                                            AnalyticsLogger.log(new SendLiveCommentLog(liveActivity.hostUser.id, liveActivity.metaInfo));
                                            AnalyticsLogger.log(new ContentCommentLog(String.valueOf(activityListener.activity.getSessionId()), "STREAM", String.valueOf(activityListener.activity.hostUser.id), comment, fromOwnComment.messageId, null));
                                            final Context context = liveCommentEditorFragment.getContext();
                                            // Without a context all Repro tracking is skipped, but
                                            // the notification and onCommentSent steps still run.
                                            if (context != null) {
                                                final Map emptyMap = EmptyMap.INSTANCE;
                                                final AppPreferences preferences = AppPreferences.companion.get(context);
                                                final KProperty[] delegates = AppPreferences.delegates;
                                                // Preference property 45 records whether a comment
                                                // was ever posted. It is set to true before the
                                                // one-time event and profile value, so they fire
                                                // once per preference store, while the event below
                                                // fires on every sent comment.
                                                if (!preferences.isCommentPosted.getValue(delegates[45])) {
                                                    AppPreferences.companion.get(context).isCommentPosted.setValue(delegates[45], true);
                                                    Repro.track("\u3010\u5b8c\u4e86\u3011\u521d\u30b3\u30e1\u30f3\u30c8", emptyMap);
                                                    Repro.setStringUserProfile("\u30b3\u30e1\u30f3\u30c8\u7d4c\u9a13\u306e\u6709\u7121", "\u3042\u308a");
                                                }
                                                Repro.track("\u3010\u5b8c\u4e86\u3011\u30b3\u30e1\u30f3\u30c8", emptyMap);
                                            }
                                            final NotificationParams notificationParams = liveCommentEditorFragment.notificationParams;
                                            if (notificationParams != null) {
                                                notificationParams.setText2("");
                                            }
                                            liveCommentEditorFragment.onCommentSent();
                                        }
                                        catch (final LiveWebSocket.WebSocketNotAliveException cause) {
                                            // On a dead socket the error is reported, a toast and
                                            // an inline error are shown, and the panel switches
                                            // back to text editing.
                                            ErrorReporter.report(cause, null);
                                            ViewUtilsKt.showErrorToast(activityListener.activity, 2131953286);
                                            liveCommentEditorFragment.showError("show some error!");
                                            liveCommentEditorFragment.switchPanel(CommentKind.EditText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached for every send action, including repeated presses and failed
                    // validation.
                    result = handled;
                }
                else {
                    final KProperty[] delegatedProperties = LiveCommentEditorFragment.delegatedProperties;
                }
                return result;
            }
            default: {
                final SearchGameActivity searchGameActivity = (SearchGameActivity)this.target;
                final SearchGameActivity.Companion companion = SearchGameActivity.Companion;
                boolean equal;
                // Only an Enter key event, key code 66, turns off loading, and a null keyEvent
                // counts as no Enter. The action is never consumed.
                if (keyEvent != null) {
                equal = keyEvent.getKeyCode() == 66;
                }
                else {
                equal = false;
                }
                if (equal) {
                searchGameActivity.setLoading(false);
                }
                return false;
            }
            case 0: {
                // (set aside until AnimatedEditText is in the build):
                // final AnimatedEditText animatedEditText = (AnimatedEditText)this.target;
                // final int initialValue = AnimatedEditText.INITIAL_VALUE;
                // boolean searchResult;
                // // Action 3 is IME_ACTION_SEARCH; it hides the keyboard and consumes the action.
                // if (actionId == 3) {
                // animatedEditText.setKeyboardVisible(false);
                // searchResult = handled;
                // }
                // else {
                // searchResult = false;
                // }
                return false;
            }
        }
    }
}
