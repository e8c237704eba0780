/*
 * Immutable record of an access token, its refresh token, its lifetime in milliseconds and the
 * client-side time it was issued. It compares by value, and its string form masks both token
 * strings. Both strings must be non-null, because equals and hashCode call methods on them without
 * a null check.
 */
package unnamed;

public final class AccessToken2 {
    public final String accessToken;
    public final long expiresInMillis;
    public final long issuedClientTimeMillis;
    public final String refreshToken;

    public AccessToken2(long expiresInMillis, String accessToken, long issuedClientTimeMillis, String refreshToken) {
        this.accessToken = accessToken;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
        this.refreshToken = refreshToken;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof; the class is final, so in practice this
        // only rejects null and objects of other types.
        if (obj == null || AccessToken2.class != obj.getClass()) {
            return false;
        }
        AccessToken2 accessToken2 = (AccessToken2) obj;
        return this.expiresInMillis == accessToken2.expiresInMillis && this.issuedClientTimeMillis == accessToken2.issuedClientTimeMillis && this.accessToken.equals(accessToken2.accessToken) && this.refreshToken.equals(accessToken2.refreshToken);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are combined in the order accessToken, expiresInMillis, issuedClientTimeMillis,
        // refreshToken, multiplying by 31 between steps. Each long is folded to an int by XOR of
        // its high and low 32 bits; for example, 0x1_0000_0002 folds to 1 ^ 2 = 3.
        int hashCode = this.accessToken.hashCode() * 31;
        long expires = this.expiresInMillis;
        long issued = this.issuedClientTimeMillis;
        return ((((hashCode + ((int) (expires ^ (expires >>> 32)))) * 31) + ((int) ((issued >>> 32) ^ issued))) * 31) + this.refreshToken.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The token values are written as '#####', so the returned string never contains either
        // token.
        StringBuilder sb = new StringBuilder("InternalAccessToken{accessToken='#####', expiresInMillis=");
        sb.append(this.expiresInMillis);
        sb.append(", issuedClientTimeMillis=");
        return HashCombiner.appendTail(this.issuedClientTimeMillis, ", refreshToken='#####'}", sb);
    }
}
