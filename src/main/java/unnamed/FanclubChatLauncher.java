package unnamed;

/** FanclubChatActivity's companion, under the name ArchivePlayerLambda and FanclubApiTask use. */
public class FanclubChatLauncher {
}
