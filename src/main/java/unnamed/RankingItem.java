package unnamed;

/**
 * A ranked user's cell as CardItemBinding's ranking layout (cell_user_ranking_grid, variant 3) binds
 * it: the rank, image, name and the cell's click. RankingUserProfile is the one such item (its
 * observable ids 276/272/274 are the ones the binding listens to); its rank, image and name getters
 * give the binding's.
 */
public abstract class RankingItem extends SnapshotDriver {
    /** The cell's click; null leaves the cell without a click listener. */
    public RankingClickHandler clickHandler;

    public abstract int getRank();

    public abstract String getProfileImage();

    public abstract String getProfileName();

    public final String getImageUrl() {
        return getProfileImage();
    }

    public final String getName() {
        return getProfileName();
    }
}
