/*
 * Adds no members to MessageOrBuilder; it only gives that type another name.
 */
package unnamed;

public interface TrackedState extends MessageOrBuilder {
}
