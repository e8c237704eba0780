/*
 * Lists graphics API choices with stable numeric codes. fromNumber maps a code back and returns
 * null for any unknown value, such as 3.
 */
package unnamed;

public enum GraphicsApi implements Numbered {
    ANY(0),
    OPENGL(1),
    OPENCL(2);

    public final int number;

    GraphicsApi(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    public static GraphicsApi fromNumber(int value) {
        switch (value) {
            case 0:
                return ANY;
            case 1:
                return OPENGL;
            case 2:
                return OPENCL;
            default:
                return null;
        }
    }
}
