package unnamed;

/**
 * The listener of a user list's manage buttons (UserListView.managerListener). Nothing sets or calls
 * it in the tree yet, so it has no members.
 */
public interface ManagerListener {
}
