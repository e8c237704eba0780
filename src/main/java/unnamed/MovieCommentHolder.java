package unnamed;

import android.view.View;

/**
 * The comment bar's binding as CommentEditController reads it: the binding that holds the bar's
 * comment view model (ChatItemBindingBase, layout view_movie_comment_edit).
 */
public abstract class MovieCommentHolder extends DataBindingBase2 {
    public MovieCommentViewModel commentViewModel;

    protected MovieCommentHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
