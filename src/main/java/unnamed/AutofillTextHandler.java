/*
 * A Function1 whose caseId picks one of four edits on the owning TextFieldSemanticsNode's input
 * state. Case 0 takes an AutofillEvent, sets the input node's autofilled and highlight states to
 * true, and applies the event's text. Case 1 copies the selected item's value into a list. Case 2
 * replaces the text with a Payload. Any other case inserts a Payload at the current selection.
 * Cases 0 and 2 both go through TextFieldSemanticsNode.applyTextValue with the node's singleLine
 * flag. The default case either sends an edit batch through the input node's processor and
 * listener or builds the new value itself.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AutofillTextHandler implements Function1 {
    public final int caseId;
    public final TextFieldSemanticsNode owner;

    /**
     * Sets caseId to 3, so this instance always takes the default branch and inserts a Payload at
     * the selection.
     */
    public AutofillTextHandler(TextFieldSemanticsNode owner, ToggleTarget toggleTarget) {
        this.caseId = 3;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        CharSequence sequence = null;
        boolean result = false;
        TextFieldSemanticsNode node = this.owner;
        switch (caseId) {
            case 0:
                {
                    AutofillEvent event = (AutofillEvent)input;
                    hs8 textLive = node.inputNode.autofilledState;
                    Boolean trueValue = Boolean.TRUE;
                    ((MutableStateImpl)textLive).setValue(trueValue);
                    ((MutableStateImpl)node.inputNode.highlightState).setValue(trueValue);
                    TextContent content = node.inputNode;
                    AutofillValue value = event.value;
                    if(value.isText()) {
                        sequence = value.getTextValue();
                    }
                    // Throws NullPointerException when the autofill value is not text, because
                    // sequence then stays null.
                    sequence.getClass();
                    TextFieldSemanticsNode.applyTextValue(content, sequence.toString(), node.singleLine);
                    return trueValue;
                }
            case 1:
                {
                    List list = (List)input;
                    // Reports true and appends the selected item's value only when an item is
                    // selected; otherwise the list is left untouched and false is returned.
                    if(node.inputNode.getSelectedItem() != null) {
                        LineBoundary lineBoundary = node.inputNode.getSelectedItem();
                        lineBoundary.getClass();
                        list.add(lineBoundary.value);
                        result = true;
                    }
                    return result;
                }
            case 2:
                {
                    Payload payload = (Payload)input;
                    TextFieldSemanticsNode.applyTextValue(node.inputNode, payload.text, node.singleLine);
                    return Boolean.TRUE;
                }
            default:
                {
                    Payload payload = (Payload)input;
                    // Insertion happens only when singleLine is set; otherwise nothing changes and
                    // false is returned.
                    if(node.singleLine) {
                        TextChangeListener listener = node.inputNode.surface;
                        // With a listener, the edit is the batch HeaderItem then
                        // TextSplitter(payload, 1) applied by the processor, and the listener and
                        // valueCallback both receive the same resulting state.
                        if(listener != null) {
                            List list = ComposeUiUtils2.toList(new ql3[]{new HeaderItem(), new TextSplitter(payload, 1)});
                            TextContent content = node.inputNode;
                            TextLayoutProcessor processor = content.processor;
                            Layout2 layoutCallback = content.valueCallback;
                            DragEvent2 dragEvent = processor.applyEditBatch(list);
                            listener.onValueChange(null, dragEvent);
                            layoutCallback.invoke(dragEvent);
                        }
                        else {
                            DragEvent2 dragEvent = node.fieldState;
                            String text = dragEvent.payload.text;
                            long range = dragEvent.selection;
                            int zeroIndex = vcc.c;
                            // The selection packs its start in the high 32 bits and its end in the
                            // low 32 bits, so for example start 3 and end 7 replace characters 3
                            // to 7 with the payload.
                            String newText = StringSearchKt.replaceBetween(text, ((int)(range >> 32)), ((int)range & 0xFFFFFFFF), payload).toString();
                            int start = ((int)(node.fieldState.selection >> 32));
                            int end = payload.text.length() + start;
                            // Collapses the cursor to just after the inserted text; for example,
                            // start 3 plus a payload of length 2 gives the selection (5, 5).
                            long selection = ActivityHelper.packRange(end, end);
                            node.inputNode.valueCallback.invoke(new DragEvent2(newText, selection, 4));
                        }
                        result = true;
                    }
                    return result;
                }
        }
    }

    public AutofillTextHandler(TextFieldSemanticsNode owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }
}
