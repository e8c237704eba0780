/*
 * Typeface-result callback whose kind picks the target: kind 0 re-applies a Chip's text and forces
 * a new layout and redraw, while any other kind marks an r9c through its d flag and runs the q9c
 * held in its e field, if present.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipTypefaceCallback extends f06 {
    /**
     * Fixed at construction; target must be a Chip for 0 and an r9c otherwise, or the casts in V
     * and U fail.
     */
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(Object chip, int i) {
        super();
        this.kind = i;
        this.target = chip;
    }

    private final void noOp(int i) {}

    @Override
    public final void V(Typeface typeFace, boolean fontResolveFailed) {
        switch(this.kind) {
            case 0: {
                Chip chip = (Chip)this.target;
                gn1 chipDrawable = chip.e;
                // Shows chipDrawable.E only when C0 is set, else sets the current text again.
                chip.setText(chipDrawable.C0 ? chipDrawable.E : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            }
            default: {
                // A failed resolve changes nothing here, whereas U marks the r9c on every non-zero
                // kind.
                if(!fontResolveFailed) {
                    r9c textFieldScrollerPosition = (r9c)this.target;
                    textFieldScrollerPosition.d = true;
                    q9c cursorCallback = (q9c)textFieldScrollerPosition.e.get();
                    if(cursorCallback != null) {
                        cursorCallback.a();
                    }
                }
            }
        }
    }

    @Override
    public final void U(int reason) {
        switch(this.kind) {
            case 0: {
                return;
            }
            default: {
                ((r9c)this.target).d = true;
                q9c cursorCallback = (q9c)((r9c)this.target).e.get();
                if(cursorCallback != null) {
                    cursorCallback.a();
                }
            }
        }
    }
}
