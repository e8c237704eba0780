/*
 * Holds two shared defaults: a size taken from ComposeUiUtils2 and a 12/0/12/0 padding.
 */
package unnamed;

public abstract class Defaults4 {
  public static final float DEFAULT_SIZE = ComposeUiUtils2.defaultStrokeWidth;
  public static final InsetValues DEFAULT_PADDING = new InsetValues(12.0F, 0.0F, 12.0F, 0.0F);
}
