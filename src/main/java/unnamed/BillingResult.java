/*
 * Carries a billing status, response code and debug message, and hands out a builder already set
 * to response code 0 and an empty debug message.
 */
package unnamed;

final public class BillingResult {
    public int status;

    public int responseCode;

    public String debugMessage;

    /**
     * @return A fully default {@link BillingResultBuilder} Builder instance.
     */
    public static BillingResultBuilder createDefault() {
        BillingResultBuilder result = new BillingResultBuilder();

        // Set defaults.
        result.responseCode = 0;
        result.debugMessage = "";

        return result;
    }

    @Override
    public final String toString() {
        // Renders the response code through a Play Billing internal helper and joins it with the
        // debug message.
        return StringUtils.concat("Response Code: ", com.google.android.gms.internal.play_billing.zzc.zzk(responseCode),
                ", Debug Message: ", debugMessage);
    }
}
