/*
 * Adapts one of nineteen target calls to a two-argument function. The constructor captures a
 * modifier, two ints and a selector, and invoke later receives the Composer and an int, then
 * forwards the captured values to the call chosen by classId. The three constructors set the same
 * four fields and differ only in parameter order. No field changes after construction, so one
 * instance can be invoked repeatedly with the same captured values.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActionDispatcher4 implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 17 each pick a specific call, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int classId;
    /**
     * Passed as a plain int in most branches, but in cases 0, 12 and 14 its low bit is set and the
     * result goes through updateChangedFlags.
     */
    public final int $content;
    public final Modifier $modifier;
    /**
     * In most branches its low bit is set and the result goes through updateChangedFlags; in cases
     * 0, 2, 3, 12 and 14 it is passed unchanged.
     */
    public final int $totalPages;


    public ActionDispatcher4(Modifier modifier, int content, int totalPages, int classId) {
        this.classId = classId;
        this.$content = content;
        this.$modifier = modifier;
        this.$totalPages = totalPages;
    }


    public ActionDispatcher4(int content, Modifier modifier, int totalPages, int classId) {
        this.classId = classId;
        this.$content = content;
        this.$modifier = modifier;
        this.$totalPages = totalPages;
    }


    // The fourth argument is not used.
    public ActionDispatcher4(int content, int totalPages, int unused, int classId, Modifier modifier) {
        this.classId = classId;
        this.$content = content;
        this.$totalPages = totalPages;
        this.$modifier = modifier;
    }


    // Calls the composable selected by classId with the captured values.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.classId;
        Unit unit = Unit.INSTANCE;
        int totalPages = this.$totalPages;
        Modifier modifier = this.$modifier;
        int content = this.$content;
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed only as a cast check and its value is dropped, so every
        // flags value passed on comes from a captured int or a constant.
        switch (selector) {
            // Example: with content 4 and totalPages 6, case 0 passes updateChangedFlags(4 | 1 =
            // 5) and 6 unchanged, while case 1 passes 4 and updateChangedFlags(6 | 1 = 7).
            case 0:
                MathUtils.NumberItem(ColorResolver.updateChangedFlags(content | 1), totalPages, composer, modifier);
                return unit;
            case 1:
                ComposeMedalUiUtils.MedalRankIcon(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            // Cases 2 and 3 pass both captured ints as plain arguments with a fixed flags
            // constant, so neither int affects the flags.
            case 2:
                AttemptRunner.RangeContent(content, totalPages, modifier, composer, ColorResolver.updateChangedFlags(385));
                return unit;
            case 3:
                RangeViews.RangeRow(content, totalPages, modifier, composer, ColorResolver.updateChangedFlags(385));
                return unit;
            case 4:
                RangeViews.RangeLabel(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 5:
                ColorResolver.ColoredItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 6:
                ColorResolver.ColoredLabel(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 7:
                IconViews.IconItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 8:
                FanclubChatController.ChatItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 9:
                MathUtils.NumberLabel(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 10:
                ComposeUiUtils2.scoreSection(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 11:
                ComposeUiUtils2.countBadge(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 12:
                AlignedViews.AlignedItem(ColorResolver.updateChangedFlags(content | 1), totalPages, composer, modifier);
                return unit;
            case 13:
                Defaults2.DefaultItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 14:
                AnalyticsLogger.TrackedItem(ColorResolver.updateChangedFlags(content | 1), totalPages, composer, modifier);
                return unit;
            case 15:
                ComposeUiUtils2.badgeCount(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 16:
                CountViews.CountItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            case 17:
                EventFlowUtils.EventItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
            // Any selector not matched above ends here, so an out-of-range classId still calls
            // LandmarkItem instead of failing.
            default:
                LandmarkGeometry.LandmarkItem(content, ColorResolver.updateChangedFlags(totalPages | 1), composer, modifier);
                return unit;
        }
    }
}
