package unnamed;

/** What a PlayerSessionState animator set tells when all of its animations have ended. */
public interface PlayerEventFlag {
    void onAnimationsEnded();
}
