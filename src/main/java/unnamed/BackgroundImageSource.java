package unnamed;

/**
 * Written from its callers SetBackgroundImage, LoadAvatarEvent, BackgroundColorAction and AvatarBroadcastCollector (in no file of the tree): the type of the avatar background's events; no member is called on it.
 */
public interface BackgroundImageSource {
}
