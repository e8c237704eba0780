package tv.quasalia.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;


import okhttp3.FormBody;
import tv.quasalia.service.data.BoardComment;
import unnamed.SwitchCallback2;
import unnamed.ApiClient2;
import unnamed.AuthTokenStore;
import unnamed.HomeCallbacks;

/**
 * Writes a post on a user's board (BoardCommentActivity starts it for a result with the board
 * owner's "user_id", and with the "comment" being answered).
 * <p>
 * The send ({@link #sendComment}: 5 to 100 characters, POST /v4/user/&lt;id&gt;/board/post, then
 * the outcome no earlier than {@link #minimumEndTime}) is DispatchingFunction kind 6 (left out,
 * merged: its body stands here), answered by SwitchCallback2 kind 3. The screen is the comment
 * field and the post button (plainest form: SwitchLambda6's top bar and the BoardEditBinding are
 * left out).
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
        submitButton.setOnClickListener(v -> sendComment());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(commentEdit);
        root.addView(submitButton);
        setContentView(root);
    }

    /** Checks the length (5 to 100), then posts the comment (with reply_to for a reply). */
    public final void sendComment() {
        String text = commentEdit.getText().toString();
        if (text.isEmpty()) {
            showErrorDialog(getString(2131952073), null);
            return;
        }
        if (text.length() < 5 || text.length() > 100) {
            showErrorDialog(getString(2131951966, 5, 100), null);
            return;
        }
        commentEdit.setEnabled(false);
        HomeCallbacks.hideKeyboard(this);
        minimumEndTime = System.currentTimeMillis() + 1500;
        FormBody.Builder form = new FormBody.Builder().add("comment", text);
        if (replyTo != null) {
            AuthTokenStore store = AuthTokenStore.current(this);
            // Only the board's owner replies.
            if (store != null && store.userId != boardId) {
                return;
            }
            form.add("reply_to", String.valueOf(replyTo.ucid));
        }
        new ApiClient2(this).post(ApiClient2.buildApiUrl("/v4/user/" + boardId + "/board/post"), form.build(), new SwitchCallback2(this, text, 3));
    }

    /** Runs task after delayMillis (at once when that has passed). */
    public final void runAfterDelay(Runnable task, long delayMillis) {
        handler.postDelayed(task, Math.max(0L, delayMillis));
    }
}
