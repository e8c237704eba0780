/*
 * Function2 that returns the larger of two numbers as an int; MAX_OP is a shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMaxFunction extends yy4 implements Function2 {

    public static final IntMaxFunction MAX_OP = new IntMaxFunction(2, FetchHandler.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
           // Both arguments are truncated by intValue before the comparison, so 2.9 and 2 give 2;
           // the result is a boxed Integer.
           return Math.max(((Number) first).intValue(), ((Number) second).intValue());

        }


    public IntMaxFunction(int i, Class clazz, String desc, String srcPath, int nothing) {
        super(i, clazz, desc, srcPath, nothing);


    }


}
