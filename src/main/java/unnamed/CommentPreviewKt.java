/*
 * Compose UI for live comment previews. Sample comments feed previews of how mention handling
 * behaves. The text renderer splits a comment around whole-word occurrences of the state's mention
 * tag and swaps each one for an inline placeholder sized from the measured tag text. The card,
 * label, name and badge renderers follow the same restart-group pattern: change flags are built
 * from the parameters, the body is skipped when nothing relevant changed, and a restart lambda is
 * registered that calls the function again with the same arguments.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.StringSource;
import tv.quasalia.util.ServerClock;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

public abstract class CommentPreviewKt {

    // Sample comments, several of them mentioning other users
    public static final List sampleComments = CollectionsKt.listOf(new LiveComment[]{
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "ビギナー", 1, "はじめまして！", null, false, "", "", SuperfanRank.NONE, false, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "新参者", 15, "お！ @ビギナー さん！よろしくでござんす！", null, false, "", "", SuperfanRank.RANK_1K, false, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "せ ん せ い", 27, "@ビギナー ようこそサンプルアプリへ！", null, true, "", "", SuperfanRank.RANK_10K, false, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "先生", 30, "よろしく！ @ビギナー", null, false, "", "", SuperfanRank.RANK_100K, true, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "無敵@最強無敵マン", 100, "こんにちは！現在イベント中なので、みなさんたくさんアイテム投げてってください！ @ながいなまえながいなまえながいなまえ @新参者 @せ ん せ い @先生", null, true, "", "", SuperfanRank.RANK_500K, true, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "ながいなまえながいなまえながいなまえ", 50, "メンションされてて草", null, true, "", "", SuperfanRank.RANK_50K, true, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null),
            new LiveComment(LiveComment.Type.USER_COMMENT, -1L, "ビギナーメンヘラ", 1, "@ビギナー @ビギナー @ビギナー\n@ビギナー さん@ビギナービギナー さん @null さん@ さん@ビギナー", null, false, "", "", SuperfanRank.NONE, true, StringSource.Companion.invoke(""), null, "", false, ServerClock.getCurrentTime(), null)});

    /**
     * Renders comment text, using the annotated inline-mention path only when a mention name is
     * set and the text contains its tag; otherwise it draws plain text.
     */
    public static final void renderCommentText(CommentTextUiState state, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        CharSequence text = state.text;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-915130623);
        // Per-parameter change bits: 4 means state changed, 2 means unchanged; modifier uses
        // 32/16. Default flag bit 2 marks the modifier as omitted, and 48 is set in its place.
        int i15 = (composer2.changed(state) ? 4 : 2) | changed;
        if ((defaultFlags & 2) != 0) {
            i15 |= 48;
        } else {
            i15 |= composer2.changed(modifier) ? 32 : 16;
        }
        // (i15 & 19) == 18 means both parameters are unchanged, so the body may be skipped; the
        // low force bit is passed along as well.
        if (composer2.shouldExecute((i15 & 19) != 18, i15 & 1)) {
            if ((defaultFlags & 2) != 0) {
                modifier = Modifier.Companion;
            }
            String str = state.mentionName;
            // A plain substring check chooses the path; the regex below is stricter, so text such
            // as "@x@x" passes here yet yields no mention segment.
            if (str != null && str.length() != 0 && StringSearchKt.contains(text, state.mentionTag(), false)) {
                composer2.startReplaceGroup(1796164433);
                String c = state.mentionTag();
                // The cached annotated string is rebuilt only when state changed or nothing has
                // been remembered yet.
                boolean changedInstance = (i15 & 14) == 4;
                Object value = composer2.rememberedValue();
                if (changedInstance || value == ComposeDefaults.DEFAULT_POOL) {
                    AnnotatedString.Builder builder = new AnnotatedString.Builder();
                    List items = CollectionsKt.createListBuilder();
                    String quote = Pattern.quote(state.mentionTag());
                    // A mention only counts when it stands between whitespace or the ends of the text
                    Pattern compile = Pattern.compile("(?<=^|\\s)" + quote + "(?=\\s|$)");
                    StringSearchKt.requireNonNegativeLimit(0);
                    // Example: text "a @x b" with tag "@x" splits into "a " and " b", giving
                    // segments "a ", mention, " b". Text "@x" alone splits into two empty parts,
                    // leaving just one mention.
                    Matcher matcher = compile.matcher(text);
                    List splitBySeparator;
                    // No whole-word match keeps the whole text as one part.
                    if (!matcher.find()) {
                        splitBySeparator = CollectionsKt.listOf(text.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(text.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The text after the last match is always added, so the number of parts is
                        // always one more than the number of matches.
                        parts.add(text.subSequence(start, text.length()).toString());
                        splitBySeparator = parts;
                    }
                    int index = 0;
                    for (Object separatorObj : splitBySeparator) {
                        int i = index + 1;
                        if (index >= 0) {
                            String str2 = (String) separatorObj;
                            // Empty parts, such as those between adjacent mentions or at the text
                            // ends, are dropped, but the mention after them is still added.
                            if (str2.length() > 0) {
                                items.add(new TextSegment(str2, false));
                            }
                            // A mention goes after every part except the last, which puts one
                            // mention back at each split point.
                            if (index < splitBySeparator.size() - 1) {
                                items.add(new TextSegment(state.mentionTag(), true));
                            }
                            index = i;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ListIterator segmentIterator = CollectionsKt.build(items).listIterator(0);
                    while (true) {
                        ListIterator segments = segmentIterator;
                        if (!segments.hasNext()) {
                            break;
                        }
                        TextSegment segment = (TextSegment) segments.next();
                        if (segment.isMention) {
                            // Each mention becomes inline content under the key "mention", with
                            // the tag as its alternate text.
                            InlineTextContentKt.appendInlineContent(builder, "mention", segment.text);
                        } else {
                            builder.append(segment.text);
                        }
                    }
                    value = builder.toAnnotatedString();
                    composer2.updateRememberedValue(value);
                }
                AnnotatedString annotatedString = (AnnotatedString) value;
                ComposableLambda mentionContent = ObjectCleanupUtil.composableLambda(-909171355, new MentionLabelContent(c, state), composer2);
                // The tag is measured with the current text style so the placeholder matches the
                // tag's rendered size.
                TextLayoutResult layoutResult = TextMeasurerKt.measure(ComposeUtils3.rememberTextMeasurer(composer2), c, TextStyles.current(composer2));
                Density density = (Density) composer2.consume(LocalsKt.density);
                // The measured size packs width in the upper 32 bits and height in the lower 32
                // bits.
                long size = TextMeasurerKt.size(layoutResult);
                // Placeholder width is the tag width plus 4 dp in pixels, and height is the tag
                // height, both converted to sp for the placeholder.
                long placeholderWidth = MagnifierParams.dpToSp(density, TextMeasurerKt.roundToPx(density, 4.0F) + (int) (size >> 32));
                long placeholderHeight = MagnifierParams.dpToSp(density, (int) (size & 4294967295L));
                PlaceholderSpec placeholder = new PlaceholderSpec(placeholderWidth, placeholderHeight, 4);
                ComposableLambda imageLabelValue = ObjectCleanupUtil.composableLambda(641532171, new InlineMentionLambda(mentionContent, c), composer2);
                InlineContent inlineContent = new InlineContent(placeholder, imageLabelValue);
                // The "mention" key here matches the one used when the annotated string was built,
                // so each placeholder gets this inline content.
                ThemedComponents.annotatedText(annotatedString, modifier, state.textColor(composer2), 0L, null, 0L, null, 0L, 0, false, 0, 0, Collections.singletonMap("mention", inlineContent), null, TextStyles.current(composer2), composer2, i15 & 112, 0, 196600);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1796960265);
                // Without a usable mention the raw text is drawn as is.
                ThemedComponents.text(state.text, modifier, state.textColor(composer2), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.current(composer2), composer2, i15 & 112, 0, 131064);
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the lambda calls this function again with the same state, modifier
            // and flags.
            endRestartGroup.updateScope(new DispatchLambda4(state, modifier, changed, defaultFlags, 24));
        }
    }

    /**
     * Draws a rounded background card colored userColor, with padding, and lays out the comment's
     * content in a flow row whose items are spaced 5 apart.
     */
    public static final void renderCommentCard(LiveUserCommentUiState commentState, Modifier modifier, long userColor, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-48780075);
        int i8 = (composer2.changedInstance(commentState) ? 4 : 2) | changed;
        // Bit 128 is always set for userColor, so it is treated as a default-valued parameter.
        int i10 = ((changed & 48) == 0 ? i8 | (composer2.changed(modifier) ? 32 : 16) : i8) | 128;
        if (composer2.shouldExecute((i10 & 147) != 146, i10 & 1)) {
            composer2.startDefaults();
            // On a restart with valid defaults the caller's color is kept; otherwise it is
            // replaced by the color resource.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                userColor = ColorResolver.colorResource(2131099929, composer2);
            }
            composer2.endDefaults();
            SpacedArrangement arrangement = new SpacedArrangement(5.0f, true, KnotComposeFormsKt.SpacingAlign(0));
            // Padding is 5 on three sides and 10 on one; the content lambda receives commentState.
            androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(UiBuilders.withPaddingAll(ObjectCleanupHelper.background(modifier, userColor, LayoutFactory.roundedShape(15.0f)), 5.0f, 5.0f, 10.0f, 5.0f), arrangement, null, null, 0, 0, (kotlin.jvm.functions.Function3) ObjectCleanupUtil.composableLambda(94397882, new ComposeLambda2(commentState, 16), composer2), composer2, 1572912, 60);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved color, so a later restart reuses it.
            endRestartGroup.updateScope(new CommentCardRestartLambda(commentState, modifier, userColor, changed));
        }
    }

    /**
     * Draws a label on top of a translucent 16-tall rounded strip inside a full-size box aligned
     * to the bottom start.
     */
    public static final void renderLabel(int changed, long userTextColor, Composer composer, Modifier modifier, String commentPreviewLabel) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(484043739);
        int i5 = changed | (composer2.changed(commentPreviewLabel) ? 4 : 2) | 48 | (composer2.changed(userTextColor) ? 256 : 128);
        Modifier restartModifier;
        if (composer2.shouldExecute((i5 & 147) != 146, i5 & 1)) {
            Alignment bottomStart = ObjectPool.bottomStart;
            Modifier companion = Modifier.Companion;
            Modifier modifierFillMaxSize = UiBuilders.fillSize(companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(bottomStart, false);
            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = FetchHandler.materializeModifier(composer2, modifierFillMaxSize);
            Function0 factory = ComposeNodeKeys.constructor;
            // Box node setup: a node is created when inserting and reused otherwise, then the
            // measure policy, locals, key hash and modifier are set on it.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ImageResourceLoader.set(composer2, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ImageResourceLoader.set(composer2, ComposeNodeKeys.setLocalMap, localMap);
            ImageResourceLoader.updateKeyHash(composer2, keyHash, ComposeNodeKeys.setKeyHash);
            ImageResourceLoader.applyCallback(composer2, ComposeNodeKeys.onAttach);
            ImageResourceLoader.set(composer2, ComposeNodeKeys.setModifier, materializedModifier);
            // The strip fills the width and is 16 high.
            BoxKt.Box(ObjectCleanupHelper.background(UiBuilders.fillWidth(SizeModifiers.sizeElement(0.0f, 16.0f, 0.0f, Float.NaN, false, 5), 1.0f), ColorKt.Color(3019865897L), LayoutFactory.roundedShape(4.0f)), composer2, 0);
            ThemedComponents.text(commentPreviewLabel, null, userTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.current(composer2), composer2, i5 & 910, 0, 131066);
            composer2.endNode();
            // The executed path always lays out from Modifier.Companion, so that is what the
            // restart receives.
            restartModifier = companion;
        } else {
            composer2.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelRestartLambda(commentPreviewLabel, restartModifier, userTextColor, changed));
        }
    }

    /**
     * Draws the user's name in the color resolved from commentState.
     */
    public static final void renderTextLine(LiveCommentNameUiState commentState, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-100376365);
        int i5 = changed | (composer2.changed(commentState) ? 4 : 2) | 48;
        Modifier restartModifier;
        if (composer2.shouldExecute((i5 & 19) != 18, i5 & 1)) {
            String userName = commentState.userName;
            long color = commentState.resolveColor(composer2);
            TextStyle style = TextStyles.current(composer2);
            // The passed modifier is not applied; Modifier.Companion is used and is also handed to
            // the restart.
            restartModifier = Modifier.Companion;
            ThemedComponents.text(userName, restartModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer2, 48, 0, 131064);
        } else {
            composer2.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CommentNameRestart(commentState, restartModifier));
        }
    }

    /**
     * Draws the user's name after an inline "badges" placeholder whose content comes from the
     * caller.
     */
    public static final void renderBadges(LiveCommentNameUiState commentState, InlineContent badgeContent, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-879916799);
        int i5 = changed | (composer2.changed(commentState) ? 4 : 2) | (composer2.changed(badgeContent) ? 32 : 16) | (composer2.changed(modifier) ? 256 : 128);
        if (composer2.shouldExecute((i5 & 147) != 146, i5 & 1)) {
            // The annotated string is rebuilt only when commentState changed or nothing has been
            // remembered yet; a changed badgeContent alone does not rebuild it.
            boolean changedInstance = (i5 & 14) == 4;
            Object value = composer2.rememberedValue();
            if (changedInstance || value == ComposeDefaults.DEFAULT_POOL) {
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                InlineTextContentKt.appendInlineContent(builder, "badges", "[badges]");
                builder.append(commentState.userName);
                value = builder.toAnnotatedString();
                composer2.updateRememberedValue(value);
            }
            AnnotatedString annotatedString = (AnnotatedString) value;
            long color = commentState.resolveColor(composer2);
            TextStyle style = TextStyles.current(composer2);
            // Shifting right by 3 moves the modifier's change bits into the second parameter
            // position that annotatedText expects.
            ThemedComponents.annotatedText(annotatedString, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, Collections.singletonMap("badges", badgeContent), null, style, composer2, (i5 >> 3) & 112, 0, 196600);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CommentBadgesRestart(commentState, badgeContent, modifier, changed));
        }
    }
}
