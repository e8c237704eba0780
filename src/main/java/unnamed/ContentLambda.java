/*
 * A single composable Function2 whose behaviour is picked by mode, which is set by whichever of
 * the three constructors ran. Mode 0 emits a layout node with a Box measure policy, a remembered
 * drag action and remembered semantics, then composes source inside it. Mode 1 emits a node with a
 * measure policy from yu1.a, may nest a mode-0 ContentLambda as a header, then composes the body.
 * Mode 2 interpolates two edc text styles by a fraction read from a State and passes the result to
 * j68.d. The eight Object fields are shared slots whose runtime type depends on mode, so invoke
 * casts them separately in each branch.
 */
package unnamed;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.font.FontWeight;

public final class ContentLambda
    implements Function2 {
    /**
     * All three modes reuse these Object fields with different types. For example, title holds a
     * String in mode 0, a kr in mode 1 and a State in mode 2, so invoke only works when mode
     * matches the constructor that filled them.
     */
    public final Object title;
    public final Object subtitle;
    public final Object cache;
    public final Object footer;
    public final Object dataSource;
    public final Object source;
    public final Object config;
    /**
     * In mode 0 it feeds the semantics object. In mode 2 it decides whether the subtitle State's
     * color overrides the interpolated style. In mode 1 it is only handed on to the nested header
     * lambda.
     */
    public final boolean enabled;

    /**
     * Mode 2 constructor: cache and dataSource are the two styles to interpolate between, and
     * config is the fraction State. title and subtitle are color States, and footer and source are
     * the pieces of text content.
     */
    public ContentLambda(
        edc cache,
        edc dataSource,
        wmc config,
        wmc title,
        final boolean enabled,
        wmc subtitle,
        final Function3 footer,
        final dac source) {
        mode = 2;
        this.cache = cache;
        this.dataSource = dataSource;
        this.config = config;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.footer = footer;
        this.source = source;
    }

    /**
     * Mode 0 constructor, which mode 1 uses to build its header. title, subtitle and footer are
     * label strings, and source is the content composed inside the emitted node.
     */
    public ContentLambda(
        mdb cache,
        final Function0 dataSource,
        final CoroutineScope config,
        final boolean enabled,
        final String title,
        final String subtitle,
        final String footer,
        final Function2 source) {
        mode = 0;
        this.cache = cache;
        this.dataSource = dataSource;
        this.config = config;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.source = source;
    }

    /**
     * Mode 1 constructor: source yields the value passed to a55.u0 and title is the kr owner.
     * subtitle is an optional header and footer is the body; dataSource, config and enabled are
     * only passed on to the header.
     */
    public ContentLambda(
        Function2 source,
        final kr title,
        final mdb cache,
        final Function2 subtitle,
        final ComposableLambda footer,
        final Function0 dataSource,
        final CoroutineScope config,
        final boolean enabled) {
        mode = 1;
        this.source = source;
        this.title = title;
        this.cache = cache;
        this.subtitle = subtitle;
        this.footer = footer;
        this.dataSource = dataSource;
        this.config = config;
        this.enabled = enabled;
    }

    /**
     * Set only by the constructors to 0, 1 or 2; any value other than 0 or 1 runs the default,
     * style-interpolating branch.
     */
    public final int mode;
    /**
     * Called with the composer and the changed bit mask. Each branch does its work only when
     * shouldExecute allows it and otherwise skips to the group end. Every path returns Unit,
     * except mode 2 with an unsupported mix of fills, which returns null.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Object empty = Composer.Companion.getEmpty();
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = ((Number) object2).intValue();
                CoroutineScope scope = (CoroutineScope) config;
                Function0 action = (Function0) dataSource;
                mdb stateHolder = (mdb) cache;
                // shouldRun is false when the low two bits of changed are exactly 2, and bit 0 is
                // passed separately as the force flag.
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(shouldRun, changed & 1)) {
                    // Remembered slots are read by position, so the rememberedValue and
                    // updateRememberedValue calls here must keep the same order on every run, or
                    // cached values end up in the wrong slots.
                    boolean invalid = impl.changed(stateHolder) | impl.changed(action) | impl.changedInstance(scope);
                    Object cached = impl.rememberedValue();
                    // uh8 is built only when an input differs or the read value is the empty
                    // marker Composer.Companion.getEmpty(); otherwise the stored one is reused, so the drag action stays
                    // stable across runs.
                    if (invalid || cached == empty) {
                        cached = new uh8(stateHolder, action, scope);
                        impl.updateRememberedValue(cached);
                    }
                    Function0 dragAction = (Function0) cached;
                    Modifier modifier = kw7.M(companion, new m7(4, dragAction));
                    // The semantics lambda captures seven inputs, so a change in any one of them
                    // builds a fresh ng0; the three labels are compared as strings.
                    boolean semanticsInvalid = impl.changed(enabled) | impl.changed(stateHolder) | impl.changed((String) title)
                            | impl.changed(action) | impl.changed((String) subtitle) | impl.changedInstance(scope) | impl.changed((String) footer);
                    String titleText = (String) title;
                    String subtitleText = (String) subtitle;
                    String footerText = (String) footer;
                    Object cachedSemantics = impl.rememberedValue();
                    if (semanticsInvalid || cachedSemantics == empty) {
                        cachedSemantics = new ng0(enabled, stateHolder, titleText, subtitleText, footerText, action, scope);
                        impl.updateRememberedValue(cachedSemantics);
                    }
                    Modifier semanticsModifier = j5b.a(modifier, true, (Function1) cachedSemantics);
                    Function2 content = (Function2) source;
                    // The children are aligned top-start, and the false argument stops min
                    // constraints from being propagated to them.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hash = f06.I(impl);
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.materialize(impl, semanticsModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeNodeKeys.b;
                    // Emits one layout node: with impl.getInserting()set a new node comes from factory,
                    // otherwise k0 is called. The calls that follow set the measure policy, the
                    // locals, the hash and then the modifier.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    ImageResourceLoader.set(impl, ComposeNodeKeys.g, measurePolicy);
                    ImageResourceLoader.set(impl, ComposeNodeKeys.f, locals);
                    Function2 setHash = ComposeNodeKeys.j;
                    // The hash is written when impl.getInserting()is set or the stored value differs from
                    // hash, so an unchanged node skips the write.
                    if (impl.getInserting()|| !Intrinsics.areEqual(impl.rememberedValue(), hash)) {
                        s88.o(hash, impl, hash, setHash);
                    }
                    ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized);
                    // source is composed between createNode/useNode and endNode, so whatever it
                    // emits becomes children of this node.
                    content.invoke(impl, 0);
                    impl.endNode();
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                mdb stateHolder = (mdb) cache;
                Composer composer = (Composer) object;
                int changed = ((Number) object2).intValue();
                kr owner = (kr) title;
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(shouldRun, changed & 1)) {
                    Modifier sized = a55.u0(rhb.e(companion, 1.0F), (smd) ((Function2) source).invoke(impl, 0));
                    boolean ownerChanged = impl.changedInstance(owner);
                    Object cached = impl.rememberedValue();
                    // n67 is rebuilt only when the owner instance changes, so otherwise the
                    // modifier chain gets the same object each run.
                    if (ownerChanged || cached == empty) {
                        cached = new n67(owner, 24);
                        impl.updateRememberedValue(cached);
                    }
                    Modifier modifier = ht5.L(ht5.L(sized, (Function1) cached), new et0(stateHolder, 1));
                    Function2 header = (Function2) subtitle;
                    ComposableLambda body = (ComposableLambda) footer;
                    Function0 action = (Function0) dataSource;
                    CoroutineScope scope = (CoroutineScope) config;
                    MeasurePolicy measurePolicy = yu1.a(ap5.c, Alignment.Companion.getStart(), impl, 0);
                    int hash = f06.I(impl);
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.materialize(impl, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeNodeKeys.b;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    ImageResourceLoader.set(impl, ComposeNodeKeys.g, measurePolicy);
                    ImageResourceLoader.set(impl, ComposeNodeKeys.f, locals);
                    Function2 setHash = ComposeNodeKeys.j;
                    if (impl.getInserting()|| !Intrinsics.areEqual(impl.rememberedValue(), hash)) {
                        s88.o(hash, impl, hash, setHash);
                    }
                    ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized);
                    // Both branches open and close a replace group, but with distinct keys, so
                    // adding or removing the header is told apart from updating it and the groups
                    // stay balanced.
                    if (header != null) {
                        impl.startReplaceGroup(1352934765);
                        String firstLabel = av.C(2131952908, impl);
                        String secondLabel = av.C(2131952909, impl);
                        String thirdLabel = av.C(2131952911, impl);
                        // The labels are passed in rotated order: the second string becomes title,
                        // the third becomes subtitle and the first becomes footer of the nested
                        // mode-0 lambda, which composes header inside its node.
                        kdb.a(vb9.Z(2000500644,
                                new ContentLambda(stateHolder, action, scope, enabled, secondLabel, thirdLabel, firstLabel, header),
                                impl), impl, 54);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1356009965);
                        impl.endReplaceGroup();
                    }
                    Integer flags = 6;
                    // The body is invoked with av1.a as its first argument and 6 as its changed
                    // flags, after the header and before the node is closed.
                    body.invoke(av1.a, impl, flags);
                    impl.endNode();
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                int changed = ((Number) object2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(shouldRun, force)) {
                    edc start = (edc) cache;
                    edc end = (edc) dataSource;
                    // Because the fraction is read from the config State during composition, a
                    // change to that State makes this branch run again.
                    float fraction = ((Number) ((State) config).getValue()).floatValue();
                    Object styleDefault = edc.d;
                    tnb startSpan = start.a;
                    tnb endSpan = end.a;
                    hbc spanDefault = unb.d;
                    hbc startBrush = startSpan.a;
                    hbc endBrush = endSpan.a;
                    // Brushes fall into three cases: both non-s01, both s01, or a mix.
                    boolean startIsShader = startBrush instanceof s01;
                    hbc brush = gbc.a;
                    if (!startIsShader && !(endBrush instanceof s01)) {
                        // Two non-s01 brushes are blended through their b() colors. A blended
                        // value equal to 16L leaves brush at gbc.a instead of wrapping it in tu1.
                        long color = a3d.V(startBrush.b(), fraction, endBrush.b());
                        if (color != 16L) {
                            brush = new tu1(color);
                        }
                    } else if (startIsShader && endBrush instanceof s01) {
                        s01 startShader = (s01) startBrush;
                        fbb startFill = startShader.a;
                        s01 endShader = (s01) endBrush;
                        // The fills and the alpha values of the two s01 brushes are interpolated
                        // separately, and a null fill leaves brush at gbc.a.
                        q01 lerpedFill = (q01) unb.b(fraction, startFill, endShader.a);
                        float alpha = nt0.c0(startShader.b, endShader.b, fraction);
                        if (lerpedFill != null) {
                            if (lerpedFill instanceof enb) {
                                // An enb fill collapses into a single tu1 color with alpha applied
                                // through nt7.W, again only when the result differs from 16L.
                                long color = nt7.W(alpha, ((enb) lerpedFill).a);
                                if (color != 16L) {
                                    brush = new tu1(color);
                                }
                            } else {
                                // A mixed fill that is neither enb nor fbb calls os7.c() and
                                // returns null instead of Unit.INSTANCE.
                                if (!(lerpedFill instanceof fbb)) {
                                    os7.c();
                                    return null;
                                }
                                fbb fill = (fbb) lerpedFill;
                                brush = new s01(fill, alpha);
                            }
                        }
                    } else {
                        // Mixed brushes, such as one s01 and one plain color, are chosen between
                        // as whole objects by unb.b.
                        brush = (hbc) unb.b(fraction, startBrush, endBrush);
                    }
                    ho4 family = (ho4) unb.b(fraction, startSpan.f, endSpan.f);
                    // Long-valued properties such as font size and letter spacing go through unb.c
                    // rather than unb.b.
                    long fontSize = unb.c(startSpan.b, fraction, endSpan.b);
                    FontWeight startWeight = startSpan.c;
                    // A missing weight on either side counts as FontWeight normal before the two
                    // are interpolated.
                    FontWeight fromWeight = startWeight == null ? FontWeight.Companion.getNormal() : startWeight;
                    FontWeight endWeight = endSpan.c;
                    FontWeight toWeight = endWeight == null ? FontWeight.Companion.getNormal() : endWeight;
                    // The interpolated weight is bounded by 1 and 1000 as passed to bz.H, which is
                    // the range FontWeight accepts.
                    int weightValue = bz.H(nt0.d0(fraction, fromWeight.getWeight(), toWeight.getWeight()), 1, 1000);
                    FontWeight weight = new FontWeight(weightValue);
                    fp4 fontStyle = (fp4) unb.b(fraction, startSpan.d, endSpan.d);
                    gp4 synthesis = (gp4) unb.b(fraction, startSpan.e, endSpan.e);
                    String featureSettings = (String) unb.b(fraction, startSpan.g, endSpan.g);
                    long letterSpacing = unb.c(startSpan.h, fraction, endSpan.h);
                    fm0 startShift = startSpan.i;
                    // A null baseline shift counts as 0.0 on that side.
                    float fromShift = startShift != null ? startShift.a : 0.0F;
                    fm0 endShift = endSpan.i;
                    float shift = nt0.c0(fromShift, endShift != null ? endShift.a : 0.0F, fraction);
                    kbc fromTransform = startSpan.j;
                    kbc toTransform = kbc.c;
                    // Either null text transform is replaced by kbc.c, and then scale and skew are
                    // interpolated separately.
                    if (fromTransform == null) {
                        fromTransform = toTransform;
                    }
                    kbc endTransform = endSpan.j;
                    if (endTransform != null) {
                        toTransform = endTransform;
                    }
                    float scale = nt0.c0(fromTransform.a, toTransform.a, fraction);
                    float skew = nt0.c0(fromTransform.b, toTransform.b, fraction);
                    kbc transform = new kbc(scale, skew);
                    vn7 locales = (vn7) unb.b(fraction, startSpan.k, endSpan.k);
                    long background = a3d.V(startSpan.l, fraction, endSpan.l);
                    j9c decoration = (j9c) unb.b(fraction, startSpan.m, endSpan.m);
                    hbb fromShadow = startSpan.n;
                    // Missing shadows become default hbb instances, so color, offset and blur can
                    // always be interpolated.
                    if (fromShadow == null) {
                        fromShadow = new hbb();
                    }
                    hbb toShadow = endSpan.n;
                    if (toShadow == null) {
                        toShadow = new hbb();
                    }
                    Object shadowDefault = hbb.d;
                    long shadowColor = a3d.V(fromShadow.a, fraction, toShadow.a);
                    long fromOffset = fromShadow.b;
                    long toOffset = toShadow.b;
                    // the offsets hold two floats packed into one long
                    float offsetX = nt0.c0(Float.intBitsToFloat((int) (fromOffset >> 32)),
                            Float.intBitsToFloat((int) (toOffset >> 32)), fraction);
                    float offsetY = nt0.c0(Float.intBitsToFloat((int) (fromOffset & 0xffffffffL)),
                            Float.intBitsToFloat((int) (toOffset & 0xffffffffL)), fraction);
                    // X goes back into the high half and Y into the low half. The mask stops a Y
                    // with its sign bit set from filling the high half with ones; for example,
                    // -1.0f has raw bits 0xBF800000.
                    long offset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                    float blur = nt0.c0(fromShadow.c, toShadow.c, fraction);
                    hbb shadow = new hbb(shadowColor, blur, offset);
                    os9 startPlatform = startSpan.o;
                    os9 endPlatform = endSpan.o;
                    // The result is null when both sides are null. Otherwise it is the start
                    // value, or os9.a when the start value is null.
                    os9 platform = startPlatform == null && endPlatform == null ? null : startPlatform == null ? os9.a : startPlatform;
                    lh3 drawStyle = (lh3) unb.b(fraction, startSpan.p, endSpan.p);
                    fm0 baselineShift = new fm0(shift);
                    tnb span = new tnb(brush, fontSize, weight, fontStyle, synthesis, family, featureSettings, letterSpacing,
                            baselineShift, transform, locales, background, decoration, shadow, platform, drawStyle);
                    pm9 startParagraph = start.b;
                    pm9 endParagraph = end.b;
                    int paragraphDefault = qm9.b;
                    int fromAlignValue = startParagraph.a;
                    // Integer settings are boxed in e8c, n9c, cu6 and fn5 so unb.b can choose
                    // between them as objects, and are then unwrapped through .a.
                    e8c fromAlign = new e8c(fromAlignValue);
                    int toAlignValue = endParagraph.a;
                    int align = ((e8c) unb.b(fraction, fromAlign, new e8c(toAlignValue))).a;
                    int fromDirectionValue = startParagraph.b;
                    n9c fromDirection = new n9c(fromDirectionValue);
                    int toDirectionValue = endParagraph.b;
                    int direction = ((n9c) unb.b(fraction, fromDirection, new n9c(toDirectionValue))).a;
                    long lineHeight = unb.c(startParagraph.c, fraction, endParagraph.c);
                    lbc fromIndent = startParagraph.d;
                    // Null indents count as lbc.c on either side, and first-line and rest-line
                    // indents are interpolated separately.
                    if (fromIndent == null) {
                        fromIndent = lbc.c;
                    }
                    lbc toIndent = endParagraph.d;
                    if (toIndent == null) {
                        toIndent = lbc.c;
                    }
                    Object indentDefault = lbc.c;
                    long firstIndent = unb.c(fromIndent.a, fraction, toIndent.a);
                    long restIndent = unb.c(fromIndent.b, fraction, toIndent.b);
                    lbc indent = new lbc(firstIndent, restIndent);
                    hs9 fromOptions = startParagraph.e;
                    hs9 toOptions = endParagraph.e;
                    // The options stay null only when both sides are null; otherwise each null
                    // side becomes hs9.c. A new hs9 is built from a chosen hn3 value and flag only
                    // when the two a flags differ; equal flags keep the start options, or the
                    // default ones.
                    if (fromOptions == null && toOptions == null) {
                        fromOptions = null;
                    } else {
                        hs9 defaultOptions = hs9.c;
                        if (fromOptions == null) {
                            fromOptions = defaultOptions;
                        }
                        boolean fromFlag = fromOptions.a;
                        if (toOptions == null) {
                            toOptions = defaultOptions;
                        }
                        boolean toFlag = toOptions.a;
                        if (fromFlag != toFlag) {
                            int fromValue = fromOptions.b;
                            hn3 fromWrapped = new hn3(fromValue);
                            int toValue = toOptions.b;
                            int lerpedValue = ((hn3) unb.b(fraction, fromWrapped, new hn3(toValue))).a;
                            boolean lerpedFlag = (Boolean) unb.b(fraction, fromFlag, toFlag);
                            fromOptions = new hs9(lerpedValue, lerpedFlag);
                        }
                    }
                    ju6 lineHeightStyle = (ju6) unb.b(fraction, startParagraph.f, endParagraph.f);
                    int fromBreakValue = startParagraph.g;
                    cu6 fromBreak = new cu6(fromBreakValue);
                    int toBreakValue = endParagraph.g;
                    int lineBreak = ((cu6) unb.b(fraction, fromBreak, new cu6(toBreakValue))).a;
                    int fromHyphensValue = startParagraph.h;
                    fn5 fromHyphens = new fn5(fromHyphensValue);
                    int toHyphensValue = endParagraph.h;
                    int hyphens = ((fn5) unb.b(fraction, fromHyphens, new fn5(toHyphensValue))).a;
                    rcc motion = (rcc) unb.b(fraction, startParagraph.i, endParagraph.i);
                    pm9 paragraph = new pm9(align, direction, lineHeight, indent, fromOptions, lineHeightStyle, lineBreak, hyphens, motion);
                    // The interpolated span and paragraph styles are combined into one edc.
                    edc lerpedStyle = new edc(span, paragraph);
                    State colorState = (State) subtitle;
                    // When enabled, the color held by the subtitle State replaces the interpolated
                    // color through edc.a; otherwise the interpolated style is used as it is.
                    edc style = enabled
                            ? edc.a(lerpedStyle, ((cu1) colorState.getValue()).a, 0L, null, null, 0L, 0L, null, null, 16777214)
                            : lerpedStyle;
                    // The title State supplies the content color, so a change to it also re-runs
                    // this branch.
                    long contentColor = ((cu1) ((State) title).getValue()).a;
                    Function3 content = (Function3) footer;
                    dac textContent = (dac) source;
                    // content and textContent are wrapped by cn0 in a composable lambda keyed
                    // 1157484991, which j68.d receives together with the color and style.
                    j68.d(contentColor, style, vb9.Z(1157484991, new cn0(content, textContent, 5), impl), impl, 384);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
