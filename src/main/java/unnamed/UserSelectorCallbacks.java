package unnamed;

/**
 * What a user list tells when a row's user is chosen: the row is stored first (setRow), then
 * onUserSelected gets the user's id (CrossSearchUserSelector logs the row with the selection).
 */
public interface UserSelectorCallbacks {
    void onUserSelected(long userId);

    void setRow(int row);

    int getRow();
}
