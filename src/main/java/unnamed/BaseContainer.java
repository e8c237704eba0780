/*
 * Concrete subclass of ContainerBase that declares no members of its own.
 */
package unnamed;

public class BaseContainer extends ContainerBase {}
