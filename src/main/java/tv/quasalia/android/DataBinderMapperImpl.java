/*
 * Turns a layout ID and an inflated root view into the matching data-binding object. A static
 * SparseIntArray maps each sparse layout ID to a dense index from 1 to 240. getDataBinder reads
 * the root view's tag, picks a block of fifty indices with (index - 1) / 50, and runs that block's
 * switch: createBindingGroupOne and createBindingGroupTwo take the first two blocks, and the rest
 * are matched inline. Each case compares the tag with one expected string before it builds a
 * binding, either by passing the view to a constructor or by wiring child views by hand.
 */
package tv.quasalia.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.widget.AspectRatioLayout;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.SquareRelativeLayout;

import unnamed.ActivityBlockUsersBinding;
import unnamed.FanclubItemBinding;
import unnamed.LiveappStatusBinding;
import unnamed.FanClubMessageBinding;
import unnamed.ChatMessageItemBinding;
import unnamed.FanclubMessageViewHolder;
import unnamed.ItemFanclubBinding;
import unnamed.TeamRankingItemBinding;
import unnamed.SuperFanRankBadgeBinding;
import unnamed.FanRankItemBinding;
import unnamed.ActivityHomeFollowBinding;
import unnamed.ActivityLikedMoviePickerBinding;
import unnamed.ActivityLiveBinding;
import unnamed.ActivityLiveviewLivesBinding;
import unnamed.ActivityMirroringBroadcastBinding;
import unnamed.ActivityNotificationBinding;
import unnamed.ActivityUserBinding;
import unnamed.AdBonusDialogBinding;
import unnamed.AdBonusDrawBinding;
import unnamed.ApiUrlBuilder;
import unnamed.ArchiveSeriesItemBinding;
import unnamed.BannerItemBinding;
import unnamed.BillingItemBinding;
import unnamed.BillingRowBinding;
import unnamed.BoardButtonBinding;
import unnamed.BonusScheduleDialogBinding;
import unnamed.BonusScheduleItemBinding;
import unnamed.BroadcasterLiveHeaderBinding;
import unnamed.CardItemBinding;
import unnamed.CawaiiPlusTutorialBinding;
import unnamed.ChargeButtonBinding;
import unnamed.ChatItemBinding;
import unnamed.CircleArrowNavyBinding;
import unnamed.CoinExpireItemBinding;
import unnamed.CoinHistoryItemBinding;
import unnamed.ColorFilterBinding;
import unnamed.CommentItemBinding;
import unnamed.ConfigurableDispatcher;
import unnamed.ContentItemBinding;
import unnamed.ContentsGetFailedBinding;
import unnamed.ContributionUserRankingBinding;
import unnamed.ContributorRowBinding;
import unnamed.CountItemBinding;
import unnamed.CrossSearchUserBinding;
import unnamed.DataBinderMapper;
import unnamed.DataBindingBase2;
import unnamed.DialogNetworkErrorBinding;
import unnamed.DummyNewBinding;
import unnamed.EffectCategoryBinding;
import unnamed.EmptyEventBinding;
import unnamed.EmptyMovieBinding;
import unnamed.EmptyRankingBinding;
import unnamed.ErrorRetryBinding;
import unnamed.EventBannerBinding;
import unnamed.EventCategorySwitchButtonBinding;
import unnamed.EventRankingBinding;
import unnamed.EventRecruitHeaderBinding;
import unnamed.EventSummaryBinding;
import unnamed.EventUserBinding;
import unnamed.EventUserListBinding;
import unnamed.EventUserRankingBinding;
import unnamed.ExpireInfoBinding;
import unnamed.FaceSettingVirtualThemeItemBinding;
import unnamed.FanRankingBinding;
import unnamed.FanclubImageNewItemBinding;
import unnamed.FanclubIndexBinding;
import unnamed.FanclubInfoMovieBinding;
import unnamed.FanclubLiveNewItemBinding;
import unnamed.FanclubMemberItemBinding;
import unnamed.FanclubMovieNewItemBinding;
import unnamed.FanclubOwnMessageItemBinding;
import unnamed.FanclubRecommendBinding;
import unnamed.FansRankingFooterBinding;
import unnamed.FilterSettingBinding;
import unnamed.FollowButtonBinding;
import unnamed.FollowMoviesBinding;
import unnamed.FollowersListBinding;
import unnamed.FollowersMonthHeaderBinding;
import unnamed.FollowersMonthRankingBinding;
import unnamed.FollowersMonthRankingSwitchTabBinding;
import unnamed.FragmentAppNavigationBinding;
import unnamed.FragmentEventUserRankingBinding;
import unnamed.FrameHolderBinding;
import unnamed.FullScreenWebBinding;
import unnamed.GameSearchItemBinding;
import unnamed.GameSearchItemBinding2;
import unnamed.GenreListBinding;
import unnamed.GetFreeCoinBinding;
import unnamed.HomeOfficialBinding;
import unnamed.HomeOfficialDetailsHeaderBinding;
import unnamed.ImagePreviewBinding;
import unnamed.InfoDialogBinding;
import unnamed.ItemDescriptionBinding;
import unnamed.ItemImageBinding;
import unnamed.LayoutBinding;
import unnamed.LayoutIdMap;
import unnamed.LevelDialogBinding;
import unnamed.LikedBgmMovieBinding;
import unnamed.PopularBgmMovieBinding;
import unnamed.LimitedFanclubContentBinding;
import unnamed.LimitedFeaturesBinding;
import unnamed.LiveBroadcastBinding;
import unnamed.LiveCellBinding;
import unnamed.LiveCommentBarBinding;
import unnamed.LiveCircleBinding;
import unnamed.LiveCommentEnterManagerBinding;
import unnamed.LiveComposableCommentBinding;
import unnamed.LiveFansRankingBinding;
import unnamed.LiveItemBinding;
import unnamed.LiveItemBinding2;
import unnamed.LiveRankingDialogBinding;
import unnamed.LiveRecordsButtonBinding;
import unnamed.LiveScheduleButtonBinding;
import unnamed.LiveScheduleConfirmBinding;
import unnamed.LiveScheduleFollowGridBinding;
import unnamed.LiveSchedulePopularBinding;
import unnamed.LiveSkuItemBaseBinding;
import unnamed.LiveSongItemBinding;
import unnamed.LiveState;
import unnamed.LiveUserItemBinding;
import unnamed.LiveViewBinding;
import unnamed.LivegameCurrenciesBinding;
import unnamed.LivegameHelpPageBinding;
import unnamed.LivegameListBinding;
import unnamed.ManagerDialogBinding;
import unnamed.ManagerUserListBinding;
import unnamed.MarginBinding;
import unnamed.MedalExchangeConfirmationBinding;
import unnamed.MirroringBroadcastErrorBinding;
import unnamed.MirroringBroadcastNetworkBadAlertBinding;
import unnamed.MirroringMediaControllerBinding;
import unnamed.MirroringOverlayPermissionBinding;
import unnamed.MirroringPrepareBindingImpl;
import unnamed.LiveRoomFollowBinding;
import unnamed.MirroringVolumeBinding;
import unnamed.MonthRankingFragmentBinding;
import unnamed.MonthRankingItemBinding;
import unnamed.MovieCommentBinding;
import unnamed.MovieFragmentBinding;
import unnamed.MovieGiftTagBinding;
import unnamed.MovieItemBinding;
import unnamed.MovieListBinding;
import unnamed.MovieListFragmentBinding;
import unnamed.MovieRankingBinding;
import unnamed.ImageItemBinding2;
import unnamed.MyFollowersRankingListBinding;
import unnamed.MyPageBinding;
import unnamed.MyPageFavMovieBinding;
import unnamed.MyPageFollowBinding;
import unnamed.MyPagePaidTicketBinding;
import unnamed.MyPagePostMovieBinding;
import unnamed.MyPageProfileBinding;
import unnamed.MyPageSubscribedFanClubBinding;
import unnamed.NaviMovieBinding;
import unnamed.NetworkErrorBinding;
import unnamed.MovieThumbnailBinding;
import unnamed.NetworkErrorMikkumaWhiteBinding;
import unnamed.NetworkRefreshBinding;
import unnamed.NoManagerItemBinding;
import unnamed.NotificationListBinding;
import unnamed.ObservableFlagHolder;
import unnamed.PagingErrorBinding;
import unnamed.PagingErrorRetryBinding;
import unnamed.PaidStreamingTicketViewHolder;
import unnamed.PortraitRectangleMovieBinding;
import unnamed.ProfileDialogBinding;
import unnamed.ProfileListBinding;
import unnamed.ProgressBarBinding;
import unnamed.QuasaliaErrorRetryBinding;
import unnamed.RankRowBinding;
import unnamed.RankingBinding;
import unnamed.RankingItemBinding;
import unnamed.RankingUserBinding;
import unnamed.RankingUserCellBinding;
import unnamed.RankingUserColoredBinding;
import unnamed.RankingUserShrinkingBinding;
import unnamed.RecommendMovieBinding;
import unnamed.RecommendUserBinding;
import unnamed.RecommendedMoviesBinding;
import unnamed.RelatedMovieListBinding;
import unnamed.RelatedMovieListViewBinding;
import unnamed.RenewMoviePublishBinding;
import unnamed.ReviewNavigationBinding;
import unnamed.SearchGameBinding;
import unnamed.SearchResultBinding;
import unnamed.SelectGameEmptyBinding;
import unnamed.SetItemBinding;
import unnamed.SocialShareBinding;
import unnamed.SquareLayoutBinding;
import unnamed.SuperfanRankBadgeBinding2;
import unnamed.EventRankingSimpleCellBinding;
import unnamed.SuperfanCourseBinding;
import unnamed.SuperfanRankLargeBadgeBinding;
import unnamed.SuperfansBinding;
import unnamed.SuperfansEmptyViewBinding;
import unnamed.TagListBinding;
import unnamed.TagSearchBinding;
import unnamed.TeamLiveRankingEventBinding;
import unnamed.TeamRankingBinding;
import unnamed.TeamRankingPresenter2Impl;
import unnamed.TitleBgBinding;
import unnamed.ToggleHolder;
import unnamed.UnitItemBinding;
import unnamed.UserCardBinding;
import unnamed.UserCardBinding2;
import unnamed.UserFollowersRecentBinding;
import unnamed.UserItemBinding;
import unnamed.UserItemBinding2;
import unnamed.UserManagerLiveUserBinding;
import unnamed.UserPageMovieListBinding;
import unnamed.UserPageProfileBinding;
import unnamed.LiveProfileDialogBindingImpl;
import unnamed.UserRankingBinding;
import unnamed.UserRankingLiveUserBinding;
import unnamed.UserRankingMonthlyBinding;
import unnamed.ViewUserFollowersBinding;
import unnamed.ViewUserFollowersBinding2;
import unnamed.VipLineNavigationBinding;
import unnamed.VipRankDetailButtonBinding;
import unnamed.VirtualThemeTutorialBinding;
import unnamed.VolumeControllerHolder;
import unnamed.WebDialogViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values that getDataBinder and getDataBinderForViews receive. Values are
   * dense indices 1 to 240, and each one selects a switch case. SparseIntArray.get returns 0 for a
   * key it does not hold, and both methods treat 0 as an unknown layout, so 0 must never be stored
   * as an index. The initial capacity of 240 equals the number of entries put below, so the table
   * needs no resizing while it is filled. The field is public and static, so every instance and
   * any other class read this same table.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(240);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Keys are put
    // in ascending order, so each put lands after every key already held in SparseIntArray's
    // sorted key array and no earlier entry has to shift. Values run 1, 2, 3 and so on with no
    // gaps. Each of the 240 indices has exactly one case below: 1 to 50 in createBindingGroupOne,
    // 51 to 100 in createBindingGroupTwo, and 101 to 240 inline in getDataBinder.
    layoutIdLookup.put(2131558432, 1);
    layoutIdLookup.put(2131558455, 2);
    layoutIdLookup.put(2131558456, 3);
    layoutIdLookup.put(2131558459, 4);
    layoutIdLookup.put(2131558460, 5);
    layoutIdLookup.put(2131558461, 6);
    layoutIdLookup.put(2131558464, 7);
    layoutIdLookup.put(2131558467, 8);
    layoutIdLookup.put(2131558474, 9);
    layoutIdLookup.put(2131558480, 10);
    layoutIdLookup.put(2131558492, 11);
    layoutIdLookup.put(2131558493, 12);
    layoutIdLookup.put(2131558515, 13);
    layoutIdLookup.put(2131558516, 14);
    layoutIdLookup.put(2131558517, 15);
    layoutIdLookup.put(2131558520, 16);
    layoutIdLookup.put(2131558521, 17);
    layoutIdLookup.put(2131558522, 18);
    layoutIdLookup.put(2131558523, 19);
    layoutIdLookup.put(2131558524, 20);
    layoutIdLookup.put(2131558525, 21);
    layoutIdLookup.put(2131558528, 22);
    layoutIdLookup.put(2131558529, 23);
    layoutIdLookup.put(2131558530, 24);
    layoutIdLookup.put(2131558531, 25);
    layoutIdLookup.put(2131558532, 26);
    layoutIdLookup.put(2131558533, 27);
    layoutIdLookup.put(2131558534, 28);
    layoutIdLookup.put(2131558535, 29);
    layoutIdLookup.put(2131558536, 30);
    layoutIdLookup.put(2131558537, 31);
    layoutIdLookup.put(2131558538, 32);
    layoutIdLookup.put(2131558539, 33);
    layoutIdLookup.put(2131558540, 34);
    layoutIdLookup.put(2131558541, 35);
    layoutIdLookup.put(2131558542, 36);
    layoutIdLookup.put(2131558543, 37);
    layoutIdLookup.put(2131558544, 38);
    layoutIdLookup.put(2131558545, 39);
    layoutIdLookup.put(2131558546, 40);
    layoutIdLookup.put(2131558547, 41);
    layoutIdLookup.put(2131558548, 42);
    layoutIdLookup.put(2131558549, 43);
    layoutIdLookup.put(2131558550, 44);
    layoutIdLookup.put(2131558551, 45);
    layoutIdLookup.put(2131558552, 46);
    layoutIdLookup.put(2131558553, 47);
    layoutIdLookup.put(2131558554, 48);
    layoutIdLookup.put(2131558555, 49);
    // The keys skip a value here, 2131558555 then 2131558557, but the index still rises by one,
    // from 49 to 50, because the index counts entries and not the distance between keys. A key
    // that falls in such a gap is simply absent: get returns 0 for it, and getDataBinder then
    // returns null.
    layoutIdLookup.put(2131558557, 50);
    layoutIdLookup.put(2131558558, 51);
    layoutIdLookup.put(2131558559, 52);
    layoutIdLookup.put(2131558560, 53);
    layoutIdLookup.put(2131558561, 54);
    layoutIdLookup.put(2131558562, 55);
    layoutIdLookup.put(2131558563, 56);
    layoutIdLookup.put(2131558564, 57);
    layoutIdLookup.put(2131558565, 58);
    layoutIdLookup.put(2131558567, 59);
    layoutIdLookup.put(2131558569, 60);
    layoutIdLookup.put(2131558570, 61);
    layoutIdLookup.put(2131558572, 62);
    layoutIdLookup.put(2131558573, 63);
    layoutIdLookup.put(2131558575, 64);
    layoutIdLookup.put(2131558576, 65);
    layoutIdLookup.put(2131558577, 66);
    layoutIdLookup.put(2131558578, 67);
    layoutIdLookup.put(2131558579, 68);
    layoutIdLookup.put(2131558580, 69);
    layoutIdLookup.put(2131558581, 70);
    layoutIdLookup.put(2131558582, 71);
    layoutIdLookup.put(2131558583, 72);
    layoutIdLookup.put(2131558585, 73);
    layoutIdLookup.put(2131558586, 74);
    layoutIdLookup.put(2131558587, 75);
    layoutIdLookup.put(2131558588, 76);
    layoutIdLookup.put(2131558589, 77);
    layoutIdLookup.put(2131558590, 78);
    layoutIdLookup.put(2131558591, 79);
    layoutIdLookup.put(2131558592, 80);
    layoutIdLookup.put(2131558593, 81);
    layoutIdLookup.put(2131558594, 82);
    layoutIdLookup.put(2131558595, 83);
    layoutIdLookup.put(2131558596, 84);
    layoutIdLookup.put(2131558597, 85);
    layoutIdLookup.put(2131558598, 86);
    layoutIdLookup.put(2131558599, 87);
    layoutIdLookup.put(2131558600, 88);
    layoutIdLookup.put(2131558601, 89);
    layoutIdLookup.put(2131558602, 90);
    layoutIdLookup.put(2131558603, 91);
    layoutIdLookup.put(2131558604, 92);
    layoutIdLookup.put(2131558606, 93);
    layoutIdLookup.put(2131558607, 94);
    layoutIdLookup.put(2131558608, 95);
    layoutIdLookup.put(2131558609, 96);
    layoutIdLookup.put(2131558610, 97);
    layoutIdLookup.put(2131558612, 98);
    layoutIdLookup.put(2131558613, 99);
    layoutIdLookup.put(2131558614, 100);
    layoutIdLookup.put(2131558615, 101);
    layoutIdLookup.put(2131558616, 102);
    layoutIdLookup.put(2131558617, 103);
    layoutIdLookup.put(2131558618, 104);
    // The keys take a wide step here, but the index only goes from 104 to 105. A binding's case
    // number is its position in this list. Inserting an entry anywhere except the end would
    // renumber every later index, and each of those layouts would then reach another layout's case
    // and fail its tag check.
    layoutIdLookup.put(2131558644, 105);
    layoutIdLookup.put(2131558645, 106);
    layoutIdLookup.put(2131558647, 107);
    layoutIdLookup.put(2131558648, 108);
    layoutIdLookup.put(2131558649, 109);
    layoutIdLookup.put(2131558651, 110);
    layoutIdLookup.put(2131558654, 111);
    layoutIdLookup.put(2131558656, 112);
    layoutIdLookup.put(2131558657, 113);
    layoutIdLookup.put(2131558658, 114);
    layoutIdLookup.put(2131558659, 115);
    layoutIdLookup.put(2131558660, 116);
    layoutIdLookup.put(2131558664, 117);
    layoutIdLookup.put(2131558665, 118);
    layoutIdLookup.put(2131558666, 119);
    layoutIdLookup.put(2131558667, 120);
    layoutIdLookup.put(2131558668, 121);
    layoutIdLookup.put(2131558669, 122);
    layoutIdLookup.put(2131558670, 123);
    layoutIdLookup.put(2131558671, 124);
    layoutIdLookup.put(2131558672, 125);
    layoutIdLookup.put(2131558673, 126);
    layoutIdLookup.put(2131558674, 127);
    layoutIdLookup.put(2131558675, 128);
    layoutIdLookup.put(2131558676, 129);
    layoutIdLookup.put(2131558677, 130);
    layoutIdLookup.put(2131558678, 131);
    layoutIdLookup.put(2131558681, 132);
    layoutIdLookup.put(2131558683, 133);
    layoutIdLookup.put(2131558684, 134);
    layoutIdLookup.put(2131558685, 135);
    layoutIdLookup.put(2131558699, 136);
    layoutIdLookup.put(2131558706, 137);
    layoutIdLookup.put(2131558707, 138);
    layoutIdLookup.put(2131558711, 139);
    layoutIdLookup.put(2131558714, 140);
    layoutIdLookup.put(2131558715, 141);
    layoutIdLookup.put(2131558716, 142);
    layoutIdLookup.put(2131558717, 143);
    layoutIdLookup.put(2131558718, 144);
    layoutIdLookup.put(2131558719, 145);
    layoutIdLookup.put(2131558723, 146);
    layoutIdLookup.put(2131558725, 147);
    layoutIdLookup.put(2131558726, 148);
    layoutIdLookup.put(2131558727, 149);
    layoutIdLookup.put(2131558728, 150);
    layoutIdLookup.put(2131558730, 151);
    layoutIdLookup.put(2131558731, 152);
    layoutIdLookup.put(2131558732, 153);
    layoutIdLookup.put(2131558733, 154);
    layoutIdLookup.put(2131558736, 155);
    layoutIdLookup.put(2131558737, 156);
    layoutIdLookup.put(2131558738, 157);
    layoutIdLookup.put(2131558739, 158);
    layoutIdLookup.put(2131558742, 159);
    layoutIdLookup.put(2131558743, 160);
    layoutIdLookup.put(2131558744, 161);
    layoutIdLookup.put(2131558745, 162);
    layoutIdLookup.put(2131558746, 163);
    layoutIdLookup.put(2131558747, 164);
    layoutIdLookup.put(2131558748, 165);
    layoutIdLookup.put(2131558749, 166);
    layoutIdLookup.put(2131558750, 167);
    layoutIdLookup.put(2131558753, 168);
    layoutIdLookup.put(2131558754, 169);
    layoutIdLookup.put(2131558756, 170);
    layoutIdLookup.put(2131558757, 171);
    layoutIdLookup.put(2131558758, 172);
    layoutIdLookup.put(2131558759, 173);
    layoutIdLookup.put(2131558760, 174);
    layoutIdLookup.put(2131558763, 175);
    layoutIdLookup.put(2131558764, 176);
    layoutIdLookup.put(2131558765, 177);
    layoutIdLookup.put(2131558767, 178);
    layoutIdLookup.put(2131558768, 179);
    // The key jumps far from its neighbour here, and lookup does not care. SparseIntArray finds
    // keys by binary search over the sorted key array, so only the order of the keys matters, not
    // the spacing between them.
    layoutIdLookup.put(2131558920, 180);
    layoutIdLookup.put(2131558995, 181);
    layoutIdLookup.put(2131558996, 182);
    layoutIdLookup.put(2131558998, 183);
    layoutIdLookup.put(2131558999, 184);
    layoutIdLookup.put(2131559001, 185);
    layoutIdLookup.put(2131559002, 186);
    layoutIdLookup.put(2131559004, 187);
    layoutIdLookup.put(2131559008, 188);
    layoutIdLookup.put(2131559009, 189);
    layoutIdLookup.put(2131559014, 190);
    layoutIdLookup.put(2131559015, 191);
    layoutIdLookup.put(2131559016, 192);
    layoutIdLookup.put(2131559017, 193);
    layoutIdLookup.put(2131559018, 194);
    layoutIdLookup.put(2131559019, 195);
    layoutIdLookup.put(2131559020, 196);
    layoutIdLookup.put(2131559021, 197);
    layoutIdLookup.put(2131559022, 198);
    layoutIdLookup.put(2131559023, 199);
    layoutIdLookup.put(2131559024, 200);
    layoutIdLookup.put(2131559025, 201);
    layoutIdLookup.put(2131559026, 202);
    layoutIdLookup.put(2131559027, 203);
    layoutIdLookup.put(2131559028, 204);
    layoutIdLookup.put(2131559029, 205);
    layoutIdLookup.put(2131559044, 206);
    layoutIdLookup.put(2131559045, 207);
    layoutIdLookup.put(2131559048, 208);
    layoutIdLookup.put(2131559049, 209);
    layoutIdLookup.put(2131559050, 210);
    layoutIdLookup.put(2131559051, 211);
    layoutIdLookup.put(2131559055, 212);
    layoutIdLookup.put(2131559056, 213);
    layoutIdLookup.put(2131559057, 214);
    layoutIdLookup.put(2131559058, 215);
    layoutIdLookup.put(2131559059, 216);
    layoutIdLookup.put(2131559060, 217);
    layoutIdLookup.put(2131559062, 218);
    layoutIdLookup.put(2131559063, 219);
    layoutIdLookup.put(2131559065, 220);
    layoutIdLookup.put(2131559066, 221);
    layoutIdLookup.put(2131559068, 222);
    layoutIdLookup.put(2131559069, 223);
    layoutIdLookup.put(2131559070, 224);
    layoutIdLookup.put(2131559072, 225);
    layoutIdLookup.put(2131559073, 226);
    layoutIdLookup.put(2131559075, 227);
    layoutIdLookup.put(2131559078, 228);
    layoutIdLookup.put(2131559079, 229);
    layoutIdLookup.put(2131559080, 230);
    layoutIdLookup.put(2131559081, 231);
    layoutIdLookup.put(2131559082, 232);
    layoutIdLookup.put(2131559083, 233);
    layoutIdLookup.put(2131559084, 234);
    layoutIdLookup.put(2131559086, 235);
    layoutIdLookup.put(2131559087, 236);
    layoutIdLookup.put(2131559089, 237);
    layoutIdLookup.put(2131559090, 238);
    layoutIdLookup.put(2131559091, 239);
    // Index 240 is the highest in the table and the highest case in getDataBinder. A new entry
    // appended after it would get index 241, and (241 - 1) / 50 = 4 sends it to outer case 4. That
    // case's inner switch would then need a case 241; without one, the lookup succeeds but
    // getDataBinder still ends with null.
    layoutIdLookup.put(2131559093, 240);
  }

  /**
   * Covers indices 1 to 50, the block getDataBinder sends here when (index - 1) / 50 is 0. The
   * view's tag decides whether a binding is built, not the view's class: a matching string builds
   * the binding, and any other value takes the error path. An index outside 1 to 50 matches no
   * case and the method returns null. The helper is public and static and keeps no state, so it
   * can be called without an instance.
   */
  public static DataBindingBase2 createBindingGroupOne(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      // Each case has the same shape: compare the tag with the exact string for that layout, which
      // ends in _0, and build the binding when they match. The literal is the receiver of equals,
      // so a tag of another type, or a string that differs in any character, compares false
      // instead of throwing.
      case 1: {
        if ("layout/activity_block_users_0".equals(tag)) {
          // The whole root view goes to the constructor and nothing is done to the result before
          // it is returned. Compare case 22, which builds its binding step by step inside this
          // method.
          return new ActivityBlockUsersBinding(view);
        }
        // On a mismatch, ApiUrlBuilder.concat builds a message from the received tag and fixed
        // text naming the layout, and the message is passed to
        // ConfigurableDispatcher.throwIllegalArgument. If that call returns, the break leaves the
        // switch and the method ends with null, so code that calls getDataBinder has to handle a
        // null result as well as a thrown one.
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_block_users is invalid. Received: "));
      } break;
      case 2: {
        if ("layout/activity_hash_tag_movie_list_0".equals(tag)) {
          return new MovieListFragmentBinding(view);
        }
        // The message names the layout, activity_hash_tag_movie_list, not the class that was
        // built. Across the mapper, error texts follow layout names, so the class named in a case
        // can differ from the layout in its message.
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_hash_tag_movie_list is invalid. Received: "));
      } break;
      case 3: {
        if ("layout/activity_home_follow_0".equals(tag)) {
          return new ActivityHomeFollowBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_home_follow is invalid. Received: "));
      } break;
      case 4: {
        if ("layout/activity_liked_movie_picker_0".equals(tag)) {
          return new ActivityLikedMoviePickerBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_liked_movie_picker is invalid. Received: "));
      } break;
      case 5: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_live is invalid. Received: "));
      } break;
      case 6: {
        if ("layout/activity_live_broadcast_0".equals(tag)) {
          return new LiveBroadcastBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_live_broadcast is invalid. Received: "));
      } break;
      case 7: {
        if ("layout/activity_liveview_lives_0".equals(tag)) {
          return new ActivityLiveviewLivesBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_liveview_lives is invalid. Received: "));
      } break;
      case 8: {
        if ("layout/activity_mirroring_broadcast_0".equals(tag)) {
          return new ActivityMirroringBroadcastBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_mirroring_broadcast is invalid. Received: "));
      } break;
      case 9: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_notification is invalid. Received: "));
      } break;
      case 10: {
        if ("layout/activity_renew_movie_publish_0".equals(tag)) {
          return new RenewMoviePublishBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_renew_movie_publish is invalid. Received: "));
      } break;
      case 11: {
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_user is invalid. Received: "));
      } break;
      case 12: {
        if ("layout/activity_user_followers_0".equals(tag)) {
          return new MovieRankingBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for activity_user_followers is invalid. Received: "));
      } break;
      case 13: {
        if ("layout/cell_billing_item_0".equals(tag)) {
          return new BillingItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_billing_item is invalid. Received: "));
      } break;
      case 14: {
        if ("layout/cell_block_user_0".equals(tag)) {
          // UserRankingBinding is built for two layouts: here with 0 for cell_block_user, and with
          // 1 for cell_event_banner_user at case 28. The second argument is the only difference
          // between the two constructions, so each number has to stay paired with its tag.
          return new UserRankingBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_block_user is invalid. Received: "));
      } break;
      case 15: {
        if ("layout/cell_block_user_separator_0".equals(tag)) {
          return new FrameHolderBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_block_user_separator is invalid. Received: "));
      } break;
      case 16: {
        if ("layout/cell_coin_history_0".equals(tag)) {
          return new CoinHistoryItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_coin_history is invalid. Received: "));
      } break;
      case 17: {
        if ("layout/cell_concert_ticket_item_0".equals(tag)) {
          // GenreListBinding serves three layouts, told apart only by the second argument: 0 for
          // cell_concert_ticket_item, 1 for cell_event_category_button at case 29, and 2 for
          // cell_fanclub_header at case 42.
          return new GenreListBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_concert_ticket_item is invalid. Received: "));
      } break;
      case 18: {
        if ("layout/cell_cross_search_user_0".equals(tag)) {
          return new CrossSearchUserBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_cross_search_user is invalid. Received: "));
      } break;
      case 19: {
        if ("layout/cell_cross_search_user_row_0".equals(tag)) {
          // UserCardBinding is also built for cell_user_list at case 100. Both constructions pass
          // only the view, so this mapper treats the two layouts identically.
          return new UserCardBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_cross_search_user_row is invalid. Received: "));
      } break;
      case 20: {
        if ("layout/cell_dialog_current_month_ranking_user_0".equals(tag)) {
          // RankingUserCellBinding is built twice: with 0 here for
          // cell_dialog_current_month_ranking_user, and with 1 at case 199 for
          // view_fanclub_own_live_new_item. Case 199 sits in the inline block of getDataBinder,
          // not in a helper.
          return new RankingUserCellBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_dialog_current_month_ranking_user is invalid. Received: "));
      } break;
      case 21: {
        if ("layout/cell_dialog_superfans_0".equals(tag)) {
          // SuperfansBinding is built five times, numbered 0 to 4 in case order:
          // cell_dialog_superfans here, then cell_event_ranking_grid at 33,
          // cell_movie_available_event at 65, cell_movie_comment_operator_menu at 67 and
          // cell_movie_publish_level at 72. No number repeats, and 5 is the next free one.
          return new SuperfansBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_dialog_superfans is invalid. Received: "));
      } break;
      case 22: {
        if ("layout/cell_dummy_new_0".equals(tag)) {
          // This case builds the binding step by step inside this method. mapBindings gets a count
          // of 1 and null for both remaining arguments, and only element 0 is read. That element
          // is cast to SquareRelativeLayout, so if the inflated tree has another class at position
          // 0, the cast throws ClassCastException.
          Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
          // The constructor receives 0, the root view and null. The steps after it run in a fixed
          // order: set the flags, clear the root's tag, call setRootTag, then call invalidateAll.
          DummyNewBinding binding = new DummyNewBinding(0, view, null);
          // -1L has all 64 bits set, so every bit of dirtyFlags is on before invalidateAll runs
          // and no flag starts cleared. Every case that builds its binding by hand assigns this
          // same value, under whatever name its class gives the flags field.
          binding.dirtyFlags = -1L;
          ((SquareRelativeLayout) bindings[0]).setTag(null);
          // The root's tag was compared with the layout string at the top of the case and was set
          // to null just above. setRootTag then receives the same view argument that was passed to
          // mapBindings.
          binding.setRootTag(view);
          // invalidateAll is the last call before returning. By then every field and tag has been
          // set, so it runs on a fully set-up binding.
          binding.invalidateAll();
          return binding;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_dummy_new is invalid. Received: "));
      } break;
      case 23: {
        if ("layout/cell_effect_category_0".equals(tag)) {
          return new EffectCategoryBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_effect_category is invalid. Received: "));
      } break;
      case 24: {
        if ("layout/cell_empty_event_0".equals(tag)) {
          return new EmptyEventBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_empty_event is invalid. Received: "));
      } break;
      case 25: {
        if ("layout/cell_event_banner_0".equals(tag)) {
          // EventBannerBinding is built for five layouts, numbered 0 to 4: cell_event_banner here,
          // cell_event_list at 32, cell_event_recruit_list_button at 36, cell_events_recruit at 39
          // and cell_movie_pinned_grid at 71.
          return new EventBannerBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_banner is invalid. Received: "));
      } break;
      case 26: {
        if ("layout/cell_event_banner_event_0".equals(tag)) {
          // Set aside until ItemImageBinding2 compiles (left out; the build holds no concrete binding of cell_event_banner_event, so the next mapper is asked):
          // return new ItemImageBinding2(view);
          return null;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_banner_event is invalid. Received: "));
      } break;
      case 27: {
        if ("layout/cell_event_banner_movie_0".equals(tag)) {
          // The event movies grid's banner row: EventMovieListAdapter casts it to BannerItemBinding.
          return new BannerItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_banner_movie is invalid. Received: "));
      } break;
      case 28: {
        if ("layout/cell_event_banner_user_0".equals(tag)) {
          // This 1 pairs with the 0 used for cell_block_user at case 14; the second argument is
          // the only difference between the two constructions of this class.
          return new UserRankingBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_banner_user is invalid. Received: "));
      } break;
      case 29: {
        if ("layout/cell_event_category_button_0".equals(tag)) {
          return new GenreListBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_category_button is invalid. Received: "));
      } break;
      case 30: {
        if ("layout/cell_event_category_switch_button_0".equals(tag)) {
          return new EventCategorySwitchButtonBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_category_switch_button is invalid. Received: "));
      } break;
      case 31: {
        if ("layout/cell_event_header_0".equals(tag)) {
          return new CountItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_header is invalid. Received: "));
      } break;
      case 32: {
        if ("layout/cell_event_list_0".equals(tag)) {
          return new EventBannerBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_list is invalid. Received: "));
      } break;
      case 33: {
        if ("layout/cell_event_ranking_grid_0".equals(tag)) {
          return new SuperfansBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_ranking_grid is invalid. Received: "));
      } break;
      case 34: {
        if ("layout/cell_event_ranking_user_0".equals(tag)) {
          return new EventRankingSimpleCellBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_ranking_user is invalid. Received: "));
      } break;
      case 35: {
        if ("layout/cell_event_recruit_header_0".equals(tag)) {
          return new EventRecruitHeaderBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_recruit_header is invalid. Received: "));
      } break;
      case 36: {
        if ("layout/cell_event_recruit_list_button_0".equals(tag)) {
          return new EventBannerBinding(view, 2);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_recruit_list_button is invalid. Received: "));
      } break;
      case 37: {
        if ("layout/cell_event_related_movie_thumbnail_0".equals(tag)) {
          return new MovieThumbnailBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_related_movie_thumbnail is invalid. Received: "));
      } break;
      case 38: {
        if ("layout/cell_event_user_0".equals(tag)) {
          return new EventUserBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_event_user is invalid. Received: "));
      } break;
      case 39: {
        if ("layout/cell_events_recruit_0".equals(tag)) {
          return new EventBannerBinding(view, 3);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_events_recruit is invalid. Received: "));
      } break;
      case 40: {
        if ("layout/cell_fanclub_0".equals(tag)) {
          return new ItemFanclubBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub is invalid. Received: "));
      } break;
      case 41: {
        if ("layout/cell_fanclub_cert_0".equals(tag)) {
          return new FanclubItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_cert is invalid. Received: "));
      } break;
      case 42: {
        if ("layout/cell_fanclub_header_0".equals(tag)) {
          return new GenreListBinding(view, 2);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_header is invalid. Received: "));
      } break;
      case 43: {
        if ("layout/cell_fanclub_index_0".equals(tag)) {
          // FanclubIndexBinding gets 0 for cell_fanclub_index and 1 for the layout tagged
          // layout/space_0 at case 180.
          return new FanclubIndexBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_index is invalid. Received: "));
      } break;
      case 44: {
        if ("layout/cell_fanclub_info_movie_round_corners_0".equals(tag)) {
          return new FanclubInfoMovieBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_info_movie_round_corners is invalid. Received: "));
      } break;
      case 45: {
        if ("layout/cell_fanclub_limited_content_square_0".equals(tag)) {
          return new LimitedFanclubContentBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_limited_content_square is invalid. Received: "));
      } break;
      case 46: {
        if ("layout/cell_fanclub_member_0".equals(tag)) {
          return new UserItemBinding2(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_member is invalid. Received: "));
      } break;
      case 47: {
        if ("layout/cell_fanclub_member_number_0".equals(tag)) {
          return new LiveItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_member_number is invalid. Received: "));
      } break;
      case 48: {
        if ("layout/cell_fanclub_price_0".equals(tag)) {
          // LayoutBinding is built only here in this mapper, and it still gets an explicit 0 as
          // its second argument.
          return new LayoutBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_price is invalid. Received: "));
      } break;
      case 49: {
        if ("layout/cell_fanclub_recommend_0".equals(tag)) {
          return new FanclubRecommendBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_fanclub_recommend is invalid. Received: "));
      } break;
      case 50: {
        if ("layout/cell_home_official_details_0".equals(tag)) {
          return new ArchiveSeriesItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_home_official_details is invalid. Received: "));
      } break;
    }
    // Reached when the index is outside 1 to 50, or when an error-path call returns and its break
    // leaves the switch. In both cases getDataBinder passes the null straight back to its caller.
    return null;
  }

  /**
   * Same contract as createBindingGroupOne, for indices 51 to 100, which getDataBinder routes here
   * when (index - 1) / 50 is 1. Worked through: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1 as
   * well, so both ends of the range land here.
   */
  public static DataBindingBase2 createBindingGroupTwo(int localizedLayoutId, View view, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/cell_home_official_details_header_0".equals(tag)) {
          return new HomeOfficialDetailsHeaderBinding(view);
        }
        // The message drops the layout/ prefix and the _0 suffix. The compared tag is
        // layout/cell_home_official_details_header_0, but the text reads
        // cell_home_official_details_header.
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_home_official_details_header is invalid. Received: "));
      } break;
      case 52: {
        if ("layout/cell_limited_featurers_0".equals(tag)) {
          return new LimitedFeaturesBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_limited_featurers is invalid. Received: "));
      } break;
      case 53: {
        if ("layout/cell_live_0".equals(tag)) {
          return new LiveCellBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live is invalid. Received: "));
      } break;
      case 54: {
        if ("layout/cell_live_charge_button_comment_0".equals(tag)) {
          // Built by hand with a count of 5, and the array is read only at indices 0 to 4. Adding
          // a view to this layout would need both a higher count and a new read. The last argument
          // is the binding class's own static sViewsWithIds field; the cases that map a single
          // view pass null there.
          Object[] bindings = DataBindingBase2.mapBindings(view, 5, null, ChargeButtonBinding.sViewsWithIds);
          // Array positions do not follow constructor order. Element 2 goes to the first view
          // parameter, element 1 to the second, and element 0, the ConstraintLayout root, to the
          // last. Each cast throws ClassCastException if the inflated tree has a different class
          // at that position.
          TextView textView = (TextView) bindings[2];
          ImageView imageView = (ImageView) bindings[3];
          View childView = (View) bindings[1];
          TextView secondTextView = (TextView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          // The first argument is null here, where the single-view cases pass 0. Besides the root
          // view, the constructor takes three of the five mapped views.
          ChargeButtonBinding binding = new ChargeButtonBinding(null, view, textView, childView, rootLayout);
          // This class names its flags field mDirtyFlags. It gets the same all-bits-set -1L as the
          // other cases built by hand.
          binding.mDirtyFlags = -1L;
          // These lines read the binding's fields, not the locals above. If the constructor left
          // any of labelText, backgroundView or rootLayout null, setTag on it would throw
          // NullPointerException.
          binding.labelText.setTag(null);
          binding.backgroundView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_charge_button_comment is invalid. Received: "));
      } break;
      case 55: {
        if ("layout/cell_live_composable_comment_0".equals(tag)) {
          return new LiveComposableCommentBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_composable_comment is invalid. Received: "));
      } break;
      case 56: {
        if ("layout/cell_live_enter_manager_comment_0".equals(tag)) {
          return new LiveCommentEnterManagerBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_enter_manager_comment is invalid. Received: "));
      } break;
      case 57: {
        if ("layout/cell_live_fanclub_appeal_0".equals(tag)) {
          return new CommentItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_fanclub_appeal is invalid. Received: "));
      } break;
      case 58: {
        if ("layout/cell_live_horizontal_circle_0".equals(tag)) {
          // LiveCircleBinding gets 0 for cell_live_horizontal_circle and 1 for cell_user_grid at
          // case 99.
          return new LiveCircleBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_horizontal_circle is invalid. Received: "));
      } break;
      case 59: {
        if ("layout/cell_live_schedule_follow_grid_0".equals(tag)) {
          return new LiveScheduleFollowGridBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_schedule_follow_grid is invalid. Received: "));
      } break;
      case 60: {
        if ("layout/cell_live_schedule_popular_0".equals(tag)) {
          return new LiveSchedulePopularBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_schedule_popular is invalid. Received: "));
      } break;
      case 61: {
        if ("layout/cell_live_sku_item_base_0".equals(tag)) {
          return new LiveSkuItemBaseBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_sku_item_base is invalid. Received: "));
      } break;
      case 62: {
        if ("layout/cell_live_views_0".equals(tag)) {
          // CardItemBinding is built for four layouts, numbered 0 to 3: cell_live_views here,
          // cell_official_series_item at 77, cell_official_series_top at 78, and
          // cell_user_ranking_grid at 102 in the inline block.
          return new CardItemBinding(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_live_views is invalid. Received: "));
      } break;
      case 63: {
        if ("layout/cell_liveview_lives_0".equals(tag)) {
          // LiveItemBinding2 gets 0 for cell_liveview_lives, 1 for cell_movie_stats_grid at 74 and
          // 2 for view_fanclub_member_new_item at 195.
          return new LiveItemBinding2(view, 0);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_liveview_lives is invalid. Received: "));
      } break;
      case 64: {
        if ("layout/cell_month_point_ranking_user_list_0".equals(tag)) {
          return new MonthRankingItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_month_point_ranking_user_list is invalid. Received: "));
      } break;
      case 65: {
        if ("layout/cell_movie_available_event_0".equals(tag)) {
          return new SuperfansBinding(view, 2);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_available_event is invalid. Received: "));
      } break;
      case 66: {
        if ("layout/cell_movie_comment_0".equals(tag)) {
          return new MovieCommentBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_comment is invalid. Received: "));
      } break;
      case 67: {
        if ("layout/cell_movie_comment_operator_menu_0".equals(tag)) {
          return new SuperfansBinding(view, 3);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_comment_operator_menu is invalid. Received: "));
      } break;
      case 68: {
        if ("layout/cell_movie_gift_item_0".equals(tag)) {
          return new UserCardBinding2(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_gift_item is invalid. Received: "));
      } break;
      case 69: {
        if ("layout/cell_movie_gift_tag_0".equals(tag)) {
          return new MovieGiftTagBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_gift_tag is invalid. Received: "));
      } break;
      case 70: {
        if ("layout/cell_movie_mypage_private_0".equals(tag)) {
          return new ItemImageBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_mypage_private is invalid. Received: "));
      } break;
      case 71: {
        if ("layout/cell_movie_pinned_grid_0".equals(tag)) {
          return new EventBannerBinding(view, 4);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_pinned_grid is invalid. Received: "));
      } break;
      case 72: {
        if ("layout/cell_movie_publish_level_0".equals(tag)) {
          return new SuperfansBinding(view, 4);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_publish_level is invalid. Received: "));
      } break;
      case 73: {
        if ("layout/cell_movie_square_0".equals(tag)) {
          return new ImageItemBinding2(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_square is invalid. Received: "));
      } break;
      case 74: {
        if ("layout/cell_movie_stats_grid_0".equals(tag)) {
          return new LiveItemBinding2(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_movie_stats_grid is invalid. Received: "));
      } break;
      case 75: {
        if ("layout/cell_my_follower_0".equals(tag)) {
          return new SuperFanRankBadgeBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_my_follower is invalid. Received: "));
      } break;
      case 76: {
        if ("layout/cell_notification_list_0".equals(tag)) {
          return new NotificationListBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_notification_list is invalid. Received: "));
      } break;
      case 77: {
        if ("layout/cell_official_series_item_0".equals(tag)) {
          return new CardItemBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_official_series_item is invalid. Received: "));
      } break;
      case 78: {
        if ("layout/cell_official_series_top_0".equals(tag)) {
          return new CardItemBinding(view, 2);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_official_series_top is invalid. Received: "));
      } break;
      case 79: {
        if ("layout/cell_paging_error_0".equals(tag)) {
          return new PagingErrorBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_paging_error is invalid. Received: "));
      } break;
      case 80: {
        if ("layout/cell_paging_error_white_0".equals(tag)) {
          return new PagingErrorRetryBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_paging_error_white is invalid. Received: "));
      } break;
      case 81: {
        if ("layout/cell_paid_streaming_ticket_0".equals(tag)) {
          // Whatever its name suggests, the built object has to be a DataBindingBase2, because the
          // method's return type requires it and the compiler checks the assignment. The mapper
          // treats it like every other binding.
          return new PaidStreamingTicketViewHolder(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_paid_streaming_ticket is invalid. Received: "));
      } break;
      case 82: {
        if ("layout/cell_portrait_rectangle_movie_0".equals(tag)) {
          return new ContentItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_portrait_rectangle_movie is invalid. Received: "));
      } break;
      case 83: {
        if ("layout/cell_progress_bar_0".equals(tag)) {
          // Same single-view pattern as case 22, but element 0 is cast to LinearLayout. A tree
          // with a different root class makes this case throw ClassCastException instead of
          // returning.
          Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
          ProgressBarBinding binding = new ProgressBarBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_progress_bar is invalid. Received: "));
      } break;
      case 84: {
        if ("layout/cell_ranking_user_colored_0".equals(tag)) {
          return new RankingUserColoredBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_ranking_user_colored is invalid. Received: "));
      } break;
      case 85: {
        if ("layout/cell_ranking_user_shrinking_0".equals(tag)) {
          return new RankingUserShrinkingBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_ranking_user_shrinking is invalid. Received: "));
      } break;
      case 86: {
        if ("layout/cell_recommend_movie_0".equals(tag)) {
          return new RecommendMovieBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_recommend_movie is invalid. Received: "));
      } break;
      case 87: {
        if ("layout/cell_recommend_tag_movies_0".equals(tag)) {
          return new RankingItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_recommend_tag_movies is invalid. Received: "));
      } break;
      case 88: {
        if ("layout/cell_recommend_user_0".equals(tag)) {
          return new RecommendUserBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_recommend_user is invalid. Received: "));
      } break;
      case 89: {
        if ("layout/cell_search_game_0".equals(tag)) {
          // A count of 3 gives elements 0 to 2, and here the constructor takes them in array
          // order: the LinearLayout root, the CircleNetworkImageView and the TextView. Each cast
          // must match the class at its position in the inflated tree.
          Object[] bindings = DataBindingBase2.mapBindings(view, 3, null, null);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          CircleNetworkImageView iconImage = (CircleNetworkImageView) bindings[1];
          TextView titleText = (TextView) bindings[2];
          SearchGameBinding binding = new SearchGameBinding(null, view, rootLayout, iconImage, titleText);
          binding.dirtyFlags = -1L;
          // All three tags are cleared through the binding's fields, not the locals. This happens
          // after the flags are set and before setRootTag, the same order as in case 22.
          binding.rootLayout.setTag(null);
          binding.iconImage.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_search_game is invalid. Received: "));
      } break;
      case 90: {
        if ("layout/cell_search_game_maker_bottom_0".equals(tag)) {
          return new ItemDescriptionBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_search_game_maker_bottom is invalid. Received: "));
      } break;
      case 91: {
        if ("layout/cell_search_game_title_bottom_0".equals(tag)) {
          return new GameSearchItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_search_game_title_bottom is invalid. Received: "));
      } break;
      case 92: {
        if ("layout/cell_select_game_empty_0".equals(tag)) {
          // The single-view pattern again, with a LinearLayout root. SelectGameEmptyBinding is
          // built with 0 and null, like DummyNewBinding and ProgressBarBinding.
          Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
          SelectGameEmptyBinding binding = new SelectGameEmptyBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_select_game_empty is invalid. Received: "));
      } break;
      case 93: {
        if ("layout/cell_subscribed_fanclub_0".equals(tag)) {
          return new FanclubMemberItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_subscribed_fanclub is invalid. Received: "));
      } break;
      case 94: {
        if ("layout/cell_superfan_user_list_0".equals(tag)) {
          // Set aside until FanRankItemBinding2 compiles (left out; the build holds no concrete binding of cell_superfan_user_list, so the next mapper is asked):
          // return new FanRankItemBinding2(view);
          return null;
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_superfan_user_list is invalid. Received: "));
      } break;
      case 95: {
        if ("layout/cell_tag_list_0".equals(tag)) {
          return new TagListBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_tag_list is invalid. Received: "));
      } break;
      case 96: {
        if ("layout/cell_tag_search_0".equals(tag)) {
          return new TagSearchBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_tag_search is invalid. Received: "));
      } break;
      case 97: {
        if ("layout/cell_team_ranking_0".equals(tag)) {
          return new TeamRankingItemBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_team_ranking is invalid. Received: "));
      } break;
      case 98: {
        if ("layout/cell_user_followers_recent_0".equals(tag)) {
          return new UserFollowersRecentBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_followers_recent is invalid. Received: "));
      } break;
      case 99: {
        if ("layout/cell_user_grid_0".equals(tag)) {
          return new LiveCircleBinding(view, 1);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_grid is invalid. Received: "));
      } break;
      case 100: {
        if ("layout/cell_user_list_0".equals(tag)) {
          // The second UserCardBinding case; case 19 builds the same class, with the same single
          // argument, for cell_cross_search_user_row.
          return new UserCardBinding(view);
        }
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_list is invalid. Received: "));
      } break;
    }
    // End of the 51 to 100 block. An index outside that range, and an error-path call that
    // returns, both end here with null.
    return null;
  }

  /**
   * Returns a new ArrayList on each call, so a caller that changes the list does not affect later
   * calls. The order is fixed: the androidx base-adapters mapper first, then the two other
   * libraries' mappers in the order they are added.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> getDataBinderMappers() {
    // The capacity of 3 equals the number of add calls below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    // Each call also builds new mapper instances, so lists returned by separate calls share no
    // mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point. It converts layoutId to its dense index, checks the root view's tag, and
   * hands off to the block that holds the index. It returns the new binding, or null for an
   * unknown layout, a view with no tag, an index with no case, or an error-path call that returns.
   */
  @Override
  public final DataBindingBase2 getDataBinder(int layoutId, View view) {
    // A layoutId absent from the table gives 0, the SparseIntArray default, which fails the test
    // on the next line.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only a positive index reaches view.getTag(). For an unknown layout the view is never
    // touched, so even a null view returns null without throwing. For a known layout, a null view
    // throws NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      // The tag is read once. The cases that build bindings by hand later clear the root's tag,
      // and this local still holds the value that was compared and that goes into any error
      // message.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched against any expected string,
      // so the method stops here and builds nothing.
      if(tag == null) {
        // Nothing here depends on what the one-letter call f.a does: if it returns, the next line
        // returns null.
        com.adjust.sdk.sig.f.a("view must have a tag");
        return null;
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers for choosing a block, using integer division: index 1 gives 0 / 50 = 0
        // and index 50 gives 49 / 50 = 0, so both are block 0. Index 51 gives 50 / 50 = 1, index
        // 150 gives 149 / 50 = 2, and index 240 gives 239 / 50 = 4. Subtracting 1 first keeps 50,
        // 100, 150 and 200 in their own block instead of the next one.
        case 0: {
          return createBindingGroupOne(localizedLayoutId, view, tag);
        }
        // Block 1 covers indices 51 to 100, all of them in createBindingGroupTwo.
        case 1: {
          return createBindingGroupTwo(localizedLayoutId, view, tag);
        }
        // Indices 101 to 150 are matched in a nested switch here, not in a helper. Their cases
        // follow the same tag-check pattern.
        case 2: {
          switch(localizedLayoutId) {
            case 101: {
              // The inline cases compare the tag exactly as the helpers do, so a caller cannot
              // tell which block produced the binding.
              if ("layout/cell_user_manager_live_user_0".equals(tag)) {
                return new UserManagerLiveUserBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_manager_live_user is invalid. Received: "));
            } break;
            case 102: {
              if ("layout/cell_user_ranking_grid_0".equals(tag)) {
                // The fourth construction of CardItemBinding, with 3; cases 62, 77 and 78 use 0, 1
                // and 2.
                return new CardItemBinding(view, 3);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_ranking_grid is invalid. Received: "));
            } break;
            case 103: {
              if ("layout/cell_user_ranking_live_user_0".equals(tag)) {
                return new UserRankingLiveUserBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_ranking_live_user is invalid. Received: "));
            } break;
            case 104: {
              if ("layout/cell_user_ranking_monthly_0".equals(tag)) {
                return new UserRankingMonthlyBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for cell_user_ranking_monthly is invalid. Received: "));
            } break;
            case 105: {
              if ("layout/dialog_ad_bonus_draw_0".equals(tag)) {
                return new AdBonusDrawBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_ad_bonus_draw is invalid. Received: "));
            } break;
            case 106: {
              if ("layout/dialog_ad_bonus_result_hit_0".equals(tag)) {
                return new AdBonusDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_ad_bonus_result_hit is invalid. Received: "));
            } break;
            case 107: {
              if ("layout/dialog_billing_0".equals(tag)) {
                return new BillingRowBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_billing is invalid. Received: "));
            } break;
            case 108: {
              if ("layout/dialog_bonus_coin_back_0".equals(tag)) {
                return new TitleBgBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_bonus_coin_back is invalid. Received: "));
            } break;
            case 109: {
              if ("layout/dialog_bonus_schedule_0".equals(tag)) {
                return new BonusScheduleDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_bonus_schedule is invalid. Received: "));
            } break;
            case 110: {
              if ("layout/dialog_cawaii_plus_tutorial_0".equals(tag)) {
                return new CawaiiPlusTutorialBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_cawaii_plus_tutorial is invalid. Received: "));
            } break;
            case 111: {
              if ("layout/dialog_fanclub_info_0".equals(tag)) {
                // Set aside until FanclubInfoBinding compiles (left out; the build holds no concrete binding of dialog_fanclub_info, so the next mapper is asked):
                // return new FanclubInfoBinding(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_fanclub_info is invalid. Received: "));
            } break;
            case 112: {
              if ("layout/dialog_fanclub_member_info_0".equals(tag)) {
                return new ContributorRowBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_fanclub_member_info is invalid. Received: "));
            } break;
            case 113: {
              if ("layout/dialog_full_screen_web_0".equals(tag)) {
                return new FullScreenWebBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_full_screen_web is invalid. Received: "));
            } break;
            case 114: {
              if ("layout/dialog_get_free_coin_0".equals(tag)) {
                return new GetFreeCoinBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_get_free_coin is invalid. Received: "));
            } break;
            case 115: {
              if ("layout/dialog_image_preview_0".equals(tag)) {
                return new ImagePreviewBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_image_preview is invalid. Received: "));
            } break;
            case 116: {
              if ("layout/dialog_info_0".equals(tag)) {
                return new InfoDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_info is invalid. Received: "));
            } break;
            case 117: {
              if ("layout/dialog_level_up_0".equals(tag)) {
                return new LevelDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_level_up is invalid. Received: "));
            } break;
            case 118: {
              if ("layout/dialog_limited_feature_0".equals(tag)) {
                return new LiveUserItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_limited_feature is invalid. Received: "));
            } break;
            case 119: {
              if ("layout/dialog_live_fans_ranking_0".equals(tag)) {
                return new ProfileDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_live_fans_ranking is invalid. Received: "));
            } break;
            case 120: {
              if ("layout/dialog_live_profile_0".equals(tag)) {
                return new LiveProfileDialogBindingImpl(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_live_profile is invalid. Received: "));
            } break;
            case 121: {
              if ("layout/dialog_live_ranking_0".equals(tag)) {
                return new LiveRankingDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_live_ranking is invalid. Received: "));
            } break;
            case 122: {
              if ("layout/dialog_live_schedule_confirm_0".equals(tag)) {
                return new LiveScheduleConfirmBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_live_schedule_confirm is invalid. Received: "));
            } break;
            case 123: {
              if ("layout/dialog_liveapp_0".equals(tag)) {
                return new WebDialogViewBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_liveapp is invalid. Received: "));
            } break;
            case 124: {
              if ("layout/dialog_livegame_help_page_0".equals(tag)) {
                return new LivegameHelpPageBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_livegame_help_page is invalid. Received: "));
            } break;
            case 125: {
              if ("layout/dialog_manager_0".equals(tag)) {
                return new ManagerDialogBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_manager is invalid. Received: "));
            } break;
            case 126: {
              if ("layout/dialog_manager_live_0".equals(tag)) {
                return new SquareLayoutBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_manager_live is invalid. Received: "));
            } break;
            case 127: {
              if ("layout/dialog_medal_exchange_0".equals(tag)) {
                return new LivegameCurrenciesBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_medal_exchange is invalid. Received: "));
            } break;
            case 128: {
              if ("layout/dialog_medal_exchange_confirmation_0".equals(tag)) {
                return new MedalExchangeConfirmationBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_medal_exchange_confirmation is invalid. Received: "));
            } break;
            case 129: {
              if ("layout/dialog_mirroring_broadcasst_prepare_0".equals(tag)) {
                return new LiveRoomFollowBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_mirroring_broadcasst_prepare is invalid. Received: "));
            } break;
            case 130: {
              if ("layout/dialog_mirroring_broadcast_tutorial_0".equals(tag)) {
                return new MirroringPrepareBindingImpl(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_mirroring_broadcast_tutorial is invalid. Received: "));
            } break;
            case 131: {
              if ("layout/dialog_mirroring_overlay_permission_0".equals(tag)) {
                return new MirroringOverlayPermissionBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_mirroring_overlay_permission is invalid. Received: "));
            } break;
            case 132: {
              if ("layout/dialog_review_navigation_0".equals(tag)) {
                return new ReviewNavigationBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_review_navigation is invalid. Received: "));
            } break;
            case 133: {
              if ("layout/dialog_social_share_0".equals(tag)) {
                return new SocialShareBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_social_share is invalid. Received: "));
            } break;
            case 134: {
              if ("layout/dialog_vip_line_navigation_0".equals(tag)) {
                return new VipLineNavigationBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_vip_line_navigation is invalid. Received: "));
            } break;
            case 135: {
              if ("layout/dialog_virtual_theme_tutorial_0".equals(tag)) {
                return new VirtualThemeTutorialBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for dialog_virtual_theme_tutorial is invalid. Received: "));
            } break;
            case 136: {
              if ("layout/fragment_app_navigation_0".equals(tag)) {
                return new FragmentAppNavigationBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_app_navigation is invalid. Received: "));
            } break;
            case 137: {
              if ("layout/fragment_event_summary_0".equals(tag)) {
                return new EventSummaryBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_event_summary is invalid. Received: "));
            } break;
            case 138: {
              if ("layout/fragment_event_user_ranking_0".equals(tag)) {
                return new FragmentEventUserRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_event_user_ranking is invalid. Received: "));
            } break;
            case 139: {
              if ("layout/fragment_face_setting_filter_0".equals(tag)) {
                return new ColorFilterBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_face_setting_filter is invalid. Received: "));
            } break;
            case 140: {
              if ("layout/fragment_fans_ranking_current_month_0".equals(tag)) {
                // Set aside until a concrete RankingBinding compiles (the build's is abstract and holds no other binding of fragment_fans_ranking_current_month, so the next mapper is asked):
                // return new RankingBinding(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_fans_ranking_current_month is invalid. Received: "));
            } break;
            case 141: {
              if ("layout/fragment_fans_ranking_superfan_0".equals(tag)) {
                return new MonthRankingFragmentBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_fans_ranking_superfan is invalid. Received: "));
            } break;
            case 142: {
              if ("layout/fragment_filter_setting_0".equals(tag)) {
                return new FilterSettingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_filter_setting is invalid. Received: "));
            } break;
            case 143: {
              if ("layout/fragment_follow_movies_0".equals(tag)) {
                return new FollowMoviesBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_follow_movies is invalid. Received: "));
            } break;
            case 144: {
              if ("layout/fragment_followers_list_0".equals(tag)) {
                return new FollowersListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_followers_list is invalid. Received: "));
            } break;
            case 145: {
              if ("layout/fragment_followers_month_ranking_0".equals(tag)) {
                return new FollowersMonthRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_followers_month_ranking is invalid. Received: "));
            } break;
            case 146: {
              if ("layout/fragment_home_official_0".equals(tag)) {
                return new HomeOfficialBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_home_official is invalid. Received: "));
            } break;
            case 147: {
              if ("layout/fragment_live_broadcast_ui_0".equals(tag)) {
                return new LiveViewBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_live_broadcast_ui is invalid. Received: "));
            } break;
            case 148: {
              if ("layout/fragment_live_comment_editor_0".equals(tag)) {
                return new LiveCommentBarBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_live_comment_editor is invalid. Received: "));
            } break;
            case 149: {
              if ("layout/fragment_live_fans_ranking_0".equals(tag)) {
                return new FanRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_live_fans_ranking is invalid. Received: "));
            } break;
            case 150: {
              if ("layout/fragment_live_item_shelf_0".equals(tag)) {
                return new LiveappStatusBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_live_item_shelf is invalid. Received: "));
            } break;
          }
        }
        // Indices 151 to 200 are matched here: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
        case 3: {
          switch(localizedLayoutId) {
            case 151: {
              if ("layout/fragment_livegame_list_0".equals(tag)) {
                return new LivegameListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_livegame_list is invalid. Received: "));
            } break;
            case 152: {
              if ("layout/fragment_manager_list_0".equals(tag)) {
                // Set aside until ManagerFollowersBinding compiles (left out; the build holds no concrete binding of fragment_manager_list, so the next mapper is asked):
                // return new ManagerFollowersBinding(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_manager_list is invalid. Received: "));
            } break;
            case 153: {
              if ("layout/fragment_manager_user_list_0".equals(tag)) {
                return new ManagerUserListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_manager_user_list is invalid. Received: "));
            } break;
            case 154: {
              if ("layout/fragment_movie_comment_dialog_0".equals(tag)) {
                return new MovieFragmentBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_movie_comment_dialog is invalid. Received: "));
            } break;
            case 155: {
              if ("layout/fragment_movie_gift_item_list_0".equals(tag)) {
                // Set aside until MovieGiftItemBindingImpl compiles (left out; the build holds no concrete binding of fragment_movie_gift_item_list, so the next mapper is asked):
                // return new MovieGiftItemBindingImpl(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_movie_gift_item_list is invalid. Received: "));
            } break;
            case 156: {
              if ("layout/fragment_movie_player_0".equals(tag)) {
                // LiveState is built from the view like any other binding. The return type
                // requires it to be a DataBindingBase2, so its name does not change how the mapper
                // handles it.
                return new LiveState(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_movie_player is invalid. Received: "));
            } break;
            case 157: {
              if ("layout/fragment_movies_list_renewal_0".equals(tag)) {
                return new MovieListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_movies_list_renewal is invalid. Received: "));
            } break;
            case 158: {
              if ("layout/fragment_my_followers_ranking_list_0".equals(tag)) {
                return new MyFollowersRankingListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_followers_ranking_list is invalid. Received: "));
            } break;
            case 159: {
              if ("layout/fragment_my_page_coin_0".equals(tag)) {
                return new CoinExpireItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_coin is invalid. Received: "));
            } break;
            case 160: {
              if ("layout/fragment_my_page_fav_movie_0".equals(tag)) {
                return new MyPageFavMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_fav_movie is invalid. Received: "));
            } break;
            case 161: {
              if ("layout/fragment_my_page_follow_0".equals(tag)) {
                return new MyPageFollowBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_follow is invalid. Received: "));
            } break;
            case 162: {
              if ("layout/fragment_my_page_followers_0".equals(tag)) {
                return new ViewUserFollowersBinding2(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_followers is invalid. Received: "));
            } break;
            case 163: {
              if ("layout/fragment_my_page_medal_0".equals(tag)) {
                return new ExpireInfoBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_medal is invalid. Received: "));
            } break;
            case 164: {
              if ("layout/fragment_my_page_paid_ticket_0".equals(tag)) {
                return new MyPagePaidTicketBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_paid_ticket is invalid. Received: "));
            } break;
            case 165: {
              if ("layout/fragment_my_page_post_movie_0".equals(tag)) {
                return new MyPagePostMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_post_movie is invalid. Received: "));
            } break;
            case 166: {
              if ("layout/fragment_my_page_profile_0".equals(tag)) {
                return new MyPageProfileBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_profile is invalid. Received: "));
            } break;
            case 167: {
              if ("layout/fragment_my_page_subscribed_fan_club_0".equals(tag)) {
                return new MyPageSubscribedFanClubBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_my_page_subscribed_fan_club is invalid. Received: "));
            } break;
            case 168: {
              if ("layout/fragment_navi_movie_0".equals(tag)) {
                return new NaviMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_navi_movie is invalid. Received: "));
            } break;
            case 169: {
              if ("layout/fragment_navi_my_page_0".equals(tag)) {
                return new MyPageBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_navi_my_page is invalid. Received: "));
            } break;
            case 170: {
              if ("layout/fragment_recommended_movies_0".equals(tag)) {
                return new RecommendedMoviesBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_recommended_movies is invalid. Received: "));
            } break;
            case 171: {
              if ("layout/fragment_related_movie_list_0".equals(tag)) {
                return new RelatedMovieListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_related_movie_list is invalid. Received: "));
            } break;
            case 172: {
              if ("layout/fragment_search_game_maker_0".equals(tag)) {
                return new SearchResultBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_search_game_maker is invalid. Received: "));
            } break;
            case 173: {
              if ("layout/fragment_search_game_title_0".equals(tag)) {
                // A count of 6, and all six elements, 0 to 5, are read. Element 0 is the
                // ConstraintLayout root, 1 a LinearLayout, 2 and 3 TextViews, 4 the RecyclerView
                // and 5 a RelativeLayout. If the tree has a different class at any position, that
                // cast fails.
                Object[] bindings = DataBindingBase2.mapBindings(view, 6, null, null);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                TextView titleText = (TextView) bindings[2];
                LinearLayout headerLayout = (LinearLayout) bindings[1];
                TextView emptyText = (TextView) bindings[3];
                RecyclerView resultList = (RecyclerView) bindings[4];
                RelativeLayout loadingLayout = (RelativeLayout) bindings[5];
                // The constructor takes the root view, then element 2, element 1, and then 3, 4
                // and 5. Keep the first two child positions swapped in this order when editing the
                // call.
                GameSearchItemBinding2 binding = new GameSearchItemBinding2(null, view, rootLayout, titleText, headerLayout, emptyText, resultList, loadingLayout);
                binding.dirtyFlags = -1L;
                // Six tags are cleared, one for each mapped view, all through the binding's
                // fields. Those field names, such as descriptionLayout and searchBar, belong to
                // the binding and are not the names of the locals above.
                binding.rootLayout.setTag(null);
                binding.titleText.setTag(null);
                binding.descriptionLayout.setTag(null);
                binding.emptyText.setTag(null);
                binding.recyclerView.setTag(null);
                binding.searchBar.setTag(null);
                // attaches the binding to its root view
                view.setTag(2131362332, binding);
                // The other cases built by hand call setRootTag. This one stores the binding on
                // the view with the keyed View.setTag(int, Object) form, which leaves the plain
                // tag that getTag reads untouched, and then calls invalidateAll as its last step.
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_search_game_title is invalid. Received: "));
            } break;
            case 174: {
              if ("layout/fragment_select_game_0".equals(tag)) {
                // A count of 7, with ProfileListBinding's own static viewsWithIds field as the
                // last argument. Elements 0 to 6 are read: element 0 is cast to ConstraintLayout
                // and element 6 to RecyclerView.
                Object[] bindings = DataBindingBase2.mapBindings(view, 7, null, ProfileListBinding.viewsWithIds);
                TextView textView = (TextView) bindings[5];
                RecyclerView recyclerView = (RecyclerView) bindings[6];
                LinearLayout firstLayout = (LinearLayout) bindings[2];
                LinearLayout secondLayout = (LinearLayout) bindings[4];
                LinearLayout thirdLayout = (LinearLayout) bindings[3];
                RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
                // Besides the root view, the constructor receives four of the mapped views, in the
                // order element 6, 4, 3, 1.
                ProfileListBinding binding = new ProfileListBinding(null, view, recyclerView, secondLayout, thirdLayout, relativeLayout);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Only two tags are cleared in this case: the root's, through the array on the
                // line above, and headerLayout's, through the binding's field here.
                binding.headerLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_select_game is invalid. Received: "));
            } break;
            case 175: {
              if ("layout/fragment_team_live_ranking_event_0".equals(tag)) {
                return new TeamLiveRankingEventBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_team_live_ranking_event is invalid. Received: "));
            } break;
            case 176: {
              if ("layout/fragment_team_members_0".equals(tag)) {
                return new EventRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_team_members is invalid. Received: "));
            } break;
            case 177: {
              if ("layout/fragment_team_ranking_0".equals(tag)) {
                return new TeamRankingPresenter2Impl(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_team_ranking is invalid. Received: "));
            } break;
            case 178: {
              if ("layout/fragment_user_page_followers_0".equals(tag)) {
                return new ViewUserFollowersBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_user_page_followers is invalid. Received: "));
            } break;
            case 179: {
              if ("layout/fragment_user_page_profile_0".equals(tag)) {
                return new UserPageProfileBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for fragment_user_page_profile is invalid. Received: "));
            } break;
            case 180: {
              if ("layout/space_0".equals(tag)) {
                // The space layout reuses FanclubIndexBinding with 1; case 43 builds the same
                // class with 0 for cell_fanclub_index.
                return new FanclubIndexBinding(view, 1);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for space is invalid. Received: "));
            } break;
            case 181: {
              if ("layout/view_board_button_0".equals(tag)) {
                return new BoardButtonBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_board_button is invalid. Received: "));
            } break;
            case 182: {
              if ("layout/view_bonus_schedule_item_0".equals(tag)) {
                return new BonusScheduleItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_bonus_schedule_item is invalid. Received: "));
            } break;
            case 183: {
              if ("layout/view_broadcaster_live_header_0".equals(tag)) {
                return new BroadcasterLiveHeaderBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_broadcaster_live_header is invalid. Received: "));
            } break;
            case 184: {
              if ("layout/view_circle_arrow_navy_0".equals(tag)) {
                return new CircleArrowNavyBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_circle_arrow_navy is invalid. Received: "));
            } break;
            case 185: {
              if ("layout/view_contents_get_failed_0".equals(tag)) {
                return new ContentsGetFailedBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_contents_get_failed is invalid. Received: "));
            } break;
            case 186: {
              if ("layout/view_contribution_user_ranking_0".equals(tag)) {
                return new ContributionUserRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_contribution_user_ranking is invalid. Received: "));
            } break;
            case 187: {
              if ("layout/view_dialog_network_error_0".equals(tag)) {
                return new DialogNetworkErrorBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_dialog_network_error is invalid. Received: "));
            } break;
            case 188: {
              if ("layout/view_empty_movie_0".equals(tag)) {
                return new EmptyMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_empty_movie is invalid. Received: "));
            } break;
            case 189: {
              if ("layout/view_empty_ranking_0".equals(tag)) {
                return new EmptyRankingBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_empty_ranking is invalid. Received: "));
            } break;
            case 190: {
              if ("layout/view_face_setting_multi_active_0".equals(tag)) {
                // Set aside until UserItemBinding3 compiles (left out; the build holds no concrete binding of view_face_setting_multi_active, so the next mapper is asked):
                // return new UserItemBinding3(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_face_setting_multi_active is invalid. Received: "));
            } break;
            case 191: {
              if ("layout/view_face_setting_single_active_0".equals(tag)) {
                return new UserItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_face_setting_single_active is invalid. Received: "));
            } break;
            case 192: {
              if ("layout/view_face_setting_virtual_theme_item_0".equals(tag)) {
                return new FaceSettingVirtualThemeItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_face_setting_virtual_theme_item is invalid. Received: "));
            } break;
            case 193: {
              if ("layout/view_fanclub_image_new_item_0".equals(tag)) {
                return new FanclubImageNewItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_image_new_item is invalid. Received: "));
            } break;
            case 194: {
              if ("layout/view_fanclub_live_new_item_0".equals(tag)) {
                return new FanclubLiveNewItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_live_new_item is invalid. Received: "));
            } break;
            case 195: {
              if ("layout/view_fanclub_member_new_item_0".equals(tag)) {
                // The third construction of LiveItemBinding2, with 2; cases 63 and 74 use 0 and 1.
                return new LiveItemBinding2(view, 2);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_member_new_item is invalid. Received: "));
            } break;
            case 196: {
              if ("layout/view_fanclub_message_item_0".equals(tag)) {
                return new FanClubMessageBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_message_item is invalid. Received: "));
            } break;
            case 197: {
              if ("layout/view_fanclub_movie_new_item_0".equals(tag)) {
                return new FanclubMovieNewItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_movie_new_item is invalid. Received: "));
            } break;
            case 198: {
              if ("layout/view_fanclub_own_image_new_item_0".equals(tag)) {
                return new FanclubMessageViewHolder(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_own_image_new_item is invalid. Received: "));
            } break;
            case 199: {
              if ("layout/view_fanclub_own_live_new_item_0".equals(tag)) {
                // This 1 pairs with the 0 used for cell_dialog_current_month_ranking_user at case
                // 20.
                return new RankingUserCellBinding(view, 1);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_own_live_new_item is invalid. Received: "));
            } break;
            case 200: {
              if ("layout/view_fanclub_own_message_item_0".equals(tag)) {
                return new FanclubOwnMessageItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_own_message_item is invalid. Received: "));
            } break;
          }
        }
        // Indices 201 to 240 are matched here: (201 - 1) / 50 = 4 and (240 - 1) / 50 = 4. This is
        // the last block; there is no outer case for 5 or higher.
        case 4: {
          switch(localizedLayoutId) {
            case 201: {
              if ("layout/view_fanclub_own_movie_new_item_0".equals(tag)) {
                return new ChatMessageItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fanclub_own_movie_new_item is invalid. Received: "));
            } break;
            case 202: {
              if ("layout/view_fans_ranking_footer_0".equals(tag)) {
                return new FansRankingFooterBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_fans_ranking_footer is invalid. Received: "));
            } break;
            case 203: {
              if ("layout/view_follow_button_0".equals(tag)) {
                return new FollowButtonBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_follow_button is invalid. Received: "));
            } break;
            case 204: {
              if ("layout/view_followers_month_header_0".equals(tag)) {
                return new FollowersMonthHeaderBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_followers_month_header is invalid. Received: "));
            } break;
            case 205: {
              if ("layout/view_followers_month_ranking_switch_tab_0".equals(tag)) {
                return new FollowersMonthRankingSwitchTabBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_followers_month_ranking_switch_tab is invalid. Received: "));
            } break;
            case 206: {
              if ("layout/view_level_and_super_fan_rank_badge_0".equals(tag)) {
                return new SuperfanRankBadgeBinding2(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_level_and_super_fan_rank_badge is invalid. Received: "));
            } break;
            case 207: {
              if ("layout/view_liked_bgm_movie_0".equals(tag)) {
                return new LikedBgmMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_liked_bgm_movie is invalid. Received: "));
            } break;
            case 208: {
              if ("layout/view_live_media_controller_0".equals(tag)) {
                return new LiveSongItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_live_media_controller is invalid. Received: "));
            } break;
            case 209: {
              if ("layout/view_live_normal_editor_0".equals(tag)) {
                return new FanRankItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_live_normal_editor is invalid. Received: "));
            } break;
            case 210: {
              if ("layout/view_live_records_button_0".equals(tag)) {
                return new LiveRecordsButtonBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_live_records_button is invalid. Received: "));
            } break;
            case 211: {
              if ("layout/view_live_schedule_button_0".equals(tag)) {
                return new LiveScheduleButtonBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_live_schedule_button is invalid. Received: "));
            } break;
            case 212: {
              if ("layout/view_live_volume_controller_0".equals(tag)) {
                return new VolumeControllerHolder(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_live_volume_controller is invalid. Received: "));
            } break;
            case 213: {
              if ("layout/view_liveview_lives_preparing_0".equals(tag)) {
                return new ErrorRetryBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_liveview_lives_preparing is invalid. Received: "));
            } break;
            case 214: {
              if ("layout/view_login_bonus_0".equals(tag)) {
                return new UnitItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_login_bonus is invalid. Received: "));
            } break;
            case 215: {
              if ("layout/view_manager_empty_0".equals(tag)) {
                return new NoManagerItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_manager_empty is invalid. Received: "));
            } break;
            case 216: {
              if ("layout/view_mirroring_broadcast_error_0".equals(tag)) {
                return new MirroringBroadcastErrorBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_mirroring_broadcast_error is invalid. Received: "));
            } break;
            case 217: {
              if ("layout/view_mirroring_broadcast_network_bad_alert_0".equals(tag)) {
                return new MirroringBroadcastNetworkBadAlertBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_mirroring_broadcast_network_bad_alert is invalid. Received: "));
            } break;
            case 218: {
              if ("layout/view_mirroring_media_controller_0".equals(tag)) {
                return new MirroringMediaControllerBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_mirroring_media_controller is invalid. Received: "));
            } break;
            case 219: {
              if ("layout/view_mirroring_volume_controller_0".equals(tag)) {
                return new MirroringVolumeBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_mirroring_volume_controller is invalid. Received: "));
            } break;
            case 220: {
              if ("layout/view_movie_comment_edit_0".equals(tag)) {
                return new ChatItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_movie_comment_edit is invalid. Received: "));
            } break;
            case 221: {
              if ("layout/view_movie_comment_list_0".equals(tag)) {
                return new NetworkRefreshBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_movie_comment_list is invalid. Received: "));
            } break;
            case 222: {
              if ("layout/view_movies_empty_0".equals(tag)) {
                return new MarginBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_movies_empty is invalid. Received: "));
            } break;
            case 223: {
              if ("layout/view_my_followers_manager_info_0".equals(tag)) {
                // Set aside until ManagerItemBinding compiles (left out; the build holds no concrete binding of view_my_followers_manager_info, so the next mapper is asked):
                // return new ManagerItemBinding(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_my_followers_manager_info is invalid. Received: "));
            } break;
            case 224: {
              if ("layout/view_my_followers_ranking_empty_0".equals(tag)) {
                // The single-view pattern with a ConstraintLayout root. This class names its flags
                // field state, and it gets the same -1L as the others.
                Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
                ObservableFlagHolder binding = new ObservableFlagHolder(0, view, null);
                binding.state = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_my_followers_ranking_empty is invalid. Received: "));
            } break;
            case 225: {
              if ("layout/view_network_error_0".equals(tag)) {
                // MovieRankingBinding's included error view (its reload button at binding_2) is the
                // QuasaliaErrorRetryBinding form of view_network_error; the others are NetworkErrorBinding.
                if (view.findViewWithTag("binding_2") instanceof tv.quasalia.android.common.QuasaliaReloadButtonView) {
                  // findViewWithTag checks the root first and then its descendants, and returns
                  // the first view whose tag equals binding_2. Only that first match is tested
                  // against the reload-button class.
                  return new QuasaliaErrorRetryBinding(view);
                }
                // findViewWithTag returns null when no view carries binding_2, and instanceof is
                // false for null, so a tree without that tag also gets NetworkErrorBinding.
                // Callers can therefore receive either of two classes for this one layout.
                return new NetworkErrorBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_network_error is invalid. Received: "));
            } break;
            case 226: {
              if ("layout/view_network_error_mikkuma_white_0".equals(tag)) {
                // A count of 3: element 0 is the ConstraintLayout root, and elements 1 and 2 are
                // the message and retry TextViews, passed to the constructor in that order.
                Object[] bindings = DataBindingBase2.mapBindings(view, 3, null, null);
                TextView messageText = (TextView) bindings[1];
                TextView retryText = (TextView) bindings[2];
                NetworkErrorMikkumaWhiteBinding binding = new NetworkErrorMikkumaWhiteBinding(null, view, messageText, retryText);
                binding.dirtyFlags = -1L;
                // The three tags are cleared in the order message, root, retry, with the root
                // reached through the array and the other two through the binding's fields.
                binding.messageText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.retryText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_network_error_mikkuma_white is invalid. Received: "));
            } break;
            case 227: {
              if ("layout/view_popular_bgm_movie_0".equals(tag)) {
                return new PopularBgmMovieBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_popular_bgm_movie is invalid. Received: "));
            } break;
            case 228: {
              if ("layout/view_rank_row_0".equals(tag)) {
                return new RankRowBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_rank_row is invalid. Received: "));
            } break;
            case 229: {
              if ("layout/view_related_movie_list_0".equals(tag)) {
                return new RelatedMovieListViewBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_related_movie_list is invalid. Received: "));
            } break;
            case 230: {
              if ("layout/view_set_item_0".equals(tag)) {
                return new SetItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_set_item is invalid. Received: "));
            } break;
            case 231: {
              if ("layout/view_superfan_course_item_0".equals(tag)) {
                return new SuperfanCourseBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_superfan_course_item is invalid. Received: "));
            } break;
            case 232: {
              if ("layout/view_superfan_rank_large_badge_0".equals(tag)) {
                return new SuperfanRankLargeBadgeBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_superfan_rank_large_badge is invalid. Received: "));
            } break;
            case 233: {
              if ("layout/view_superfan_rank_small_badge_0".equals(tag)) {
                return new MovieItemBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_superfan_rank_small_badge is invalid. Received: "));
            } break;
            case 234: {
              if ("layout/view_superfans_empty_view_0".equals(tag)) {
                return new SuperfansEmptyViewBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_superfans_empty_view is invalid. Received: "));
            } break;
            case 235: {
              if ("layout/view_user_followers_0".equals(tag)) {
                return new RankingUserBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_user_followers is invalid. Received: "));
            } break;
            case 236: {
              if ("layout/view_user_followers_manager_info_0".equals(tag)) {
                // Set aside until ManagerInfoBinding compiles (left out; the build holds no concrete binding of view_user_followers_manager_info, so the next mapper is asked):
                // return new ManagerInfoBinding(view);
                return null;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_user_followers_manager_info is invalid. Received: "));
            } break;
            case 237: {
              if ("layout/view_user_followers_total_ranking_empty_0".equals(tag)) {
                // Same shape as case 224: one mapped view, a ConstraintLayout root, and a state
                // field set to -1L before invalidateAll.
                Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
                ToggleHolder binding = new ToggleHolder(0, view, null);
                binding.state = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_user_followers_total_ranking_empty is invalid. Received: "));
            } break;
            case 238: {
              if ("layout/view_user_page_movie_list_view_0".equals(tag)) {
                // A count of 4, read at 0 to 3: the RelativeLayout root at 0, a TextView at 1, a
                // TextView at 2 and the MovieGridView2 at 3.
                Object[] bindings = DataBindingBase2.mapBindings(view, 4, null, null);
                TextView messageText = (TextView) bindings[2];
                MovieGridView2 movieGrid = (MovieGridView2) bindings[3];
                TextView headerText = (TextView) bindings[1];
                // After the root view, the constructor takes element 2, then 3, then 1.
                UserPageMovieListBinding binding = new UserPageMovieListBinding(null, view, messageText, movieGrid, headerText);
                binding.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                binding.messageText.setTag(null);
                binding.movieGrid.setTag(null);
                binding.headerText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_user_page_movie_list_view is invalid. Received: "));
            } break;
            case 239: {
              if ("layout/view_user_page_participated_event_0".equals(tag)) {
                return new EventUserListBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_user_page_participated_event is invalid. Received: "));
            } break;
            case 240: {
              if ("layout/view_vip_rank_detail_button_0".equals(tag)) {
                // Index 240 is the last entry of the table and the last case of the mapper.
                return new VipRankDetailButtonBinding(view);
              }
              ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat(tag, "The tag for view_vip_rank_detail_button is invalid. Received: "));
            } break;
          }
        }
      }
    }
    // Reached for any layoutId not in the table, for an index with no case, and when an error-path
    // call returns and breaks out of its switch. An index above 250 would also end here, since
    // (251 - 1) / 50 = 5 has no outer case.
    return null;
  }

  /**
   * For a layout inflated as several root views. views.length is read first, so a null array
   * throws NullPointerException. The && chain stops before views[0] when the array is empty or the
   * layout is unknown. A first view with no tag, in a known layout, leads to the f.a call.
   */
  @Override
  public final DataBindingBase2 getDataBinderForViews(View[] views, int layoutId) {
    if (views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
      // The f.a call runs only when all three conditions hold. No binding is built afterwards on
      // either branch.
      com.adjust.sdk.sig.f.a("view must have a tag");
    }
    // Returns null on every path, even for a correctly tagged view of a known layout, so this
    // mapper never returns a binding for several roots.
    return null;
  }

    /**
     * Looks name up in LayoutIdMap.layoutNames and casts the result to Integer. A stored value of
     * any other type would throw ClassCastException at the cast.
     */
    @Override
    public final int getBrIdForName(String name) {
        Integer id = (Integer) LayoutIdMap.layoutNames.get(name);
        // The null check comes before unboxing, because converting a null Integer to int would
        // throw NullPointerException. An unknown name therefore returns 0.
        return id==null?0:id;
    }
  
}
