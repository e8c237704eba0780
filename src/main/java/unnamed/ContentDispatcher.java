/*
 * A four-argument function whose behaviour is fixed by the kind chosen at construction. Kind 0
 * formats a date as item text, and kinds 1 and 2 show an int zero-padded to two digits, both
 * through ViewUtils2.ItemFontSizeText. Kinds 3 and 4 emit nothing and only let Compose skip their
 * group. Any other kind returns a new ClassifierLoader built from its arguments.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ContentDispatcher implements Function4 {
    public final int kind;

    public ContentDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        // The argument types depend on kind, so the casts below throw ClassCastException when a
        // caller passes values meant for another kind.
        switch (this.kind) {
            case 0:
                LocalDate localDate = (LocalDate) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                localDate.getClass();
                // The date pattern comes from a string resource read in the current composition,
                // so the displayed format follows that resource; a pattern DateTimeFormatter
                // cannot parse throws IllegalArgumentException.
                String format = localDate.format(DateTimeFormatter.ofPattern(NoticeUiKt.stringResource(2131952823, composer)));
                format.getClass();
                // Mask 112 keeps only the flag bits of the second parameter, the boolean, which is
                // also ItemFontSizeText's second parameter, so its change state carries over; the
                // newly built text passes no bits.
                int i = intValue & 112;
                ViewUtils2.ItemFontSizeText(format, booleanValue, composer, i);
                return unit;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Composer composer2 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                // Bits under mask 6 describe the int and bits under 48 describe the boolean. When
                // the caller left them empty, the composer is asked whether each value changed,
                // storing 4 or 32 for changed and 2 or 16 for unchanged.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((ComposerImpl) composer2).changed(intValue2) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= ((ComposerImpl) composer2).changed(booleanValue2) ? 32 : 16;
                }
                // z stays false only when the flags masked by 147 equal exactly 146; then
                // shouldExecute may skip the body unless bit 0 forces it, and skipToGroupEnd keeps
                // the text emitted before.
                if ((intValue3 & 147) != 146) {
                    z = true;
                }
                if (((ComposerImpl) composer2).shouldExecute(z, intValue3 & 1)) {
                    String valueOf = String.valueOf(intValue2);
                    // The number is left-padded with '0' to at least two characters: 7 becomes
                    // "07", while 12 and 123 stay as they are.
                    ViewUtils2.ItemFontSizeText(StringSearchKt.padStart(valueOf, 2, '0'), booleanValue2, (ComposerImpl) composer2, intValue3 & 112);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
            // Runs the same steps as kind 1.
            case 2:
                int intValue4 = ((Integer) obj).intValue();
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                Composer composer3 = (Composer) obj3;
                int intValue5 = ((Integer) obj4).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((ComposerImpl) composer3).changed(intValue4) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= ((ComposerImpl) composer3).changed(booleanValue3) ? 32 : 16;
                }
                if ((intValue5 & 147) != 146) {
                    z = true;
                }
                if (((ComposerImpl) composer3).shouldExecute(z, intValue5 & 1)) {
                    String valueOf2 = String.valueOf(intValue4);
                    ViewUtils2.ItemFontSizeText(StringSearchKt.padStart(valueOf2, 2, '0'), booleanValue3, (ComposerImpl) composer3, intValue5 & 112);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return unit;
            case 3:
                ContentScope contentScope = (ContentScope) obj;
                PrimaryItem primaryItem = (PrimaryItem) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue6 = ((Integer) obj4).intValue();
                contentScope.getClass();
                primaryItem.getClass();
                // Only masked flags equal to 128 allow skipping; even when the body runs it emits
                // nothing, so the null checks on both arguments are its only effect.
                if ((intValue6 & 129) != 128) {
                    z = true;
                }
                if (!((ComposerImpl) composer4).shouldExecute(z, intValue6 & 1)) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return unit;
            // Same as kind 3, for a SecondaryItem argument.
            case 4:
                ContentScope contentScope2 = (ContentScope) obj;
                SecondaryItem secondaryItem = (SecondaryItem) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue7 = ((Integer) obj4).intValue();
                contentScope2.getClass();
                secondaryItem.getClass();
                if ((intValue7 & 129) != 128) {
                    z = true;
                }
                if (!((ComposerImpl) composer5).shouldExecute(z, intValue7 & 1)) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 to 4 returns the new ClassifierLoader instead of Unit, with
            // the four arguments passed through in order.
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Context context = (Context) obj2;
                ClassifierConfig classifierConfig = (ClassifierConfig) obj3;
                ClassifierSource classifierSource = (ClassifierSource) obj4;
                return new ClassifierLoader(coroutineContext, context, classifierConfig, classifierSource);
        }
    }
}
