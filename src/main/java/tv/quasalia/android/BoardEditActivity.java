package tv.quasalia.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import tv.quasalia.service.data.BoardComment;

/**
 * Writes a post on a user's board (BoardCommentActivity starts it for a result with the board
 * owner's "user_id", and with the "comment" being answered).
 * <p>
 * The send (sendComment: 5 to 100 characters, POST /v4/user/&lt;id&gt;/board/post, then
 * SwitchCallback2 kind 3 shows the outcome no earlier than {@link #minimumEndTime}) is
 * DispatchingFunction kind 6, and the screen is SwitchLambda6's top bar over the binding with
 * commentEdit and submitButton: wired once those are in the build.
 */
public class BoardEditActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /** The owner of the board that is posted to. */
    public long boardId = -1L;
    /** The post being answered (null for a new post). */
    public BoardComment replyTo;
    /** The same post under the name SwitchCallback2 reads (null counts as a create). */
    public BoardComment editingBoard;
    /** The outcome of a send is shown no earlier than this (System.currentTimeMillis()). */
    public long minimumEndTime;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boardId = getIntent().getLongExtra("user_id", -1L);
        replyTo = getIntent().getParcelableExtra("comment");
        editingBoard = replyTo;
    }

    /** Runs task after delayMillis (at once when that has passed). */
    public final void runAfterDelay(Runnable task, long delayMillis) {
        handler.postDelayed(task, Math.max(0L, delayMillis));
    }
}
