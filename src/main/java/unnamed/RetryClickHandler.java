package unnamed;

import android.view.View;

/**
 * Written from SectionHeaderView (in no file of the tree): the karaoke section header's retry. A
 * tap asks the header's listener for the section again, as the song list does when the header is
 * first shown: the section is marked requested and no longer pending, and the header shows it.
 */
public final class RetryClickHandler implements View.OnClickListener {
    public final SectionHeaderView header;
    public final int kind;

    public RetryClickHandler(SectionHeaderView header, int kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewEntry entry = header.content;
        if (entry == null) {
            return;
        }
        entry.pending = false;
        entry.attached = true;
        header.setContent(entry);
        SectionClickListener listener = header.listener;
        if (listener != null) {
            listener.loadSection(entry);
        }
    }
}
