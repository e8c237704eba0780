package unnamed;

/**
 * Two owner kinds a movie can have: MY and USER.
 */
public enum MovieOwnerType {
    MY,
    USER
}
