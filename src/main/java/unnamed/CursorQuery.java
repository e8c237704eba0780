/*
 * Contract for producing a Cursor from a content Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
   Cursor query(Uri uri);
}
