/*
 * Caches the title, subtitle, two icon and edit-button views of one list item layout, found by id
 * once in the constructor. findViewById returns null for an id the layout lacks, so any field may
 * be null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.xmagic.R;

public final class ListItemViews {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editButton;

    public ListItemViews(View layout) {
        title = (TextView) layout.findViewById(android.R.id.text1);
        subtitle = (TextView) layout.findViewById(android.R.id.text2);
        icon = (ImageView) layout.findViewById(android.R.id.icon1);
        secondaryIcon = (ImageView) layout.findViewById(android.R.id.icon2);
        editButton = (ImageView) layout.findViewById(R.id.edit_query);
    }
}
