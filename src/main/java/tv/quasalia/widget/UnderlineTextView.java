/*
 * A text view that underlines and recolours the first occurrence of a chosen substring every time
 * text is set. The substring and colour can come from layout attributes, after which the current
 * text is set again so the span is applied.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import tv.quasalia.android.R;

public class UnderlineTextView extends androidx.appcompat.widget.AppCompatTextView {
    private String underlineText;
    private int underlineColor;

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        if (a != null) {
            // Index 1 holds the substring's string resource and index 0 its colour, which defaults
            // to the current text colour; -1 marks that no resource is given.
            int textId = a.getResourceId(1, -1);
            if (textId >= 0) {
                String text = context.getString(textId);
                setUnderlineText(text);
            }
            int color = a.getColor(0, getCurrentTextColor());
            setUnderlineColor(color);

            // The superclass constructor set the text before these settings existed, so it is set
            // again here to apply them.
            CharSequence text = getText();
            setText(text);

            a.recycle();
        }
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 指定文字列に下線を引く
     *
     * @param text 文字列
     */
    public void setUnderlineText(String text) {
        // Takes effect on the next setText; text already shown keeps its old spans.
        underlineText = text;
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The single-argument setText of TextView passes through this overload, so the span is
        // applied on every path.
        CharSequence spaned = applyUnderline(text);
        super.setText(spaned, type);
    }

    private CharSequence applyUnderline(CharSequence text) {
        String target = underlineText;
        if (!TextUtils.isEmpty(target) && text != null) {
            // Only the first match gets spans; for example, the text "see terms and terms" with
            // target "terms" is spanned from 4 to 9.
            int index = text.toString().indexOf(target);
            if (index >= 0) {
                SpannableString spanText = new SpannableString(text);
                int end = index + target.length();
                spanText.setSpan(new UnderlineSpan(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new ForegroundColorSpan(underlineColor), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanText;
            }
        }
        // Null text, an empty target or no match returns the text unchanged.
        return text;
    }
}
