package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding base of layout cell_live_charge_button_comment (the androidx generated-binding form): its views, its variables and inflate/bind; ChargeButtonBinding fills it in.
 */
public abstract class ChargeButtonBindingBase extends DataBindingBase2 {
    public final TextView titleView;
    public final View managerEnterView;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final View backgroundView;
    public final View chargeButton;
    protected BackgroundModel bgModel;
    protected View.OnClickListener clickListener;

    protected ChargeButtonBindingBase(Object bindingComponent, View root, TextView titleView, View managerEnterView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.managerEnterView = managerEnterView;
        this.rootLayout = rootLayout;
        this.labelText = titleView;
        this.backgroundView = managerEnterView;
        this.chargeButton = root;
    }

    public abstract void setBgModel(BackgroundModel bgModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ChargeButtonBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_live_charge_button_comment, parent, attachToParent);
    }

    public static ChargeButtonBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
