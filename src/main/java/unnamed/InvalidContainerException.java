/*
 * Fragment error for placing a fragment in an unsuitable container. It keeps the container and
 * builds its message from the type code.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class InvalidContainerException extends FragmentException {
    public final ViewGroup container;

    public InvalidContainerException(Fragment attemptedFrag, ViewGroup attemptedContainer, int type) {
        super(attemptedFrag, buildMessage(attemptedFrag, attemptedContainer, type));
        this.container = attemptedContainer;
    }

    private static String buildMessage(Fragment fragment, ViewGroup container, int type) {
        // Type 1 reports a container that is not a FragmentContainerView. Any other type reports
        // use of the <fragment> tag.
        switch (type) {
            case 1:
                return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
            default:
                return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        }
    }
}
