package unnamed;

import android.view.View;

/**
 * The parent and child bounds along one axis that a visibility check compares (TypedHolder2's
 * findFirstMatchingView and isFullyVisible).
 */
public interface NotificationHandler {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
