/*
 * Holds one shared RankingListener, built with 0, as DEFAULT_LIMIT.
 */
package unnamed;

public abstract class Constants3 {
    public static final RankingListener DEFAULT_LIMIT = new RankingListener(0);
}
