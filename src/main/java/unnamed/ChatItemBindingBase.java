package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import tv.quasalia.widget.UnfocusableEditText;

/**
 * The binding base of layout view_movie_comment_edit (the androidx generated-binding form): its views, its variables and inflate/bind; ChatItemBinding fills it in.
 * MovieCommentEditView names it MovieCommentEditBinding (its members' names there: tv/quasalia/widget/MovieCommentEditNames.kt).
 */
public abstract class ChatItemBindingBase extends MovieCommentHolder {
    public final ImageView startIcon;
    public final FrameLayout inputFrame;
    public final UnfocusableEditText inputText;
    public final ImageView clearIcon;
    public final ImageView endIcon;
    public final TextView labelText;
    public final ConstraintLayout labelLayout;
    public final View dividerView;
    protected MovieCommentViewModel item;
    protected boolean selected;
    public ServiceInterface listener;
    protected View.OnTouchListener touchListener;
    protected FragmentViewModel2 presenter;

    protected ChatItemBindingBase(Object bindingComponent, View root, ImageView startIcon, FrameLayout inputFrame, UnfocusableEditText inputText, ImageView clearIcon, ImageView endIcon, TextView labelText, ConstraintLayout labelLayout, View dividerView) {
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

    public abstract void setItem(MovieCommentViewModel item);

    public MovieCommentViewModel getItem() {
        return item;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setListener(ServiceInterface listener);

    public boolean getSelected() {
        return selected;
    }

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public abstract void setTouchListener(View.OnTouchListener touchListener);

    public abstract void setPresenter(FragmentViewModel2 presenter);

    public FragmentViewModel2 getPresenter() {
        return presenter;
    }

    public static ChatItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_movie_comment_edit, parent, attachToParent);
    }

    public static ChatItemBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
