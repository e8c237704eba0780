package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import tv.quasalia.widget.CircleNetworkImageView;

/**
 * The binding base of layout cell_live_fanclub_appeal (the androidx generated-binding form): its views, its variables and inflate/bind; CommentItemBinding fills it in.
 */
public abstract class CommentItemBindingBase extends DataBindingBase2 {
    public final CircleNetworkImageView icon;
    public final TextView messageText;

    protected CommentItemBindingBase(Object bindingComponent, View root, CircleNetworkImageView icon, TextView messageText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.messageText = messageText;
    }

    public static CommentItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_live_fanclub_appeal, parent, attachToParent);
    }

    public static CommentItemBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
