package unnamed;

public class FunctionRef extends xy4 {
    /**
     * Supplies x51.NO_RECEIVER as the receiver. Note that super takes i2 before cls.
     */
    public FunctionRef(int i, Class cls, String str, String str2, int i2) {
        super(i, i2, cls, x51.NO_RECEIVER, str, str2);
    }

    public FunctionRef(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
