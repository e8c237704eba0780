/*
 * Observable item model exposing point, level, price, two image paths and a combo flag. Each
 * getter and setter pair delegates to its own holder field. It passes this object and the property
 * reference at a fixed index of the properties array, so the values live in the holders rather
 * than in plain fields.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ItemProperties extends SnapshotDriver {

    /**
     * Index order is point, level, price, sampleImagePath, tagImagePath, isComboEnabled. The
     * accessors hard-code these indices, so reordering the array would hand a holder the wrong
     * property.
     */
    public static final KProperty[] properties = {Reflection.factory.wrapBound(new MutablePropertyReference1Impl(ItemProperties.class, "point", "getPoint()I", 0)), FragmentEffectUtils.createInjectionBinding(ItemProperties.class, "level", "getLevel()I", 0, Reflection.factory), FragmentEffectUtils.createInjectionBinding(ItemProperties.class, "price", "getPrice()I", 0, Reflection.factory), FragmentEffectUtils.createInjectionBinding(ItemProperties.class, "sampleImagePath", "getSampleImagePath()Ljava/lang/String;", 0, Reflection.factory), FragmentEffectUtils.createInjectionBinding(ItemProperties.class, "tagImagePath", "getTagImagePath()Ljava/lang/String;", 0, Reflection.factory), FragmentEffectUtils.createInjectionBinding(ItemProperties.class, "isComboEnabled", "isComboEnabled()Z", 0, Reflection.factory)};

    public final SlotValueHolder pointState = new SlotValueHolder(new int[]{266}, 9);

    public final ValueDispatcher levelState = new ValueDispatcher(new int[]{190}, 7);

    public final ValueSlot priceState = new ValueSlot(new int[]{270}, 9);

    public final SlotValueHolder sampleImagePathState = new SlotValueHolder(new int[]{290}, 10, false);

    public final ValueDispatcher tagImagePathState = new ValueDispatcher(new int[]{318}, 8, (byte) 0);

    public final FlagSlot comboEnabledState = new FlagSlot(new int[]{53});

    public ItemModel model;

    public int getPoint() {
        // Unboxing throws NullPointerException if the holder returns null, and the cast throws
        // ClassCastException if the holder has a non-Integer value. getLevel and getPrice behave
        // the same way.
        return (Integer) pointState.getValue(this, properties[0]);
    }

    public void setPoint(int value) {
        // The int is boxed to an Integer before it reaches the holder.
        pointState.setValue(this, properties[0], value);
    }

    public int getLevel() {
        return (Integer) levelState.getValue(this, properties[1]);
    }

    public void setLevel(int value) {
        levelState.setValue(this, properties[1], value);
    }

    public int getPrice() {
        return (Integer) priceState.getValue(this, properties[2]);
    }

    public void setPrice(int value) {
        priceState.setValue(this, properties[2], value);
    }

    public String getSampleImagePath() {
        // Unlike the int and boolean getters, this one passes a null value through unchanged.
        return (String) sampleImagePathState.getValue(this, properties[3]);
    }

    public void setSampleImagePath(String value) {
        sampleImagePathState.setValue(this, properties[3], value);
    }

    public String getTagImagePath() {
        return (String) tagImagePathState.getValue(this, properties[4]);
    }

    public void setTagImagePath(String value) {
        tagImagePathState.setValue(this, properties[4], value);
    }

    public boolean isComboEnabled() {
        // The same unboxing rule as in getPoint applies here, with Boolean.
        return (Boolean) comboEnabledState.getValue(this, properties[5]);
    }

    public void setComboEnabled(boolean value) {
        comboEnabledState.setValue(this, properties[5], value);
    }
}
