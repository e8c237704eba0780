package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding layouts that the screens name under their other-version binding classes
 * (ActivityEntranceBinding, ...) and the app's own mapper does not list; the androidx mapper
 * (androidx.databinding.DataBinderMapperImpl) asks it after the app's.
 */
public final class OtherVersionBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.view_mirroring_volume_controller && "layout/view_mirroring_volume_controller_0".equals(tag)) {
            return new MirroringVolumeBinding(view);
        }
        if (layoutId == R.layout.activity_entrance && "layout/activity_entrance_0".equals(tag)) {
            return new ActivityEntranceBinding(view);
        }
        if (layoutId == R.layout.activity_renew_movie_publish && "layout/activity_renew_movie_publish_0".equals(tag)) {
            return new RenewMoviePublishBinding(view);
        }
        if (layoutId == R.layout.activity_signup_finish && "layout/activity_signup_finish_0".equals(tag)) {
            return new ActivitySignupFinishBinding(view);
        }
        if (layoutId == R.layout.activity_reenter_attribute && "layout/activity_reenter_attribute_0".equals(tag)) {
            return new ActivityReenterAttributeBinding(view);
        }
        if (layoutId == R.layout.activity_music_menu && "layout/activity_music_menu_0".equals(tag)) {
            return new ActivityMusicMenuBinding(view);
        }
        if (layoutId == R.layout.view_signup_step_point && "layout/view_signup_step_point_0".equals(tag)) {
            return new ViewSignupStepPointBinding(view);
        }
        if (layoutId == R.layout.cell_event_bonus_row && "layout/cell_event_bonus_row_0".equals(tag)) {
            return new CellEventBonusRowBinding(view);
        }
        if (layoutId == R.layout.activity_channel && "layout/activity_channel_0".equals(tag)) {
            return new ActivityChannelBinding(view);
        }
        if (layoutId == R.layout.activity_broadcast_select && "layout/activity_broadcast_select_0".equals(tag)) {
            return new ActivityBroadcastSelectBinding(view);
        }
        if (layoutId == R.layout.activity_comment_edit && "layout/activity_comment_edit_0".equals(tag)) {
            return new CommentEditBinding(view);
        }
        if (layoutId == R.layout.activity_follow && "layout/activity_follow_0".equals(tag)) {
            return new FollowBinding(view);
        }
        if (layoutId == R.layout.fragment_follow_movies && "layout/fragment_follow_movies_0".equals(tag)) {
            return new FollowMoviesBinding(view);
        }
        if (layoutId == R.layout.activity_tag_movie && "layout/activity_tag_movie_0".equals(tag)) {
            return new TagMovieBinding(view);
        }
        if (layoutId == R.layout.fragment_event_user_ranking && "layout/fragment_event_user_ranking_0".equals(tag)) {
            return new FragmentEventUserRankingBinding(view);
        }
        // The event details' team ranking page (TieredRankingFragment).
        if (layoutId == R.layout.fragment_team_ranking && "layout/fragment_team_ranking_0".equals(tag)) {
            return new TeamRankingPresenter2Impl(view);
        }
        if (layoutId == R.layout.ranking && "layout/ranking_0".equals(tag)) {
            return new RankingBindingImpl(view);
        }
        if (layoutId == R.layout.cell_ranking_user_colored && "layout/cell_ranking_user_colored_0".equals(tag)) {
            return new RankingUserColoredBinding(view);
        }
        // Cells that DataRecyclerView subclasses bind through DataBindingUtil.bind (di2.a): the
        // team ranking's default rows (RankingUserListView, TieredRankingFragment2), the filter
        // panel's categories (EffectCategorySelectorRecycleView), the participated events' users
        // (EventUserListView) and the face setting's colour cells (ColorFilterSelectorView,
        // FaceMakeUpColorSelectorRecyclerView); the first commit's mapper names these classes.
        if (layoutId == R.layout.cell_ranking_user_shrinking && "layout/cell_ranking_user_shrinking_0".equals(tag)) {
            return new RankingUserShrinkingBinding(view);
        }
        if (layoutId == R.layout.cell_effect_category && "layout/cell_effect_category_0".equals(tag)) {
            return new EffectCategoryBinding(view);
        }
        if (layoutId == R.layout.cell_event_user && "layout/cell_event_user_0".equals(tag)) {
            return new EventUserBinding(view);
        }
        if (layoutId == R.layout.view_face_setting_single_active && "layout/view_face_setting_single_active_0".equals(tag)) {
            return new UserItemBinding(view);
        }
        if (layoutId == R.layout.activity_ranking && "layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBinding(view);
        }
        if (layoutId == R.layout.activity_fanclub_movies && "layout/activity_fanclub_movies_0".equals(tag)) {
            return new FanclubMoviesBinding(view);
        }
        if (layoutId == R.layout.fragment_face_morph_setting && "layout/fragment_face_morph_setting_0".equals(tag)) {
            return new FaceMorphBinding(view);
        }
        if (layoutId == R.layout.activity_movie_publish && "layout/activity_movie_publish_0".equals(tag)) {
            return new ActivityMoviePublishBinding(view);
        }
        if (layoutId == R.layout.activity_material_import && "layout/activity_material_import_0".equals(tag)) {
            return new ActivityMaterialImportBinding(view);
        }
        if (layoutId == R.layout.superfan_rank_large_badge_view && "layout/superfan_rank_large_badge_view_0".equals(tag)) {
            return new SuperfanRankLargeBadgeViewBinding(view);
        }
        if (layoutId == R.layout.fragment_recommended_movies && "layout/fragment_recommended_movies_0".equals(tag)) {
            return new RecommendedMoviesBinding(view);
        }
        // ReviewNavigationDialog inflates the layout under its other name, review_navigation.
        if ((layoutId == R.layout.review_navigation || layoutId == R.layout.dialog_review_navigation)
                && "layout/dialog_review_navigation_0".equals(tag)) {
            return new ReviewNavigationBinding(view);
        }
        if (layoutId == R.layout.fragment_movie_player && "layout/fragment_movie_player_0".equals(tag)) {
            return new LiveState(view);
        }
        // DataRecyclerView's cells: RecommendUserGridView's and UserGridView's.
        if (layoutId == R.layout.cell_recommend_user && "layout/cell_recommend_user_0".equals(tag)) {
            return new RecommendUserBinding(view);
        }
        if (layoutId == R.layout.cell_user_grid && "layout/cell_user_grid_0".equals(tag)) {
            return new LiveCircleBinding(view, 1);
        }
        // LimitedUserListView's cell.
        if (layoutId == R.layout.cell_cross_search_user && "layout/cell_cross_search_user_0".equals(tag)) {
            return new CrossSearchUserBinding(view);
        }
        // UserListView's row on the user search screen.
        if (layoutId == R.layout.cell_cross_search_user_row && "layout/cell_cross_search_user_row_0".equals(tag)) {
            return new UserCardBinding(view);
        }
        // UserListView's default row (the followed users page): the same row as the search screen's.
        if (layoutId == R.layout.cell_user_list && "layout/cell_user_list_0".equals(tag)) {
            return new UserCardBinding(view);
        }
        // RankingUserGridView's cell (the my page followers grid): CardItemBinding's ranking layout.
        if (layoutId == R.layout.cell_user_ranking_grid && "layout/cell_user_ranking_grid_0".equals(tag)) {
            return new CardItemBinding(view, 3);
        }
        // EventGenreListView's genre button cell.
        if (layoutId == R.layout.cell_event_category_switch_button && "layout/cell_event_category_switch_button_0".equals(tag)) {
            return new EventCategorySwitchButtonBinding(view);
        }
        if (layoutId == R.layout.view_set_item && "layout/view_set_item_0".equals(tag)) {
            return new SetItemBinding(view);
        }
        if (layoutId == R.layout.cell_recommend_tag_movies && "layout/cell_recommend_tag_movies_0".equals(tag)) {
            return new RankingItemBinding(view);
        }
        // LimitedTagListView's row and chip cells.
        if (layoutId == R.layout.cell_tag_list && "layout/cell_tag_list_0".equals(tag)) {
            return new TagListBinding(view);
        }
        if (layoutId == R.layout.cell_tag_search && "layout/cell_tag_search_0".equals(tag)) {
            return new TagSearchBinding(view);
        }
        if (layoutId == R.layout.fragment_navi_movies && "layout/fragment_navi_movies_0".equals(tag)) {
            return new FragmentNaviMoviesBinding(view);
        }
        if (layoutId == R.layout.navi_movies && "layout/navi_movies_0".equals(tag)) {
            return new NaviMoviesBinding(view);
        }
        if (layoutId == R.layout.activity_home_follow && "layout/activity_home_follow_0".equals(tag)) {
            return new ActivityHomeFollowBinding(view);
        }
        // The coin dialog and its item cell; SuperfanRankSmallBadgeView's badge.
        if (layoutId == R.layout.dialog_billing && "layout/dialog_billing_0".equals(tag)) {
            return new BillingRowBinding(view);
        }
        if (layoutId == R.layout.cell_billing_item && "layout/cell_billing_item_0".equals(tag)) {
            return new BillingItemBinding(view);
        }
        if (layoutId == R.layout.superfan_rank_small_badge_view && "layout/superfan_rank_small_badge_view_0".equals(tag)) {
            return new MovieItemBinding(view);
        }
        // The hub's bottom navigation (AppNavigationFragment).
        if (layoutId == R.layout.fragment_app_navigation && "layout/fragment_app_navigation_0".equals(tag)) {
            return new FragmentAppNavigationBinding(view);
        }
        // The hub's HOME tab.
        if (layoutId == R.layout.home && "layout/home_0".equals(tag)) {
            return new HomeBinding(view);
        }
        // The follow button that the bottom navigation (fragment_app_navigation) includes.
        if (layoutId == R.layout.view_follow_button && "layout/view_follow_button_0".equals(tag)) {
            return new FollowButtonBinding(view);
        }
        // The hashtag movie list (HashTagMovieListActivity) and the two layouts it includes.
        if (layoutId == R.layout.activity_hash_tag_movie_list && "layout/activity_hash_tag_movie_list_0".equals(tag)) {
            return new MovieListFragmentBinding(view);
        }
        if (layoutId == R.layout.view_empty_movie && "layout/view_empty_movie_0".equals(tag)) {
            return new EmptyMovieBinding(view);
        }
        // The hub's MY_PAGE tab (UserPageFragment) and its participated events (ParticipatedEventView).
        if (layoutId == R.layout.fragment_navi_my_page && "layout/fragment_navi_my_page_0".equals(tag)) {
            return new MyPageBinding(view);
        }
        if (layoutId == R.layout.participated_event && "layout/participated_event_0".equals(tag)) {
            return new ParticipatedEventBinding(view);
        }
        // The my page's profile section (MyPageProfileFragment).
        if (layoutId == R.layout.profile && "layout/profile_0".equals(tag)) {
            return new ProfileBinding(view);
        }
        // The my page's followers section (MyPageFollowersFragment) and the followers view it includes.
        if (layoutId == R.layout.fragment_my_page_followers && "layout/fragment_my_page_followers_0".equals(tag)) {
            return new ViewUserFollowersBinding2(view);
        }
        // The user page's followers section (UserPageFollowersFragment).
        if (layoutId == R.layout.fragment_user_page_followers && "layout/fragment_user_page_followers_0".equals(tag)) {
            return new ViewUserFollowersBinding(view);
        }
        if (layoutId == R.layout.view_user_followers && "layout/view_user_followers_0".equals(tag)) {
            return new RankingUserBinding(view);
        }
        // The my page's follow, favourite movies and posted movies sections (MyPage{Follow,FavMovie,PostMovie}Fragment)
        // and MovieGridView2's movie cells: cell_movie_stats_grid (MovieStatsGridBinding = LiveItemBinding2 layout 1) and the private
        // one, cell_movie_mypage_private (ItemImageBinding; the grid names it cardview_movie_3_footer).
        if (layoutId == R.layout.fragment_my_page_follow && "layout/fragment_my_page_follow_0".equals(tag)) {
            return new MyPageFollowBinding(view);
        }
        if (layoutId == R.layout.fragment_my_page_fav_movie && "layout/fragment_my_page_fav_movie_0".equals(tag)) {
            return new MyPageFavMovieBinding(view);
        }
        // (the fragment inflates it under its second name, post_movie)
        if ((layoutId == R.layout.fragment_my_page_post_movie || layoutId == R.layout.post_movie) && "layout/fragment_my_page_post_movie_0".equals(tag)) {
            return new MyPagePostMovieBinding(view);
        }
        if (layoutId == R.layout.cell_movie_stats_grid && "layout/cell_movie_stats_grid_0".equals(tag)) {
            return new MovieStatsGridBinding(view);
        }
        if (layoutId == R.layout.cell_movie_mypage_private && "layout/cell_movie_mypage_private_0".equals(tag)) {
            return new ItemImageBinding(view);
        }
        // MovieRankingBinding's included error view (UserFollowersActivity) is the first commit's QuasaliaErrorRetryBinding
        // form of view_network_error: its message and reload button (layout view_network_error_retry).
        if (layoutId == R.layout.view_network_error && "layout/view_network_error_0".equals(tag)
                && view.findViewWithTag("binding_2") instanceof tv.quasalia.android.common.QuasaliaReloadButtonView) {
            return new QuasaliaErrorRetryBinding(view);
        }
        if (layoutId == R.layout.view_network_error && "layout/view_network_error_0".equals(tag)) {
            return new NetworkErrorBinding(view);
        }
        // The official series details' rows (HomeOfficialDetailsController's models) and the space rows.
        if (layoutId == R.layout.cell_home_official_details_header && "layout/cell_home_official_details_header_0".equals(tag)) {
            return new HomeOfficialDetailsHeaderBinding(view);
        }
        if (layoutId == R.layout.cell_home_official_details && "layout/cell_home_official_details_0".equals(tag)) {
            return new ArchiveSeriesItemBinding(view);
        }
        if (layoutId == R.layout.space && "layout/space_0".equals(tag)) {
            return new FanclubIndexBinding(view, 1);
        }
        // FanclubSubscribedListView's header and subscription rows.
        if (layoutId == R.layout.cell_fanclub_header && "layout/cell_fanclub_header_0".equals(tag)) {
            return new FanclubHeaderRowBinding(view);
        }
        if (layoutId == R.layout.cell_fanclub_price && "layout/cell_fanclub_price_0".equals(tag)) {
            return new FanclubPriceRowBinding(view);
        }
        // NotificationActivity and its section lists' notice rows.
        if (layoutId == R.layout.activity_notification && "layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding(view);
        }
        if (layoutId == R.layout.item_notification_v2 && "layout/item_notification_v2_0".equals(tag)) {
            return new NotificationItemBinding(view);
        }
        // FanclubMemberFragment's member dialog.
        if (layoutId == R.layout.dialog_fanclub_member_info && "layout/dialog_fanclub_member_info_0".equals(tag)) {
            return new ContributorRowBinding(view);
        }
        // The paged lists' footers (ParticipatedEventsController: the end space, the loading row,
        // the retry row), as the app's mapper builds them.
        if (layoutId == R.layout.cell_progress_bar && "layout/cell_progress_bar_0".equals(tag)) {
            Object[] bindings = DataBindingBase2.mapBindings(view, 1, null, null);
            ProgressBarBinding binding = new ProgressBarBinding(0, view, null);
            binding.dirtyFlags = -1L;
            ((android.widget.LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        // The month superfan ranking page (MonthRankingFragment2), its rows and its paging retry row.
        if (layoutId == R.layout.month_ranking_fragment && "layout/fragment_fans_ranking_superfan_0".equals(tag)) {
            return new MonthRankingFragmentBinding(view);
        }
        if (layoutId == R.layout.cell_month_point_ranking_user_list && "layout/cell_month_point_ranking_user_list_0".equals(tag)) {
            return new MonthRankingItemBinding(view);
        }
        if (layoutId == R.layout.cell_paging_error_white && "layout/cell_paging_error_white_0".equals(tag)) {
            return new PagingErrorRetryBinding(view);
        }
        if (layoutId == R.layout.cell_paging_error && "layout/cell_paging_error_0".equals(tag)) {
            return new PagingErrorBinding(view);
        }
        // The my page's account sections (MyPagePaidTicketFragment, MyPageSubscribedFanClubFragment and its cells, MyPageMedalFragment, MyPageCoinFragment).
        if (layoutId == R.layout.paid_ticket && "layout/paid_ticket_0".equals(tag)) {
            return new MyPagePaidTicketBinding(view);
        }
        if (layoutId == R.layout.subscribed_fan_club && "layout/subscribed_fan_club_0".equals(tag)) {
            return new MyPageSubscribedFanClubBinding(view);
        }
        if (layoutId == R.layout.cell_subscribed_fanclub && "layout/cell_subscribed_fanclub_0".equals(tag)) {
            return new FanclubMemberItemBinding(view);
        }
        if (layoutId == R.layout.expire_info && "layout/fragment_my_page_medal_0".equals(tag)) {
            return new ExpireInfoBinding(view);
        }
        // The live profile sheet (LiveProfileDialog).
        if (layoutId == R.layout.dialog_live_profile && "layout/dialog_live_profile_0".equals(tag)) {
            return new LiveProfileDialogBindingImpl(view);
        }
        if (layoutId == R.layout.fragment_my_page_coin && "layout/fragment_my_page_coin_0".equals(tag)) {
            return new CoinExpireItemBinding(view);
        }
        // The favourite movies list (MovieListFragment) and its empty-list include.
        if (layoutId == R.layout.movie_list && "layout/fragment_movies_list_renewal_0".equals(tag)) {
            return new MovieListBinding(view);
        }
        if (layoutId == R.layout.view_movies_empty && "layout/view_movies_empty_0".equals(tag)) {
            return new MarginBinding(view);
        }
        // The paid tickets screen's cells (PaidStreamingTicketsController's PaidStreamingTicketEpoxyModel).
        if (layoutId == R.layout.cell_paid_streaming_ticket && "layout/cell_paid_streaming_ticket_0".equals(tag)) {
            return new PaidStreamingTicketViewHolder(view);
        }
        // The event movies grid's rows (EventMovieListAdapter): the banner and a movie.
        if (layoutId == R.layout.cell_event_banner_movie && "layout/cell_event_banner_movie_0".equals(tag)) {
            return new BannerItemBinding(view);
        }
        if (layoutId == R.layout.cell_portrait_rectangle_movie && "layout/cell_portrait_rectangle_movie_0".equals(tag)) {
            return new ContentItemBinding(view);
        }
        // The event lives grid's cells (EventLiveGridView): a live, and the filler cells of the last row.
        if (layoutId == R.layout.cell_live && "layout/cell_live_0".equals(tag)) {
            return new LiveCellBinding(view);
        }
        if (layoutId == R.layout.cell_dummy_new && "layout/cell_dummy_new_0".equals(tag)) {
            DummyNewBinding binding = new DummyNewBinding(0, view, null);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        // The movie page's fan ranking sheet (LiveProfileDialogFragment).
        if (layoutId == R.layout.dialog_live_fans_ranking && "layout/dialog_live_fans_ranking_0".equals(tag)) {
            return new ProfileDialogBinding(view);
        }
        // The mirroring broadcast screen (MirroringBroadcastActivity).
        if (layoutId == R.layout.activity_mirroring_broadcast && "layout/activity_mirroring_broadcast_0".equals(tag)) {
            return new ActivityMirroringBroadcastBinding(view);
        }
        // The camera/radio broadcast screens (LiveBroadcastActivity2), their bottom controller and its
        // volume and filter panels.
        if (layoutId == R.layout.activity_live_broadcast && "layout/activity_live_broadcast_0".equals(tag)) {
            return new LiveBroadcastBinding(view);
        }
        if (layoutId == R.layout.layout_live_broadcast_bottom_controller && "layout/layout_live_broadcast_bottom_controller_0".equals(tag)) {
            return new BottomControllerBinding(view);
        }
        if (layoutId == R.layout.fragment_liveapp_volume && "layout/fragment_liveapp_volume_0".equals(tag)) {
            return new VolumeControllerState(view);
        }
        if (layoutId == R.layout.fragment_filter_setting && "layout/fragment_filter_setting_0".equals(tag)) {
            return new FilterSettingBinding(view);
        }
        if (layoutId == R.layout.activity_movie_player_add_link && "layout/activity_movie_player_add_link_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMoviePlayerAddLinkBinding(view);
        }
        if (layoutId == R.layout.activity_movie_comment && "layout/activity_movie_comment_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieCommentBinding(view);
        }
        if (layoutId == R.layout.view_comment_row && "layout/view_comment_row_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ViewCommentRowBinding(view);
        }
        // The tag search screen's found tags (TagSearchActivity).
        if (layoutId == R.layout.activity_tag_search && "layout/activity_tag_search_0".equals(tag)) {
            return new ActivityTagSearchBinding(view);
        }
        // The fanclub members' rows (FanclubMemberListView; the app's mapper, which lists it, is left out).
        if (layoutId == R.layout.cell_fanclub_member && "layout/cell_fanclub_member_0".equals(tag)) {
            return new UserItemBinding2(view);
        }
        // UserFavActivity's screen (the users who faved a movie).
        if (layoutId == R.layout.activity_user_fav && "layout/activity_user_fav_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityUserFavBinding(view);
        }
        // The level details screen's feature cells and the limited feature dialog (the app's mapper, which lists them, is left out).
        if (layoutId == R.layout.cell_limited_featurers && "layout/cell_limited_featurers_0".equals(tag)) {
            return new LimitedFeaturesBinding(view);
        }
        if (layoutId == R.layout.dialog_limited_feature && "layout/dialog_limited_feature_0".equals(tag)) {
            return new LiveUserItemBinding(view);
        }
        // The audio importer's screen (AudioImporterActivity).
        if (layoutId == R.layout.activity_audio_importer && "layout/activity_audio_importer_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityAudioImporterBinding(view);
        }
        if (layoutId == R.layout.activity_movie_editor2 && "layout/activity_movie_editor2_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieEditor2Binding(view);
        }
        // The movie recorder (MovieRecorder2Activity).
        if (layoutId == R.layout.activity_movie_recorder2 && "layout/activity_movie_recorder2_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMovieRecorder2Binding(view);
        }
        // The material import's bucket grid and its batch import dialog (MaterialListActivity).
        if (layoutId == R.layout.activity_material_list && "layout/activity_material_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityMaterialListBinding(view);
        }
        if (layoutId == R.layout.dialog_multi_image_import && "layout/dialog_multi_image_import_0".equals(tag)) {
            return new tv.quasalia.android.databinding.DialogMultiImageImportBinding(view);
        }
        // The web dialog (WebViewDialogFragment).
        if (layoutId == R.layout.comp_webview_dialog && "layout/comp_webview_dialog_0".equals(tag)) {
            return new CompWebviewDialogBinding(view);
        }
        // The coin-back dialog (LiveEndDialogFragment; the layout is named title_bg in the tree).
        if (layoutId == R.layout.title_bg && "layout/dialog_bonus_coin_back_0".equals(tag)) {
            return new TitleBgBinding(view);
        }
        // The blocked users screen and its rows (the app's mapper, which lists them, is left out).
        if (layoutId == R.layout.activity_block_users && "layout/activity_block_users_0".equals(tag)) {
            return new ActivityBlockUsersBinding(view);
        }
        if (layoutId == R.layout.cell_block_user && "layout/cell_block_user_0".equals(tag)) {
            return new UserRankingBinding(view, 0);
        }
        if (layoutId == R.layout.cell_block_user_separator && "layout/cell_block_user_separator_0".equals(tag)) {
            return new FrameHolderBinding(view);
        }
        if (layoutId == R.layout.activity_record_list && "layout/activity_record_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ActivityRecordListBinding(view);
        }
        if (layoutId == R.layout.cell_record_list && "layout/cell_record_list_0".equals(tag)) {
            return new tv.quasalia.android.databinding.CellRecordListBinding(view);
        }
        if (layoutId == R.layout.activity_record_player && "layout/activity_record_player_0".equals(tag)) {
            return new tv.quasalia.android.databinding.RecordPlayerBinding(view);
        }
        // The live view's lives screen (LiveviewLivesActivity) and its cells.
        if (layoutId == R.layout.activity_liveview_lives && "layout/activity_liveview_lives_0".equals(tag)) {
            return new ActivityLiveviewLivesBinding(view);
        }
        if (layoutId == R.layout.cell_liveview_lives && "layout/cell_liveview_lives_0".equals(tag)) {
            return new CellLiveviewLivesBinding(view);
        }
        if (layoutId == R.layout.view_user_page_movies && "layout/view_user_page_movies_0".equals(tag)) {
            return new MovieItemViewHolderImpl(view);
        }
        if (layoutId == R.layout.activity_user_followers && "layout/activity_user_followers_0".equals(tag)) {
            return new MovieRankingBinding(view);
        }
        // The level change dialog (LevelChangeDialogFragment).
        if (layoutId == R.layout.dialog_level_up && "layout/dialog_level_up_0".equals(tag)) {
            return new LevelDialogBinding(view);
        }
        // The events screen's list rows (EventsActivity's pages): the genre bar and an event's banner.
        if (layoutId == R.layout.cell_event_category_button && "layout/cell_event_category_button_0".equals(tag)) {
            return new EventCategoryButtonBinding(view);
        }
        if (layoutId == R.layout.cell_event_banner && "layout/cell_event_banner_0".equals(tag)) {
            return new EventBannerBinding(view, 0);
        }
        if (layoutId == R.layout.dialog_cawaii_plus_tutorial && "layout/dialog_cawaii_plus_tutorial_0".equals(tag)) {
            return new CawaiiPlusTutorialBinding(view);
        }
        if (layoutId == R.layout.dialog_virtual_theme_tutorial && "layout/dialog_virtual_theme_tutorial_0".equals(tag)) {
            return new VirtualThemeTutorialBinding(view);
        }
        // The movie player's comment overlay (MovieCommentFragment) and the layouts in it.
        if (layoutId == R.layout.movie_fragment && "layout/fragment_movie_comment_dialog_0".equals(tag)) {
            return new MovieFragmentBinding(view);
        }
        if (layoutId == R.layout.view_movie_comment_edit && "layout/view_movie_comment_edit_0".equals(tag)) {
            return new ChatItemBinding(view);
        }
        if (layoutId == R.layout.cell_movie_comment && "layout/cell_movie_comment_0".equals(tag)) {
            return new MovieCommentBinding(view);
        }
        if (layoutId == R.layout.view_contents_get_failed && "layout/view_contents_get_failed_0".equals(tag)) {
            return new ContentsGetFailedBinding(view);
        }
        // The movie player's gift sheet (MovieGiftDialogFragment).
        if (layoutId == R.layout.fragment_movie_gift && "layout/fragment_movie_gift_0".equals(tag)) {
            return new MovieGiftDialogBinding(view);
        }
        if (layoutId == R.layout.cell_movie_gift_tag && "layout/cell_movie_gift_tag_0".equals(tag)) {
            return new MovieGiftTagBinding(view);
        }
        if (layoutId == R.layout.cell_movie_gift_item && "layout/cell_movie_gift_item_0".equals(tag)) {
            return new UserCardBinding2(view);
        }
        if (layoutId == R.layout.month_ranking && "layout/month_ranking_0".equals(tag)) {
            return new MonthRankingBinding(view);
        }
        if (layoutId == R.layout.orientation && "layout/orientation_0".equals(tag)) {
            return new OrientationBinding(view);
        }
        if (layoutId == R.layout.livegame && "layout/livegame_0".equals(tag)) {
            return new LivegameBinding(view);
        }
        if (layoutId == R.layout.mco_creator_live_promote && "layout/mco_creator_live_promote_0".equals(tag)) {
            return new LivePromoteBinding(view);
        }
        if (layoutId == R.layout.dialog_event_bonus && "layout/dialog_event_bonus_0".equals(tag)) {
            return new tv.quasalia.android.databinding.DialogEventBonusBinding(view);
        }
        if (layoutId == R.layout.layout_home_category_list_category_cell_item && "layout/layout_home_category_list_category_cell_item_0".equals(tag)) {
            return new tv.quasalia.android.databinding.LayoutHomeCategoryListCategoryCellItemBinding(view);
        }
        if (layoutId == R.layout.view_make_with_bgm && "layout/view_make_with_bgm_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ViewMakeWithBgmBinding(view);
        }
        if (layoutId == R.layout.cell_movie_tag_tab && "layout/cell_movie_tag_tab_0".equals(tag)) {
            return new tv.quasalia.android.databinding.TagTabBinding(view);
        }
        if (layoutId == R.layout.cell_movie_channel_tab && "layout/cell_movie_channel_tab_0".equals(tag)) {
            return new tv.quasalia.android.databinding.ChannelTabBinding(view);
        }
        if (layoutId == R.layout.list_cell_switch && "layout/list_cell_switch_0".equals(tag)) {
            return new tv.quasalia.android.databinding.CategoryCellBinding(view);
        }
        if (layoutId == R.layout.list_cell_follow_lives && "layout/list_cell_follow_lives_0".equals(tag)) {
            return new tv.quasalia.android.databinding.FollowLivesCellBinding(view);
        }
        if (layoutId == R.layout.fragment_home_follow && "layout/fragment_home_follow_0".equals(tag)) {
            return new tv.quasalia.android.databinding.HomeFollowBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/view_contents_get_failed_0".equals(tag)) {
            return R.layout.view_contents_get_failed;
        }
        if ("layout/comp_webview_dialog_0".equals(tag)) {
            return R.layout.comp_webview_dialog;
        }
        if ("layout/cell_ranking_user_colored_0".equals(tag)) {
            return R.layout.cell_ranking_user_colored;
        }
        if ("layout/cell_ranking_user_shrinking_0".equals(tag)) {
            return R.layout.cell_ranking_user_shrinking;
        }
        if ("layout/cell_effect_category_0".equals(tag)) {
            return R.layout.cell_effect_category;
        }
        if ("layout/cell_event_user_0".equals(tag)) {
            return R.layout.cell_event_user;
        }
        if ("layout/view_face_setting_single_active_0".equals(tag)) {
            return R.layout.view_face_setting_single_active;
        }
        if ("layout/activity_entrance_0".equals(tag)) {
            return R.layout.activity_entrance;
        }
        if ("layout/activity_signup_finish_0".equals(tag)) {
            return R.layout.activity_signup_finish;
        }
        if ("layout/activity_reenter_attribute_0".equals(tag)) {
            return R.layout.activity_reenter_attribute;
        }
        if ("layout/activity_music_menu_0".equals(tag)) {
            return R.layout.activity_music_menu;
        }
        if ("layout/view_signup_step_point_0".equals(tag)) {
            return R.layout.view_signup_step_point;
        }
        if ("layout/cell_event_bonus_row_0".equals(tag)) {
            return R.layout.cell_event_bonus_row;
        }
        if ("layout/activity_channel_0".equals(tag)) {
            return R.layout.activity_channel;
        }
        if ("layout/activity_broadcast_select_0".equals(tag)) {
            return R.layout.activity_broadcast_select;
        }
        if ("layout/activity_comment_edit_0".equals(tag)) {
            return R.layout.activity_comment_edit;
        }
        if ("layout/activity_follow_0".equals(tag)) {
            return R.layout.activity_follow;
        }
        if ("layout/fragment_follow_movies_0".equals(tag)) {
            return R.layout.fragment_follow_movies;
        }
        if ("layout/activity_tag_movie_0".equals(tag)) {
            return R.layout.activity_tag_movie;
        }
        if ("layout/activity_ranking_0".equals(tag)) {
            return R.layout.activity_ranking;
        }
        if ("layout/activity_fanclub_movies_0".equals(tag)) {
            return R.layout.activity_fanclub_movies;
        }
        if ("layout/fragment_face_morph_setting_0".equals(tag)) {
            return R.layout.fragment_face_morph_setting;
        }
        if ("layout/activity_movie_publish_0".equals(tag)) {
            return R.layout.activity_movie_publish;
        }
        if ("layout/activity_material_import_0".equals(tag)) {
            return R.layout.activity_material_import;
        }
        if ("layout/superfan_rank_large_badge_view_0".equals(tag)) {
            return R.layout.superfan_rank_large_badge_view;
        }
        if ("layout/fragment_recommended_movies_0".equals(tag)) {
            return R.layout.fragment_recommended_movies;
        }
        if ("layout/dialog_review_navigation_0".equals(tag)) {
            return R.layout.dialog_review_navigation;
        }
        if ("layout/fragment_movie_player_0".equals(tag)) {
            return R.layout.fragment_movie_player;
        }
        if ("layout/cell_recommend_user_0".equals(tag)) {
            return R.layout.cell_recommend_user;
        }
        if ("layout/cell_user_grid_0".equals(tag)) {
            return R.layout.cell_user_grid;
        }
        if ("layout/cell_cross_search_user_0".equals(tag)) {
            return R.layout.cell_cross_search_user;
        }
        if ("layout/cell_cross_search_user_row_0".equals(tag)) {
            return R.layout.cell_cross_search_user_row;
        }
        if ("layout/cell_user_ranking_grid_0".equals(tag)) {
            return R.layout.cell_user_ranking_grid;
        }
        if ("layout/cell_user_list_0".equals(tag)) {
            return R.layout.cell_user_list;
        }
        if ("layout/cell_event_category_switch_button_0".equals(tag)) {
            return R.layout.cell_event_category_switch_button;
        }
        if ("layout/view_set_item_0".equals(tag)) {
            return R.layout.view_set_item;
        }
        if ("layout/cell_recommend_tag_movies_0".equals(tag)) {
            return R.layout.cell_recommend_tag_movies;
        }
        if ("layout/cell_tag_list_0".equals(tag)) {
            return R.layout.cell_tag_list;
        }
        if ("layout/cell_tag_search_0".equals(tag)) {
            return R.layout.cell_tag_search;
        }
        if ("layout/fragment_navi_movies_0".equals(tag)) {
            return R.layout.fragment_navi_movies;
        }
        if ("layout/navi_movies_0".equals(tag)) {
            return R.layout.navi_movies;
        }
        if ("layout/activity_home_follow_0".equals(tag)) {
            return R.layout.activity_home_follow;
        }
        if ("layout/dialog_billing_0".equals(tag)) {
            return R.layout.dialog_billing;
        }
        if ("layout/cell_billing_item_0".equals(tag)) {
            return R.layout.cell_billing_item;
        }
        if ("layout/superfan_rank_small_badge_view_0".equals(tag)) {
            return R.layout.superfan_rank_small_badge_view;
        }
        if ("layout/fragment_app_navigation_0".equals(tag)) {
            return R.layout.fragment_app_navigation;
        }
        if ("layout/home_0".equals(tag)) {
            return R.layout.home;
        }
        if ("layout/view_follow_button_0".equals(tag)) {
            return R.layout.view_follow_button;
        }
        if ("layout/activity_hash_tag_movie_list_0".equals(tag)) {
            return R.layout.activity_hash_tag_movie_list;
        }
        if ("layout/view_empty_movie_0".equals(tag)) {
            return R.layout.view_empty_movie;
        }
        if ("layout/fragment_navi_my_page_0".equals(tag)) {
            return R.layout.fragment_navi_my_page;
        }
        if ("layout/participated_event_0".equals(tag)) {
            return R.layout.participated_event;
        }
        if ("layout/profile_0".equals(tag)) {
            return R.layout.profile;
        }
        if ("layout/fragment_my_page_followers_0".equals(tag)) {
            return R.layout.fragment_my_page_followers;
        }
        if ("layout/view_user_followers_0".equals(tag)) {
            return R.layout.view_user_followers;
        }
        if ("layout/fragment_my_page_follow_0".equals(tag)) {
            return R.layout.fragment_my_page_follow;
        }
        if ("layout/fragment_my_page_fav_movie_0".equals(tag)) {
            return R.layout.fragment_my_page_fav_movie;
        }
        if ("layout/fragment_my_page_post_movie_0".equals(tag)) {
            return R.layout.fragment_my_page_post_movie;
        }
        if ("layout/cell_movie_stats_grid_0".equals(tag)) {
            return R.layout.cell_movie_stats_grid;
        }
        if ("layout/cell_movie_mypage_private_0".equals(tag)) {
            return R.layout.cell_movie_mypage_private;
        }
        if ("layout/view_network_error_0".equals(tag)) {
            return R.layout.view_network_error;
        }
        if ("layout/cell_home_official_details_header_0".equals(tag)) {
            return R.layout.cell_home_official_details_header;
        }
        if ("layout/cell_home_official_details_0".equals(tag)) {
            return R.layout.cell_home_official_details;
        }
        if ("layout/space_0".equals(tag)) {
            return R.layout.space;
        }
        if ("layout/cell_fanclub_header_0".equals(tag)) {
            return R.layout.cell_fanclub_header;
        }
        if ("layout/cell_fanclub_price_0".equals(tag)) {
            return R.layout.cell_fanclub_price;
        }
        if ("layout/activity_notification_0".equals(tag)) {
            return R.layout.activity_notification;
        }
        if ("layout/item_notification_v2_0".equals(tag)) {
            return R.layout.item_notification_v2;
        }
        if ("layout/dialog_fanclub_member_info_0".equals(tag)) {
            return R.layout.dialog_fanclub_member_info;
        }
        if ("layout/cell_progress_bar_0".equals(tag)) {
            return R.layout.cell_progress_bar;
        }
        if ("layout/cell_paging_error_0".equals(tag)) {
            return R.layout.cell_paging_error;
        }
        if ("layout/cell_subscribed_fanclub_0".equals(tag)) {
            return R.layout.cell_subscribed_fanclub;
        }
        if ("layout/dialog_live_profile_0".equals(tag)) {
            return R.layout.dialog_live_profile;
        }
        if ("layout/fragment_movies_list_renewal_0".equals(tag)) {
            return R.layout.movie_list;
        }
        if ("layout/view_movies_empty_0".equals(tag)) {
            return R.layout.view_movies_empty;
        }
        if ("layout/cell_event_banner_movie_0".equals(tag)) {
            return R.layout.cell_event_banner_movie;
        }
        if ("layout/cell_portrait_rectangle_movie_0".equals(tag)) {
            return R.layout.cell_portrait_rectangle_movie;
        }
        if ("layout/cell_live_0".equals(tag)) {
            return R.layout.cell_live;
        }
        if ("layout/cell_dummy_new_0".equals(tag)) {
            return R.layout.cell_dummy_new;
        }
        if ("layout/dialog_live_fans_ranking_0".equals(tag)) {
            return R.layout.dialog_live_fans_ranking;
        }
        if ("layout/activity_live_broadcast_0".equals(tag)) {
            return R.layout.activity_live_broadcast;
        }
        if ("layout/layout_live_broadcast_bottom_controller_0".equals(tag)) {
            return R.layout.layout_live_broadcast_bottom_controller;
        }
        if ("layout/fragment_liveapp_volume_0".equals(tag)) {
            return R.layout.fragment_liveapp_volume;
        }
        if ("layout/fragment_filter_setting_0".equals(tag)) {
            return R.layout.fragment_filter_setting;
        }
        if ("layout/activity_movie_player_add_link_0".equals(tag)) {
            return R.layout.activity_movie_player_add_link;
        }
        if ("layout/activity_movie_comment_0".equals(tag)) {
            return R.layout.activity_movie_comment;
        }
        if ("layout/view_comment_row_0".equals(tag)) {
            return R.layout.view_comment_row;
        }
        if ("layout/activity_tag_search_0".equals(tag)) {
            return R.layout.activity_tag_search;
        }
        if ("layout/cell_fanclub_member_0".equals(tag)) {
            return R.layout.cell_fanclub_member;
        }
        if ("layout/cell_limited_featurers_0".equals(tag)) {
            return R.layout.cell_limited_featurers;
        }
        if ("layout/dialog_limited_feature_0".equals(tag)) {
            return R.layout.dialog_limited_feature;
        }
        if ("layout/activity_block_users_0".equals(tag)) {
            return R.layout.activity_block_users;
        }
        if ("layout/cell_block_user_0".equals(tag)) {
            return R.layout.cell_block_user;
        }
        if ("layout/cell_block_user_separator_0".equals(tag)) {
            return R.layout.cell_block_user_separator;
        }
        if ("layout/activity_record_list_0".equals(tag)) {
            return R.layout.activity_record_list;
        }
        if ("layout/cell_record_list_0".equals(tag)) {
            return R.layout.cell_record_list;
        }
        if ("layout/activity_record_player_0".equals(tag)) {
            return R.layout.activity_record_player;
        }
        if ("layout/view_user_page_movies_0".equals(tag)) {
            return R.layout.view_user_page_movies;
        }
        if ("layout/activity_user_followers_0".equals(tag)) {
            return R.layout.activity_user_followers;
        }
        if ("layout/month_ranking_0".equals(tag)) {
            return R.layout.month_ranking;
        }
        if ("layout/orientation_0".equals(tag)) {
            return R.layout.orientation;
        }
        if ("layout/livegame_0".equals(tag)) {
            return R.layout.livegame;
        }
        if ("layout/mco_creator_live_promote_0".equals(tag)) {
            return R.layout.mco_creator_live_promote;
        }
        if ("layout/dialog_event_bonus_0".equals(tag)) {
            return R.layout.dialog_event_bonus;
        }
        if ("layout/layout_home_category_list_category_cell_item_0".equals(tag)) {
            return R.layout.layout_home_category_list_category_cell_item;
        }
        if ("layout/view_make_with_bgm_0".equals(tag)) {
            return R.layout.view_make_with_bgm;
        }
        if ("layout/cell_movie_tag_tab_0".equals(tag)) {
            return R.layout.cell_movie_tag_tab;
        }
        if ("layout/cell_movie_channel_tab_0".equals(tag)) {
            return R.layout.cell_movie_channel_tab;
        }
        if ("layout/list_cell_switch_0".equals(tag)) {
            return R.layout.list_cell_switch;
        }
        if ("layout/list_cell_follow_lives_0".equals(tag)) {
            return R.layout.list_cell_follow_lives;
        }
        if ("layout/fragment_home_follow_0".equals(tag)) {
            return R.layout.fragment_home_follow;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
