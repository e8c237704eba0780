package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout activity_signup_home (SignupHomeActivity, the first screen of a user with no login). */
public final class ActivitySignupHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout buttonContainer;
    public final Button facebookButton;
    public final Button twitterButton;
    public final Button lineButton;
    public final ComposeView videoBackgroundView;
    public final TextView descriptionText;
    public final ImageView backgroundImage;
    public final TextView mailSignupText;
    public final Button mailLoginButton;

    public ActivitySignupHomeBinding(FrameLayout rootView, LinearLayout buttonContainer, Button facebookButton,
            Button twitterButton, Button lineButton, ComposeView videoBackgroundView, TextView descriptionText,
            ImageView backgroundImage, TextView mailSignupText, Button mailLoginButton) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.lineButton = lineButton;
        this.videoBackgroundView = videoBackgroundView;
        this.descriptionText = descriptionText;
        this.backgroundImage = backgroundImage;
        this.mailSignupText = mailSignupText;
        this.mailLoginButton = mailLoginButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
