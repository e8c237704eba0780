/*
 * Names an interface that extends CodecType and adds no members.
 */
package unnamed;

public interface TeamEventContract extends CodecType {}
