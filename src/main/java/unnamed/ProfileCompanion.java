package unnamed;

/** UserProfileState's companion; the shrinker left no members in it. */
public final class ProfileCompanion {
}
