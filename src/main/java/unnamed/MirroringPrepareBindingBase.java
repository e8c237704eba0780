package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import tv.quasalia.widget.DotsIndicatorView;

/**
 * The binding base of layout dialog_mirroring_broadcast_tutorial (the androidx generated-binding form): its views, its variables and inflate/bind; MirroringPrepareBindingImpl fills it in.
 */
public abstract class MirroringPrepareBindingBase extends DataBindingBase2 {
    public final CheckBox hideAgainCheckBox;
    public final TextView pageFourText;
    public final ConstraintLayout prepareRoot;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final DotsIndicatorView dotsIndicator;
    public final TextView nextButton;
    public final TextView scriptText;
    public final TextView descText;
    public final FrameLayout prepareFrame;
    protected BackgroundModel mStartBg;
    protected BackgroundModel mEndBg;
    protected PrepareViewModel mVm;

    protected MirroringPrepareBindingBase(Object bindingComponent, View root, CheckBox hideAgainCheckBox, TextView pageFourText, ConstraintLayout prepareRoot, LinearLayout firstPanel, LinearLayout secondPanel, ImageView firstImage, ImageView secondImage, DotsIndicatorView dotsIndicator, TextView nextButton, TextView scriptText, TextView descText, FrameLayout prepareFrame) {
        super(bindingComponent, root, 9);
        this.hideAgainCheckBox = hideAgainCheckBox;
        this.pageFourText = pageFourText;
        this.prepareRoot = prepareRoot;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.dotsIndicator = dotsIndicator;
        this.nextButton = nextButton;
        this.scriptText = scriptText;
        this.descText = descText;
        this.prepareFrame = prepareFrame;
    }

    public abstract void setStartBg(BackgroundModel mStartBg);

    public abstract void setEndBg(BackgroundModel mEndBg);

    public abstract void setVm(PrepareViewModel mVm);

    public static MirroringPrepareBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_mirroring_broadcast_tutorial, parent, attachToParent);
    }

    public static MirroringPrepareBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
