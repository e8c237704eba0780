/*
 * Keeps the comment panel's view-model state in step with the soft keyboard. When the keyboard
 * appears and the comment list is visible, the list is hidden and comment input is enabled; the
 * input cursor is shown every time. When the keyboard hides, input is explicitly disabled and the
 * list is explicitly hidden, the list is shown again and the view's sendComment(false) is called.
 * viewModel.commentViewModel is re-read and null-checked before every read and write, so a missing
 * model or LiveData turns those steps into no-ops.
 */
package unnamed;

import tv.quasalia.widget.MovieCommentEditView;
import tv.quasalia.widget.UnfocusableEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CommentEditController extends KeyboardStateCallback {
   public final MovieCommentEditView commentView;
   public final MovieCommentHolder viewModel;
   public final UnfocusableEditText commentInput;

   public CommentEditController(MovieCommentHolder viewModel, MovieCommentEditView commentView, UnfocusableEditText commentInput) {
      this.viewModel = viewModel;
      this.commentView = commentView;
      this.commentInput = commentInput;
   }

   @Override
   public final void onKeyboardHidden() {
      MovieCommentHolder viewModel = this.viewModel;
      MovieCommentViewModel commentModel = viewModel.commentViewModel;
      LiveData enabled;
      boolean commentDisabled;
      // A null model, a null LiveData or a null value all count as not disabled; only an explicit
      // Boolean.FALSE takes this branch.
      if (commentModel != null && (enabled = commentModel.isCommentEnabled) != null) {
         commentDisabled = ObjectChecks.areEqual(enabled.getValue(), Boolean.FALSE);
      } else {
         commentDisabled = false;
      }

      if (commentDisabled) {
         MovieCommentViewModel currentModel = viewModel.commentViewModel;
         LiveData visible;
         boolean commentsHidden;
         // Same rule: only an explicit FALSE counts as hidden, so an unset value leaves the panel
         // alone.
         if (currentModel != null && (visible = currentModel.isCommentsVisible) != null) {
            commentsHidden = ObjectChecks.areEqual(visible.getValue(), Boolean.FALSE);
         } else {
            commentsHidden = false;
         }

         if (commentsHidden) {
            MovieCommentViewModel latestModel = viewModel.commentViewModel;
            if (latestModel != null) {
               MutableLiveData visibleField = latestModel.isCommentsVisible;
               if (visibleField != null) {
                  visibleField.setValue(Boolean.TRUE);
               }
            }

            // Called only after visibility has been restored, and only when both checks above
            // matched.
            this.commentView.sendComment(false);
         }
      }
   }

   @Override
   public final void onKeyboardShown() {
      MovieCommentHolder viewModel = this.viewModel;
      MovieCommentViewModel commentModel = viewModel.commentViewModel;
      LiveData visible;
      boolean commentsVisible;
      if (commentModel != null && (visible = commentModel.isCommentsVisible) != null) {
         // Only an explicit TRUE counts as visible; null or FALSE skips both writes below.
         commentsVisible = ObjectChecks.areEqual(visible.getValue(), Boolean.TRUE);
      } else {
         commentsVisible = false;
      }

      if (commentsVisible) {
         MovieCommentViewModel currentModel = viewModel.commentViewModel;
         if (currentModel != null) {
            MutableLiveData visibleField = currentModel.isCommentsVisible;
            if (visibleField != null) {
               visibleField.setValue(Boolean.FALSE);
            }
         }

         // Input is enabled only together with hiding the list, never on its own.
         MovieCommentViewModel latestModel = viewModel.commentViewModel;
         if (latestModel != null) {
            MutableLiveData enabledField = latestModel.isCommentEnabled;
            if (enabledField != null) {
               enabledField.setValue(Boolean.TRUE);
            }
         }
      }

      // Runs whether or not the state above changed.
      this.commentInput.setCursorVisible(true);
   }
}
