/*
 * Click handler for SignupAttributeActivity that opens a single-choice AlertDialog with the
 * current index preselected. Mode 0 lists the gender options, and DialogClickListener kind 16
 * handles the choice. Any other mode lists birth years, each with a localized suffix appended, and
 * an inline listener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import tv.quasalia.android.SignupAttributeActivity;

public final class SignupAttributeClickListener implements View.OnClickListener {
    public final int mode;
    public final SignupAttributeActivity activity;

    public SignupAttributeClickListener(SignupAttributeActivity signupAttributeActivity, int mode) {
        this.mode = mode;
        this.activity = signupAttributeActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SignupAttributeActivity signupAttributeActivity = this.activity;
        switch (mode) {
            case 0:
                SignupAttributeActivity.Companion logTag = SignupAttributeActivity.Companion;
                AlertDialog.Builder builder = new AlertDialog.Builder(signupAttributeActivity);
                builder.setTitle(2131953483);
                // The options are converted to an array in list order, so getGenderIndex lines up
                // with the item positions.
                builder.setSingleChoiceItems((CharSequence[]) signupAttributeActivity.getGenderOptions().toArray(new String[0]), signupAttributeActivity.getGenderIndex(), new DialogClickListener(signupAttributeActivity, 16));
                builder.show();
                return;
            default:
                SignupAttributeActivity.Companion logTag2 = SignupAttributeActivity.Companion;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(signupAttributeActivity);
                builder2.setTitle(2131953481);
                // The suffix is appended to every year label; for example, year option "1990" is
                // shown as "1990" followed by the suffix text.
                String suffix = signupAttributeActivity.getResources().getString(2131953402);
                suffix.getClass();
                String[] birthYearOptions = signupAttributeActivity.getBirthYearOptions();
                ArrayList arrayList = new ArrayList(birthYearOptions.length);
                for (String option : birthYearOptions) {
                    arrayList.add(option + suffix);
                }
                // The chosen text is the option at position which plus the same suffix, or empty
                // when getOrNull finds nothing; the index is stored either way before the dialog
                // is dismissed.
                builder2.setSingleChoiceItems((CharSequence[]) (String[]) arrayList.toArray(new String[0]), signupAttributeActivity.getBirthYearIndex(), (dialog, which) -> { String option = EnumUtils.getOrNull(which, signupAttributeActivity.getBirthYearOptions()); signupAttributeActivity.getBinding().attributeSelectText.setText(option != null ? option.concat(suffix) : ""); signupAttributeActivity.setBirthYearIndex(which); dialog.dismiss(); }); // ClickDispatcher2 kind 7's body (the merged holder stays out)
                builder2.show();
                return;
        }
    }
}
