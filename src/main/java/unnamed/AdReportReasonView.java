/*
 * Builds a white, vertical content view for AdReportDialogActivity: one centered, tappable text
 * row for each Pair in the list, showing the pair's first element, then a 5dp spacer and a
 * rounded, outlined Cancel button. Each row's click listener is made from its whole pair, and the
 * cancel listener is made from this view. All pixel sizes come from the third constructor
 * argument, while the field keeps the fourth.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvovia.ad.AdReportDialogActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdReportReasonView extends LinearLayout {
    /**
     * Holds the fourth constructor argument; the constructor itself converts every size with the
     * third one.
     */
    public final DelegatingCallback dimens;

    public AdReportReasonView(AdReportDialogActivity adReportDialogActivity, ArrayList arrayList, DelegatingCallback dimens, DelegatingCallback dimens2) {
        super(adReportDialogActivity);
        this.dimens = dimens2;
        setOrientation(1);
        int padding = dimens.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(-1);
        // Each element must be a Pair whose first value is a String, or the casts below throw.
        Iterator<Pair> it = ((ArrayList<Pair>) arrayList).iterator();
        while (it.hasNext()) {
            Pair next = it.next();
            String str = (String) next.first;
            ViewClickListener onClickListener = new ViewClickListener(next, 5);
            TextView textView = new TextView(adReportDialogActivity);
            int verticalPadding = dimens.dpToPx(8);
            int horizontalPadding = dimens.dpToPx(16);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setText(str);
            textView.setTextColor(-16777216);
            textView.setGravity(17);
            textView.setOnClickListener(onClickListener);
            textView.setClickable(true);
            textView.setFocusable(true);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setColor(-1);
            // -1 is opaque white and -3355444 is light gray (0xFFCCCCCC), so the row stays flat
            // white and shows a gray ripple only when pressed.
            textView.setBackground(new RippleDrawable(ColorStateList.valueOf(-3355444), shapeDrawable, null));
            addView(textView);
        }
        View view = new View(adReportDialogActivity);
        // -1 is MATCH_PARENT, so the spacer spans the full width and only adds a 5dp vertical gap
        // above the button.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, dimens.dpToPx(5)));
        addView(view);
        String string = adReportDialogActivity.getString(android.R.string.cancel);
        ViewClickListener cancelListener = new ViewClickListener(this, 6);
        Button button = new Button(adReportDialogActivity);
        button.setText(string);
        button.setTextColor(-16777216);
        button.setOnClickListener(cancelListener);
        // Clearing the state-list animator and the elevation removes the default raised button
        // shadow, so only the outlined white background is drawn.
        button.setStateListAnimator(null);
        button.setElevation(0.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(dimens.dpToPx(8));
        gradientDrawable.setStroke(dimens.dpToPx(2), -3355444);
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(-3355444), gradientDrawable, null));
        addView(button);
    }
}
