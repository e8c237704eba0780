// Stand-in for the beauty module's BeautySeekBar (never published): a SeekBar over [min, max].
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BeautySeekBar extends SeekBar {
    private int myMin;
    private int myMax = 100;

    public BeautySeekBar(Context context) {
        this(context, null);
    }

    public BeautySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyMin(int min) {
        myMin = min;
        setMax(myMax - myMin);
    }

    public void setMyMax(int max) {
        myMax = max;
        setMax(myMax - myMin);
    }

    /** The position in [min, max]. */
    public int getMyProgress() {
        return getProgress() + myMin;
    }
}
