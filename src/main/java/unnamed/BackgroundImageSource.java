package unnamed;

/**
 * Written from its callers SetBackgroundImage, BackgroundColorAction, LoadAvatarEvent and AvatarBroadcastCollector (the last two left out: nothing creates them); in no file of the tree: the type of the avatar background's events; no member is called on it.
 */
public interface BackgroundImageSource {
}
