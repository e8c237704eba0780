package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;

/**
 * The binding base of layout dialog_medal_exchange (the androidx generated-binding form): its views, its variables and inflate/bind; LivegameCurrenciesBinding fills it in.
 */
public abstract class FragmentMedalExchangeBinding extends DataBindingBase2 {
    public final TextView coinCountText;
    public final TextView gemCountText;
    public final TextView gemCountUnitText;
    public final ImageView iconButton;
    public final TextView currenciesButton;
    public final ComposeView statusComposeView;
    public final AppCompatEditText queryEditText;
    public final TextView submitButton;
    public final TextView queryAmountText;
    public final TextView queryAmountConfirmText;
    public final TextView queryAmountUnitText;
    public final ComposeView overlayComposeView;
    public final Group contentGroup;
    public final TextView hintText;
    protected LivegameViewModel viewModel;

    protected FragmentMedalExchangeBinding(Object bindingComponent, View root, TextView coinCountText, TextView gemCountText, TextView gemCountUnitText, ImageView iconButton, TextView currenciesButton, ComposeView statusComposeView, AppCompatEditText queryEditText, TextView submitButton, TextView queryAmountText, TextView queryAmountConfirmText, TextView queryAmountUnitText, ComposeView overlayComposeView, Group contentGroup, TextView hintText) {
        super(bindingComponent, root, 7);
        this.coinCountText = coinCountText;
        this.gemCountText = gemCountText;
        this.gemCountUnitText = gemCountUnitText;
        this.iconButton = iconButton;
        this.currenciesButton = currenciesButton;
        this.statusComposeView = statusComposeView;
        this.queryEditText = queryEditText;
        this.submitButton = submitButton;
        this.queryAmountText = queryAmountText;
        this.queryAmountConfirmText = queryAmountConfirmText;
        this.queryAmountUnitText = queryAmountUnitText;
        this.overlayComposeView = overlayComposeView;
        this.contentGroup = contentGroup;
        this.hintText = hintText;
    }

    public abstract void setViewModel(LivegameViewModel viewModel);

    public static FragmentMedalExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_medal_exchange, parent, attachToParent);
    }

    public static FragmentMedalExchangeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
