/*
 * Holds a result code together with an optional name or an optional byte payload. Each constructor
 * sets the code and leaves the fields it does not take as null.
 */
package unnamed;

public final class ResultValue {
    public final int code;
    public final String name;
    public final byte[] payload;

    public ResultValue(String str, int i) {
        this.name = str;
        this.code = i;
        this.payload = null;
    }

    public ResultValue(int i) {
        this.name = null;
        this.code = i;
        this.payload = null;
    }

    public ResultValue(int i, byte[] bArr) {
        this.name = null;
        this.code = i;
        this.payload = bArr;
    }
}
