package unnamed;

/** UserActivity's companion (see UserProfileIntents) as the type of UserActivity.Companion. */
public class UserActivityLauncher extends UserActivityCompanion {
}
