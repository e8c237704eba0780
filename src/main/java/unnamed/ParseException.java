package unnamed;

/** An API answer that did not parse into its model (the parser gave null or failed). */
public class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
