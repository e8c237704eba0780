/*
 * Marker type that extends BaseDataTag and declares no members of its own.
 */
package unnamed;

public interface DataTag extends BaseDataTag {}
