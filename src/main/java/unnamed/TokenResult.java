/*
 * Value object for a token, its expiration timestamp and an int response code, with equals,
 * hashCode and toString over all three. createDefault builds a ConfigHolder6, not a TokenResult,
 * with secondary set to 0.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static ConfigHolder6 createDefault() {
        ConfigHolder6 builder = new ConfigHolder6(2, (char) 0);
        builder.secondary = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult other = (TokenResult) obj;
            String token = this.token;
            // Two null tokens count as equal; otherwise String.equals decides.
            if (token == null ? other.token == null : token.equals(other.token)) {
                if (this.tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                    int code = this.responseCode;
                    int otherCode = other.responseCode;
                    // A code of 0 equals only 0; any other pair of codes is compared by d71.c.
                    if (code == 0 ? otherCode == 0 : d71.c(code, otherCode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // Mixes with the multiplier 1000003: the token hash (0 for null), then the expiration
        // folded to 32 bits by XOR of its two halves, then the code through d71.D, or 0 when the
        // code is 0.
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        int code = this.responseCode;
        return ((hash ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ (code != 0 ? d71.D(code) : 0);
    }

    @Override
    public final String toString() {
        // Codes 1, 2 and 3 print as OK, BAD_CONFIG and AUTH_ERROR; any other code, including 0,
        // prints as null.
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + (this.responseCode != 1 ? this.responseCode != 2 ? this.responseCode != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK") + "}";
    }
}
