/*
 * Decodes typed values from a byte reader: readValue reads one value by its type byte and recurses
 * for objects, maps and arrays, readMap reads a counted map and readString reads a length-prefixed
 * string. Unknown type bytes yield null, and null values are dropped from objects, maps and lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder2 extends ViewModelBinder {
	public long startTime;
	public long[] counts;
	public long[] values;

	public static Serializable readValue(int type, ExtractorInputReader reader) {
		switch (type) {
			case 0:
				// Type 0 is a double stored as its 8 bytes of IEEE 754 bits.
				return Double.longBitsToDouble(reader.readLong());
			case 1:
				// Only the byte 1 reads as true; every other byte reads as false.
				return reader.readUnsignedByte() == 1;
			case 2:
				return readString(reader);
			case 3:
				HashMap hashMap = new HashMap();
				while (true) {
					String key = readString(reader);
					int valueType = reader.readUnsignedByte();
					// Type 9 marks the end of the object.
					if (valueType != 9) {
						Serializable value = readValue(valueType, reader);
						if (value != null) {
							hashMap.put(key, value);
						}
					} else {
						return hashMap;
					}
				}
			case 8:
				return readMap(reader);
			case 10:
				int count = reader.readUnsignedInt();
				// Capacity is capped by the bytes left, e.g. count 1000000 with 20 bytes left
				// gives 20, while the loop still runs count times.
				ArrayList arrayList = new ArrayList(initialCapacity(count, reader));
				for (int index = 0; index < count; index++) {
					Serializable element = readValue(reader.readUnsignedByte(), reader);
					if (element != null) {
						arrayList.add(element);
					}
				}
				return arrayList;
			case 11:
				// A date is milliseconds stored as a double and truncated to a long; the two bytes
				// after it are skipped.
				Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
				reader.skipBytes(2);
				return date;
			default:
				return null;
		}
	}

	public static HashMap readMap(ExtractorInputReader reader) {
		int count = reader.readUnsignedInt();
		HashMap hashMap = new HashMap(initialCapacity(count, reader));
		for (int index = 0; index < count; index++) {
			String key = readString(reader);
			Serializable value = readValue(reader.readUnsignedByte(), reader);
			if (value != null) {
				hashMap.put(key, value);
			}
		}
		return hashMap;
	}

	private static int initialCapacity(int count, ExtractorInputReader reader) {
		// Every entry takes at least one byte, so the remaining data bounds the size.
		return Math.max(0, Math.min(count, reader.data.length - reader.position));
	}

	public static String readString(ExtractorInputReader reader) {
		// The length is an unsigned 16-bit prefix, so a string spans at most 65535 bytes, decoded
		// with the platform default charset.
		int length = reader.readUnsignedShort();
		int offset = reader.position;
		reader.skipBytes(length);
		return new String(reader.data, offset, length);
	}

	public ValueDecoder2(Object owner, int kind) {
		super(owner, kind);
	}
}
