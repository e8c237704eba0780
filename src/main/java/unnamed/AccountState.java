package unnamed;

/**
 * Written from its callers (in no file of the tree): whether the signed-in account is restricted,
 * which MyPageMenuListener checks before opening the account screen. Nothing in the tree sets it.
 */
public final class AccountState {
    private static final AccountState INSTANCE = new AccountState();

    public boolean restricted;

    public static AccountState get() {
        return INSTANCE;
    }
}
