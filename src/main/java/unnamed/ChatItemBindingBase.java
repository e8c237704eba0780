package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding base of layout view_movie_comment_edit (the androidx generated-binding form): its views, its variables and inflate/bind; ChatItemBinding fills it in.
 */
public abstract class ChatItemBindingBase extends DataBindingBase2 {
    public final ImageView startIcon;
    public final FrameLayout inputFrame;
    public final EditText inputText;  // UnfocusableEditText once that class compiles
    public final ImageView clearIcon;
    public final ImageView endIcon;
    public final TextView labelText;
    public final ConstraintLayout labelLayout;
    public final View dividerView;
    protected Object item;  // MovieCommentViewModel once that class compiles
    protected boolean selected;
    protected Object listener;  // ServiceInterface once that class compiles
    protected View.OnTouchListener touchListener;
    protected Object presenter;  // FragmentViewModel2 once that class compiles

    protected ChatItemBindingBase(Object bindingComponent, View root, ImageView startIcon, FrameLayout inputFrame, EditText inputText, ImageView clearIcon, ImageView endIcon, TextView labelText, ConstraintLayout labelLayout, View dividerView) {
        super(bindingComponent, root, 3);
        this.startIcon = startIcon;
        this.inputFrame = inputFrame;
        this.inputText = inputText;
        this.clearIcon = clearIcon;
        this.endIcon = endIcon;
        this.labelText = labelText;
        this.labelLayout = labelLayout;
        this.dividerView = dividerView;
    }

    public abstract void setItem(Object item);  // MovieCommentViewModel

    public abstract void setSelected(boolean selected);

    public abstract void setListener(Object listener);  // ServiceInterface

    public abstract void setTouchListener(View.OnTouchListener touchListener);

    public abstract void setPresenter(Object presenter);  // FragmentViewModel2

    public static ChatItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_movie_comment_edit, parent, attachToParent);
    }

    public static ChatItemBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
