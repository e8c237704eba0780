package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import tv.quasalia.widget.SquareLayout;

/**
 * The binding base of layout dialog_manager_live (the androidx generated-binding form): its views, its variables and inflate/bind; SquareLayoutBinding fills it in.
 */
public abstract class SquareLayoutBindingBase extends DataBindingBase2 {
    public final SquareLayout iconView;
    public final LinearLayout managerLayout;
    public final TextView managerNameText;
    public final TextView managerLabelText;
    public final TextView managerCountText;
    public final TextView infoLayout;
    public final TextView titleText;
    protected BackgroundModel item;

    protected SquareLayoutBindingBase(Object bindingComponent, View root, SquareLayout iconView, LinearLayout managerLayout, TextView managerNameText, TextView managerLabelText, TextView managerCountText, TextView infoLayout, TextView titleText) {
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.managerLayout = managerLayout;
        this.managerNameText = managerNameText;
        this.managerLabelText = managerLabelText;
        this.managerCountText = managerCountText;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(BackgroundModel item);

    public static SquareLayoutBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_manager_live, parent, attachToParent);
    }

    public static SquareLayoutBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
