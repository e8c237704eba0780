/*
 * Looks up a size-related object either by index or by an Android Size.
 */
package unnamed;

import android.util.Size;

public interface SizeMapper {
    Object getSize(int index);

    Object forSize(Size size);
}
