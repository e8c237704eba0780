package unnamed;

public abstract class LayoutModeSwitchMap {

  public static final int[] $SwitchMap$unnamed$LayoutMode;

  static {
    // Indexed by LayoutMode ordinal. Entry 2 maps to case 1; others stay 0.
    int[] map = new int[LayoutMode.values().length];
    try {
      map[2] = 1;
    } catch (NoSuchFieldError e) {
      // A missing enum constant leaves its entry unset.
    }
    $SwitchMap$unnamed$LayoutMode = map;
  }

}
