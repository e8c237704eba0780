/*
 * Builds and refreshes the Compose semantics node for a core text field. create() copies the eight
 * constructor values onto a new TextFieldSemanticsNode, and update() overwrites them on a reused
 * node when the new element is not equal to the previous one. equals and hashCode decide when
 * update() runs: state and manager are compared by reference, the rest with ==. Both methods point
 * manager.callback at the node, but update() does so only when the manager instance changes.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

class CoreTextFieldSemanticsModifierElement(val transformedText: jmc, val value: DragEvent2, val state: TextContent, val enabled: Boolean, val offsetMapping: Model, val manager: ProfileInputHolder, val imeOptions: rr5, val focusRequester: bn4) : ModifierNodeElement<TextFieldSemanticsNode>() {
    override fun create(): TextFieldSemanticsNode {
        // Node property names differ from the element's: enabled goes to singleLine, offsetMapping
        // to focusListener, manager to resultCallback, imeOptions to layoutScope and
        // focusRequester to textStyle.
        val node = TextFieldSemanticsNode();
        node.textState = transformedText;
        node.fieldState = value;
        node.inputNode = state;
        node.singleLine = enabled;
        node.focusListener = offsetMapping;
        node.resultCallback = manager;
        node.layoutScope = imeOptions;
        node.textStyle = focusRequester;
        manager.callback = pa2(node, 4);
        return node;
    }

    override fun update(node: TextFieldSemanticsNode) {
        // The old enabled flag, IME options and manager are read before the node is overwritten,
        // because the checks below compare them with the new values.
        val oldEnabled = node.singleLine;
        val oldImeOptions = node.layoutScope;
        val oldManager = node.resultCallback;
        val newText = transformedText;
        node.textState = newText;
        val newValue = value;
        node.fieldState = newValue;
        val newState = state;
        node.inputNode = newState;
        val newEnabled = enabled;
        node.singleLine = newEnabled;
        val newOffsetMapping = offsetMapping;
        node.focusListener = newOffsetMapping;
        val newManager = manager;
        node.resultCallback = newManager;
        val newImeOptions = imeOptions;
        node.layoutScope = newImeOptions;
        node.textStyle = focusRequester;
        // lf6.M runs on the node unless enabled and imeOptions are unchanged and vcc.c accepts the
        // new value's range; any one difference triggers it.
        if (!((newEnabled == oldEnabled) && (newEnabled == oldEnabled) && (newImeOptions == oldImeOptions) && vcc.c(newValue.range))) {
            lf6.M(node);
        };
        // A new manager instance gets its callback pointed at this node, while an unchanged
        // manager keeps the one set earlier.
        if (newManager !== oldManager) {
            newManager.callback = pa2(node, 4);
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CoreTextFieldSemanticsModifierElement) {
                if (transformedText == other.transformedText && value == other.value) {
                    if (state !== other.state) {
                        return false
                    }
                    if (enabled == other.enabled && offsetMapping == other.offsetMapping) {
                        if (manager !== other.manager) {
                            return false
                        }
                        if (imeOptions == other.imeOptions && focusRequester == other.focusRequester) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // readOnly and isPassword are always false
        var result = transformedText.hashCode() * 31
        result = (value.hashCode() + result) * 31
        // Folds the fields in the same order that equals compares them, with the constant flags
        // mixed in at their positions, so equal elements hash equal.
        result = s5b.e(s5b.e(s5b.e((state.hashCode() + result) * 31, 31, false), 31, enabled), 31, false)
        result = (offsetMapping.hashCode() + result) * 31
        result = (manager.hashCode() + result) * 31
        result = (imeOptions.hashCode() + result) * 31
        return focusRequester.hashCode() + result
    }

    override fun toString(): String {
        return "CoreTextFieldSemanticsModifier(transformedText=" + transformedText + ", value=" + value + ", state=" + state + ", readOnly=false, enabled=" + enabled + ", isPassword=false, offsetMapping=" + offsetMapping + ", manager=" + manager + ", imeOptions=" + imeOptions + ", focusRequester=" + focusRequester + ")";
    }
}
