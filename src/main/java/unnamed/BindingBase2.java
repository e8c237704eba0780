package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import tv.quasalia.widget.CircleNetworkImageView;

/**
 * The binding base of layout dialog_mirroring_broadcasst_prepare (the androidx generated-binding form): its views, its variables and inflate/bind; LiveRoomFollowBinding fills it in.
 */
public abstract class BindingBase2 extends DataBindingBase2 {
    public final TextView comment;
    public final TextView follow;
    public final TextView songText;
    public final EditText chatContent;
    public final CircleNetworkImageView livingIcon;
    public final Switch latest;
    public final TextView liveBroadcast;
    public final LinearLayout clickableLayout;
    public final CircleNetworkImageView gameTitleImage;
    public final LinearLayout shareLayout;
    protected BackgroundModel liveModel;
    protected BackgroundModel bgModelChatModel;
    protected BackgroundModel bgModelPerson;
    protected BackgroundModel bgModelProgress;
    protected BackgroundModel selectedButtonSource;
    protected BackgroundModel selectedButtonSource5;
    protected GiftViewModel2 viewModel;

    protected BindingBase2(Object bindingComponent, View root, TextView comment, TextView follow, TextView songText, EditText chatContent, CircleNetworkImageView livingIcon, Switch latest, TextView liveBroadcast, LinearLayout clickableLayout, CircleNetworkImageView gameTitleImage, LinearLayout shareLayout) {
        super(bindingComponent, root, 14);
        this.comment = comment;
        this.follow = follow;
        this.songText = songText;
        this.chatContent = chatContent;
        this.livingIcon = livingIcon;
        this.latest = latest;
        this.liveBroadcast = liveBroadcast;
        this.clickableLayout = clickableLayout;
        this.gameTitleImage = gameTitleImage;
        this.shareLayout = shareLayout;
    }

    public abstract void setBgModel(BackgroundModel liveModel);

    public abstract void setBgModelChatModel(BackgroundModel bgModelChatModel);

    public abstract void setBgModelPerson(BackgroundModel bgModelPerson);

    public abstract void setBgModelProgress(BackgroundModel bgModelProgress);

    public abstract void setBgModelSelectedButtonSource(BackgroundModel selectedButtonSource);

    public abstract void setBgModelSelectedButtonSource5(BackgroundModel selectedButtonSource5);

    public abstract void setViewModel(GiftViewModel2 viewModel);

    public static BindingBase2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_mirroring_broadcasst_prepare, parent, attachToParent);
    }

    public static BindingBase2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
