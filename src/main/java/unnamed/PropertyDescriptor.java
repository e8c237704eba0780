/*
 * Extends KCallable with a getter and with const and lateinit flags.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface PropertyDescriptor extends KCallable {

    PropertyGetter getGetter();

    boolean isConst();

    boolean isLateinit();
}
