/*
 * Empty subclass; all of its behavior comes from CurveBase.
 */
package unnamed;

public final class P192Curve extends CurveBase {}
