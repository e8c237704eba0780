/*
 * Observes values and writes them into text views looked up through its host, with kind choosing
 * the view. Kinds 0 and 1 pass a string to the host's getFormattedString for the timeline header
 * title or the action notification text. Any other kind shows the label resource of a profile
 * selection, and a null selection leaves the search word text unchanged.
 */
package unnamed;

import android.widget.TextView;
import androidx.lifecycle.Observer;

public final class TextBinder implements Observer {
    public final int kind;
    public final BinderHost holder;

    public TextBinder(BinderHost binderHost, int i) {
        this.kind = i;
        this.holder = binderHost;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String t = (String) obj;
                ((TextView) this.holder.findView(R.id.tv_timeline_header_title)).setText(this.holder.getFormattedString(2131427390, t));
                return;
            case 1:
                String t2 = (String) obj;
                ((TextView) this.holder.findView(R.id.tv_action_notify)).setText(this.holder.getFormattedString(2131427389, t2));
                return;
            default:
                ProfileSelection selection = (ProfileSelection) obj;
                if (selection != null) {
                    int labelRes = selection.labelRes;
                    ((TextView) this.holder.findView(R.id.tv_search_word)).setText(this.holder.getResources().getString(labelRes));
                    return;
                }
                return;
        }
    }
}
