package unnamed;

/** The group chat owner request: ownerAdapter (made on first use) reads GroupchatOwner. */
public class GroupchatOwnerApi {
    public final LazyValue ownerAdapter;

    public GroupchatOwnerApi(LazyValue ownerAdapter) {
        this.ownerAdapter = ownerAdapter;
    }
}
