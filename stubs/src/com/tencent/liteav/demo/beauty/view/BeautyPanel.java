// Stand-in for the beauty panel of Tencent's beauty module (com.tencent.liteav.demo.beauty), a
// source module never published to any registry: a plain panel with a strength bar. Moving the
// bar sets the smoothing level on the LiteAV beauty manager it is given and tells the beauty
// listener; the filter listener is told of a filter change.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;

public class BeautyPanel extends RelativeLayout {
    public interface OnBeautyListener {
        void onLevelChanged(int level);
    }

    public interface OnFilterChangeListener {
        void onFilterChange(int filterIndex);
    }

    private final BeautySeekBar seekBar;
    private BeautyInfo beautyInfo = new BeautyInfo();
    private TXBeautyManager beautyManager;
    private OnBeautyListener beautyListener;
    private OnFilterChangeListener filterChangeListener;
    private int filterIndex;

    public BeautyPanel(Context context) {
        super(context);
        seekBar = new BeautySeekBar(context);
        seekBar.setMyMin(0);
        seekBar.setMyMax(9);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                int level = seekBar.getMyProgress();
                if (beautyManager != null) beautyManager.setBeautyLevel(level);
                if (beautyListener != null) beautyListener.onLevelChanged(level);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        setBeautyInfo(beautyInfo);
    }

    public BeautyInfo getDefaultBeautyInfo() {
        return new BeautyInfo();
    }

    public void setBeautyInfo(BeautyInfo info) {
        beautyInfo = info;
        try {
            setBackgroundColor(Color.parseColor(info.getBeautyBg()));
        } catch (IllegalArgumentException e) {
            setBackgroundColor(Color.DKGRAY);
        }
    }

    public void setBeautyManager(TXBeautyManager manager) { beautyManager = manager; }
    public void setOnBeautyListener(OnBeautyListener listener) { beautyListener = listener; }
    public void setOnFilterChangeListener(OnFilterChangeListener listener) { filterChangeListener = listener; }

    /** Selects a filter and tells the filter listener. */
    public void setCurrentFilterIndex(int index) {
        filterIndex = index;
        if (filterChangeListener != null) filterChangeListener.onFilterChange(index);
    }

    public int getCurrentFilterIndex() { return filterIndex; }
}
