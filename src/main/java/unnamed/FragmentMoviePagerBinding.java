package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The binding base of layout fragment_recommended_movies (the androidx generated-binding form), as
 * MoviePagerFragment names it: the movie pages, the status-bar guideline and the pager's loading,
 * error and close variables. RecommendedMoviesBinding fills it in.
 */
public abstract class FragmentMoviePagerBinding extends DataBindingBase2 {
    public final Guideline statusBarGuideline;
    public final ViewPager2 pager;

    protected FragmentMoviePagerBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline statusBarGuideline, ViewPager2 pager) {
        super(localFieldCount, root, bindingComponent);
        this.statusBarGuideline = statusBarGuideline;
        this.pager = pager;
    }

    public abstract void setUiState(PagerUiState uiState);

    public abstract void setBgModel(BgModel bgModel);

    public abstract void setLoading(boolean loading);

    public abstract void setShowError(boolean showError);

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);
}
