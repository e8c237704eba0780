/*
 * A visual transformation that keeps the characters unchanged and attaches one span per item in
 * items. Each span is styled according to whether the item's timestamp matches sequenceId or the
 * item is flagged moderator. Because the text length never changes, offsets use the identity
 * mapping.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import java.util.ArrayList;
import java.util.List;

public final class TextSpanBuilder implements VisualTransformation {
    public final long sequenceId;
    public final List items;
    public final SpanStyle startStyle;
    public final SpanStyle endStyle;

    public TextSpanBuilder(long sequenceId, List items, SpanStyle startStyle, SpanStyle endStyle) {
        items.getClass();
        this.sequenceId = sequenceId;
        this.items = items;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
    }

    @Override
    public final TransformedText filter(AnnotatedString payload) {
        payload.getClass();
        String text = payload.getText();
        // Every element of items must be a GiftCount, or the loop throws ClassCastException.
        Iterable<GiftCount> iterator = this.items;
        int capacity = CollectionSizesKt.sizeOrDefault(iterator, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (GiftCount item : iterator) {
            // endStyle applies when the timestamp equals sequenceId or moderator is true; every
            // other item gets startStyle.
            SpanStyle style = item.timestamp == this.sequenceId || item.moderator ? endStyle : startStyle;
            IndexRange range = item.range;
            int start = range.first;
            int end = range.last;
            list.add(new AnnotatedString.Range(style, start, end));
        }
        // Only the plain text of the incoming string is reused; its existing spans are replaced by
        // the list built here.
        AnnotatedString payload2 = new AnnotatedString(text, list);
        OffsetMapping codec = OffsetMapping.Companion.getIdentity();
        return new TransformedText(payload2, codec);
    }
}
