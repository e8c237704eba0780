/*
 * Packs 29 numbered composable calls, plus a default, into one Kotlin Function2, so a single class
 * can serve as many content lambdas. Each constructor stores two payload objects, an int and the
 * case number. invoke is later called with a Composer and a boxed Integer, casts the payloads to
 * the types its case needs, and forwards them with the Composer and an adjusted int to one
 * composable. Every branch returns Unit. Only case 12 uses the Integer's value; the others unbox
 * it or call getClass on it, which throws NullPointerException when it is null.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.ScheduledLoginBonus;
import tv.quasalia.service.data.collab.CollabUser;
import tv.quasalia.service.data.directmessage.DirectMessageType;
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import tv.quasalia.service.data.livearchive.comment.ItemComment;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final and set only by the constructors, so one instance always runs the same
 * branch with the same payloads.
 */
public final class DispatchLambda4 implements Function2 {
    /**
     * Values 0 to 28 select a case. Any other value falls to the RankGradient default.
     */
    public final int caseId;
    /**
     * First payload, cast in invoke to the case's first parameter type, such as AnnotatedString in
     * case 0 or Painter in case 7; a payload of the wrong type for its case throws
     * ClassCastException only when invoked.
     */
    public final Object first;
    /**
     * Most cases forward it as changed-flags with the low bit set. Cases 7, 11, 12, 13, 14, 24, 27
     * and 28 instead pass it as an ordinary argument, such as the item index given to Item.
     */
    public final int flags;
    /**
     * Second payload, cast per case; in cases 11, 13 and 27 it is the key passed to Item, and in
     * case 4 the argument handed to the composable lambda.
     */
    public final Object second;

    /**
     * Always builds case 12. The int becomes flags, which is later the first argument to bindItem,
     * and obj is passed after it.
     */
    public DispatchLambda4(int i, ItemSource itemSource, Object obj) {
        this.caseId = 12;
        this.first = itemSource;
        this.flags = i;
        this.second = obj;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer, as the Compose runtime supplies to this
     * lambda shape; other argument types throw ClassCastException at the casts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals once, and each branch then reads only these.
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        int i2 = this.flags;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            // Case 0, like most cases, forwards first, second, the Composer and
            // normalizeFlags(flags | 1). OR-ing 1 sets bit 0 before normalizing, so flags 4 goes
            // in as 5 and flags 5 stays 5.
            case 0:
                AnnotatedString payload = (AnnotatedString) obj4;
                List list = (List) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AnnotatedTextContent.ListContent(payload, list, composer, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 1:
                Modifier modifier2 = (Modifier) obj4;
                BrowsingWhitelist browsingWhitelist = (BrowsingWhitelist) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                BrowsingScreenKt.WhitelistSection(modifier2, browsingWhitelist, composer2, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 2:
                BrowsingWebSites browsingWebSites = (BrowsingWebSites) obj4;
                Function1 function1 = (Function1) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                BrowsingScreenKt.HostSitesSection(browsingWebSites, function1, composer3, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 3:
                CollabUser collabUser = (CollabUser) obj4;
                Modifier modifier22 = (Modifier) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CollabUsersScreenKt.CollabUserRow(collabUser, modifier22, composer4, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 4:
                ComposableLambda composableLambda = (ComposableLambda) obj4;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here bit 0 is set after normalizeFlags, not before, so the value passed on has
                // bit 0 set whatever normalizeFlags returns.
                composableLambda.invoke(obj3, composer5, ColorResolver.normalizeFlags(i2) | 1);
                return unit;
            case 5:
                ProvidedValue buttonTintHelper = (ProvidedValue) obj4;
                Function2 content = (Function2) obj3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 5 provides a single ProvidedValue around content, while case 6 passes an
                // array of them to the array overload.
                CompositionLocalKt.CompositionLocalProvider(buttonTintHelper, content, composer6, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 6:
                ProvidedValue[] buttonTintHelperArr = (ProvidedValue[]) obj4;
                Function2 content2 = (Function2) obj3;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                CompositionLocalKt.CompositionLocalProvider(buttonTintHelperArr, content2, composer7, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 7:
                Painter painter = (Painter) obj4;
                Modifier modifier23 = (Modifier) obj3;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags goes in as the second value argument, not as changed-flags; the
                // changed-flags are the fixed normalizeFlags(9), and the last argument is 0.
                CoinComposeKt.PointCount(painter, i2, modifier23, composer8, ColorResolver.normalizeFlags(9), 0);
                return unit;
            case 8:
                DirectMessageType directMessageType = (DirectMessageType) obj4;
                Modifier modifier24 = (Modifier) obj3;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                MessageTypeBadges.MessageTypeBadge(directMessageType, modifier24, composer9, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 9:
                DirectMessageUser directMessageUser = (DirectMessageUser) obj4;
                Modifier modifier25 = (Modifier) obj3;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                DirectMessageComposables.DirectMessageUserHeader(directMessageUser, modifier25, composer10, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 10:
                AwardedEventUiState sectionState = (AwardedEventUiState) obj4;
                Function0 function0 = (Function0) obj3;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                DispatchLambda4Names.StatefulSection(sectionState, function0, composer11, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 11:
                LazyLayoutItemProvider lazyItemProvider = (LazyLayoutItemProvider) obj4;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags is the item index for Item and second is its key; the changed-flags are
                // the fixed normalizeFlags(1). Cases 13 and 27 do the same.
                lazyItemProvider.Item(i2, obj3, composer12, ColorResolver.normalizeFlags(1));
                return unit;
            case 12:
                ItemSource itemSource = (ItemSource) obj4;
                Composer composer13 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Reads bits 0-1 of the incoming Integer: any value but 2 in those bits counts as
                // changed, so 0 or 3 gives true and 2 or 6 gives false.
                boolean paramsChanged = (intValue & 3) != 2;
                // Bit 0 goes to shouldExecute as its second argument, alongside that result.
                int lowBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer13;
                // When the composer says to run, the item is bound with flags first and 0 last.
                // Otherwise the group is skipped, so its earlier output is kept.
                if (composerImpl.shouldExecute(paramsChanged, lowBit)) {
                    itemSource.bindItem(i2, obj3, composerImpl, 0);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            case 13:
                LazyLayoutItemProvider itemContentProvider = (LazyLayoutItemProvider) obj4;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                itemContentProvider.Item(i2, obj3, composer14, ColorResolver.normalizeFlags(1));
                return unit;
            case 14:
                ItemComment itemComment = (ItemComment) obj4;
                BaseGiftProtocol baseGiftProtocol = (BaseGiftProtocol) obj3;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed-flags are the fixed normalizeFlags(1) and flags is passed as the
                // final argument instead; case 24 does the same.
                ArchiveCommentComposables.renderItemText(itemComment, baseGiftProtocol, composer15, ColorResolver.normalizeFlags(1), i2);
                return unit;
            case 15:
                Function0 function02 = (Function0) obj4;
                Function0 function03 = (Function0) obj3;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                DispatchLambda4Names.ActionPair(function02, function03, composer16, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 16:
                DayOfUseItem listEntry = (DayOfUseItem) obj4;
                Modifier modifier26 = (Modifier) obj3;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionHandler.EntryRow(listEntry, modifier26, composer17, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 17:
                TeamEventDetail teamEventDetail = (TeamEventDetail) obj4;
                Function0 function04 = (Function0) obj3;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectCleanupHelper.TeamEventDetailCard(teamEventDetail, function04, composer18, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 18:
                TeamEventInfo teamEventInfo = (TeamEventInfo) obj4;
                Function0 function05 = (Function0) obj3;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectCleanupHelper.TeamEventInfoCard(teamEventInfo, function05, composer19, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 19:
                TeamEventPoint teamEventPoint = (TeamEventPoint) obj4;
                Function0 function06 = (Function0) obj3;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectCleanupHelper.TeamEventPointCard(teamEventPoint, function06, composer20, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 20:
                DetailState detailState = (DetailState) obj4;
                Modifier modifier27 = (Modifier) obj3;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                BigIntValue.DetailPanel(detailState, modifier27, composer21, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 21:
                FooterState footerState = (FooterState) obj4;
                Modifier modifier28 = (Modifier) obj3;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                BigIntValue.FooterPanel(footerState, modifier28, composer22, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 22:
                SheetState sheetState = (SheetState) obj4;
                ComposableLambda composableLambda2 = (ComposableLambda) obj3;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                BigIntValue.Sheet(sheetState, composableLambda2, composer23, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 23:
                SummaryState summaryState = (SummaryState) obj4;
                Modifier modifier29 = (Modifier) obj3;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                BigIntValue.SummaryPanel(summaryState, modifier29, composer24, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 24:
                CommentTextUiState commentPreviewState = (CommentTextUiState) obj4;
                Modifier modifier210 = (Modifier) obj3;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentPreviewKt.renderCommentText(commentPreviewState, modifier210, composer25, ColorResolver.normalizeFlags(1), i2);
                return unit;
            case 25:
                Modifier modifier211 = (Modifier) obj4;
                List list2 = (List) obj3;
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order differs from the other cases: the normalized flags and the
                // Composer come first, then the Modifier and the List.
                ImageResourceLoader.ImageRow(ColorResolver.normalizeFlags(i2 | 1), composer26, modifier211, list2);
                return unit;
            case 26:
                EventBonus eventBonus = (EventBonus) obj4;
                Modifier modifier212 = (Modifier) obj3;
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                ColorResolver.EventBonusContent(eventBonus, modifier212, composer27, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
            case 27:
                LazyLayoutItemProvider itemSlotProvider = (LazyLayoutItemProvider) obj4;
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).getClass();
                itemSlotProvider.Item(i2, obj3, composer28, ColorResolver.normalizeFlags(1));
                return unit;
            case 28:
                ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays = (ScheduledLoginBonus.ScheduledLoginDays) obj4;
                ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays2 = (ScheduledLoginBonus.ScheduledLoginDays) obj3;
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags is the third value argument, after the two day ranges; the changed-flags
                // are the fixed normalizeFlags(1).
                LoginBonusDayKt.DayRange(scheduledLoginDays, scheduledLoginDays2, i2, composer29, ColorResolver.normalizeFlags(1));
                return unit;
            default:
                // The default expects a UserPageStreamerRankUiState and a Function0 as its
                // payloads.
                UserPageStreamerRankUiState userPageStreamerRankUiState = (UserPageStreamerRankUiState) obj4;
                Function0 function07 = (Function0) obj3;
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).getClass();
                RankUiKt.RankGradient(userPageStreamerRankUiState, function07, composer30, ColorResolver.normalizeFlags(i2 | 1));
                return unit;
        }
    }

    /**
     * General constructor: the last int picks the case, the int after first becomes flags, and
     * obj2 becomes the second payload.
     */
    public DispatchLambda4(Object obj, int i, Object obj2, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.flags = i;
        this.second = obj2;
    }

    /**
     * Same as the one above, but with both payloads first, then flags, then the case number.
     */
    public DispatchLambda4(Object obj, Object obj2, int i, int i2) {
        this.caseId = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    /**
     * Here flags comes from the fourth argument and the case from the fifth.
     */
    public DispatchLambda4(Object obj, Object obj2, int i, int i2, int i3) {
        this.caseId = i3;
        this.first = obj;
        this.second = obj2;
        this.flags = i2;
    }

    /**
     * Typed constructor fixing case 28, so the two day ranges reach DayRange in the order given
     * here.
     */
    public DispatchLambda4(ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays, ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays2, int i, int i2) {
        this.caseId = 28;
        this.first = scheduledLoginDays;
        this.second = scheduledLoginDays2;
        this.flags = i;
    }

    /**
     * Typed constructor fixing case 22, for a sheet state and its composable lambda content.
     */
    public DispatchLambda4(SheetState sheetState, ComposableLambda composableLambda, int i) {
        this.caseId = 22;
        this.first = sheetState;
        this.second = composableLambda;
        this.flags = i;
    }
}
