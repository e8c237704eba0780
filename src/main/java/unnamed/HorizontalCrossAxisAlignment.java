/*
 * Cross-axis alignment that places a child by delegating to a wrapped horizontal bias alignment;
 * equality and hashing follow that alignment alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment extends CrossAxisAlignment {
	
	public final SizeCalculator alignment;

	public HorizontalCrossAxisAlignment(BiasHorizontalAlignment horizontal) {
		this.alignment = horizontal;
	}
	
	public boolean equals(Object other) {
	    if(this == other) return true;
	    if(!(other instanceof HorizontalCrossAxisAlignment)) return false;
		if(!Intrinsics.areEqual(this.alignment, ((HorizontalCrossAxisAlignment)other).alignment)) return false;
		return true;
	}
	
	public int hashCode() {
		return this.alignment.hashCode();
	}
	
	public String toString() {
		return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
	}
	
	/**
	 * Passes space before size to the wrapped alignment and ignores the placeable and its index.
	 */
	@Override
	public int align(int size, int space, TextDirection layoutDirection, LinePoint placeable, int placeableIndex) {
		return this.alignment.align(space, size, layoutDirection);
	}
}
