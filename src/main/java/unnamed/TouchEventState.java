/*
 * Snapshot of one pointer event. The constructor reads classification, button state and meta state
 * from the MotionEvent reached through editorState, using 0 for each when there is no event. It
 * then reduces the event to an action type. With no MotionEvent, the type comes from scanning the
 * given list of sessions instead.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class TouchEventState {
    public final List events;
    public final EditorState editorState;
    public int actionType;
    public final int classification;
    public final int buttonState;
    public final int metaState;

    public final MotionEvent getCurrentEvent() {
        EditorState state = this.editorState;
        if (state != null) {
            // Returns null when editorState is null; otherwise the event is read from its
            // fileRecord, cast to FileRecord.
            return (MotionEvent) ((FileRecord) state.fileRecord).event;
        }
        return null;
    }

    public TouchEventState(List list, EditorState editorState) {
        int classification;
        int buttonState;
        this.events = list;
        this.editorState = editorState;
        // getClassification exists only from API 29, so older devices record 0.
        if (Build.VERSION.SDK_INT < 29) {
            classification = 0;
        } else {
            MotionEvent currentEvent = getCurrentEvent();
            if (currentEvent != null) {
                classification = currentEvent.getClassification();
            } else {
                classification = 0;
            }
        }
        this.classification = classification;
        MotionEvent buttonEvent = getCurrentEvent();
        if (buttonEvent != null) {
            buttonState = buttonEvent.getButtonState();
        } else {
            buttonState = 0;
        }
        this.buttonState = buttonState;
        MotionEvent metaEvent = getCurrentEvent();
        this.metaState = metaEvent != null ? metaEvent.getMetaState() : 0;
        MotionEvent actionEvent = getCurrentEvent();
        // 1 = press, 2 = release, 3 = move, 4 = enter, 5 = exit, 6 = scroll, 0 = anything else
        int type;
        // Without an event, the sessions are scanned in order. The first session that has ended
        // gives release and the first that has started gives press; ended is checked first within
        // one session. If no session matches, the type stays move. Example: [moving, ended] gives
        // 2.
        if (actionEvent == null) {
            type = 3;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                EditorSession editorSession = (EditorSession) list.get(index);
                if (AttemptRunner.isTouchEnded(editorSession)) {
                    type = 2;
                    break;
                }
                if (AttemptRunner.isTouchStarted(editorSession)) {
                    type = 1;
                    break;
                }
            }
        } else {
            // Masked action codes follow MotionEvent. DOWN and POINTER_DOWN become press, UP and
            // POINTER_UP release, MOVE and HOVER_MOVE move, SCROLL scroll, HOVER_ENTER enter and
            // HOVER_EXIT exit. CANCEL, OUTSIDE and any other code become 0.
            switch (actionEvent.getActionMasked()) {
                case 0:
                case 5:
                    type = 1;
                    break;
                case 1:
                case 6:
                    type = 2;
                    break;
                case 2:
                case 7:
                    type = 3;
                    break;
                case 8:
                    type = 6;
                    break;
                case 9:
                    type = 4;
                    break;
                case 10:
                    type = 5;
                    break;
                default:
                    type = 0;
                    break;
            }
        }
        this.actionType = type;
    }
}
