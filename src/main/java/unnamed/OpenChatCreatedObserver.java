/*
 * Observes four live values from the open-chat creation screen, with kind choosing which one. Kind
 * 0 returns the created room and kind 1 returns error data; both use result code -1 (RESULT_OK)
 * and close the activity. Kind 2 shows or hides the progress bar. Any other kind shows a dialog
 * when the value is true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.linecorp.linesdk.openchat.OpenChatRoomInfo;
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;
import com.tencent.xmagic.R;

import java.util.LinkedHashMap;
import androidx.lifecycle.Observer;

public final class OpenChatCreatedObserver implements Observer {
    public final int kind;
    public final CreateOpenChatActivity activity;

    public OpenChatCreatedObserver(CreateOpenChatActivity createOpenChatActivity, int i) {
        this.kind = i;
        this.activity = createOpenChatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        View findViewById;
        switch (this.kind) {
            case 0: {
                OpenChatRoomInfo it = (OpenChatRoomInfo) obj;
                int f = CreateOpenChatActivity.f;
                // The room info is returned under the result extra key, so the caller reads that
                // same key to get the new room.
                this.activity.setResult(-1, new Intent().putExtra("arg_open_chatroom_info", it));
                this.activity.finish();
                return;
            }
            case 1: {
                LineApiResponse it2 = (LineApiResponse) obj;
                int f = CreateOpenChatActivity.f;
                // Errors are also reported with result -1, so callers have to check which extra is
                // present to tell success from failure.
                this.activity.setResult(-1, new Intent().putExtra("arg_error_result", it2.errorData));
                this.activity.finish();
                return;
            }
            case 2: {
                Boolean it3 = (Boolean) obj;
                int f = CreateOpenChatActivity.f;
                CreateOpenChatActivity createOpenChatActivity = this.activity;
                Integer valueOf = Integer.valueOf((int) R.id.progressBar);
                // The activity's map caches views by id: the first lookup calls findViewById and
                // stores the result, and later calls reuse it.
                LinkedHashMap map = createOpenChatActivity.e;
                View view = (View) map.get(valueOf);
                if (view == null && (findViewById = createOpenChatActivity.findViewById(R.id.progressBar)) != null) {
                    map.put(valueOf, findViewById);
                    view = findViewById;
                }
                ProgressBar progressBar = (ProgressBar) view;
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the bar from layout
                // rather than just hiding it.
                progressBar.setVisibility(it3.booleanValue() ? 0 : 8);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                CreateOpenChatActivity createOpenChatActivity2 = this.activity;
                int i = CreateOpenChatActivity.f;
                // A false value does nothing, so the dialog only appears on a true emission.
                if (bool.booleanValue()) {
                    // Whether an owner can be found decides the button layout: two buttons with
                    // distinct listeners if so, otherwise a single OK button.
                    boolean isCreator = OpenChatUtils.findOwner(createOpenChatActivity2) != null;
                    AlertDialogBuilder builder = new AlertDialogBuilder(createOpenChatActivity2);
                    builder.setTitle(2131953380);
                    // Every variant shares this dismiss listener, so closing the dialog by any
                    // route runs the same action.
                    DismissAction dismissAction = new DismissAction(createOpenChatActivity2, 0);
                    builder.params.onDismissListener = dismissAction;
                    if (isCreator) {
                        builder.setPositiveButton(2131953367, new OpenChatDialogClickListener(createOpenChatActivity2, 0));
                        builder.setNegativeButton(2131952084, new OpenChatDialogClickListener(createOpenChatActivity2, 1));
                    } else {
                        builder.setPositiveButton(android.R.string.ok, new OpenChatDialogClickListener(createOpenChatActivity2, 2));
                    }
                    builder.show();
                    return;
                }
                return;
            }
        }
    }
}
