/*
 * A Function1 whose behaviour is picked by mode. It styles a BgModel, or builds display strings
 * from a game title, an of8 entry, a duration, fan counts, plain text or a float count using the
 * Application's resources, or creates an nn8 from CreationExtras. Cases 0 and 1 change their
 * argument and return Unit. Cases 7, 8 and the default can return null when no branch applies.
 */
package unnamed;

import android.app.Application;

import java.util.Arrays;
import kotlin.Unit;

import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.util.DimensionUtilKt;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class StringResolver implements Function1 {
    public final Application application;

    public final int mode;

    public StringResolver(Application application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override
    public final Object invoke(Object object) {
        Object invoked = null;

        switch(mode) {
            case 0: {
                BgModel state = (BgModel) object;
                state.getClass();
                state.cornerRadius = DimensionUtilKt.getDp(11);
                // Only the first and last gradient slots are set, so a one-element array ends up
                // holding endColor.
                int startColor = this.application.getApplicationContext().getColor(2131100525);
                state.gradientColors[0] = startColor;
                int endColor = this.application.getApplicationContext().getColor(2131100523);
                int[] colors = state.gradientColors;
                colors[colors.length - 1] = endColor;
                invoked = Unit.INSTANCE;
                break;
            }
            case 1: {
                BgModel state = (BgModel) object;
                state.getClass();
                int width = DimensionUtilKt.getDp(1);
                int color = this.application.getApplicationContext().getColor(2131100628);
                // Gives the background a 1dp stroke, a fill color and the same 11dp corner radius
                // as case 0.
                state.strokeWidth = width;
                state.strokeColor = color;
                state.color(this.application.getApplicationContext().getColor(2131100711));
                state.cornerRadius = DimensionUtilKt.getDp(11);
                invoked = Unit.INSTANCE;
                break;
            }
            case 2: {
                GameTitle title = (GameTitle) object;
                // An empty title falls back to a resource string instead of its name.
                invoked = title.isEmpty() ? this.application.getString(2131953294) : title.getName();
                break;
            }
            case 3: {
                // Cases 3 to 5 each resolve a different resource id field of of8: b, c and f.
                invoked = this.application.getString(((of8) object).b);
                break;
            }
            case 4: {
                invoked = this.application.getString(((of8) object).c);
                break;
            }
            case 5: {
                invoked = this.application.getString(((of8) object).f);
                break;
            }
            case 6: {
                Integer duration = (Integer) object;
                // A negative duration uses the qe8 text. Any other value is split into minutes and
                // zero-padded seconds; for example, 125 gives "2:05".
                if (duration.intValue() < 0) {
                    qe8 fallback = new qe8(this.application, 1);
                    invoked = (String) kotlin.LazyKt.lazy(fallback).getValue();
                } else {
                    invoked = String.format("%d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(duration.intValue() / 60),
                            Integer.valueOf(duration.intValue() % 60)}, 2));
                }
                break;
            }
            case 7: {
                LiveRoomInfo info = (LiveRoomInfo) object;
                info.getClass();
                // Only a positive count produces "<count> <label>"; zero or less leaves the result
                // null, and case 8 does the same for the superfan count.
                if (info.getFan() > 0) {
                    invoked = info.getFan() + " " + this.application.getString(2131954179);
                }
                break;
            }
            case 8: {
                LiveRoomInfo info = (LiveRoomInfo) object;
                info.getClass();
                if (info.getSuperfan() > 0) {
                    invoked = info.getSuperfan() + " " + this.application.getString(2131954179);
                }
                break;
            }
            case 9: {
                String text = (String) object;
                text.getClass();
                // An empty string is replaced by a resource string, and any non-empty text is
                // returned unchanged.
                invoked = text.length() <= 0 ? this.application.getString(2131952852) : text;
                break;
            }
            case 10: {
                CreationExtras extras = (CreationExtras) object;
                extras.getClass();
                // Builds nn8 from the application and a SavedStateHandle created from the extras.
                invoked = new nn8(this.application, androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle(extras));
                break;
            }
            default: {
                // The float is truncated toward zero. For example, 3.7 gives 3 and uses the first
                // format, 4 and 5 use the second, and anything else returns null.
                int count = (int) ((Float) object).floatValue();
                if (1 <= count && count < 4) {
                    String format = this.application.getString(2131952685);
                    format.getClass();
                    invoked = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
                } else if (4 <= count && count < 6) {
                    String format = this.application.getString(2131952653);
                    format.getClass();
                    invoked = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
                }
                break;
            }
        }

        return invoked;
    }
}
