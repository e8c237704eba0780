/*
 * Single-method listener that is handed the chosen EventGenre.
 */
package unnamed;

import tv.quasalia.service.data.EventGenre;

public interface GenreSelectListener {
    void onGenreSelected(EventGenre genre);
}
