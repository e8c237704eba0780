package unnamed;

import java.io.Serializable;

/** The page and sort that the followers screen opens with (both optional). */
public class MyFollowersParams implements Serializable {
    public final Integer initialPage;
    public final String initialSort;

    public MyFollowersParams(Integer initialPage, String initialSort) {
        this.initialPage = initialPage;
        this.initialSort = initialSort;
    }
}
