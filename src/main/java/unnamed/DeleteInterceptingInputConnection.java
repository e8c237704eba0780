/*
 * Wraps an editor's InputConnection so that both delete requests are first offered to
 * DialogShape.handleDelete against the TextView's current editable text. A request reaches the
 * wrapped connection only when that call returns false.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class DeleteInterceptingInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final DialogShape deleteHelper;

    public DeleteInterceptingInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        DialogShape dialogShape = new DialogShape();
        this.textView = textView;
        this.deleteHelper = dialogShape;
        // The emoji helper updates the EditorInfo only once it is configured; otherwise the
        // EditorInfo is left as given.
        if (EmojiCompatHelper.isConfigured()) {
            EmojiCompatHelper.getInstance().updateEditorInfo(editorInfo);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        return DialogShape.handleDelete(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        // Differs from deleteSurroundingText only in the true flag passed to handleDelete and in
        // the super method it falls back to.
        return DialogShape.handleDelete(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }

}
