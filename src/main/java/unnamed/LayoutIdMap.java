/*
 * Builds a static table of integer ids paired with "layout/…_0" names, once, during class
 * initialization. The static block fills layoutNames through ApiUrlBuilder.putPair, two id/name
 * pairs per call, and it is the only code in the class. The class is abstract and has no instance
 * members, so it only holds the map. Readers use the public field directly and need no setup call,
 * because the JVM runs the block under its class-initialization lock before the field is first
 * read from outside.
 */
package unnamed;

import java.util.HashMap;

public abstract class LayoutIdMap {
   /**
    * final fixes only the reference. The HashMap itself is neither read-only nor synchronized, so
    * any change to its entries after initialization is seen by every reader and needs outside
    * coordination across threads.
    */
   public static final HashMap layoutNames;

   static {
      // The initial capacity of 240 equals the number of pairs added below: 120 putPair calls at
      // two pairs each. Adding or removing calls changes that count.
      HashMap map = new HashMap(240);
      // The field is assigned before the first entry goes in. The first call passes the local map
      // and every later call passes layoutNames; they are the same object, so all pairs land in
      // one table.
      layoutNames = map;
      // Arguments run id, map, name, id, name, with the map between the two pairs. Across all
      // calls the ids rise strictly, so no id appears twice. A new layout keeps that order by
      // going where its id falls, and a call may pair any two ids, not only neighbours.
      ApiUrlBuilder.putPair(2131558432, map, "layout/activity_block_users_0", 2131558455, "layout/activity_hash_tag_movie_list_0");
      // The first six calls hold activity_ names, twelve layouts from 2131558432 to 2131558493. As
      // the ids rise, the names follow alphabetical order within each prefix.
      ApiUrlBuilder.putPair(2131558456, layoutNames, "layout/activity_home_follow_0", 2131558459, "layout/activity_liked_movie_picker_0");
      ApiUrlBuilder.putPair(2131558460, layoutNames, "layout/activity_live_0", 2131558461, "layout/activity_live_broadcast_0");
      // 2131558467 and 2131558474 share a call with six absent ids between them, and the next
      // call's 2131558480 skips five more. Pairing inside a call follows list order only.
      ApiUrlBuilder.putPair(2131558464, layoutNames, "layout/activity_liveview_lives_0", 2131558467, "layout/activity_mirroring_broadcast_0");
      ApiUrlBuilder.putPair(2131558474, layoutNames, "layout/activity_notification_0", 2131558480, "layout/activity_renew_movie_publish_0");
      ApiUrlBuilder.putPair(2131558492, layoutNames, "layout/activity_user_0", 2131558493, "layout/activity_user_followers_0");
      // The cell_ group opens at 2131558515. The 21 ids skipped before it, 2131558494 to
      // 2131558514, have no entry here.
      ApiUrlBuilder.putPair(2131558515, layoutNames, "layout/cell_billing_item_0", 2131558516, "layout/cell_block_user_0");
      ApiUrlBuilder.putPair(2131558517, layoutNames, "layout/cell_block_user_separator_0", 2131558520, "layout/cell_coin_history_0");
      ApiUrlBuilder.putPair(2131558521, layoutNames, "layout/cell_concert_ticket_item_0", 2131558522, "layout/cell_cross_search_user_0");
      ApiUrlBuilder.putPair(2131558523, layoutNames, "layout/cell_cross_search_user_row_0", 2131558524, "layout/cell_dialog_current_month_ranking_user_0");
      // cell_dummy_new_0 at 2131558528 shares a call with 2131558525, and 2131558526 and
      // 2131558527 are absent.
      ApiUrlBuilder.putPair(2131558525, layoutNames, "layout/cell_dialog_superfans_0", 2131558528, "layout/cell_dummy_new_0");
      ApiUrlBuilder.putPair(2131558529, layoutNames, "layout/cell_effect_category_0", 2131558530, "layout/cell_empty_event_0");
      ApiUrlBuilder.putPair(2131558531, layoutNames, "layout/cell_event_banner_0", 2131558532, "layout/cell_event_banner_event_0");
      // The four event_banner layouts sit on the consecutive ids 2131558531 to 2131558534, spread
      // across these two calls.
      ApiUrlBuilder.putPair(2131558533, layoutNames, "layout/cell_event_banner_movie_0", 2131558534, "layout/cell_event_banner_user_0");
      ApiUrlBuilder.putPair(2131558535, layoutNames, "layout/cell_event_category_button_0", 2131558536, "layout/cell_event_category_switch_button_0");
      ApiUrlBuilder.putPair(2131558537, layoutNames, "layout/cell_event_header_0", 2131558538, "layout/cell_event_list_0");
      ApiUrlBuilder.putPair(2131558539, layoutNames, "layout/cell_event_ranking_grid_0", 2131558540, "layout/cell_event_ranking_user_0");
      ApiUrlBuilder.putPair(2131558541, layoutNames, "layout/cell_event_recruit_header_0", 2131558542, "layout/cell_event_recruit_list_button_0");
      ApiUrlBuilder.putPair(2131558543, layoutNames, "layout/cell_event_related_movie_thumbnail_0", 2131558544, "layout/cell_event_user_0");
      ApiUrlBuilder.putPair(2131558545, layoutNames, "layout/cell_events_recruit_0", 2131558546, "layout/cell_fanclub_0");
      ApiUrlBuilder.putPair(2131558547, layoutNames, "layout/cell_fanclub_cert_0", 2131558548, "layout/cell_fanclub_header_0");
      ApiUrlBuilder.putPair(2131558549, layoutNames, "layout/cell_fanclub_index_0", 2131558550, "layout/cell_fanclub_info_movie_round_corners_0");
      ApiUrlBuilder.putPair(2131558551, layoutNames, "layout/cell_fanclub_limited_content_square_0", 2131558552, "layout/cell_fanclub_member_0");
      ApiUrlBuilder.putPair(2131558553, layoutNames, "layout/cell_fanclub_member_number_0", 2131558554, "layout/cell_fanclub_price_0");
      // This call skips 2131558556 between its two ids, 2131558555 and 2131558557. A missing id
      // inside a call is as normal as a gap between calls.
      ApiUrlBuilder.putPair(2131558555, layoutNames, "layout/cell_fanclub_recommend_0", 2131558557, "layout/cell_home_official_details_0");
      ApiUrlBuilder.putPair(2131558558, layoutNames, "layout/cell_home_official_details_header_0", 2131558559, "layout/cell_limited_featurers_0");
      ApiUrlBuilder.putPair(2131558560, layoutNames, "layout/cell_live_0", 2131558561, "layout/cell_live_charge_button_comment_0");
      ApiUrlBuilder.putPair(2131558562, layoutNames, "layout/cell_live_composable_comment_0", 2131558563, "layout/cell_live_enter_manager_comment_0");
      ApiUrlBuilder.putPair(2131558564, layoutNames, "layout/cell_live_fanclub_appeal_0", 2131558565, "layout/cell_live_horizontal_circle_0");
      // 2131558566 and 2131558568 are both absent: the first pair uses 2131558567 and the second
      // uses 2131558569.
      ApiUrlBuilder.putPair(2131558567, layoutNames, "layout/cell_live_schedule_follow_grid_0", 2131558569, "layout/cell_live_schedule_popular_0");
      ApiUrlBuilder.putPair(2131558570, layoutNames, "layout/cell_live_sku_item_base_0", 2131558572, "layout/cell_live_views_0");
      ApiUrlBuilder.putPair(2131558573, layoutNames, "layout/cell_liveview_lives_0", 2131558575, "layout/cell_month_point_ranking_user_list_0");
      ApiUrlBuilder.putPair(2131558576, layoutNames, "layout/cell_movie_available_event_0", 2131558577, "layout/cell_movie_comment_0");
      ApiUrlBuilder.putPair(2131558578, layoutNames, "layout/cell_movie_comment_operator_menu_0", 2131558579, "layout/cell_movie_gift_item_0");
      ApiUrlBuilder.putPair(2131558580, layoutNames, "layout/cell_movie_gift_tag_0", 2131558581, "layout/cell_movie_mypage_private_0");
      ApiUrlBuilder.putPair(2131558582, layoutNames, "layout/cell_movie_pinned_grid_0", 2131558583, "layout/cell_movie_publish_level_0");
      // 2131558584 is absent, since the call above ends at 2131558583 and this one starts at
      // 2131558585.
      ApiUrlBuilder.putPair(2131558585, layoutNames, "layout/cell_movie_square_0", 2131558586, "layout/cell_movie_stats_grid_0");
      ApiUrlBuilder.putPair(2131558587, layoutNames, "layout/cell_my_follower_0", 2131558588, "layout/cell_notification_list_0");
      ApiUrlBuilder.putPair(2131558589, layoutNames, "layout/cell_official_series_item_0", 2131558590, "layout/cell_official_series_top_0");
      ApiUrlBuilder.putPair(2131558591, layoutNames, "layout/cell_paging_error_0", 2131558592, "layout/cell_paging_error_white_0");
      ApiUrlBuilder.putPair(2131558593, layoutNames, "layout/cell_paid_streaming_ticket_0", 2131558594, "layout/cell_portrait_rectangle_movie_0");
      ApiUrlBuilder.putPair(2131558595, layoutNames, "layout/cell_progress_bar_0", 2131558596, "layout/cell_ranking_user_colored_0");
      ApiUrlBuilder.putPair(2131558597, layoutNames, "layout/cell_ranking_user_shrinking_0", 2131558598, "layout/cell_recommend_movie_0");
      ApiUrlBuilder.putPair(2131558599, layoutNames, "layout/cell_recommend_tag_movies_0", 2131558600, "layout/cell_recommend_user_0");
      ApiUrlBuilder.putPair(2131558601, layoutNames, "layout/cell_search_game_0", 2131558602, "layout/cell_search_game_maker_bottom_0");
      ApiUrlBuilder.putPair(2131558603, layoutNames, "layout/cell_search_game_title_bottom_0", 2131558604, "layout/cell_select_game_empty_0");
      // 2131558605 has no entry; the previous call ended at 2131558604.
      ApiUrlBuilder.putPair(2131558606, layoutNames, "layout/cell_subscribed_fanclub_0", 2131558607, "layout/cell_superfan_user_list_0");
      ApiUrlBuilder.putPair(2131558608, layoutNames, "layout/cell_tag_list_0", 2131558609, "layout/cell_tag_search_0");
      ApiUrlBuilder.putPair(2131558610, layoutNames, "layout/cell_team_ranking_0", 2131558612, "layout/cell_user_followers_recent_0");
      ApiUrlBuilder.putPair(2131558613, layoutNames, "layout/cell_user_grid_0", 2131558614, "layout/cell_user_list_0");
      ApiUrlBuilder.putPair(2131558615, layoutNames, "layout/cell_user_manager_live_user_0", 2131558616, "layout/cell_user_ranking_grid_0");
      // This is the last cell_ call. The group has 46 calls and 92 layouts and ends at 2131558618.
      ApiUrlBuilder.putPair(2131558617, layoutNames, "layout/cell_user_ranking_live_user_0", 2131558618, "layout/cell_user_ranking_monthly_0");
      // The dialog_ group opens after a jump to 2131558644, which leaves the 25 ids from
      // 2131558619 to 2131558643 without an entry.
      ApiUrlBuilder.putPair(2131558644, layoutNames, "layout/dialog_ad_bonus_draw_0", 2131558645, "layout/dialog_ad_bonus_result_hit_0");
      ApiUrlBuilder.putPair(2131558647, layoutNames, "layout/dialog_billing_0", 2131558648, "layout/dialog_bonus_coin_back_0");
      ApiUrlBuilder.putPair(2131558649, layoutNames, "layout/dialog_bonus_schedule_0", 2131558651, "layout/dialog_cawaii_plus_tutorial_0");
      // Within dialog_ the ids thin out: 2131558650, 2131558652, 2131558653 and 2131558655 are all
      // absent around these two calls.
      ApiUrlBuilder.putPair(2131558654, layoutNames, "layout/dialog_fanclub_info_0", 2131558656, "layout/dialog_fanclub_member_info_0");
      ApiUrlBuilder.putPair(2131558657, layoutNames, "layout/dialog_full_screen_web_0", 2131558658, "layout/dialog_get_free_coin_0");
      ApiUrlBuilder.putPair(2131558659, layoutNames, "layout/dialog_image_preview_0", 2131558660, "layout/dialog_info_0");
      ApiUrlBuilder.putPair(2131558664, layoutNames, "layout/dialog_level_up_0", 2131558665, "layout/dialog_limited_feature_0");
      ApiUrlBuilder.putPair(2131558666, layoutNames, "layout/dialog_live_fans_ranking_0", 2131558667, "layout/dialog_live_profile_0");
      ApiUrlBuilder.putPair(2131558668, layoutNames, "layout/dialog_live_ranking_0", 2131558669, "layout/dialog_live_schedule_confirm_0");
      ApiUrlBuilder.putPair(2131558670, layoutNames, "layout/dialog_liveapp_0", 2131558671, "layout/dialog_livegame_help_page_0");
      ApiUrlBuilder.putPair(2131558672, layoutNames, "layout/dialog_manager_0", 2131558673, "layout/dialog_manager_live_0");
      ApiUrlBuilder.putPair(2131558674, layoutNames, "layout/dialog_medal_exchange_0", 2131558675, "layout/dialog_medal_exchange_confirmation_0");
      ApiUrlBuilder.putPair(2131558676, layoutNames, "layout/dialog_mirroring_broadcasst_prepare_0", 2131558677, "layout/dialog_mirroring_broadcast_tutorial_0");
      ApiUrlBuilder.putPair(2131558678, layoutNames, "layout/dialog_mirroring_overlay_permission_0", 2131558681, "layout/dialog_review_navigation_0");
      ApiUrlBuilder.putPair(2131558683, layoutNames, "layout/dialog_social_share_0", 2131558684, "layout/dialog_vip_line_navigation_0");
      // This call straddles two groups. Its first pair closes the 31 dialog_ layouts at 2131558685
      // and its second opens fragment_ at 2131558699, so a call boundary need not match a prefix
      // boundary.
      ApiUrlBuilder.putPair(2131558685, layoutNames, "layout/dialog_virtual_theme_tutorial_0", 2131558699, "layout/fragment_app_navigation_0");
      // fragment_ ids jump by 7, from 2131558699 on the call above to 2131558706 here, then by 4
      // to 2131558711 on the next call.
      ApiUrlBuilder.putPair(2131558706, layoutNames, "layout/fragment_event_summary_0", 2131558707, "layout/fragment_event_user_ranking_0");
      ApiUrlBuilder.putPair(2131558711, layoutNames, "layout/fragment_face_setting_filter_0", 2131558714, "layout/fragment_fans_ranking_current_month_0");
      ApiUrlBuilder.putPair(2131558715, layoutNames, "layout/fragment_fans_ranking_superfan_0", 2131558716, "layout/fragment_filter_setting_0");
      ApiUrlBuilder.putPair(2131558717, layoutNames, "layout/fragment_follow_movies_0", 2131558718, "layout/fragment_followers_list_0");
      // 2131558720 to 2131558722 are absent between the two ids of this call.
      ApiUrlBuilder.putPair(2131558719, layoutNames, "layout/fragment_followers_month_ranking_0", 2131558723, "layout/fragment_home_official_0");
      ApiUrlBuilder.putPair(2131558725, layoutNames, "layout/fragment_live_broadcast_ui_0", 2131558726, "layout/fragment_live_comment_editor_0");
      ApiUrlBuilder.putPair(2131558727, layoutNames, "layout/fragment_live_fans_ranking_0", 2131558728, "layout/fragment_live_item_shelf_0");
      ApiUrlBuilder.putPair(2131558730, layoutNames, "layout/fragment_livegame_list_0", 2131558731, "layout/fragment_manager_list_0");
      ApiUrlBuilder.putPair(2131558732, layoutNames, "layout/fragment_manager_user_list_0", 2131558733, "layout/fragment_movie_comment_dialog_0");
      ApiUrlBuilder.putPair(2131558736, layoutNames, "layout/fragment_movie_gift_item_list_0", 2131558737, "layout/fragment_movie_player_0");
      ApiUrlBuilder.putPair(2131558738, layoutNames, "layout/fragment_movies_list_renewal_0", 2131558739, "layout/fragment_my_followers_ranking_list_0");
      ApiUrlBuilder.putPair(2131558742, layoutNames, "layout/fragment_my_page_coin_0", 2131558743, "layout/fragment_my_page_fav_movie_0");
      ApiUrlBuilder.putPair(2131558744, layoutNames, "layout/fragment_my_page_follow_0", 2131558745, "layout/fragment_my_page_followers_0");
      ApiUrlBuilder.putPair(2131558746, layoutNames, "layout/fragment_my_page_medal_0", 2131558747, "layout/fragment_my_page_paid_ticket_0");
      ApiUrlBuilder.putPair(2131558748, layoutNames, "layout/fragment_my_page_post_movie_0", 2131558749, "layout/fragment_my_page_profile_0");
      // 2131558750 and 2131558753 share a call with two absent ids between them.
      ApiUrlBuilder.putPair(2131558750, layoutNames, "layout/fragment_my_page_subscribed_fan_club_0", 2131558753, "layout/fragment_navi_movie_0");
      ApiUrlBuilder.putPair(2131558754, layoutNames, "layout/fragment_navi_my_page_0", 2131558756, "layout/fragment_recommended_movies_0");
      ApiUrlBuilder.putPair(2131558757, layoutNames, "layout/fragment_related_movie_list_0", 2131558758, "layout/fragment_search_game_maker_0");
      ApiUrlBuilder.putPair(2131558759, layoutNames, "layout/fragment_search_game_title_0", 2131558760, "layout/fragment_select_game_0");
      ApiUrlBuilder.putPair(2131558763, layoutNames, "layout/fragment_team_live_ranking_event_0", 2131558764, "layout/fragment_team_members_0");
      ApiUrlBuilder.putPair(2131558765, layoutNames, "layout/fragment_team_ranking_0", 2131558767, "layout/fragment_user_page_followers_0");
      // Another straddling call: fragment_user_page_profile_0 ends the 44 fragment_ layouts at
      // 2131558768. space_0, at 2131558920, is the only name outside the five prefixes.
      ApiUrlBuilder.putPair(2131558768, layoutNames, "layout/fragment_user_page_profile_0", 2131558920, "layout/space_0");
      // The view_ group runs from here to the end: 30 calls and 60 layouts, from 2131558995 to
      // 2131559093. Its ids cross from 2131558999 to 2131559001 at the next call.
      ApiUrlBuilder.putPair(2131558995, layoutNames, "layout/view_board_button_0", 2131558996, "layout/view_bonus_schedule_item_0");
      ApiUrlBuilder.putPair(2131558998, layoutNames, "layout/view_broadcaster_live_header_0", 2131558999, "layout/view_circle_arrow_navy_0");
      ApiUrlBuilder.putPair(2131559001, layoutNames, "layout/view_contents_get_failed_0", 2131559002, "layout/view_contribution_user_ranking_0");
      // Gaps occur inside a group too: 2131559004 is followed by 2131559008, so 2131559005 to
      // 2131559007 have no entry.
      ApiUrlBuilder.putPair(2131559004, layoutNames, "layout/view_dialog_network_error_0", 2131559008, "layout/view_empty_movie_0");
      ApiUrlBuilder.putPair(2131559009, layoutNames, "layout/view_empty_ranking_0", 2131559014, "layout/view_face_setting_multi_active_0");
      ApiUrlBuilder.putPair(2131559015, layoutNames, "layout/view_face_setting_single_active_0", 2131559016, "layout/view_face_setting_virtual_theme_item_0");
      // From 2131559015 on the call above through 2131559029, fifteen ids run in a row with no
      // gap.
      ApiUrlBuilder.putPair(2131559017, layoutNames, "layout/view_fanclub_image_new_item_0", 2131559018, "layout/view_fanclub_live_new_item_0");
      ApiUrlBuilder.putPair(2131559019, layoutNames, "layout/view_fanclub_member_new_item_0", 2131559020, "layout/view_fanclub_message_item_0");
      ApiUrlBuilder.putPair(2131559021, layoutNames, "layout/view_fanclub_movie_new_item_0", 2131559022, "layout/view_fanclub_own_image_new_item_0");
      ApiUrlBuilder.putPair(2131559023, layoutNames, "layout/view_fanclub_own_live_new_item_0", 2131559024, "layout/view_fanclub_own_message_item_0");
      ApiUrlBuilder.putPair(2131559025, layoutNames, "layout/view_fanclub_own_movie_new_item_0", 2131559026, "layout/view_fans_ranking_footer_0");
      ApiUrlBuilder.putPair(2131559027, layoutNames, "layout/view_follow_button_0", 2131559028, "layout/view_followers_month_header_0");
      // The widest gap inside view_ lies here: fourteen ids, 2131559030 to 2131559043, have no
      // entry.
      ApiUrlBuilder.putPair(2131559029, layoutNames, "layout/view_followers_month_ranking_switch_tab_0", 2131559044, "layout/view_level_and_super_fan_rank_badge_0");
      ApiUrlBuilder.putPair(2131559045, layoutNames, "layout/view_liked_bgm_movie_0", 2131559048, "layout/view_live_media_controller_0");
      ApiUrlBuilder.putPair(2131559049, layoutNames, "layout/view_live_normal_editor_0", 2131559050, "layout/view_live_records_button_0");
      // The next gap, 2131559052 to 2131559054, is three ids long and lies between the two pairs
      // of this call.
      ApiUrlBuilder.putPair(2131559051, layoutNames, "layout/view_live_schedule_button_0", 2131559055, "layout/view_live_volume_controller_0");
      ApiUrlBuilder.putPair(2131559056, layoutNames, "layout/view_liveview_lives_preparing_0", 2131559057, "layout/view_login_bonus_0");
      ApiUrlBuilder.putPair(2131559058, layoutNames, "layout/view_manager_empty_0", 2131559059, "layout/view_mirroring_broadcast_error_0");
      ApiUrlBuilder.putPair(2131559060, layoutNames, "layout/view_mirroring_broadcast_network_bad_alert_0", 2131559062, "layout/view_mirroring_media_controller_0");
      // 2131559064 and 2131559067 are both absent, because this call and the next each skip one id
      // between their pairs.
      ApiUrlBuilder.putPair(2131559063, layoutNames, "layout/view_mirroring_volume_controller_0", 2131559065, "layout/view_movie_comment_edit_0");
      ApiUrlBuilder.putPair(2131559066, layoutNames, "layout/view_movie_comment_list_0", 2131559068, "layout/view_movies_empty_0");
      ApiUrlBuilder.putPair(2131559069, layoutNames, "layout/view_my_followers_manager_info_0", 2131559070, "layout/view_my_followers_ranking_empty_0");
      // view_network_error_0 and view_network_error_mikkuma_white_0 are separate entries on
      // consecutive ids. Like every name here, each starts with layout/ and ends with _0.
      ApiUrlBuilder.putPair(2131559072, layoutNames, "layout/view_network_error_0", 2131559073, "layout/view_network_error_mikkuma_white_0");
      ApiUrlBuilder.putPair(2131559075, layoutNames, "layout/view_popular_bgm_movie_0", 2131559078, "layout/view_rank_row_0");
      ApiUrlBuilder.putPair(2131559079, layoutNames, "layout/view_related_movie_list_0", 2131559080, "layout/view_set_item_0");
      ApiUrlBuilder.putPair(2131559081, layoutNames, "layout/view_superfan_course_item_0", 2131559082, "layout/view_superfan_rank_large_badge_0");
      // 2131559085 is absent between this call and the next.
      ApiUrlBuilder.putPair(2131559083, layoutNames, "layout/view_superfan_rank_small_badge_0", 2131559084, "layout/view_superfans_empty_view_0");
      ApiUrlBuilder.putPair(2131559086, layoutNames, "layout/view_user_followers_0", 2131559087, "layout/view_user_followers_manager_info_0");
      ApiUrlBuilder.putPair(2131559089, layoutNames, "layout/view_user_followers_total_ranking_empty_0", 2131559090, "layout/view_user_page_movie_list_view_0");
      // This is the last call. Its second id, 2131559093, is the highest in the table, and its
      // first, 2131559091, follows 2131559090 with no gap.
      ApiUrlBuilder.putPair(2131559091, layoutNames, "layout/view_user_page_participated_event_0", 2131559093, "layout/view_vip_rank_detail_button_0");
   }
}
