package unnamed;

/**
 * What a game title row's tap reaches (the first commit's RankingListener(adapter), a name the
 * build gives an interface): the list's adapter, whose listener gets the picked title.
 */
public final class GameTitleClickTarget {
    public final GameTitleAdapter target;

    public GameTitleClickTarget(GameTitleAdapter target) {
        this.target = target;
    }
}
