package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import tv.quasalia.android.R;
import tv.quasalia.widget.ProfileEditView;

/**
 * Selection listener for a profile edit spinner. Variant 1 binds the gender spinner; any other
 * value binds the birth spinner.
 * The view makes its listeners while its binding is being set up, so the spinner is looked up in
 * the view's inflated content.
 */
public final class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int variant;
    public final ProfileEditView view;
    public final Spinner spinner;

    public ProfileSpinnerListener(ProfileEditView profileEditView, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.view = profileEditView;
                this.spinner = profileEditView.findViewById(R.id.gender_spinner);
                break;
            default:
                this.view = profileEditView;
                this.spinner = profileEditView.findViewById(R.id.birth_spinner);
                break;
        }
    }

    private final void ignoreSelectionFirst(AdapterView<?> adapterView) {
    }

    private final void ignoreSelectionSecond(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Android reports a selection once when the adapter is first set, without any user action.
        // The focusable flag records that this call was seen. The spinner must therefore start
        // non-focusable, or that first report would already be saved.
        switch (this.variant) {
            case 0:
                // the first selection only makes the spinner focusable
                if (!this.spinner.isFocusable()) {
                    this.spinner.setFocusable(true);
                    return;
                } else {
                    this.view.validateAndSave(ProfileField.BIRTH, false);
                    return;
                }
            default:
                if (!this.spinner.isFocusable()) {
                    this.spinner.setFocusable(true);
                    return;
                } else {
                    this.view.validateAndSave(ProfileField.GENDER, false);
                    return;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
