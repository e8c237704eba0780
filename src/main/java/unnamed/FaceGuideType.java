/*
 * Enumerates face guide kinds, each carrying a fixed int id in resourceId that is set once through
 * the constructor.
 */
package unnamed;

public enum FaceGuideType {
    ReplacementState(2131951727),
    FaceState(2131951722),
    SmartphoneView(2131951728),
    Eye(2131951721),
    Mouth(2131951726),
    BrowAndIris(2131951718),
    Brow(2131951717),
    Iris(2131951725),
    Head(2131951723),
    Depth(2131951720),
    Heartbeat(2131951724);

    public final int resourceId;

    FaceGuideType(int resourceId) {
        this.resourceId = resourceId;
    }
}
