/*
 * Maps an integer action id, fixed at construction, to one command on the controller's timeline
 * player each time an event arrives.
 */
package unnamed;

public final class PlayerActionHandler implements EventListener2 {
  public final int actionId;
  public final PlayerActionHandlerController controller;

  public PlayerActionHandler(PlayerActionHandlerController controller, int actionId) {
    this.actionId = actionId;
    this.controller = controller;
  }

  @Override
  public final void onEvent(RemoteController remoteController) {
    // Ids 0 to 5, 7 and 8 each call one player method directly, so the player must not be null for
    // them. Id 9 goes to the timeline's play request handler, id 6 toggles between play and pause,
    // and any other id pauses.
    switch (actionId) {
      case 2:
        controller.timeline.player.seekToPrevious();

        return;

      case 6:
        Timeline2 timeline = controller.timeline;
        PlayerHolder player = timeline.player;
        // If the play button should show, the play press is handled. Otherwise pause runs, but
        // only when a player exists and command 1 is available.
        if (PlaybackUtils.shouldShowPlayButton(player, timeline.playIfSuppressed))
          PlaybackUtils.handlePlayButton(player);
        else if (player != null && player.isCommandAvailable(1))
          player.pause();

        return;

      case 7:
        controller.timeline.player.seekToNextMediaItem();

        return;

      case 9:
        controller.timeline.handlePlayRequest(remoteController, true);

        return;

      case 1:
        controller.timeline.player.seekToNext();

        return;

      case 0:
        controller.timeline.player.stop();

        return;

      case 8:
        controller.timeline.player.seekToPreviousMediaItem();

        return;

      case 3:
        controller.timeline.player.seekForward();

        return;

      case 4:
        controller.timeline.player.prepare();

        return;

      case 5:
        controller.timeline.player.seekBack();

        return;
      default: {
        PlayerHolder currentPlayer = controller.timeline.player;
        // The same guarded pause as id 6: nothing happens when there is no player or when command
        // 1 is unavailable.
        if (currentPlayer != null && currentPlayer.isCommandAvailable(1))
          currentPlayer.pause();
        break;
      }
    }
  }
}
