/*
 * Abstract dispatcher base that adds only a zero constant.
 */
package unnamed;

public abstract class BaseConfig extends DispatcherBase {
    public static final int DEFAULT_VALUE = 0;
}
