package unnamed;

/**
 * An item that IdMatchContinuation kind 0 matches by its room's id. No file of the tree shows
 * what makes it.
 */
public class RoomEntry {
    public final Room room;

    public RoomEntry(Room room) {
        this.room = room;
    }

    public static class Room {
        public final long id;

        public Room(long id) {
            this.id = id;
        }
    }
}
