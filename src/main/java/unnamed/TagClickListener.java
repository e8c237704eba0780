/*
 * On click, passes the holder's c value, cast to Tag, to x on the ClickHandler held in the
 * holder's b field. holder must be set before the first click, or onClick throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.Tag;

public final class TagClickListener implements View.OnClickListener {
    public FileRecord holder;

    public TagClickListener() {
    }

    @Override 
    public void onClick(View view) {
        FileRecord cellTagHolder = this.holder;
        cellTagHolder.getClass();
        view.getClass();
        ((ClickHandler) cellTagHolder.b).x((Tag) cellTagHolder.c);
    }
}
