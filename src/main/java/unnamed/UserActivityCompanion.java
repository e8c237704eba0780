package unnamed;

/** UserActivity's companion (see UserProfileIntents) under the name UserFlowCollector uses. */
public class UserActivityCompanion extends UserProfileIntents {
}
