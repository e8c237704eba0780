/*
 * Exposes eight SharedType constants and one FixedCornerSize, each assigned by reference from the
 * matching field of SharedTypeValues during class initialization. As a result, the first read of
 * any of them also initializes SharedTypeValues and then calls MathUtils.percent(100).
 */
package unnamed;

public abstract class SharedTypes {
    public static final SharedType typeOne;
    public static final SharedType typeTwo;
    public static final SharedType typeThree;
    public static final SharedType typeFour;
    public static final SharedType typeFive;
    public static final SharedType typeSix;
    public static final SharedType typeSeven;
    public static final SharedType typeEight;
    public static final FixedCornerSize sharedFlag;

    static {
        typeOne = SharedTypeValues.typeOne;
        typeTwo = SharedTypeValues.typeTwo;
        typeThree = SharedTypeValues.typeThree;
        typeFour = SharedTypeValues.typeFour;
        typeFive = SharedTypeValues.typeFive;
        typeSix = SharedTypeValues.typeSix;
        typeSeven = SharedTypeValues.typeSeven;
        typeEight = SharedTypeValues.typeEight;
        sharedFlag = SharedTypeValues.sharedFlag;
        MathUtils.percent(100);
    }
}
