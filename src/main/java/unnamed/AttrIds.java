/*
 * Holds shared integer arrays: twenty-six groups of literal constants named attrsGroupA to
 * attrsGroupZ, followed by fourteen aliases to arrays of the generated R.styleable class.
 */
package unnamed;

/**
 * The class is abstract and has only static fields, so it is used through its fields and never
 * instantiated.
 */
public abstract class AttrIds {
    /**
     * Each field is final only as a reference; its array elements can still be written, and any
     * write is seen by every reader of the field.
     */
    public static final int[] attrsGroupA = {2130970304, 2130970305};
    public static final int[] attrsGroupB = {2130969848, 2130969893};
    public static final int[] attrsGroupC = {2130968708, 2130969091, 2130969767};
    public static final int[] attrsGroupD = {2130968754, 2130969022, 2130969083, 2130969088, 2130969129, 2130969343, 2130969756};
    public static final int[] attrsGroupE = {2130968767, 2130968768, 2130968868, 2130969276, 2130969277, 2130970029};
    public static final int[] attrsGroupF = {2130969107, 2130970006};
    public static final int[] attrsGroupG = {2130969355};
    public static final int[] attrsGroupH = {2130969092, 2130969093, 2130970009};
    public static final int[] attrsGroupI = {2130968680, 2130969755};
    public static final int[] attrsGroupJ = {2130968629, 2130969347, 2130969533, 2130970281};
    public static final int[] attrsGroupK = {2130969449, 2130970306};
    public static final int[] attrsGroupL = {2130968774};
    public static final int[] attrsGroupM = {2130969329};
    public static final int[] attrsGroupN = {2130969053, 2130969056, 2130969203, 2130969227, 2130969391};
    public static final int[] attrsGroupO = {2130968993, 2130969079, 2130969202, 2130969412, 2130969557};
    public static final int[] attrsGroupP = {2130969054, 2130969386};
    public static final int[] attrsGroupQ = {2130968829};
    public static final int[] attrsGroupR = {2130968969, 2130969969};
    public static final int[] attrsGroupS = {2130969843};
    /**
     * The single value of attrsGroupS sits at index 0 there but at index 1 here, so the same index
     * means different constants in the two arrays.
     */
    public static final int[] attrsGroupT = {2130969028, 2130969843};
    public static final int[] attrsGroupU = {2130969368};
    public static final int[] attrsGroupV = {2130970004, 2130970005};
    /**
     * attrsGroupW, X and Y hold equal contents but are three separate arrays, so == between them
     * is false while Arrays.equals is true.
     */
    public static final int[] attrsGroupW = {2130968715};
    public static final int[] attrsGroupX = {2130968715};
    public static final int[] attrsGroupY = {2130968715};
    public static final int[] attrsGroupZ = {2130969835, 2130970283, 2130970284, 2130970285};
    /*
     * The styleables of the app's own widgets (res/values/attrs.xml). Each widget reads its array by
     * position: public.xml pins their attrs in that order.
     */
    public static final int[] actionHeaderViewAttrs = R.styleable.ActionHeaderView;
    /**
     * These fields hold the same array objects as R.styleable, not copies, so both names see the
     * same elements.
     */
    public static final int[] ASPECT_RATIO_LAYOUT = R.styleable.AspectRatioLayout;
    public static final int[] DATA_RECYCLER_VIEW = R.styleable.DataRecyclerView;
    public static final int[] dotsIndicatorView = R.styleable.DotsIndicatorView;
    public static final int[] editText = R.styleable.EditText;
    public static final int[] RankView = R.styleable.RankView;
    public static final int[] RoundFrameLayout = R.styleable.RoundFrameLayout;
    public static final int[] RoundNetworkImageView = R.styleable.RoundNetworkImageView;
    public static final int[] SocialConnectButton = R.styleable.SocialConnectButton;
    public static final int[] SquareLayout = R.styleable.SquareLayout;
    public static final int[] SquareLinearLayout = R.styleable.SquareLinearLayout;
    public static final int[] SquareRelativeLayout = R.styleable.SquareRelativeLayout;
    public static final int[] liveVisitorView = R.styleable.LiveVisitorView;
    public static final int[] recommendUserGridView = R.styleable.RecommendUserGridView;
}
