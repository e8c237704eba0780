/*
 * Exception whose message is the given text, a space, then the input format's string form. The
 * one-argument constructor uses "Unhandled input format:" as the text.
 */
package unnamed;

public final class UnhandledInputFormatException extends Exception {

    public UnhandledInputFormatException(String errorMessage, InputFormat inputFormat) {
        super(errorMessage + " " + inputFormat);
    }

    public UnhandledInputFormatException(InputFormat inputFormat) {
        this("Unhandled input format:", inputFormat);
    }
}
