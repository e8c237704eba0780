package unnamed;

import android.view.View;

/** The user page profile's link row (UserPageProfileBinding.linkInclude): the text that shows the profile's homepage link. */
public final class UserPageLinkBinding {
    public final View textView;

    public UserPageLinkBinding(View textView) {
        this.textView = textView;
    }
}
