package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import tv.quasalia.android.BoardEditActivity;
import tv.quasalia.service.data.BoardComment;

/**
 * The saved outcome of a board post (SwitchCallback2 kind 3, run after BoardEditActivity's
 * minimum display time). A reply to a comment hands BoardCommentActivity the comment before and
 * after the reply ("before_comment", "after_comment"); a new post only reports RESULT_OK.
 */
public final class BoardSaveTask implements Runnable {
    public final int kind;
    public final BoardEditActivity activity;
    public final JSONObject response;
    public final String text;

    public BoardSaveTask(BoardEditActivity activity, JSONObject response, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
        this.text = text;
    }

    @Override
    public void run() {
        activity.hideLoading();
        Intent data = new Intent();
        BoardComment before = activity.editingBoard;
        if (before != null) {
            // The answer holds the saved post under "comment".
            JSONObject saved = response.has("comment") ? response.optJSONObject("comment") : response;
            BoardComment after = new BoardComment(before, saved.optLong("ocid"), text, saved.optLong("owner_created"));
            data.putExtra("before_comment", before);
            data.putExtra("after_comment", after);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
