package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The binding base of layout cell_search_game_maker_bottom (the androidx generated-binding form): its views, its variables and inflate/bind; ItemDescriptionBinding fills it in.
 */
public abstract class DescriptionBindingBase extends DataBindingBase2 {
    protected BackgroundModel bgModel;
    protected View.OnClickListener onClick;

    protected DescriptionBindingBase(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setBgModel(BackgroundModel bgModel);

    public abstract void setOnClick(View.OnClickListener onClick);

    public static DescriptionBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_search_game_maker_bottom, parent, attachToParent);
    }

    public static DescriptionBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
