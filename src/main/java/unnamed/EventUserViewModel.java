package unnamed;

import java.util.List;

/** Written from its caller (`EventUserListBinding`'s variable: the participated events list's users and flags); in no file of the tree. */
public final class EventUserViewModel {
    public boolean hasUsers;
    public List users;
    public boolean showFooter;
}
