package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.UnitTextView;

/**
 * The binding base of layout fragment_movie_gift_item_list (the androidx generated-binding form): its views, its variables and inflate/bind; MovieGiftItemBindingImpl fills it in.
 */
public abstract class MovieGiftItemBinding extends DataBindingBase2 {
    public final TextView reloadText;
    public final UnitTextView coinCountText;
    public final ImageView playButton;
    public final ImageView helpButton;
    public final RecyclerView giftList;
    public final ConstraintLayout selectedItemLayout;
    public final View dividerView;
    public final FadeDotSpinner loadingSpinner;
    public final EditText textInput;  // UnfocusableEditText once that class compiles
    public final AbstractComposeView bonusView;  // MovieGiftItemListBonusView once that class compiles
    public final NetworkImageView itemImage;
    public final ImageView closeButton;
    public final RecyclerView bonusList;
    protected BackgroundModel firstBgModel;
    protected BackgroundModel fourthBgModel;
    protected BackgroundModel secondBgModel;
    protected BackgroundModel thirdBgModel;
    protected Boolean flag;
    protected Object viewModel;  // MovieGiftViewModel once that class compiles
    protected View.OnClickListener reloadClickListener;
    protected View.OnClickListener playClickListener;
    protected Object recordModel;  // FragmentViewModel2 once that class compiles
    protected Object user;  // User once that class compiles

    protected MovieGiftItemBinding(Object bindingComponent, View root, TextView reloadText, UnitTextView coinCountText, ImageView playButton, ImageView helpButton, RecyclerView giftList, ConstraintLayout selectedItemLayout, View dividerView, FadeDotSpinner loadingSpinner, EditText textInput, AbstractComposeView bonusView, NetworkImageView itemImage, ImageView closeButton, RecyclerView bonusList) {
        super(bindingComponent, root, 8);
        this.reloadText = reloadText;
        this.coinCountText = coinCountText;
        this.playButton = playButton;
        this.helpButton = helpButton;
        this.giftList = giftList;
        this.selectedItemLayout = selectedItemLayout;
        this.dividerView = dividerView;
        this.loadingSpinner = loadingSpinner;
        this.textInput = textInput;
        this.bonusView = bonusView;
        this.itemImage = itemImage;
        this.closeButton = closeButton;
        this.bonusList = bonusList;
    }

    public abstract void setFirstBgModel(BackgroundModel firstBgModel);

    public abstract void setFourthBgModel(BackgroundModel fourthBgModel);

    public abstract void setSecondBgModel(BackgroundModel secondBgModel);

    public abstract void setThirdBgModel(BackgroundModel thirdBgModel);

    public abstract void setFlag(Boolean flag);

    public abstract void setViewModel(Object viewModel);  // MovieGiftViewModel

    public abstract void setReloadClickListener(View.OnClickListener reloadClickListener);

    public abstract void setPlayClickListener(View.OnClickListener playClickListener);

    public abstract void setRecordModel(Object recordModel);  // FragmentViewModel2

    public abstract void setUser(Object user);  // User

    public static MovieGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_movie_gift_item_list, parent, attachToParent);
    }

    public static MovieGiftItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
