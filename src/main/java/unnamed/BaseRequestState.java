/*
 * An abstract subtype of AbstractRequestState that adds no members or behavior.
 */
package unnamed;

public abstract class BaseRequestState extends AbstractRequestState {}
