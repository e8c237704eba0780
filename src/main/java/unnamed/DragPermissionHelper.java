/*
 * Handles a drop by requesting drag-and-drop permissions for the event, wrapping its clip data
 * with source 3 in a content request and passing that to ContentReceiver.receiveContent on the
 * target view. The text variant first moves the cursor to the character under the drop point,
 * inside a batch edit, before the content is passed on. Both return true to mark the drop as
 * consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragPermissionHelper {

    /**
     * Requests drag-and-drop permissions and hands the dropped clip to the text view at the drop position.
     */
    public static boolean onTextDrop(final DragEvent event, final TextView textView, final Activity activity) {
        // Requested before reading the clip, since content URIs in a drop are only readable once
        // these permissions are granted.
        activity.requestDragAndDropPermissions(event);
        final int dropPosition = textView.getOffsetForPosition(event.getX(), event.getY());
        // The finally block ends the batch edit even when the cast or receiveContent throws.
        textView.beginBatchEdit();
        try {
            final Spannable text = (Spannable) textView.getText();
            // The text must be Spannable; a collapsed selection at the drop offset places the
            // cursor there.
            Selection.setSelection(text, dropPosition);

            final ClipData wrappedClipData = event.getClipData();
            // drag-and-drop content source
            final int source = 3;
            final DropContentBuilder dropRequestBuilder;
            // API 31 and up use ModernDropContentBuilder; older versions get a
            // LegacyDropContentBuilder with clip and source set through its fields.
            if (Build.VERSION.SDK_INT >= 31) {
                dropRequestBuilder = new ModernDropContentBuilder(wrappedClipData, source);
            } else {
                final LegacyDropContentBuilder legacyBuilder = new LegacyDropContentBuilder();
                dropRequestBuilder = legacyBuilder;
                legacyBuilder.clip = wrappedClipData;
                legacyBuilder.source = source;
            }
            ContentReceiver.receiveContent(textView, dropRequestBuilder.build());

            return true;
        } finally {
            textView.endBatchEdit();
        }
    }


    /**
     * Requests drag-and-drop permissions and hands the dropped clip to the view.
     */
    public static boolean onViewDrop(final DragEvent event, final View view, final Activity activity) {
        activity.requestDragAndDropPermissions(event);
        final ClipData wrappedClipData = event.getClipData();
        // drag-and-drop content source
        final int source = 3;
        final DropContentBuilder dropRequestBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            dropRequestBuilder = new ModernDropContentBuilder(wrappedClipData, source);
        } else {
            final LegacyDropContentBuilder legacyBuilder = new LegacyDropContentBuilder();
            dropRequestBuilder = legacyBuilder;
            legacyBuilder.clip = wrappedClipData;
            legacyBuilder.source = source;
        }
        ContentReceiver.receiveContent(view, dropRequestBuilder.build());
        return true;
    }


}
