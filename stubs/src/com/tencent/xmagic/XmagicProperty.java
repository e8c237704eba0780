// Stand-in for Tencent Effect's (xmagic) XmagicProperty, which no registry serves: one beauty,
// filter or motion effect, with its key and current value, as the app reads and sets them.
package com.tencent.xmagic;

public class XmagicProperty<T> {

    public enum Category {
        BEAUTY, BODY_BEAUTY, LUT, MOTION, MAKEUP, SEGMENTATION
    }

    public Category category;
    public String id;
    public String resPath;
    public String effKey;
    public T effValue;
    public boolean isSupport = true;
    public boolean isAuth = true;

    public XmagicProperty(Category category, String id, String resPath, String effKey, T effValue) {
        this.category = category;
        this.id = id;
        this.resPath = resPath;
        this.effKey = effKey;
        this.effValue = effValue;
    }

    /** The value of a slider effect: its range and its current position, in display units. */
    public static class XmagicPropertyValues {
        public float displayMinValue;
        public float displayMaxValue;
        public float currentDisplayValue;

        public XmagicPropertyValues(float displayMinValue, float displayMaxValue, float currentDisplayValue) {
            this.displayMinValue = displayMinValue;
            this.displayMaxValue = displayMaxValue;
            this.currentDisplayValue = currentDisplayValue;
        }

        public float getCurrentDisplayValue() {
            return currentDisplayValue;
        }

        public void setCurrentDisplayValue(float value) {
            currentDisplayValue = value;
        }
    }
}
