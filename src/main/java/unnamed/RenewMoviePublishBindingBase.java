package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import tv.quasalia.widget.NetworkImageView;

/**
 * The binding base of layout activity_renew_movie_publish (the androidx generated-binding form): its views, its variables and inflate/bind; RenewMoviePublishBinding fills it in.
 */
public abstract class RenewMoviePublishBindingBase extends DataBindingBase2 {
    public final ComposeView header;
    public final TextView lengthCountText;
    public final TextView retryButton;
    public final TextView submitButton;
    public final View scopeBackground;
    public final ConstraintLayout publicOptionLayout;
    public final TextView publishLabelText;
    public final LinearLayout editButtonLayout;
    public final View thumbnailBackground;
    public final View thumbnailFrame;
    public final NetworkImageView thumbnailView;  // RoundNetworkImageView once that class compiles
    public final EditText titleEditText;
    public final View titleInputBackground;
    public final ImageView scopeIcon;
    public final TextView scopeLabel;
    public final TextView confirmButton;
    public final View bottomSpace;
    public final View switchBackground;
    public final ConstraintLayout shareLayout;
    public final SwitchMaterial shareSwitch;
    protected RenewMoviePublishViewModel viewModel;
    /** The views RenewMoviePublishActivity reads under its binding's names: the compose header, the top UI and the description area. */
    public final ComposeView composeView;
    public final View topUi;
    public final View descriptionArea;

    protected RenewMoviePublishBindingBase(Object bindingComponent, View root, ComposeView header, TextView lengthCountText, TextView retryButton, TextView submitButton, View scopeBackground, ConstraintLayout publicOptionLayout, TextView publishLabelText, LinearLayout editButtonLayout, View thumbnailBackground, View thumbnailFrame, NetworkImageView thumbnailView, EditText titleEditText, View titleInputBackground, ImageView scopeIcon, TextView scopeLabel, TextView confirmButton, View bottomSpace, View switchBackground, ConstraintLayout shareLayout, SwitchMaterial shareSwitch) {
        super(bindingComponent, root, 10);
        this.header = header;
        this.lengthCountText = lengthCountText;
        this.retryButton = retryButton;
        this.submitButton = submitButton;
        this.scopeBackground = scopeBackground;
        this.publicOptionLayout = publicOptionLayout;
        this.publishLabelText = publishLabelText;
        this.editButtonLayout = editButtonLayout;
        this.thumbnailBackground = thumbnailBackground;
        this.thumbnailFrame = thumbnailFrame;
        this.thumbnailView = thumbnailView;
        this.titleEditText = titleEditText;
        this.titleInputBackground = titleInputBackground;
        this.scopeIcon = scopeIcon;
        this.scopeLabel = scopeLabel;
        this.confirmButton = confirmButton;
        this.bottomSpace = bottomSpace;
        this.switchBackground = switchBackground;
        this.shareLayout = shareLayout;
        this.shareSwitch = shareSwitch;
        this.composeView = header;
        this.topUi = header;
        this.descriptionArea = titleEditText;
    }

    public abstract void setViewModel(RenewMoviePublishViewModel viewModel);

    /** The activity's name of the view model variable. */
    public RenewMoviePublishViewModel getRenewMoviePublishManager() {
        return viewModel;
    }

    public void setRenewMoviePublishManager(RenewMoviePublishViewModel viewModel) {
        setViewModel(viewModel);
    }

    public static RenewMoviePublishBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_renew_movie_publish, parent, attachToParent);
    }

    public static RenewMoviePublishBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
