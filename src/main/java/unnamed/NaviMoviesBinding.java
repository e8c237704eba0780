package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for layout navi_movies: the HOME tab's RECOMMEND page (NaviMoviesFragment2). The same
 * views as the MOVIE tab's fragment_navi_movies (pager, loading spinner, the pill that takes the
 * bgModel), under the setter names NaviMoviesFragment2 uses; the pill is the page's reload button
 * (its click handler posts the home's refresh). isVisible shows or hides that pill (GUESS: the tree
 * names no view for it).
 */
public final class NaviMoviesBinding extends FragmentNaviMoviesBinding {
    public NaviMoviesBinding(View root) {
        super(root);
    }

    public void setOwner(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    public void setBgModel(BgModel bgModel) {
        setPageChangeListener(bgModel);
    }

    public void setIsLoading(Boolean loading) {
        setLoading(loading);
    }

    public void setIsVisible(Boolean visible) {
        coachMarkView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public void setOnClickHandler(View.OnClickListener handler) {
        setCoachMarkClickListener(handler);
    }

    public View getRootView() {
        return getRoot();
    }
}
