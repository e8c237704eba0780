/*
 * Unchecked exception that wraps errors raised while the app runs, built from a message, a cause,
 * or both.
 */
package unnamed;

/**
 稼働中に発生する例外をラップするクラス
 **/
public class AppRuntimeException extends RuntimeException{
    static final long serialVersionUID = -4086729973971783390L;
    public AppRuntimeException(String message) {
        super(message);
    }
    public AppRuntimeException(String message,Throwable cause) {
        super(message,cause);
    }
    public AppRuntimeException(Throwable cause) {
        super(cause);
    }
}
