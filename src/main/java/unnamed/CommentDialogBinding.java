package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import tv.quasalia.android.R;

/**
 * Written from its caller (in no file of the tree): LiveCommentDialogFragment's binding of the
 * comment_dialog layout (title, description, the deleted comment's preview, confirm and cancel).
 * Its background model paints the dialog's root.
 */
public final class CommentDialogBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView descriptionText;
    public final LinearLayout commentLayout;
    public final TextView userNameText;
    public final TextView commentBodyText;
    public final Button confirmButton;
    public final Button cancelButton;
    private LifecycleOwner lifecycleOwner;
    private BackgroundModel backgroundModel;

    private CommentDialogBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.commentLayout = root.findViewById(R.id.comment_layout);
        this.userNameText = root.findViewById(R.id.user_name_text);
        this.commentBodyText = root.findViewById(R.id.comment_body_text);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static CommentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CommentDialogBinding((LinearLayout) inflater.inflate(R.layout.comment_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public void setBackgroundModel(BackgroundModel backgroundModel) {
        this.backgroundModel = backgroundModel;
        root.setBackground(backgroundModel != null ? backgroundModel.build() : null);
    }
}
