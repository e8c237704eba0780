package unnamed;

/** ParseException under the name the answer parsers of the repositories throw and catch. */
public class ParseException2 extends ParseException {
    public ParseException2(String message) {
        super(message);
    }
}
