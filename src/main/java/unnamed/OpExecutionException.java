/*
 * Runtime exception for a failed op, carrying two collision nodes, an op context and the op
 * number. getMessage builds a margin-trimmed report: a header naming the op number, then at most
 * 50 trace lines from OpTraceGenerator, joined by newlines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OpExecutionException extends RuntimeException {
	public final CollisionNode firstOp;
	public final CollisionNode secondOp;
	public final OpContext opResult;
	public final int opNumber;

	public OpExecutionException(CollisionNode first, CollisionNode second, OpContext result, int opNumber, Exception cause) {
		super(cause);
		this.firstOp = first;
		this.secondOp = second;
		this.opResult = result;
		this.opNumber = opNumber;
	}

	@Override
	public final String getMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append("\n            |Failed to execute op number ").append(opNumber).append(":\n            |");
		// Collect the generated trace lines into a list.
		SequenceIterator iterator = BigIntValue.sequenceIterator(new OpTraceGenerator(this, null));
		List lines;
		// Zero, one or several lines become an empty list, a single-element list or an ArrayList.
		if (!iterator.hasNext()) {
			lines = EmptyListHolder.INSTANCE;
		} else {
			Object first = iterator.next();
			if (!iterator.hasNext()) {
				lines = ListFactory.listOf(first);
			} else {
				ArrayList list = new ArrayList<>();
				list.add(first);
				while (iterator.hasNext()) {
					list.add(iterator.next());
				}
				lines = list;
			}
		}
		// trimMargin strips each line's leading spaces and the pipe, so the header and trace lines
		// start at column zero.
		return StringUtils.trimMargin(sb.append(CollectionUtils.joinToString(CollectionUtils.take(50, lines), "\n", null, null, null, 62)).append("\n            ").toString());
	}
}
