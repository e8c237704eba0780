package unnamed;

/** FanclubChatActivity's companion (its Companion's type), under the name ActionDispatcher uses. */
public class FanclubChatCompanion extends FanclubChatLauncher {
}
