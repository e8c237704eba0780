/*
 * Binding holder that forwards a two-argument suspend function to BindingBase and adds nothing
 * else.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutHolder2 extends BindingBase {

    public LayoutHolder2(Function2 suspendFunction2) {
        super(suspendFunction2);
    }
}
