/*
 * Declares query operations that return raw lists: building a plan from a ClassQuery, reading
 * pages from a Cursor, loading segments and assets, and creating entries and items in a
 * QueryContext. Every return type is unparameterized, so each implementation decides the element
 * type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface TrackQueryProvider {

    ArrayList buildPlan(ClassQuery trackCollection);

    List fetchPage(DeserializedClassDescriptor2 trackCollection, Cursor renderer, int slot);

    List fetchPageRange(
            DeserializedClassDescriptor2 trackCollection,
            Cursor renderer,
            int startSlot,
            int endSlotExclusive,
            PageRange pageHolder
    );

    List fetchFromCursor(DeserializedClassDescriptor2 trackCollection, Cursor renderer, int count);

    List loadSegments(DeserializedClassDescriptor2 trackCollection, SegmentQuery query);

    List loadAssets(DeserializedClassDescriptor2 trackCollection, AssetQuery query);

    List loadSegmentsFor(DeserializedClassDescriptor2 trackCollection, AssetQuery query);

    ArrayList createEntries(EntryQuery query, QueryContext queryContext);

    ArrayList createItems(ItemQuery query, QueryContext queryContext);
}
