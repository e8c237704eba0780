/*
 * Defines thirty style tokens, 0 to 29, each as five constants assigned once in the static
 * initializer. The five are a TokenColor, Dp and Px longs built by NoticeUiKt from a double and an
 * int, a Ratio long, and a PaddingSpec shape. Most values are copied from an earlier token, so the
 * assignments must stay in order. Tokens 18 to 29 repeat the Dp and Px pairs of tokens 3 to 14,
 * with shapes moved one step: primary becomes alternate and alternate becomes base.
 */
package unnamed;

public abstract class StyleTokens {

    /**
     * All thirty colors end up as ShadowSpec.color, since token0Color takes it and each later
     * token copies the one before.
     */
    public static final TokenColor token0Color;

    /**
     * Dp values are built from doubles through NoticeUiKt.doubleToLong and range from 16.0 to 64.0
     * across the tokens.
     */
    public static final long token0Dp;

    /**
     * Px values are built from ints through NoticeUiKt.intToLong; within each token the Px value
     * is below the Dp value, for example 57 against 64.0 for token3.
     */
    public static final long token0Px;

    /**
     * Most ratios come from doubleToLong, but tokens 18 to 23 and 27 use intToLong(0), and token3
     * holds a negated value built by hand in the static block.
     */
    public static final long token0Ratio;

    /**
     * Every shape is one of three PaddingSpecs instances, primary, alternate or base, shared by
     * reference.
     */
    public static final PaddingSpec token0Shape;

    public static final TokenColor token10Color;

    public static final long token10Dp;

    public static final long token10Px;

    public static final long token10Ratio;

    public static final PaddingSpec token10Shape;

    public static final TokenColor token11Color;

    public static final long token11Dp;

    public static final long token11Px;

    public static final long token11Ratio;

    public static final PaddingSpec token11Shape;

    public static final TokenColor token12Color;

    public static final long token12Dp;

    public static final long token12Px;

    public static final long token12Ratio;

    public static final PaddingSpec token12Shape;

    public static final TokenColor token13Color;

    public static final long token13Dp;

    public static final long token13Px;

    public static final long token13Ratio;

    public static final PaddingSpec token13Shape;

    public static final TokenColor token14Color;

    public static final long token14Dp;

    public static final long token14Px;

    public static final long token14Ratio;

    public static final PaddingSpec token14Shape;

    public static final TokenColor token15Color;

    public static final long token15Dp;

    public static final long token15Px;

    public static final long token15Ratio;

    public static final PaddingSpec token15Shape;

    public static final TokenColor token16Color;

    public static final long token16Dp;

    public static final long token16Px;

    public static final long token16Ratio;

    public static final PaddingSpec token16Shape;

    public static final TokenColor token17Color;

    public static final long token17Dp;

    public static final long token17Px;

    public static final long token17Ratio;

    public static final PaddingSpec token17Shape;

    public static final TokenColor token18Color;

    public static final long token18Dp;

    public static final long token18Px;

    public static final long token18Ratio;

    public static final PaddingSpec token18Shape;

    public static final TokenColor token19Color;

    public static final long token19Dp;

    public static final long token19Px;

    public static final long token19Ratio;

    public static final PaddingSpec token19Shape;

    public static final TokenColor token1Color;

    public static final long token1Dp;

    public static final long token1Px;

    public static final long token1Ratio;

    public static final PaddingSpec token1Shape;

    public static final TokenColor token20Color;

    public static final long token20Dp;

    public static final long token20Px;

    public static final long token20Ratio;

    public static final PaddingSpec token20Shape;

    public static final TokenColor token21Color;

    public static final long token21Dp;

    public static final long token21Px;

    public static final long token21Ratio;

    public static final PaddingSpec token21Shape;

    public static final TokenColor token22Color;

    public static final long token22Dp;

    public static final long token22Px;

    public static final long token22Ratio;

    public static final PaddingSpec token22Shape;

    public static final TokenColor token23Color;

    public static final long token23Dp;

    public static final long token23Px;

    public static final long token23Ratio;

    public static final PaddingSpec token23Shape;

    public static final TokenColor token24Color;

    public static final long token24Dp;

    public static final long token24Px;

    public static final long token24Ratio;

    public static final PaddingSpec token24Shape;

    public static final TokenColor token25Color;

    public static final long token25Dp;

    public static final long token25Px;

    public static final long token25Ratio;

    public static final PaddingSpec token25Shape;

    public static final TokenColor token26Color;

    public static final long token26Dp;

    public static final long token26Px;

    public static final long token26Ratio;

    public static final PaddingSpec token26Shape;

    public static final TokenColor token27Color;

    public static final long token27Dp;

    public static final long token27Px;

    public static final long token27Ratio;

    public static final PaddingSpec token27Shape;

    public static final TokenColor token28Color;

    public static final long token28Dp;

    public static final long token28Px;

    public static final long token28Ratio;

    public static final PaddingSpec token28Shape;

    public static final TokenColor token29Color;

    public static final long token29Dp;

    public static final long token29Px;

    public static final long token29Ratio;

    public static final PaddingSpec token29Shape;

    public static final TokenColor token2Color;

    public static final long token2Dp;

    public static final long token2Px;

    public static final long token2Ratio;

    public static final PaddingSpec token2Shape;

    public static final TokenColor token3Color;

    public static final long token3Dp;

    public static final long token3Px;

    public static final long token3Ratio;

    public static final PaddingSpec token3Shape;

    public static final TokenColor token4Color;

    public static final long token4Dp;

    public static final long token4Px;

    public static final long token4Ratio;

    public static final PaddingSpec token4Shape;

    public static final TokenColor token5Color;

    public static final long token5Dp;

    public static final long token5Px;

    public static final long token5Ratio;

    public static final PaddingSpec token5Shape;

    public static final TokenColor token6Color;

    public static final long token6Dp;

    public static final long token6Px;

    public static final long token6Ratio;

    public static final PaddingSpec token6Shape;

    public static final TokenColor token7Color;

    public static final long token7Dp;

    public static final long token7Px;

    public static final long token7Ratio;

    public static final PaddingSpec token7Shape;

    public static final TokenColor token8Color;

    public static final long token8Dp;

    public static final long token8Px;

    public static final long token8Ratio;

    public static final PaddingSpec token8Shape;

    public static final TokenColor token9Color;

    public static final long token9Dp;

    public static final long token9Px;

    public static final long token9Ratio;

    /**
     * The declarations are sorted by name as strings, so token10 to token19 come before token1,
     * while the static block assigns them in numeric order.
     */
    public static final PaddingSpec token9Shape;

    static {
        PaddingSpec baseColor = PaddingSpecs.base;
        // Tokens 0 to 8 share PaddingSpecs.primary; tokens 0 to 2 give the pairs 24.0/16, 20.0/14
        // and 16.0/12 with ratios 0.5, 0.2 and 0.4.
        token0Color = ShadowSpec.color;
        token0Dp = NoticeUiKt.doubleToLong(24.0d);
        token0Px = NoticeUiKt.intToLong(16);
        token0Ratio = NoticeUiKt.doubleToLong(0.5d);
        token0Shape = PaddingSpecs.primary;
        // Each read of an earlier token's field needs that field assigned above; Java rejects
        // reading a blank static final by simple name before its assignment.
        token1Color = token0Color;
        token1Dp = NoticeUiKt.doubleToLong(20.0d);
        token1Px = NoticeUiKt.intToLong(14);
        token1Ratio = NoticeUiKt.doubleToLong(0.2d);
        token1Shape = token0Shape;
        token2Color = token1Color;
        token2Dp = NoticeUiKt.doubleToLong(16.0d);
        token2Px = NoticeUiKt.intToLong(12);
        token2Ratio = NoticeUiKt.doubleToLong(0.4d);
        token2Shape = token1Shape;
        // Tokens 3 to 8 step down from 64.0/57 to 32.0/24; only token3's ratio is built by
        // negation, and tokens 4 to 8 use 0.0.
        token3Color = token2Color;
        token3Dp = NoticeUiKt.doubleToLong(64.0d);
        token3Px = NoticeUiKt.intToLong(57);
        // d is also used for token13Ratio, so changing it moves both token3 and token13.
        double d = 0.2d;
        long fontSize = NoticeUiKt.doubleToLong(d);
        // The check on fontSize runs before its bits are read and repacked; the 0xff00000000L mask
        // keeps bits 32 to 39.
        NoticeUiKt.checkSpecified(fontSize);
        // negated value, packed with the unit bits of the original
        long j = NoticeUiKt.pack(-gdc.c(fontSize), fontSize & 0xff00000000L);
        token3Ratio = j;
        token3Shape = token2Shape;
        token4Color = token3Color;
        token4Dp = NoticeUiKt.doubleToLong(52.0d);
        token4Px = NoticeUiKt.intToLong(45);
        // Tokens 4 to 8 and token12 build their zero ratio with doubleToLong(0.0).
        token4Ratio = NoticeUiKt.doubleToLong(0.0d);
        token4Shape = token3Shape;
        token5Color = token4Color;
        token5Dp = NoticeUiKt.doubleToLong(44.0d);
        token5Px = NoticeUiKt.intToLong(36);
        token5Ratio = NoticeUiKt.doubleToLong(0.0d);
        token5Shape = token4Shape;
        token6Color = token5Color;
        token6Dp = NoticeUiKt.doubleToLong(40.0d);
        token6Px = NoticeUiKt.intToLong(32);
        token6Ratio = NoticeUiKt.doubleToLong(0.0d);
        token6Shape = token5Shape;
        token7Color = token6Color;
        token7Dp = NoticeUiKt.doubleToLong(36.0d);
        token7Px = NoticeUiKt.intToLong(28);
        token7Ratio = NoticeUiKt.doubleToLong(0.0d);
        token7Shape = token6Shape;
        token8Color = token7Color;
        token8Dp = NoticeUiKt.doubleToLong(32.0d);
        token8Px = NoticeUiKt.intToLong(24);
        token8Ratio = NoticeUiKt.doubleToLong(0.0d);
        token8Shape = token7Shape;
        // Tokens 9 to 11 switch to PaddingSpecs.alternate, with pairs 20.0/14, 16.0/12 and 16.0/11
        // and ratios 0.1, 0.5 and 0.5.
        token9Color = token8Color;
        token9Dp = NoticeUiKt.doubleToLong(20.0d);
        token9Px = NoticeUiKt.intToLong(14);
        token9Ratio = NoticeUiKt.doubleToLong(0.1d);
        // The shape is replaced here, so tokens 10 and 11 copy alternate through this value, not
        // primary.
        token9Shape = PaddingSpecs.alternate;
        token10Color = token9Color;
        token10Dp = NoticeUiKt.doubleToLong(16.0d);
        token10Px = NoticeUiKt.intToLong(12);
        token10Ratio = NoticeUiKt.doubleToLong(0.5d);
        // Tokens 10 and 11 differ only in Px, 12 against 11, as do tokens 25 and 26.
        token10Shape = token9Shape;
        token11Color = token10Color;
        token11Dp = NoticeUiKt.doubleToLong(16.0d);
        token11Px = NoticeUiKt.intToLong(11);
        token11Ratio = NoticeUiKt.doubleToLong(0.5d);
        token11Shape = token10Shape;
        token12Color = token11Color;
        token12Dp = NoticeUiKt.doubleToLong(28.0d);
        token12Px = NoticeUiKt.intToLong(22);
        token12Ratio = NoticeUiKt.doubleToLong(0.0d);
        // token8Shape is PaddingSpecs.primary, so token12 returns to the primary shape between
        // alternate neighbors.
        token12Shape = token8Shape;
        token13Color = token12Color;
        token13Dp = NoticeUiKt.doubleToLong(24.0d);
        token13Px = NoticeUiKt.intToLong(16);
        token13Ratio = NoticeUiKt.doubleToLong(d);
        // token11Shape is alternate, so every token from 13 to 23 uses alternate.
        token13Shape = token11Shape;
        token14Color = token13Color;
        token14Dp = NoticeUiKt.doubleToLong(20.0d);
        token14Px = NoticeUiKt.intToLong(14);
        token14Ratio = NoticeUiKt.doubleToLong(0.1d);
        token14Shape = token13Shape;
        // Tokens 15 to 17 repeat the sizes of tokens 0 to 2 with the alternate shape; their ratios
        // become 0.15, 0.25 and 0.4.
        token15Color = token14Color;
        token15Dp = NoticeUiKt.doubleToLong(24.0d);
        token15Px = NoticeUiKt.intToLong(16);
        token15Ratio = NoticeUiKt.doubleToLong(0.15d);
        token15Shape = token14Shape;
        token16Color = token15Color;
        token16Dp = NoticeUiKt.doubleToLong(20.0d);
        token16Px = NoticeUiKt.intToLong(14);
        token16Ratio = NoticeUiKt.doubleToLong(0.25d);
        token16Shape = token15Shape;
        token17Color = token16Color;
        token17Dp = NoticeUiKt.doubleToLong(16.0d);
        token17Px = NoticeUiKt.intToLong(12);
        token17Ratio = NoticeUiKt.doubleToLong(0.4d);
        token17Shape = token16Shape;
        // Tokens 18 to 23 copy the sizes of tokens 3 to 8 in order, but build their ratio with
        // intToLong(0) rather than doubleToLong(0.0); whether the two longs are equal depends on
        // NoticeUiKt.
        token18Color = token17Color;
        token18Dp = NoticeUiKt.doubleToLong(64.0d);
        token18Px = NoticeUiKt.intToLong(57);
        token18Ratio = NoticeUiKt.intToLong(0);
        token18Shape = token17Shape;
        token19Color = token18Color;
        token19Dp = NoticeUiKt.doubleToLong(52.0d);
        token19Px = NoticeUiKt.intToLong(45);
        token19Ratio = NoticeUiKt.intToLong(0);
        token19Shape = token18Shape;
        token20Color = token19Color;
        token20Dp = NoticeUiKt.doubleToLong(44.0d);
        token20Px = NoticeUiKt.intToLong(36);
        token20Ratio = NoticeUiKt.intToLong(0);
        token20Shape = token19Shape;
        token21Color = token20Color;
        token21Dp = NoticeUiKt.doubleToLong(40.0d);
        token21Px = NoticeUiKt.intToLong(32);
        token21Ratio = NoticeUiKt.intToLong(0);
        token21Shape = token20Shape;
        token22Color = token21Color;
        token22Dp = NoticeUiKt.doubleToLong(36.0d);
        token22Px = NoticeUiKt.intToLong(28);
        token22Ratio = NoticeUiKt.intToLong(0);
        token22Shape = token21Shape;
        token23Color = token22Color;
        token23Dp = NoticeUiKt.doubleToLong(32.0d);
        token23Px = NoticeUiKt.intToLong(24);
        token23Ratio = NoticeUiKt.intToLong(0);
        token23Shape = token22Shape;
        // Tokens 24 to 26 repeat the sizes and ratios of tokens 9 to 11 but take
        // PaddingSpecs.base.
        token24Color = token23Color;
        token24Dp = NoticeUiKt.doubleToLong(20.0d);
        token24Px = NoticeUiKt.intToLong(14);
        token24Ratio = NoticeUiKt.doubleToLong(0.1d);
        // base is read directly rather than copied from an earlier token, and tokens 25, 26, 28
        // and 29 all reach base through this line.
        token24Shape = PaddingSpecs.base;
        token25Color = token24Color;
        token25Dp = NoticeUiKt.doubleToLong(16.0d);
        token25Px = NoticeUiKt.intToLong(12);
        token25Ratio = NoticeUiKt.doubleToLong(0.5d);
        token25Shape = token24Shape;
        token26Color = token25Color;
        token26Dp = NoticeUiKt.doubleToLong(16.0d);
        token26Px = NoticeUiKt.intToLong(11);
        token26Ratio = NoticeUiKt.doubleToLong(0.5d);
        token26Shape = token25Shape;
        // token27 repeats token12's 28.0/22 with intToLong(0), and token23Shape gives it alternate
        // rather than the base shape of its neighbors.
        token27Color = token26Color;
        token27Dp = NoticeUiKt.doubleToLong(28.0d);
        token27Px = NoticeUiKt.intToLong(22);
        token27Ratio = NoticeUiKt.intToLong(0);
        token27Shape = token23Shape;
        // token28 has token13's sizes with ratio 0.15 instead of 0.2, and token26Shape makes its
        // shape base.
        token28Color = token27Color;
        token28Dp = NoticeUiKt.doubleToLong(24.0d);
        token28Px = NoticeUiKt.intToLong(16);
        token28Ratio = NoticeUiKt.doubleToLong(0.15d);
        token28Shape = token26Shape;
        // token29 matches token14 in sizes and ratio and differs only in its base shape.
        token29Color = token28Color;
        token29Dp = NoticeUiKt.doubleToLong(20.0d);
        token29Px = NoticeUiKt.intToLong(14);
        token29Ratio = NoticeUiKt.doubleToLong(0.1d);
        token29Shape = token28Shape;
    }
}
