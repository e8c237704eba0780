package unnamed;

/**
 * Forwards one value to two callbacks and always returns Unit.
 */
public final class ChainedCallback implements nx4 {
    public final nx4 first;
    public final nx4 second;
    public final int mode;

    public ChainedCallback(nx4 first, nx4 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        uuc unit = uuc.a;
        nx4 second = this.second;
        nx4 first = this.first;
        switch (mode) {
            case 0:
                // Mode 0 sends the value to first. A true value also sends false to second, and
                // false reaches only first. A null value throws on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                first.invoke(Boolean.valueOf(booleanValue));
                if (booleanValue) {
                    second.invoke(Boolean.FALSE);
                    break;
                }
                break;
            case 1:
                // All other modes call first and then second with the same value.
                first.invoke(obj);
                second.invoke(obj);
                break;
            default:
                first.invoke(obj);
                second.invoke(obj);
                break;
        }
        return unit;
    }
}
