package unnamed;

/**
 * The view state a LiveTeamHolder (a team row of the event ranking) carries beside its bound
 * values. Nothing reads it yet: it gets its members when a caller that reads them compiles.
 */
public final class TeamViewState {
}
