/*
 * A Function1 that reads the element of list at the argument's int value and always returns null.
 * kind picks a switch branch, but every branch, default included, makes the same list.get call.
 * The only effect is that call, so a non-Number argument fails the cast, a null argument fails on
 * intValue, and an out-of-range index makes get throw IndexOutOfBoundsException for any List that
 * follows the interface contract.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 17 takes the default branch, which behaves the
     * same.
     */
    public final int kind;
    public final List list;

    /**
     * Arguments are list first and kind second.
     */
    public ListIndexFunction(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: kind 3 with argument 2L calls list.get(2) and returns null; a Double 2.9
        // becomes index 2 through intValue().
        switch (this.kind) {
            case 0:
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            case 3:
                this.list.get(((Number) obj).intValue());
                return null;
            case 4:
                this.list.get(((Number) obj).intValue());
                return null;
            case 5:
                this.list.get(((Number) obj).intValue());
                return null;
            case 6:
                this.list.get(((Number) obj).intValue());
                return null;
            case 7:
                this.list.get(((Number) obj).intValue());
                return null;
            case 8:
                this.list.get(((Number) obj).intValue());
                return null;
            case 9:
                this.list.get(((Number) obj).intValue());
                return null;
            case 10:
                this.list.get(((Number) obj).intValue());
                return null;
            case 11:
                this.list.get(((Number) obj).intValue());
                return null;
            case 12:
                this.list.get(((Number) obj).intValue());
                return null;
            case 13:
                this.list.get(((Number) obj).intValue());
                return null;
            case 14:
                this.list.get(((Number) obj).intValue());
                return null;
            case 15:
                this.list.get(((Number) obj).intValue());
                return null;
            case 16:
                this.list.get(((Number) obj).intValue());
                return null;
            case 17:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
