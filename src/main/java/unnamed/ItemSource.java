/*
 * Indexed item contract: count, lookup by index or value, composable binding; labels default to
 * null.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public interface ItemSource {

    default public Object getItemLabel(int index) {
        return null;
    }

    int getCount();

    Object getItem(int index);

    int indexOf(Object keys);

    void bindItem(int index, Object item, Composer composer, int composerInt);
}
