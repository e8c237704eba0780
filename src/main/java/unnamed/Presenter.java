package unnamed;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.BaseObservable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubLimitedImage;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.fanclub.STATUS;

/**
 * A fan club chat row's model (the item of FanClubMessageBinding on view_fanclub_message_item and of
 * FanclubMessageViewHolder on view_fanclub_own_image_new_item), written from those bindings: the message and how
 * its row shows it. An owner's message gets its own bubble colour; a sent message shows its time (statusLabel,
 * sentLabel) and the member's number (number, shown as 001); others' rows show the sender's name and avatar
 * (event, a UserProfileState whose avatar tap goes to userSelectListener). A tap on an image message opens the
 * image fullscreen; a long press on the bubble goes to longClickAction. The row root's tap (l, LayoutClickListener) is
 * that tap; the bubble's tap (onViewClicked, ViewClickListener2 on view_fanclub_own_movie_new_item) plays a movie
 * message as a notice's movie plays (GUESS: the player's single-movie page), else is that tap too.
 */
public final class Presenter extends BaseObservable {
    /** The row's message (the chat list hands a cached row the message's newer copy). */
    public FanclubMessage message;
    /** The sender's name as the chat list (FanclubChatListView) builds it. */
    public CharSequence username;
    /** The chat list's context (its cached rows rebuild the sender's name with it). */
    public android.content.Context context;
    public final long number;
    public final String userName;
    public final String statusLabel;
    public final String sentLabel;
    public final String bodyText;
    public final int bubbleColor;
    public final int messageColor;
    public final int countColor;
    public final int timeVisibility;
    public final BackgroundModel bgModel = new BackgroundModel();
    public final BackgroundModel bodyBackground = new BackgroundModel();
    private final boolean own;
    private final UserProfileState event = new UserProfileState();
    public View.OnLongClickListener longClickAction;
    /** The day line above the row (view_fanclub_own_movie_new_item's header): the message's local date. */
    public final String headerText;
    /** Set by the list when the next older message falls on another day (or this is the oldest). */
    public boolean needsHeader;
    /**
     * The row of view_fanclub_member_new_item (LiveItemBinding2 variant 2): the sender's name (shown
     * on others' rows) over the message in the bubble's colours, the sent time as its label, and the
     * avatar frame's tap, which hands the sender to the select listener.
     */
    public final String title;
    public final String subtitle;
    public final int backgroundColor;
    public final int textColor;
    public final BackgroundModel backgroundModel;
    private final UserSelectListener userSelectListener;

    public Presenter(FanclubMessage message, boolean own, UserSelectListener userSelectListener) {
        this.message = message;
        this.own = own;
        this.number = message.getMember().getMemberNumber();
        this.userName = message.getMember().getUser().name;
        String time = message.getCreated() > 0 ? DateFormat.format("HH:mm", message.getCreated() * 1000L).toString() : "";
        this.statusLabel = time;
        this.sentLabel = time;
        this.headerText = message.getCreated() > 0 ? DateFormat.format("yyyy/MM/dd", message.getCreated() * 1000L).toString() : "";
        this.bodyText = message.getBody();
        boolean owner = message.getRole() == Fanclub.Role.OWNER;
        this.bubbleColor = owner ? Color.parseColor("#FFE0B2") : (own ? Color.parseColor("#C8E6C9") : Color.WHITE);
        this.messageColor = Color.BLACK;
        this.countColor = Color.DKGRAY;
        this.timeVisibility = this.number > 0 ? View.VISIBLE : View.GONE;
        this.event.applyUser(message.getMember().getUser(), userSelectListener);
        this.title = userName;
        this.subtitle = bodyText;
        this.backgroundColor = bubbleColor;
        this.textColor = messageColor;
        this.backgroundModel = bgModel;
        this.userSelectListener = userSelectListener;
    }

    /** The chat list's row (FanclubChatListView): [needsHeader] when the day line shows above it. */
    public Presenter(android.content.Context context, FanclubMessage message, boolean own, boolean needsHeader, UserSelectListener userSelectListener) {
        this(message, own, userSelectListener);
        this.needsHeader = needsHeader;
        this.context = context;
        this.username = new UserNameText().appendUser(message.getMember().getUser(), context);
    }

    /** The avatar frame's tap (ClickActionListener calls the action with the listener and the sender). */
    public ActionHolder getActionHolder() {
        ActionHolder holder = new ActionHolder();
        if (userSelectListener != null) {
            holder.action = (Function2<UserSelectListener, User, Unit>) (listener, user) -> {
                listener.onUserSelected(user);
                return Unit.INSTANCE;
            };
        }
        holder.target = userSelectListener;
        holder.argument = message.getMember().getUser();
        return holder;
    }

    public boolean isTitleVisible() {
        return isNameVisible();
    }

    public String getLabel() {
        return sentLabel;
    }

    /** The message's text (FanClubMessageBinding's message view). */
    public String getMessage() {
        return message.getBody();
    }

    public STATUS getStatus() {
        return message.getStatus();
    }

    public boolean hasBody() {
        String body = message.getBody();
        return body != null && !body.isEmpty();
    }

    public UserProfileState getEvent() {
        return event;
    }

    /** The sender's name shows on others' rows only. */
    public boolean isNameVisible() {
        return !own;
    }

    public boolean isHeaderVisible() {
        return needsHeader;
    }

    public void onClick(View view) {
        FanclubLimitedImage image = message.getImage();
        if (image != null && !image.getImageUrl().isEmpty()) {
            view.getContext().startActivity(FullscreenImageIntents.createIntent(view.getContext(), image.getImageUrl()));
        }
    }

    public boolean onLongClick(View view) {
        return longClickAction != null && longClickAction.onLongClick(view);
    }

    public void l(View view) {
        onClick(view);
    }

    /** A row tap that ClickDelegateListener forwards: the presenter's tap (see onClick). */
    public void handleClick(View view) {
        onClick(view);
    }

    public void onViewClicked(View view) {
        Movie movie = message.getMovie();
        if (movie == null) {
            onClick(view);
            return;
        }
        view.getContext().startActivity(MoviePlayerActivity.Companion.createIntent(view.getContext(), movie, MovieStatus.SINGLE,
                false, SinglePageMovieListType.ONE_MOVIE, null, 0, false));
    }
}
