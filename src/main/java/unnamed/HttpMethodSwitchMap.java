/*
 * Maps RequestMethod ordinals to switch case numbers: GET to 1, POST to 2, every other constant to
 * 0.
 */
package unnamed;

public abstract class HttpMethodSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RequestMethod.values().length];
        iArr[RequestMethod.GET.ordinal()] = 1;
        iArr[RequestMethod.POST.ordinal()] = 2;
        $EnumSwitchMapping$0 = iArr;
    }
}
