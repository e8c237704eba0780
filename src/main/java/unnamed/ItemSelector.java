/*
 * Scans raw items and keeps in selected the parser for the last item of type 1, or null if that
 * last item fails to parse. If no item has type 1, selected keeps its previous value.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSelector {
    public SequenceHeaderParser selected;

    public final void parseTypeOneItems(ArrayList<RawItem> items) {
        for (int idx = 0; idx < items.size(); idx++) {
            if (((RawItem) items.get(idx)).type == 1) {
                RawItem item = (RawItem) items.get(idx);
                SequenceHeaderParser parser = null;
                try {
                    parser = new SequenceHeaderParser(item);
                } catch (HeaderParseException e) {
                    // an item that fails to parse clears the selection
                }
                this.selected = parser;
            }
        }
    }
}
