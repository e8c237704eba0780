package unnamed;

import android.view.View;

/** Something a forwarding click listener (ClickForwarder9) hands its clicks to. */
public interface ClickHandler {
    void onClick(View view);
}
