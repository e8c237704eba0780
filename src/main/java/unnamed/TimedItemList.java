/*
 * Pairs an immutable copy of a list of items with a duration in microseconds; EMPTY is a shared
 * instance with no items and zero duration.
 */
package unnamed;

import java.util.List;

public final class TimedItemList {
	
	public static final TimedItemList EMPTY;
	public static final String FIELD_KEY_1;
	public static final String FIELD_KEY_0;
	public final ImmutableList items;
	public final long durationUs;

	static {
		ListBuilder builder = ImmutableList.DEFAULT_BUILDER;
		EMPTY = new TimedItemList(ImmutableList2.EMPTY, 0L);
		int sdk = Util.SDK_INT;
		// Base-36 strings of 0 and 1, which are "0" and "1".
		FIELD_KEY_0 = Integer.toString(0, 36);
		FIELD_KEY_1 = Integer.toString(1, 36);
	}
	
	public TimedItemList(List items, long durationUs) {
		super();
		this.items = ImmutableList.copyOf(items);
		this.durationUs = durationUs;
	}
}
