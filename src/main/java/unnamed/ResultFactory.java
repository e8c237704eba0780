/*
 * Factory function that captures the arguments of a DirectMessageChatViewModel and builds one when
 * called with CreationExtras.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class ResultFactory implements Function1 {
    public final long firstId;
    public final long secondId;
    public final String first;
    public final String second;
    /**
     * limit is a nullable Long and is passed on as it is.
     */
    public final Long limit;
    public final ItemListHolder items;
    public final ItemListHolder otherItems;
    public final DirectMessageDataSource dataSource;
    public final GridItem grid;

    public ResultFactory(long firstId, long secondId, String first, String second, Long limit, ItemListHolder items, ItemListHolder otherItems, DirectMessageDataSource dataSource, GridItem grid) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.first = first;
        this.second = second;
        this.limit = limit;
        this.items = items;
        this.otherItems = otherItems;
        this.dataSource = dataSource;
        this.grid = grid;
    }

    @Override
    public final Object invoke(Object obj) {
        ((CreationExtras) obj).getClass();
        // The extras are only checked for null. Every call returns a new view model built from the
        // same nine captured values, so the captured holders and the data source are the same
        // objects in each instance.
        return new DirectMessageChatViewModel(this.firstId, this.secondId, this.first, this.second, this.limit, this.items, this.otherItems, this.dataSource, this.grid);
    }
}
