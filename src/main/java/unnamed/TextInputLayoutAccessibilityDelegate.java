/*
 * Fills accessibility node info for a TextInputLayout. The wrapped original delegate runs first.
 * The node then gets its label and traversal order, spoken text, hint, max length and error, and
 * the delegate from the layout's c field adds its part last. Events follow the same order: base
 * handling first, then that delegate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutAccessibilityDelegate extends AccessibilityDelegateBase {

    public final TextInputLayout textInputLayout;

    public TextInputLayoutAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void initializeNodeInfo(AccessibilityNodeInfoWrapper accessibilityNodeInfoCompat, View view) {
        AccessibilityNodeInfo info = accessibilityNodeInfoCompat.nodeInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);

        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = (editText != null) ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean isHintEmpty = TextUtils.isEmpty(hint);
        boolean hintExpanded = textInputLayout.r0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        // hintText is never null after this line, because an empty hint becomes an empty string.
        String hintText = !isHintEmpty ? hint.toString() : "";
        InputLayoutParts inputLayoutParts = textInputLayout.b;
        View labelView = inputLayoutParts.labelView;
        // 0 is View.VISIBLE. A shown label view becomes the node's label and its traversal
        // predecessor; otherwise the anchor view is the predecessor.
        if (labelView.getVisibility() == 0) {
            info.setLabelFor(labelView);
            info.setTraversalAfter(labelView);
        } else {
            info.setTraversalAfter(inputLayoutParts.anchorView);
        }
        // Text is taken from the field first, then the hint, then the placeholder. For example,
        // empty text, hint Age, placeholder years and r0 false give Age, years.
        if (!isEmpty) {
            accessibilityNodeInfoCompat.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfoCompat.setText(hintText);
            if (!hintExpanded && placeholderText != null) {
                accessibilityNodeInfoCompat.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfoCompat.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            info.setHintText(hintText);
            info.setShowingHintText(isEmpty);
        }
        // Max length is reported only when the text length equals the counter limit. A limit of 10
        // with 10 characters gives 10, and 9 characters give -1.
        info.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (showError) {
            // A real error takes priority; the counter overflow description is used only when no
            // error is set.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            info.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.j.messageView;
        // A later setLabelFor replaces the earlier target, so a present message view takes over
        // from the label view.
        if (appCompatTextView != null) {
            info.setLabelFor(appCompatTextView);
        }
        // Runs last, so it sees and may change everything set above.
        textInputLayout.c.currentDelegate().initializeNodeInfo(accessibilityNodeInfoCompat);
    }

    @Override
    public final void handleAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.handleAccessibilityEvent(view, accessibilityEvent);
        this.textInputLayout.c.currentDelegate().handleAccessibilityEvent(accessibilityEvent);
    }
}
