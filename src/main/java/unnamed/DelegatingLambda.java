package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Renders text with a modifier through one of twenty composables. The variant picks which one, and
 * 19 or any value outside 0 to 18 draws the small rank name.
 */
public final class DelegatingLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Modifier modifier;

    /**
     * The third argument is not stored.
     */
    public DelegatingLambda(String text, Modifier modifier, int ignoredId, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Composer and never reads the second. All
        // branches pass resolveKey(1) except variant 4.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                TextComposables.render(this.text, this.modifier, composer, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ProgressLabels.renderLabel(this.text, this.modifier, composer2, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                SystemSalesNoticeModelKt.UserAvatar(this.text, this.modifier, composer3, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                BlockedViewHolderKt.renderText(this.text, this.modifier, composer4, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                // Only this branch passes resolveKey(49) instead of resolveKey(1).
                BadgeName.render(this.text, this.modifier, composer5, ColorResolver.resolveKey(49));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ProgressKt.renderProgress(this.text, this.modifier, composer6, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                Layouts.render(this.text, this.modifier, composer7, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                LaunchEffectImpl.render(this.text, this.modifier, composer8, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ItemComposables.ThumbnailImage(this.text, this.modifier, composer9, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ItemComposables.TitleText(this.text, this.modifier, composer10, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                Animations.RankHeader(this.text, this.modifier, composer11, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ItemRenderers.renderItem(this.text, this.modifier, composer12, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ItemRenderers.renderBody(this.text, this.modifier, composer13, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                PlatformSimpleDeserializer.renderNumber(this.text, this.modifier, composer14, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                SectionComposables.SectionTitle(this.text, this.modifier, composer15, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                Dispatchers_ndkKt.renderTitle(this.text, this.modifier, composer16, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                Dispatchers_ndkKt.renderHeader(this.text, this.modifier, composer17, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                CommonHelpers.renderLabel(this.text, this.modifier, composer18, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                FanRankBadgeViewKt.drawRankNameLarge(this.text, this.modifier, composer19, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
            // Catches 19 and every unlisted variant, negative values included.
            default:
                Composer composer20 = (Composer) obj;
                FanRankBadgeViewKt.drawRankNameSmall(this.text, this.modifier, composer20, ColorResolver.resolveKey(1));
                return Unit.INSTANCE;
        }
    }
}
