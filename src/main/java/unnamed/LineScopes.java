package unnamed;

/**
 * The LINE scopes SocialLoginActivity asks for at sign-in: the profile, whose access token the
 * server's LINE connect and sign-up endpoints take.
 */
public final class LineScopes {
    public static final String[] loginScopes = {"profile"};

    private LineScopes() {
    }
}
