/*
 * Checked billing exception that carries a BillingResult. The int-and-message constructors build
 * that result, and the exception's message is taken from the result's getMessage.
 */
package tv.quasalia.service.iab;

public class IabException extends Exception {
	BillingResult result;

	public IabException(BillingResult r) {
		this(r, null);
	}

	public IabException(int response, String message) {
		this(new BillingResult(response, message));
	}

	public IabException(BillingResult r, Exception cause) {
		super(r.getMessage(), cause);
		result = r;
	}

	public IabException(int response, String message, Exception cause) {
		this(new BillingResult(response, message), cause);
	}

	public BillingResult getResult() {
		return result;
	}
}
