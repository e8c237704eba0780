/*
 * Publishes a text field's semantics and autofill data into the given configuration. The values
 * come from the node's text, field state, keyboard options and single-line flag. Most actions are
 * handler objects created on this node and told apart by an integer. Copy, cut, paste, set-text
 * and insert actions are added only under the checks shown. setTextValue replaces a field's text
 * either through the open input session or by reporting a new value directly.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;
import kotlin.Unit;

public final class TextFieldSemanticsNode extends DelegatingNodeHolder implements ItemListener {
    public TransformedValue textState;
    public TextEditValue fieldState;
    public TextInputState inputState;
    public boolean singleLine;
    public OffsetMapper offsetMapper;
    public SelectionManager selectionManager;
    public ImeSettings layoutScope;
    public FocusTarget focusTarget;

    // Replaces the whole text, through the open input session when there is one.
    public static void setTextValue(TextInputState state, String text, boolean editable) {
        // A non-editable state ignores the call, so the text is not replaced.
        if (!editable) {
            return;
        }
        InputSession session = state.inputSession;
        ValueChangeCallback onValueChange = state.onValueChange;
        if (session != null) {
            // With a session, the text is replaced by a clear command followed by an insert. The
            // result goes through the edit processor, is pushed to the session, and is then
            // reported through onValueChange.
            List commands = CollectionUtils.listOf(new EditCommand[]{new ClearTextCommand(), new InsertTextCommand(text, 1)});
            TextEditValue value = state.editProcessor.applyCommands(commands);
            session.updateState(null, value);
            onValueChange.invoke(value);
            return;
        }
        int length;
        // Without a session, a value is reported directly with the selection collapsed at the end
        // of the text. For example, "abc" gives the range 3 to 3.
        onValueChange.invoke(new TextEditValue(text, TextRangeFactory.create(length = text.length(), length), 4));
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onItemSelected(ToggleTarget navigationDrawerPolicy) {
        // Both the transformed text and the raw field text are exposed, along with the current
        // selection.
        navigationDrawerPolicy.set(LayoutProperties.editableText, this.textState.text);
        navigationDrawerPolicy.set(LayoutProperties.inputText, this.fieldState.text);
        navigationDrawerPolicy.set(LayoutProperties.textSelectionRange, new TextRange(this.fieldState.selection));
        navigationDrawerPolicy.set(LayoutProperties.contentDataType, UtilityHub.FACTORY_ONE);
        AutofillData autofillData = new AutofillData(AutofillValue.forText(this.fieldState.text));
        navigationDrawerPolicy.set(LayoutProperties.contentDataValue, autofillData);
        SemanticsHelpers.onAutofillText(navigationDrawerPolicy, new AutofillTextHandler(this, 0));
        int keyboardType = this.layoutScope.keyboardType;
        // Keyboard type 6 maps to email, 7 or 8 to password, and 4 to phone number. Any other type
        // sets no content type.
        if (keyboardType == 6) {
            navigationDrawerPolicy.set(LayoutProperties.contentType, ContentTypes.email);
        } else if (keyboardType == 7 || keyboardType == 8) {
            navigationDrawerPolicy.set(LayoutProperties.contentType, ContentTypes.password);
        } else if (keyboardType == 4) {
            navigationDrawerPolicy.set(LayoutProperties.contentType, ContentTypes.phoneNumber);
        }
        // When singleLine is false the disabled marker is set, and isEditable then takes the value
        // of singleLine.
        if (!this.singleLine) {
            navigationDrawerPolicy.set(LayoutProperties.disabled, Unit.INSTANCE);
        }
        boolean singleLine = this.singleLine;
        navigationDrawerPolicy.set(LayoutProperties.isEditable, Boolean.valueOf(singleLine));
        SemanticsHelpers.getTextLayoutResult(navigationDrawerPolicy, new AutofillTextHandler(this, 1));
        // Set-text and insert-at-cursor actions are registered only when singleLine is true.
        if (singleLine) {
            navigationDrawerPolicy.set(SemanticsActionKeys.setText, new LabeledAction(null, new AutofillTextHandler(this, 2)));
            navigationDrawerPolicy.set(SemanticsActionKeys.insertTextAtCursor, new LabeledAction(null, new AutofillTextHandler(this, navigationDrawerPolicy)));
        }
        navigationDrawerPolicy.set(SemanticsActionKeys.setSelection, new LabeledAction(null, new ComposeLambda2(this, 3)));
        int imeAction = this.layoutScope.imeAction;
        TextFieldActionHandler imeActionHandler = new TextFieldActionHandler(this, 6);
        navigationDrawerPolicy.set(LayoutProperties.imeAction, new ImeActionValue(imeAction));
        navigationDrawerPolicy.set(SemanticsActionKeys.onImeAction, new LabeledAction(null, imeActionHandler));
        navigationDrawerPolicy.set(SemanticsActionKeys.onClick, new LabeledAction(null, new TextFieldActionHandler(this, 7)));
        navigationDrawerPolicy.set(SemanticsActionKeys.onLongClick, new LabeledAction(null, new TextFieldActionHandler(this, 1)));
        // Copy, and cut when singleLine is also true, are offered only when TextRange.c returns
        // false for the current selection.
        if (!TextRange.c(this.fieldState.selection)) {
            navigationDrawerPolicy.set(SemanticsActionKeys.copyText, new LabeledAction(null, new TextFieldActionHandler(this, 2)));
            if (this.singleLine) {
                navigationDrawerPolicy.set(SemanticsActionKeys.cutText, new LabeledAction(null, new TextFieldActionHandler(this, 3)));
            }
        }
        // Paste is registered on the same singleLine condition as set-text and insert.
        if (this.singleLine) {
            navigationDrawerPolicy.set(SemanticsActionKeys.pasteText, new LabeledAction(null, new TextFieldActionHandler(this, 5)));
        }
    }
}
