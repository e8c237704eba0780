package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Restyles text spans: items from the current sequence, or highlighted ones, get endStyle, and all
 * others get startStyle.
 */
public final class TextSpanBuilder implements ClipRenderer {
    public final long sequenceId;
    public final List items;
    public final tnb startStyle;
    public final tnb endStyle;

    public TextSpanBuilder(long sequenceId, List items, tnb startStyle, tnb endStyle) {
        items.getClass();
        this.sequenceId = sequenceId;
        this.items = items;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
    }

    @Override
    public final jmc render(Payload payload) {
        payload.getClass();
        String text = payload.text;
        Iterable<GiftCount> iterator = this.items;
        // Uses the iterable's size when it can be known; otherwise it presizes for 10.
        int capacity = CollectionSizesKt.sizeOrDefault(iterator, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (GiftCount item : iterator) {
            tnb style = item.sequenceId == this.sequenceId || item.highlighted ? endStyle : startStyle;
            IndexRange range = item.range;
            int start = range.start;
            int end = range.end;
            list.add(new ItemWithIndex(style, start, end));
        }
        Payload payload2 = new Payload(text, list);
        // The text is unchanged and only styles are added, so offsets map one to one.
        LiveCodec codec = OffsetMappings.identity;
        return new jmc(payload2, codec);
    }
}
