/*
 * Wraps ByteBuffer.duplicate and slice and copies the source byte order onto the result, because
 * those calls reset it to big-endian.
 */
package tv.quasalia.util;

import java.nio.ByteBuffer;

public class ByteBufferUtil {

	public static ByteBuffer duplicate(ByteBuffer in) {
		ByteBuffer dup = in.duplicate();
		dup.order(in.order());
		return dup;
	}

	public static ByteBuffer slice(ByteBuffer in) {
		ByteBuffer slice = in.slice();
		slice.order(in.order());
		return slice;
	}

}
