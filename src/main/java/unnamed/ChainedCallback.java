/*
 * One-argument callback that sends its input on to two wrapped callbacks and always returns Unit;
 * mode picks whether the second callback gets the input or a derived false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedCallback implements Function1 {
    public final Function1 first;
    public final Function1 second;
    public final int mode;

    public ChainedCallback(Function1 first, Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 second = this.second;
        Function1 first = this.first;
        switch (mode) {
            case 0:
                // Mode 0 needs a Boolean input; a null input fails when it is unboxed. With true,
                // first gets true and second gets false; with false, only first runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                first.invoke(Boolean.valueOf(booleanValue));
                if (booleanValue) {
                    second.invoke(Boolean.FALSE);
                    break;
                }
                break;
            case 1:
                first.invoke(obj);
                second.invoke(obj);
                break;
            // Any mode other than 0 does the same as mode 1: first and then second each get the
            // input unchanged.
            default:
                first.invoke(obj);
                second.invoke(obj);
                break;
        }
        return unit;
    }
}
