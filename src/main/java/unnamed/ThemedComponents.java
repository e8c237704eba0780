/*
 * Compose text helpers that share one style source, POLICY_HOLDER. ThemedText merges the caller's
 * style into the current one and hands it to content. ThemedLabel and ThemedScaffold resolve
 * defaulted parameters and the color into a TextLayoutInput, then call
 * BroadcastDispatcher.renderLabel or renderScaffold. Each function records per-parameter change
 * bits so the composer can skip unchanged calls. Each also registers its arguments with the
 * returned scope so the call can be rerun alone.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public abstract class ThemedComponents {

  /**
   * Source of the base TextLayoutInput: functions read its current value with impl.consume, and it
   * also supplies the default style.
   */
  public static final PolicyHolder POLICY_HOLDER;

  static {
    final ThemeSpec spec = new ThemeSpec(9);
    POLICY_HOLDER = new PolicyHolder(spec);
  }

  public static final void ThemedText(
    TextLayoutInput style,
    ComposableLambda content,
    Composer composer,
    int changed) {
    ComposerImpl impl = (ComposerImpl) composer;
    // The key identifies this group in the slot table and must stay stable across recompositions.
    impl.startRestartGroup(15327438);
    // Style's group is bits 1-3: 4 when impl.changed reports a change, 2 when not; content's group
    // (bits 4-6) comes only from changed.
    int dirty = impl.changed(style) ? 4 : 2;
    dirty |= changed;
    // 19 keeps the force bit and the unchanged bits of both groups, and 18 means both are
    // unchanged and not forced. Example: changed 16 with the same style gives 18, so the body may
    // be skipped, while a new style gives 20, which masks to 16 and runs it.
    if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
      final PolicyHolder holder = POLICY_HOLDER;
      // Merges the caller's style into POLICY_HOLDER's current value, passes that through
      // holder.resolve, and hands the result with content to BigIntValue.provide.
      BigIntValue.provide(holder.resolve(((TextLayoutInput) impl.consume(holder))
        .mergeWith(style)), content, impl, 56);
    } else {
      impl.skipToGroupEnd();
    }
    final ScopeUpdateScope scope = impl.endRestartGroup();
    if (scope != null) {
      // Lets the runtime rerun this call with the same arguments when the scope is invalidated.
      scope.updateScope(new ContentLambda3(style, content, changed, 14));
    }
  }

  public static final void ThemedLabel(String text,
                                       Modifier modifier,
                                       long color,
                                       long fontSize,
                                       BorderSpec border,
                                       PaddingSpec padding,
                                       ShadowSpec shadow,
                                       long letterSpacing,
                                       FontSpec font,
                                       TextDirSpec textDir,
                                       long lineHeight,
                                       int overflow,
                                       boolean softWrap,
                                       int maxLines,
                                       int minLines,
                                       TextLayoutInput style,
                                       Composer composer,
                                       int changed,
                                       int changed1,
                                       int defaults) {
    ComposerImpl impl = (ComposerImpl) composer;
    impl.startRestartGroup(1809465675);

    // Each parameter owns a bit group in the change masks; bits in defaults mark arguments left at their default
    int dirty;
    // Groups hold 2 for unchanged, 4 for changed and 6 for static; a nonzero group already in
    // changed is trusted, and impl.changed is not called.
    if ((changed & 6) == 0) {
      dirty = (impl.changed(text) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    int modifierDefault = defaults & 2;
    if (modifierDefault != 0) {
      // A defaulted parameter is marked static (0x30 fills modifier's group) so it never stops the
      // body from being skipped.
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= impl.changed(modifier) ? 32 : 16;
    }

    int colorDefault = defaults & 4;
    if (colorDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= impl.changed(color) ? 256 : 128;
    }

    // Some groups are set static with no parameter check: 0xc00 here, 0x6000000 below, and 0xc00
    // and 0x180000 in the second mask.
    int dirty1 = dirty | 0xc00;
    int fontSizeDefault = defaults & 0x10;
    if (fontSizeDefault != 0) {
      dirty1 = dirty | 0x6c00;
    } else if ((changed & 0x6000) == 0) {
      dirty1 |= impl.changed(fontSize) ? 16384 : 8192;
    }

    int borderDefault = defaults & 0x20;
    if (borderDefault != 0) {
      dirty1 |= 0x30000;
    } else if ((changed & 0x30000) == 0) {
      dirty1 |= impl.changed(border) ? 131072 : 65536;
    }

    int paddingDefault = defaults & 0x40;
    if (paddingDefault != 0) {
      dirty1 |= 0x180000;
    } else if ((changed & 0x180000) == 0) {
      dirty1 |= impl.changed(padding) ? 1048576 : 524288;
    }

    int shadowDefault = defaults & 0x80;
    if (shadowDefault != 0) {
      dirty1 |= 0xc00000;
    } else if ((changed & 0xc00000) == 0) {
      dirty1 |= impl.changed(shadow) ? 8388608 : 4194304;
    }

    int dirty2 = dirty1 | 0x6000000;
    int fontDefault = defaults & 0x200;
    if (fontDefault != 0) {
      dirty2 = dirty1 | 0x36000000;
    } else if ((changed & 0x30000000) == 0) {
      dirty2 |= impl.changed(font) ? 536870912 : 268435456;
    }

    // textDir opens the second mask, changed1, which uses the same three-bit groups starting at
    // bit 1.
    int textDirDefault = defaults & 0x400;
    int dirtyHigh;
    if (textDirDefault != 0) {
      dirtyHigh = changed1 | 6;
    } else {
      dirtyHigh = changed1 | (impl.changed(textDir) ? 4 : 2);
    }

    int lineHeightDefault = defaults & 0x800;
    if (lineHeightDefault != 0) {
      dirtyHigh |= 0x30;
    } else {
      dirtyHigh |= impl.changed(lineHeight) ? 32 : 16;
    }

    int overflowDefault = defaults & 0x1000;
    if (overflowDefault != 0) {
      dirtyHigh |= 0x180;
    } else if ((changed1 & 0x180) == 0) {
      dirtyHigh |= impl.changed(overflow) ? 256 : 128;
    }

    int dirtyHigh1 = dirtyHigh | 0xc00;
    int maxLinesDefault = defaults & 0x4000;
    if (maxLinesDefault != 0) {
      dirtyHigh1 = dirtyHigh | 0x6c00;
    } else if ((changed1 & 0x6000) == 0) {
      dirtyHigh1 |= impl.changed(maxLines) ? 16384 : 8192;
    }

    int minLinesDefault = defaults & 0x8000;
    if (minLinesDefault != 0) {
      dirtyHigh1 |= 0x30000;
    } else if ((changed1 & 0x30000) == 0) {
      dirtyHigh1 |= impl.changed(minLines) ? 131072 : 65536;
    }

    // Style's group is bits 22-24; a defaulted style counts as unchanged (4194304), and because of
    // && impl.changed is not called for it.
    int dirtyHigh2 = dirtyHigh1 | 0x180000
      | ((defaults & 0x20000) == 0 && impl.changed(style) ? 8388608 : 4194304);

    // 0x12492493 keeps the force bit and the unchanged bit of ten groups in dirty2, and 0x492493
    // does the same for eight groups in dirtyHigh2. Skipping is possible only when every group
    // shows unchanged and the force bit is clear.
    if (impl.shouldExecute(
      (dirty2 & 0x12492493) != 306783378 || (dirtyHigh2 & 0x492493) != 4793490,
      dirty2 & 1)) {

      impl.startDefaults();

      // When forced while not skipping, the defaults group is skipped and the passed values stand;
      // otherwise every parameter whose defaults bit is set takes its default.
      if ((changed & 1) != 0 && !impl.getSkipping()) {
        impl.skipToGroupEnd();
        if ((defaults & 0x20000) != 0) {
          // Clears style's group (0x01c00000) because the style now comes from POLICY_HOLDER
          // instead of the caller.
          dirtyHigh2 &= 0xfe3fffff;
        }
      } else {
        if (modifierDefault != 0) {
          modifier = Modifier.Companion;
        }
        if (colorDefault != 0) {
          color = ColorValue.UNSET;
        }
        if (fontSizeDefault != 0) {
          fontSize = TextUnit.UNSPECIFIED;
        }
        if (borderDefault != 0) {
          border = null;
        }
        if (paddingDefault != 0) {
          padding = null;
        }
        if (shadowDefault != 0) {
          shadow = null;
        }
        letterSpacing = TextUnit.UNSPECIFIED;
        if (fontDefault != 0) {
          font = null;
        }
        if (textDirDefault != 0) {
          textDir = null;
        }
        if (lineHeightDefault != 0) {
          // letterSpacing was just set to TextUnit.UNSPECIFIED, so a defaulted lineHeight becomes
          // unspecified as well.
          lineHeight = letterSpacing;
        }
        if (overflowDefault != 0) {
          overflow = 1;
        }
        if (maxLinesDefault != 0) {
          maxLines = Integer.MAX_VALUE;
        }
        if (minLinesDefault != 0) {
          minLines = 1;
        }
        if ((defaults & 0x20000) != 0) {
          style = (TextLayoutInput) impl.consume(POLICY_HOLDER);
          dirtyHigh2 &= 0xfe3fffff;
        }
        softWrap = true;
      }
      impl.endDefaults();

      // An unspecified color (16) falls back to the style's color, then to the local color
      impl.startReplaceGroup(-565217106);
      long resolvedColor;
      if (color != 16L) {
        resolvedColor = color;
      } else {
        // The lookups sit in their own replace group so the slot table keeps one shape whichever
        // branch runs.
        impl.startReplaceGroup(-565216333);
        resolvedColor = style.getColor();
        if (resolvedColor == 16L) {
          resolvedColor = ((ColorValue) impl.consume(LocalBackground.LOCAL_COLOR)).value;
        }
        impl.endReplaceGroup();
      }
      impl.endReplaceGroup();

      // Combines the resolved color with the remaining text settings; a null textDir passes 0, and
      // defaulted border, padding, shadow and font pass null.
      TextLayoutInput computedInput =
        TextLayoutInput.copyOf(
          style, resolvedColor, fontSize, padding, border, shadow, letterSpacing, font,
          textDir != null ? textDir.value : 0, lineHeight, 16609104);

      // Moves each changed1 group up two groups to fit renderLabel's parameter order. Example:
      // overflow's group at bits 7-9 lands on 13-15 (0xe000), maxLines moves from 13-15 to 19-21
      // (0x380000), and minLines from 16-18 to 22-24 (0x1c00000).
      int shiftedHigh = dirtyHigh2 << 6;
      // 0x7e keeps text's and modifier's groups in place, and 0xc00 and 0x30000 mark two groups
      // static.
      BroadcastDispatcher.renderLabel(
        text,
        modifier,
        computedInput,
        overflow,
        softWrap,
        maxLines,
        minLines,
        null,
        null,
        impl,
        dirty2 & 0x7e | 0xc00 | shiftedHigh & 0xe000 | 0x30000 | shiftedHigh & 0x380000
          | shiftedHigh & 0x1c00000 | dirty2 << 18 & 0x70000000,
        256);
    } else {
      impl.skipToGroupEnd();
    }

    final ScopeUpdateScope refreshScope = impl.endRestartGroup();

    if (refreshScope != null) {
      // Carries the current arguments with the caller's masks and defaults, so a rerun resolves
      // the same defaults again.
      refreshScope.updateScope(new TextFieldArgs(
          text, modifier, color, fontSize, border, padding, shadow, letterSpacing,
          font, textDir, lineHeight, overflow, softWrap, maxLines, minLines,
          style, changed, changed1, defaults));
    }
  }

  public static final void ThemedScaffold(Payload content,
                                           Modifier modifier,
                                           long color,
                                           long fontSize,
                                           PaddingSpec padding,
                                           long letterSpacing,
                                           TextDirSpec textDir,
                                           long lineHeight,
                                           int overflow,
                                           boolean softWrap,
                                           int maxLines,
                                           int minLines,
                                           Map contentMap,
                                           Function1 callback,
                                           TextLayoutInput style,
                                           Composer composer,
                                           int changed,
                                           int changed1,
                                           int defaults) {
    ComposerImpl impl = (ComposerImpl) composer;
    impl.startRestartGroup(292247417);

    int dirty;
    if ((changed & 6) == 0) {
      dirty = (impl.changed(content) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    int modifierDefault = defaults & 2;
    if (modifierDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= impl.changed(modifier) ? 32 : 16;
    }

    int colorDefault = defaults & 4;
    if (colorDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= impl.changed(color) ? 256 : 128;
    }

    int dirty1 = dirty | 0xc00;
    int fontSizeDefault = defaults & 0x10;
    if (fontSizeDefault != 0) {
      dirty1 = dirty | 0x6c00;
    } else if ((changed & 0x6000) == 0) {
      dirty1 |= impl.changed(fontSize) ? 16384 : 8192;
    }

    // 0x30000 here and 0x36c00000 below set four groups static with no parameter check.
    int dirty2 = dirty1 | 0x30000;
    int paddingDefault = defaults & 0x40;
    if (paddingDefault != 0) {
      dirty2 = dirty1 | 0x1b0000;
    } else if ((changed & 0x180000) == 0) {
      dirty2 |= impl.changed(padding) ? 1048576 : 524288;
    }

    int dirty3 = dirty2 | 0x36c00000;

    int textDirDefault = defaults & 0x400;
    int dirtyHigh;
    if (textDirDefault != 0) {
      dirtyHigh = changed1 | 6;
    } else if ((changed1 & 6) == 0) {
      dirtyHigh = changed1 | (impl.changed(textDir) ? 4 : 2);
    } else {
      dirtyHigh = changed1;
    }

    int lineHeightDefault = defaults & 0x800;
    if (lineHeightDefault != 0) {
      dirtyHigh |= 0x30;
    } else if ((changed1 & 0x30) == 0) {
      dirtyHigh |= impl.changed(lineHeight) ? 32 : 16;
    }

    int dirtyHigh1 = dirtyHigh | 0xd80;
    int maxLinesDefault = defaults & 0x4000;
    if (maxLinesDefault != 0) {
      dirtyHigh1 = dirtyHigh | 0x6d80;
    } else if ((changed1 & 0x6000) == 0) {
      dirtyHigh1 |= impl.changed(maxLines) ? 16384 : 8192;
    }

    int dirtyHigh2 = dirtyHigh1 | 0x30000;
    int contentMapDefault = defaults & 0x10000;
    if (contentMapDefault != 0) {
      dirtyHigh2 = dirtyHigh1 | 0x1b0000;
    } else if ((changed1 & 0x180000) == 0) {
      // contentMap and callback are compared with changedInstance, which goes by identity rather
      // than equals.
      dirtyHigh2 |= impl.changedInstance(contentMap) ? 1048576 : 524288;
    }

    int callbackDefault = defaults & 0x20000;
    if (callbackDefault != 0) {
      dirtyHigh2 |= 0xc00000;
    } else if ((changed1 & 0xc00000) == 0) {
      dirtyHigh2 |= impl.changedInstance(callback) ? 8388608 : 4194304;
    }

    if ((changed1 & 0x6000000) == 0) {
      // Style's group is bits 25-27 here; a defaulted style counts as unchanged without calling
      // impl.changed.
      dirtyHigh2 |= (defaults & 0x40000) == 0 && impl.changed(style) ? 67108864 : 33554432;
    }

    if (impl.shouldExecute(
      (dirty3 & 0x12492493) != 306783378 || (dirtyHigh2 & 0x2492493) != 38347922,
      dirty3 & 1)) {

      impl.startDefaults();
      // Compared with rememberedValue to tell a slot with nothing stored yet from one that holds a
      // value.
      Object marker = ComposeDefaults.DEFAULT_POOL;

      if ((changed & 1) != 0 && !impl.getSkipping()) {
        impl.skipToGroupEnd();
        dirtyHigh2 = (defaults & 0x40000) != 0 ? dirtyHigh2 & 0xf1ffffff : dirtyHigh2;
      } else {
        if (modifierDefault != 0) {
          modifier = Modifier.Companion;
        }
        if (colorDefault != 0) {
          color = ColorValue.UNSET;
        }
        if (fontSizeDefault != 0) {
          fontSize = TextUnit.UNSPECIFIED;
        }
        if (paddingDefault != 0) {
          padding = null;
        }
        letterSpacing = TextUnit.UNSPECIFIED;
        if (textDirDefault != 0) {
          textDir = null;
        }
        if (lineHeightDefault != 0) {
          lineHeight = letterSpacing;
        }
        if (maxLinesDefault != 0) {
          maxLines = Integer.MAX_VALUE;
        }
        if (contentMapDefault != 0) {
          contentMap = EmptyMap.INSTANCE;
        }
        if (callbackDefault != 0) {
          // A defaulted callback is created once and remembered, so later passes at this position
          // reuse the same DispatchingFunction2.
          Object existing = impl.rememberedValue();
          if (existing == marker) {
            existing = new DispatchingFunction2(14);
            impl.updateRememberedValue(existing);
          }
          callback = (Function1) existing;
        }
        if ((defaults & 0x40000) != 0) {
          style = (TextLayoutInput) impl.consume(POLICY_HOLDER);
          dirtyHigh2 &= 0xf1ffffff;
        }
        overflow = 1;
        minLines = 1;
        softWrap = true;
      }

      impl.endDefaults();

      // An unspecified color (16) falls back to the style's color, then to the local color
      impl.startReplaceGroup(1676919644);
      long resolvedColor;
      if (color != 16L) {
        resolvedColor = color;
      } else {
        impl.startReplaceGroup(1676920417);
        resolvedColor = style.getColor();
        if (resolvedColor == 16L) {
          resolvedColor = ((ColorValue) impl.consume(LocalBackground.LOCAL_COLOR)).value;
        }
        impl.endReplaceGroup();
      }
      impl.endReplaceGroup();

      // Read on every pass; the link style is rebuilt only when this color changes or nothing is
      // remembered yet.
      long themeColor = ((ThemeColor) impl.consume(ThemeColors.LOCAL_COLORS)).value;

      // impl.changed uses a slot of its own, so it runs every pass, before rememberedValue reads
      // the next slot.
      boolean colorChanged = impl.changed(themeColor);
      Object existingState = impl.rememberedValue();
      if (colorChanged || existingState == marker) {
        // Only the theme color is given to the span style, and the link style wraps it.
        SpanStyle spanStyle = new SpanStyle(themeColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, FontSpec.DEFAULT, null, 61438);
        LinkStyle newLinkStyle = new LinkStyle(spanStyle, null, null, null);
        existingState = newLinkStyle;
        impl.updateRememberedValue(newLinkStyle);
      }
      LinkStyle linkStyle = (LinkStyle) existingState;

      // The non-short-circuit | keeps impl.changed(linkStyle) running every pass so its slot stays
      // in step; (dirty3 & 0xe) == 4 means content was reported changed. Example: new content with
      // an unchanged theme color rebuilds, while the same content and color reuse the remembered
      // result.
      boolean actionChanged = (dirty3 & 0xe) == 4 | impl.changed(linkStyle);
      Object builtState = impl.rememberedValue();
      if (actionChanged || builtState == marker) {
        DisposeCallback disposeCallback = new DisposeCallback(linkStyle, 1);
        // The built Payload, not content itself, is what gets passed to renderScaffold.
        builtState = content.build(disposeCallback);
        impl.updateRememberedValue(builtState);
      }

      Payload annotated = (Payload) builtState;

      // Unlike ThemedLabel, border, shadow and font are always null here.
      TextLayoutInput derivedInput =
        TextLayoutInput.copyOf(style, resolvedColor, fontSize, padding, null, null,
          letterSpacing, null, textDir != null ? textDir.value : 0, lineHeight, 16609104);

      int shiftedHigh = dirtyHigh2 << 6;
      // Remaps groups into renderScaffold's order. Example: callback's group at bits 22-24 shifts
      // right 12 to bits 10-12 (0x1c00), its fourth parameter, and contentMap's group at bits
      // 19-21 shifts left 6 to bits 25-27 (0xe000000).
      int modifierBits = dirtyHigh2 >> 12 & 0x1c00 | dirty3 & 0x70 | shiftedHigh & 0xe000
        | shiftedHigh & 0x70000 | shiftedHigh & 0x380000 | shiftedHigh & 0x1c00000
        | shiftedHigh & 0xe000000;

      BroadcastDispatcher.renderScaffold(annotated, modifier, derivedInput, callback,
        overflow, softWrap, maxLines, minLines, contentMap, null, impl, modifierBits,
        dirty3 >> 9 & 0xe, 512);
    } else {
      impl.skipToGroupEnd();
    }

    final ScopeUpdateScope scope = impl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TextFieldScopeArgs(
          content, modifier, color, fontSize, padding, letterSpacing, textDir, lineHeight,
          overflow, softWrap, maxLines, minLines, contentMap, callback,
          style, changed, changed1, defaults));
    }
  }
}
