package unnamed;

import kotlin.jvm.functions.Function1;

import tv.quasalia.util.DimensionUtilKt;

/**
 * The BgModel set-up blocks (DataBindingUtilsKt.bgModel's init) that R8 merged into one class, by
 * kind. 22: an item-set cell's background; 23: the cell's count badge (ItemSetViewUpdater). Their
 * original colours are not in the code: plain rounded shapes, a light translucent cell and a dark
 * badge under the white count. 6-8: the movie gift sheet's background, its buy coins button and its
 * coin count (plain rounded shapes: a white sheet, a light pink button, a light grey pill).
 */
public final class BgModelFactory implements Function1<BgModel, Object> {
    public final int kind;

    public BgModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(BgModel model) {
        switch (kind) {
            case 22:
                model.setCornerRadius(DimensionUtilKt.getDp(4));
                model.setSolidColor(0x33ffffff);
                return null;
            case 23:
                model.setCornerRadius(DimensionUtilKt.getDp(8));
                model.setSolidColor(0xcc000000);
                return null;
            case 6:
                model.setCornerRadius(DimensionUtilKt.getDp(15));
                model.setSolidColor(0xffffffff);
                return null;
            case 7:
                model.setCornerRadius(DimensionUtilKt.getDp(15));
                model.setSolidColor(0xffffd1e3);
                return null;
            case 8:
                model.setCornerRadius(DimensionUtilKt.getDp(12));
                model.setSolidColor(0xfff0f0f0);
                return null;
            default:
                throw new IllegalArgumentException("BgModelFactory kind " + kind);
        }
    }
}
