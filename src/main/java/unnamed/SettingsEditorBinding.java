/*
 * Abstract data binding for a settings editor form. It holds a name input, a password input and
 * its container, a remember checkbox, two further container views and a presenter variable, and
 * subclasses decide how a presenter is bound.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public abstract class SettingsEditorBinding
extends DataBindingBase2 {
    public static final int DEFAULT_FLAG;
    public ProfileViewModel2 presenter;
    public final View inputContainer;
    public final View actionContainer;
    public final EditText nameInput;
    public final View passwordContainer;
    public final EditText passwordInput;
    public final CheckBox rememberCheckBox;

    static {
        DEFAULT_FLAG = 0;
    }

    public SettingsEditorBinding(BindingComponent component, View root, View inputContainer, View actionContainer, EditText editText, View view, EditText editText2, CheckBox checkBox) {
        super(3, root, component);
        this.inputContainer = inputContainer;
        this.actionContainer = actionContainer;
        this.nameInput = editText;
        this.passwordContainer = view;
        this.passwordInput = editText2;
        this.rememberCheckBox = checkBox;
    }

    public abstract void bindPresenter(ProfileViewModel2 presenter);
}
