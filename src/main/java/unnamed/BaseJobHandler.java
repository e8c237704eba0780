/*
 * Abstract HandlerBase subclass that adds no members of its own.
 */
package unnamed;

public abstract class BaseJobHandler extends HandlerBase {}
