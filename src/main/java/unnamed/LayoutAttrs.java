/*
 * Abstract holder of one static array of thirteen int constants, styleableAttrs, and nothing else.
 */
package unnamed;

public abstract class LayoutAttrs {
  public static final int[] styleableAttrs = {
    16843071,
    16843072,
    2130968811,
    2130968812,
    2130968813,
    2130968815,
    2130968816,
    2130968817,
    2130969001,
    2130969002,
    2130969004,
    2130969005,
    2130969007
  };
}
