/*
 * Feed categories, each with a string key; RECOMMEND's key differs from its name.
 */
package unnamed;

public enum FeedCategory {
    OWNED("owned"),
    SUBSCRIBED("subscribed"),
    FOLLOW("follow"),
    RECOMMEND("popular");

    public final String key;

    FeedCategory(String str) {
        this.key = str;
    }
}
