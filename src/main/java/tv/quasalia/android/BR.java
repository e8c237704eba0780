package tv.quasalia.android;

/**
 * Data-binding variable ids (the data-binding compiler writes this class). The numbers are the ones
 * the binding classes' setVariable and notifyPropertyChanged use; 0 is "all properties".
 */
public class BR {
    public static final int _all = 0;
    public static final int value = 1;
    public static final int bgModel = 15;
    public static final int bgModelChatModel = 16;
    public static final int fourthBgModel = 20;
    public static final int bgModelPerson = 21;
    public static final int bgModelProgress = 22;
    public static final int secondBgModel = 23;
    public static final int thirdBgModel = 27;
    public static final int bgModelSelectedButtonSource5 = 28;
    public static final int bgModelSelectedButtonSource = 29;
    public static final int cellViewModel = 30;
    public static final int text = 37;
    public static final int uiState = 40;
    public static final int gift = 41;
    public static final int follow = 82;
    public static final int pageName = 86;
    public static final int clickListener = 88;
    public static final int retryListener = 92;
    public static final int fanclubData = 103;
    public static final int contributor = 106;
    public static final int isEnabled = 107;
    public static final int count = 108;
    public static final int item = 110;
    public static final int endBg = 121;
    public static final int itemModel = 129;
    public static final int room = 135;
    public static final int gettingRankCategory = 147;
    public static final int flag = 148;
    public static final int hasRating = 150;
    public static final int loading = 157;
    public static final int selected = 160;
    public static final int noManager = 169;
    public static final int exist = 171;
    public static final int visible = 172;
    public static final int hasLoadedOnce = 177;
    public static final int following = 182;
    public static final int state = 202;
    public static final int summary = 204;
    public static final int gameMaker = 206;
    public static final int margin = 210;
    public static final int description = 216;
    public static final int viewModel = 217;
    public static final int movie = 218;
    public static final int fanclubInfo = 222;
    public static final int loadingState = 228;
    public static final int reloadClickListener = 238;
    public static final int playClickListener = 241;
    public static final int onClickListener = 242;
    public static final int clickHandler = 243;
    public static final int onCancelClick = 255;
    public static final int onItemClick = 256;
    public static final int ticket = 262;
    public static final int listener = 263;
    public static final int recordModel = 264;
    public static final int rating = 280;
    public static final int ratingLabel = 281;
    public static final int bannerModel = 289;
    public static final int contributorPrm = 311;
    public static final int levelText = 329;
    public static final int user = 338;
    public static final int vm = 346;
}
