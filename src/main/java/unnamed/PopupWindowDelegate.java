/*
 * Operations a popup list must provide: showing state and dismissal, adapter and selection, title,
 * background, width, height and offsets.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowDelegate {
    void dismiss();

    Drawable getBackground();

    int getSelectedPosition();

    CharSequence getTitle();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setOffsets(int i, int i2);

    void setSelection(int i);

    void setTitle(CharSequence charSequence);

    void setWidth(int i);

    void setHeight(int i);
}
