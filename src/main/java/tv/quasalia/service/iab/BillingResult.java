package tv.quasalia.service.iab;

/** The outcome of a billing call: its response code and a message (IabException carries one). */
public class BillingResult {
    public final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
