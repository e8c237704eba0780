package unnamed;

/**
 * Merges both contracts into one type and adds no members.
 */
public interface CompositeNode extends NodeContract, NodeObserver {
    /** The team row's selected team (TeamRowBinder hands it to its LiveEventRowController). */
    void updateTeam(tv.quasalia.service.data.LiveTeam team);

    /** The position of the row last tapped. */
    void setRow(int row);

    int getRow7();

    /** A tap on the team ranking list's row at position: keeps the row, then selects its team. */
    default void receiveEvent(int position, tv.quasalia.service.data.LiveTeam team) {
        setRow(position);
        updateTeam(team);
    }
}
