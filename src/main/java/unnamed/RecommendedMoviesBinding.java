package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for layout fragment_recommended_movies (MoviePagerFragment's FragmentMoviePagerBinding):
 * the spinner shows while loading, the error text while showError is set (with the bgModel as its
 * background, a tap on it runs the ui state's retry), and the close button calls the close
 * listener. Bits of dirtyFlags: 0x1 ui state, 0x2 bgModel, 0x4 loading, 0x8 showError, 0x10 close
 * listener, 0x20 full rebind.
 */
public final class RecommendedMoviesBinding extends FragmentMoviePagerBinding {
    public final ProgressBar loadingView;
    public final TextView errorView;
    public final TextView closeButton;
    protected PagerUiState uiState;
    protected BgModel bgModel;
    protected boolean loading;
    protected boolean showError;
    protected View.OnClickListener onCloseClickListener;
    public long dirtyFlags;

    public RecommendedMoviesBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 6, null, null));
    }

    private RecommendedMoviesBinding(View root, Object[] bindings) {
        super(null, root, 0, (Guideline) bindings[1], (ViewPager2) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.statusBarGuideline.setTag(null);
        this.pager.setTag(null);
        this.loadingView = (ProgressBar) bindings[3];
        this.loadingView.setTag(null);
        this.errorView = (TextView) bindings[4];
        this.errorView.setTag(null);
        this.closeButton = (TextView) bindings[5];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (40 == variableId) {
            setUiState((PagerUiState) value);
            return true;
        } else if (15 == variableId) {
            setBgModel((BgModel) value);
            return true;
        } else if (157 == variableId) {
            setLoading(Boolean.TRUE.equals(value));
            return true;
        }
        return false;
    }

    @Override
    public void setUiState(PagerUiState uiState) {
        this.uiState = uiState;
        markChanged(0x1L);
    }

    @Override
    public void setBgModel(BgModel bgModel) {
        this.bgModel = bgModel;
        markChanged(0x2L);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        markChanged(0x4L);
    }

    @Override
    public void setShowError(boolean showError) {
        this.showError = showError;
        markChanged(0x8L);
    }

    @Override
    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        markChanged(0x10L);
    }

    private void markChanged(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x21L) != 0L) {
            final PagerUiState state = uiState;
            errorView.setOnClickListener(state == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state.getRetryFunction().invoke();
                }
            });
        }
        if ((dirty & 0x22L) != 0L && bgModel != null) {
            bgModel.applyTo(errorView);
        }
        if ((dirty & 0x24L) != 0L) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x28L) != 0L) {
            errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x30L) != 0L) {
            closeButton.setOnClickListener(onCloseClickListener);
        }
    }
}
