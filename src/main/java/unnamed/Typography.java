/*
 * Builds thirteen text styles, h1 down to overline. Each comes from TypographyDefaults.baseStyle
 * through edc.a with its own size, jp4 weight, letter spacing and line height, then passes through
 * TypographyDefaults.withDefaults. The styles are final and set only in the constructor. equals,
 * hashCode and toString treat an instance as a value made of all thirteen.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Typography {
    public final edc h1;
    public final edc h2;
    public final edc h3;
    public final edc h4;
    public final edc h5;
    public final edc h6;
    public final edc subtitle1;
    public final edc subtitle2;
    public final edc body1;
    public final edc body2;
    public final edc button;
    public final edc caption;
    public final edc overline;

    public Typography() {
        // All thirteen calls start from this base and pass 0, null, null, null and 16646009 in the
        // same positions, so only size, weight, spacing and line height differ between styles.
        edc defaultStyle = TypographyDefaults.baseStyle;
        jp4 regular = jp4.f;
        // Sizes and line heights go in as whole numbers through StringResourceLoader.fromInt, and
        // spacing through fromDouble or fromInt(0); each call yields a long passed straight to
        // edc.a.
        long h1Size = StringResourceLoader.fromInt(96);
        long h1LineHeight = StringResourceLoader.fromInt(112);
        // h1 uses size 96, line height 112 and spacing -1.5 with the regular variable (jp4.f); h2
        // follows with 60, 72 and -0.5.
        edc h1 = edc.a(defaultStyle, 0, h1Size, regular, null, StringResourceLoader.fromDouble(-1.5d), h1LineHeight, null, null, 16646009);
        long h2Size = StringResourceLoader.fromInt(60);
        long h2LineHeight = StringResourceLoader.fromInt(72);
        edc h2 = edc.a(defaultStyle, 0, h2Size, regular, null, StringResourceLoader.fromDouble(-0.5d), h2LineHeight, null, null, 16646009);
        // The medium variable (jp4.g) serves h3, h4, h5, subtitle1, body1, body2, caption and
        // overline.
        jp4 medium = jp4.g;
        long h3Size = StringResourceLoader.fromInt(48);
        long h3LineHeight = StringResourceLoader.fromInt(56);
        edc h3 = edc.a(defaultStyle, 0, h3Size, medium, null, StringResourceLoader.fromInt(0), h3LineHeight, null, null, 16646009);
        long h4Size = StringResourceLoader.fromInt(34);
        long h4LineHeight = StringResourceLoader.fromInt(36);
        edc h4 = edc.a(defaultStyle, 0, h4Size, medium, null, StringResourceLoader.fromDouble(0.25d), h4LineHeight, null, null, 16646009);
        long h5Size = StringResourceLoader.fromInt(24);
        // h5 is the one heading whose line height equals its size, both 24.
        long h5LineHeight = StringResourceLoader.fromInt(24);
        edc h5 = edc.a(defaultStyle, 0, h5Size, medium, null, StringResourceLoader.fromInt(0), h5LineHeight, null, null, 16646009);
        // medium2 (jp4.h) serves h6, subtitle2 and button.
        jp4 medium2 = jp4.h;
        long h6Size = StringResourceLoader.fromInt(20);
        long h6LineHeight = StringResourceLoader.fromInt(24);
        edc h6 = edc.a(defaultStyle, 0, h6Size, medium2, null, StringResourceLoader.fromDouble(0.15d), h6LineHeight, null, null, 16646009);
        long subtitle1Size = StringResourceLoader.fromInt(16);
        long subtitle1LineHeight = StringResourceLoader.fromInt(24);
        // subtitle1 and body1 share size 16 and line height 24 and differ only in spacing, 0.15
        // against 0.5.
        edc subtitle1 = edc.a(defaultStyle, 0, subtitle1Size, medium, null, StringResourceLoader.fromDouble(0.15d), subtitle1LineHeight, null, null, 16646009);
        long subtitle2Size = StringResourceLoader.fromInt(14);
        long subtitle2LineHeight = StringResourceLoader.fromInt(24);
        edc subtitle2 = edc.a(defaultStyle, 0, subtitle2Size, medium2, null, StringResourceLoader.fromDouble(0.1d), subtitle2LineHeight, null, null, 16646009);
        long body1Size = StringResourceLoader.fromInt(16);
        long body1LineHeight = StringResourceLoader.fromInt(24);
        edc body1 = edc.a(defaultStyle, 0, body1Size, medium, null, StringResourceLoader.fromDouble(0.5d), body1LineHeight, null, null, 16646009);
        long body2Size = StringResourceLoader.fromInt(14);
        long body2LineHeight = StringResourceLoader.fromInt(20);
        edc body2 = edc.a(defaultStyle, 0, body2Size, medium, null, StringResourceLoader.fromDouble(0.25d), body2LineHeight, null, null, 16646009);
        long buttonSize = StringResourceLoader.fromInt(14);
        long buttonLineHeight = StringResourceLoader.fromInt(16);
        // button's spacing of 1.25 is the second widest here, after overline's 1.5, with size 14
        // and line height 16.
        edc button = edc.a(defaultStyle, 0, buttonSize, medium2, null, StringResourceLoader.fromDouble(1.25d), buttonLineHeight, null, null, 16646009);
        long captionSize = StringResourceLoader.fromInt(12);
        long captionLineHeight = StringResourceLoader.fromInt(16);
        edc caption = edc.a(defaultStyle, 0, captionSize, medium, null, StringResourceLoader.fromDouble(0.4d), captionLineHeight, null, null, 16646009);
        long overlineSize = StringResourceLoader.fromInt(10);
        long overlineLineHeight = StringResourceLoader.fromInt(16);
        edc overline = edc.a(defaultStyle, 0, overlineSize, medium, null, StringResourceLoader.fromDouble(1.5d), overlineLineHeight, null, null, 16646009);

        // Each field holds the result of TypographyDefaults.withDefaults, not the raw edc.a value.
        this.h1 = TypographyDefaults.withDefaults(h1);
        this.h2 = TypographyDefaults.withDefaults(h2);
        this.h3 = TypographyDefaults.withDefaults(h3);
        this.h4 = TypographyDefaults.withDefaults(h4);
        this.h5 = TypographyDefaults.withDefaults(h5);
        this.h6 = TypographyDefaults.withDefaults(h6);
        this.subtitle1 = TypographyDefaults.withDefaults(subtitle1);
        this.subtitle2 = TypographyDefaults.withDefaults(subtitle2);
        this.body1 = TypographyDefaults.withDefaults(body1);
        this.body2 = TypographyDefaults.withDefaults(body2);
        this.button = TypographyDefaults.withDefaults(button);
        this.caption = TypographyDefaults.withDefaults(caption);
        this.overline = TypographyDefaults.withDefaults(overline);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof check cannot meet a subclass and stays symmetric.
        if (!(other instanceof Typography)) return false;
        Typography that = (Typography) other;
        // All thirteen styles are compared pairwise with Intrinsics.areEqual. A new style field must be added
        // here, in hashCode and in toString.
        return Intrinsics.areEqual(this.h1, that.h1) &&
               Intrinsics.areEqual(this.h2, that.h2) &&
               Intrinsics.areEqual(this.h3, that.h3) &&
               Intrinsics.areEqual(this.h4, that.h4) &&
               Intrinsics.areEqual(this.h5, that.h5) &&
               Intrinsics.areEqual(this.h6, that.h6) &&
               Intrinsics.areEqual(this.subtitle1, that.subtitle1) &&
               Intrinsics.areEqual(this.subtitle2, that.subtitle2) &&
               Intrinsics.areEqual(this.body1, that.body1) &&
               Intrinsics.areEqual(this.body2, that.body2) &&
               Intrinsics.areEqual(this.button, that.button) &&
               Intrinsics.areEqual(this.caption, that.caption) &&
               Intrinsics.areEqual(this.overline, that.overline);
    }

    @Override
    public final int hashCode() {
        // The chain starts from h1's hash and multiplies it by 31 once before the first
        // ContextStringJoiner.combine. It then passes each style from h2 to caption with factor
        // 31, and overline's hash is added last outside combine. Equal instances give equal
        // results, because each step uses only styles that equals also compares.
        int result = this.h1.hashCode();
        result = ContextStringJoiner.combine(result * 31, 31, this.h2);
        result = ContextStringJoiner.combine(result, 31, this.h3);
        result = ContextStringJoiner.combine(result, 31, this.h4);
        result = ContextStringJoiner.combine(result, 31, this.h5);
        result = ContextStringJoiner.combine(result, 31, this.h6);
        result = ContextStringJoiner.combine(result, 31, this.subtitle1);
        result = ContextStringJoiner.combine(result, 31, this.subtitle2);
        result = ContextStringJoiner.combine(result, 31, this.body1);
        result = ContextStringJoiner.combine(result, 31, this.body2);
        result = ContextStringJoiner.combine(result, 31, this.button);
        result = ContextStringJoiner.combine(result, 31, this.caption);
        return this.overline.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every style in declaration order, as Typography(h1=..., h2=..., ...,
        // overline=...).
        return "Typography(h1=" + this.h1 + ", h2=" + this.h2 + ", h3=" + this.h3 + ", h4=" + this.h4 + ", h5=" + this.h5 + ", h6=" + this.h6 + ", subtitle1=" + this.subtitle1 + ", subtitle2=" + this.subtitle2 + ", body1=" + this.body1 + ", body2=" + this.body2 + ", button=" + this.button + ", caption=" + this.caption + ", overline=" + this.overline + ")";
    }
}
