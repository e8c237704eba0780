/*
 * Supplies a checkable end icon for an EditText that shows and hides a password: the icon counts
 * as checked whenever the field's text is not masked by a PasswordTransformationMethod. Attaching
 * or setting the EditText refreshes the icon state, and clicks go to one listener created with
 * code 11 and kept for the delegate's lifetime.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.tencent.qcloud.ugckit.R;

public final class PasswordToggleIconDelegate extends TrailingIconDelegate {
    public EditText editText;
    public int iconResId = R.drawable.design_password_eye;
    public final ClickActionListener5 onIconClickListener = new ClickActionListener5(this, 11);

    public PasswordToggleIconDelegate(EndIconHost endIconHost, int i) {
        super(endIconHost);
        // A zero resource id keeps the default eye drawable.
        if (i != 0) {
            this.iconResId = i;
        }
    }

    @Override
    public final void onAttach() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.onIconClickListener;
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        EditText editText = this.editText;
        // A missing EditText also reports checked, as does any transformation other than password
        // masking.
        if (editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void showPasswordIfNeeded() {
        EditText editText = this.editText;
        // Masks only for these four input type values; any other input type leaves the current
        // transformation unchanged.
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        EditText editText = this.editText;
        if (editText != null) {
            // Unlike showPasswordIfNeeded, this masks whatever the input type, whenever an
            // EditText is set.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
