package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding base of layout fragment_select_game (the androidx generated-binding form): its views, its variables and inflate/bind; ProfileListBinding fills it in.
 */
public abstract class ViewDataBinding2 extends DataBindingBase2 {
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;
    protected GameSelectViewModel viewModel;

    protected ViewDataBinding2(Object bindingComponent, View root, RecyclerView recyclerView, LinearLayout contentLayout, LinearLayout footerLayout, RelativeLayout headerLayout) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
    }

    public abstract void setViewModel(GameSelectViewModel viewModel);

    public static ViewDataBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_game, parent, attachToParent);
    }

    public static ViewDataBinding2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
