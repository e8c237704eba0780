package tv.quasalia.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;


import tv.quasalia.service.data.BoardComment;
import unnamed.BoardEditBinding;
import unnamed.DispatchingFunction;

/**
 * Writes a post on a user's board (BoardCommentActivity starts it for a result with the board
 * owner's "user_id", and with the "comment" being answered).
 * <p>
 * The send (5 to 100 characters, POST /v4/user/&lt;id&gt;/board/post, then the outcome no earlier
 * than {@link #minimumEndTime}) is DispatchingFunction kind 6 (the post button's sendComment),
 * answered by SwitchCallback2 kind 3. The screen is the comment field and the post button
 * (plainest form: SwitchLambda6's top bar is left out).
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

    public EditText commentEdit;
    /** The comment field as DispatchingFunction kind 6 reads it. */
    public BoardEditBinding binding;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boardId = getIntent().getLongExtra("user_id", -1L);
        replyTo = getIntent().getParcelableExtra("comment");
        editingBoard = replyTo;
        commentEdit = new EditText(this);
        submitButton = new Button(this);
        submitButton.setText(R.string.board_comment_post);
        binding = new BoardEditBinding(commentEdit);
        submitButton.setOnClickListener(v -> new DispatchingFunction(0, this, BoardEditActivity.class, "sendComment", "sendComment()V", 0, 6).invoke());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(commentEdit);
        root.addView(submitButton);
        setContentView(root);
    }

    /** Runs task after delayMillis (at once when that has passed). */
    public final void runAfterDelay(Runnable task, long delayMillis) {
        handler.postDelayed(task, Math.max(0L, delayMillis));
    }
}
