package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tv.quasalia.dialog.ReviewNavigationDialog;


/**
 * Binding for layout dialog_review_navigation (ReviewNavigationDialog, the review request): the star
 * rating with its label and the submit button, bound to the dialog's StarRatingViewModel.
 */
public final class ReviewNavigationBinding extends DataBindingBase2 {
    public final RatingBar ratingBar;
    public final TextView starsLabelText;
    public final View submitButton;
    protected ReviewNavigationDialog.StarRatingViewModel viewModel;
    public long dirtyFlags;

    public ReviewNavigationBinding(View root) {
        // Local fields 0 to 2: the view model's stars, starsLabel and hasStars.
        super(3, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.starsLabelText = (TextView) bindings[2];
        this.starsLabelText.setTag(null);
        this.submitButton = (View) bindings[3];
        this.submitButton.setTag(null);
        // The two bindings back to the view model: a rating the user sets becomes its stars, and
        // the button submits it.
        this.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            ReviewNavigationDialog.StarRatingViewModel model = viewModel;
            if (fromUser && model != null) {
                model.getStars().setValue(rating);
            }
        });
        this.submitButton.setOnClickListener(view -> {
            ReviewNavigationDialog.StarRatingViewModel model = viewModel;
            if (model != null) {
                model.onSubmit();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((ReviewNavigationDialog.StarRatingViewModel) value);
            return true;
        }
        return false;
    }

    public ReviewNavigationDialog.StarRatingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ReviewNavigationDialog.StarRatingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object) {
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ReviewNavigationDialog.StarRatingViewModel model = viewModel;
        MutableLiveData<Float> stars = model != null ? model.getStars() : null;
        LiveData<String> starsLabel = model != null ? model.getStarsLabel() : null;
        LiveData<Boolean> hasStars = model != null ? model.getHasStars() : null;
        updateLiveDataRegistration(0, stars);
        updateLiveDataRegistration(1, starsLabel);
        updateLiveDataRegistration(2, hasStars);
        Float rating = stars != null ? stars.getValue() : null;
        if (rating != null && ratingBar.getRating() != rating) {
            ratingBar.setRating(rating);
        }
        starsLabelText.setText(starsLabel != null ? starsLabel.getValue() : null);
        submitButton.setEnabled(safeUnbox(hasStars != null ? hasStars.getValue() : null));
    }
}
