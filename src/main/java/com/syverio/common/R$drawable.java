/*
 * Maps drawable resource names to the integer IDs the Android platform uses to look up images,
 * shapes, selectors and animations. Each field is a public static final int, so callers read them
 * without an instance, and no field changes after class initialization. Most fields carry their
 * value in the declaration. Four are declared blank and receive their values in the static
 * initializer at the end. Every value is distinct, and the values mostly rise in the order the
 * fields are declared, with a few gaps and one place where the order breaks.
 */
package com.syverio.common;

/**
 * Marked final so the set of IDs can't be extended by subclassing. Every member is static, so an
 * instance of this class holds nothing.
 */
public final class R$drawable {
	/**
	 * From here through abc_vector_test the IDs rise by exactly one per field. Worked check: 86
	 * fields starting at 2131230727 end at 2131230727 + 85 = 2131230812. A maintainer can
	 * therefore derive any ID in this run from its position.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	public static final int abc_btn_colored_material = 2131230734;
	public static final int abc_btn_default_mtrl_shape = 2131230735;
	public static final int abc_btn_radio_material = 2131230736;
	public static final int abc_btn_radio_material_anim = 2131230737;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	public static final int abc_cab_background_internal_bg = 2131230742;
	public static final int abc_cab_background_top_material = 2131230743;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
	public static final int abc_control_background_material = 2131230745;
	public static final int abc_dialog_material_background = 2131230746;
	public static final int abc_edit_text_material = 2131230747;
	public static final int abc_ic_ab_back_material = 2131230748;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
	public static final int abc_ic_go_search_api_material = 2131230752;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_star_black_16dp = 2131230760;
	public static final int abc_ic_star_black_36dp = 2131230761;
	public static final int abc_ic_star_black_48dp = 2131230762;
	public static final int abc_ic_star_half_black_16dp = 2131230763;
	public static final int abc_ic_star_half_black_36dp = 2131230764;
	public static final int abc_ic_star_half_black_48dp = 2131230765;
	public static final int abc_ic_voice_search_api_material = 2131230766;
	public static final int abc_item_background_holo_dark = 2131230767;
	public static final int abc_item_background_holo_light = 2131230768;
	public static final int abc_list_divider_material = 2131230769;
	public static final int abc_list_divider_mtrl_alpha = 2131230770;
	public static final int abc_list_focused_holo = 2131230771;
	public static final int abc_list_longpressed_holo = 2131230772;
	public static final int abc_list_pressed_holo_dark = 2131230773;
	public static final int abc_list_pressed_holo_light = 2131230774;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
	public static final int abc_list_selector_background_transition_holo_light = 2131230776;
	public static final int abc_list_selector_disabled_holo_dark = 2131230777;
	public static final int abc_list_selector_disabled_holo_light = 2131230778;
	public static final int abc_list_selector_holo_dark = 2131230779;
	public static final int abc_list_selector_holo_light = 2131230780;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
	public static final int abc_popup_background_mtrl_mult = 2131230782;
	public static final int abc_ratingbar_indicator_material = 2131230783;
	public static final int abc_ratingbar_material = 2131230784;
	public static final int abc_ratingbar_small_material = 2131230785;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
	public static final int abc_seekbar_thumb_material = 2131230791;
	public static final int abc_seekbar_tick_mark_material = 2131230792;
	public static final int abc_seekbar_track_material = 2131230793;
	public static final int abc_spinner_mtrl_am_alpha = 2131230794;
	public static final int abc_spinner_textfield_background_material = 2131230795;
	public static final int abc_switch_thumb_material = 2131230796;
	public static final int abc_switch_track_mtrl_alpha = 2131230797;
	public static final int abc_tab_indicator_material = 2131230798;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	public static final int abc_text_cursor_material = 2131230800;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
	public static final int abc_textfield_default_mtrl_alpha = 2131230808;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
	public static final int abc_textfield_search_material = 2131230811;
	public static final int abc_vector_test = 2131230812;
	/**
	 * Blank final: its value comes from the static initializer, not from this declaration. It gets
	 * 2131230834, which falls in the gap between abc_vector_test (2131230812) and
	 * avd_hide_password (2131230858). Because the field is not a compile-time constant, every read
	 * goes through this class at run time rather than being copied into the calling class.
	 */
	public static final int app_network_error_img;
	/**
	 * The consecutive numbering resumes here at 2131230858 and runs without a break to
	 * common_confirm_dialog_title_fragment_bg at 2131230872.
	 */
	public static final int avd_hide_password = 2131230858;
	public static final int avd_show_password = 2131230859;
	public static final int brvah_sample_footer_loading = 2131230860;
	public static final int brvah_sample_footer_loading_progress = 2131230861;
	public static final int btn_checkbox_checked_mtrl = 2131230862;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230863;
	public static final int btn_checkbox_unchecked_mtrl = 2131230864;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230865;
	public static final int btn_radio_off_mtrl = 2131230866;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230867;
	public static final int btn_radio_on_mtrl = 2131230868;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230869;
	/**
	 * The common_ IDs continue the same run by one per field. The three blank finals in this group
	 * take the slots the run would give them, so no number in the range is skipped.
	 */
	public static final int common_animate_loading_h5 = 2131230870;
	public static final int common_confirm_dialog_fragment_bg = 2131230871;
	public static final int common_confirm_dialog_title_fragment_bg = 2131230872;
	/**
	 * Assigned 2131230873 in the static initializer. That fills the slot between
	 * common_confirm_dialog_title_fragment_bg (2131230872) and common_have_no_network_img
	 * (2131230874), so the sequence stays contiguous.
	 */
	public static final int common_dialog_bg;
	public static final int common_have_no_network_img = 2131230874;
	public static final int common_ic_dialog_close = 2131230875;
	public static final int common_ic_empty_h5 = 2131230876;
	public static final int common_ic_loading_h5 = 2131230877;
	public static final int common_ic_view_to_top = 2131230878;
	public static final int common_refresh_arrow = 2131230879;
	public static final int common_refresh_arrow_blue = 2131230880;
	public static final int common_refresh_circle = 2131230881;
	public static final int common_refresh_circle_blue = 2131230882;
	public static final int common_shape_circle_corner_cccccc_bg = 2131230883;
	public static final int common_shape_corner_loading_h5 = 2131230884;
	public static final int common_shape_f8f8f8_solid_e74d4d_stroke_0_5_radius_2dp_bg = 2131230885;
	public static final int common_shape_ffffff_solid_003399_stroke_0_5_radius_2dp_bg = 2131230886;
	public static final int common_shape_ffffff_solid_eeeeee_stroke_1dp_radius_18dp_bg = 2131230887;
	public static final int common_shape_ffffff_solid_radius_2dp_bg = 2131230888;
	public static final int common_shape_ffffff_solid_radius_7dp_bg = 2131230889;
	public static final int common_shape_loading_bg = 2131230890;
	public static final int common_shape_toast_background = 2131230891;
	/**
	 * Together with common_view_loading, this field is set in the static initializer, to
	 * 2131230892 and 2131230893. Those are exactly the two values between
	 * common_shape_toast_background (2131230891) and common_view_refresh (2131230894).
	 */
	public static final int common_view_load_more_loading;
	public static final int common_view_loading;
	public static final int common_view_refresh = 2131230894;
	public static final int common_view_refresh_color = 2131230895;
	public static final int common_view_refresh_general = 2131230896;
	/**
	 * These IDs continue consecutively from 2131230897 up to ic_keyboard_arrow_right_black_24dp at
	 * 2131230912.
	 */
	public static final int design_bottom_navigation_item_background = 2131230897;
	public static final int design_fab_background = 2131230898;
	public static final int design_ic_visibility = 2131230899;
	public static final int design_ic_visibility_off = 2131230900;
	public static final int design_password_eye = 2131230901;
	public static final int design_snackbar_background = 2131230902;
	public static final int ic_arrow_drop_down_white_24dp = 2131230903;
	public static final int ic_calendar_black_24dp = 2131230904;
	public static final int ic_check_white_18dp = 2131230905;
	public static final int ic_clear_black_24dp = 2131230906;
	public static final int ic_edit_black_24dp = 2131230907;
	public static final int ic_empty_dracula = 2131230908;
	public static final int ic_empty_zhihu = 2131230909;
	public static final int ic_gif = 2131230910;
	public static final int ic_keyboard_arrow_left_black_24dp = 2131230911;
	public static final int ic_keyboard_arrow_right_black_24dp = 2131230912;
	/**
	 * Declaration order stops following value order here. This field and the next two hold
	 * 2131230916, 2131230918 and 2131230919, and the following three hold 2131230914, 2131230915
	 * and 2131230917. 2131230913 does not appear in this class. Don't infer an ID from the field
	 * next to it in this stretch.
	 */
	public static final int ic_mtrl_checked_circle = 2131230916;
	public static final int ic_mtrl_chip_checked_circle = 2131230918;
	public static final int ic_mtrl_chip_close_circle = 2131230919;
	public static final int ic_menu_arrow_down_black_24dp = 2131230914;
	public static final int ic_menu_arrow_up_black_24dp = 2131230915;
	public static final int ic_mtrl_chip_checked_black = 2131230917;
	/**
	 * Ascending order resumes with 2131230920 and runs through ic_preview_radio_on at 2131230923.
	 */
	public static final int ic_photo_camera_white_24dp = 2131230920;
	public static final int ic_play_circle_outline_white_48dp = 2131230921;
	public static final int ic_preview_radio_off = 2131230922;
	public static final int ic_preview_radio_on = 2131230923;
	/**
	 * Skips 2131230924: the previous field is 2131230923 and this one is 2131230925. The next
	 * three IDs then run one per field to 2131230928.
	 */
	public static final int lib_update_app_close_ic = 2131230925;
	public static final int lib_update_app_info_bg = 2131230926;
	public static final int lib_update_app_top_bg = 2131230927;
	public static final int lib_update_app_update_icon = 2131230928;
	/**
	 * Skips 2131230929 and restarts at 2131230930. From here the IDs run one per field through
	 * notify_panel_notification_icon_bg at 2131230951.
	 */
	public static final int mtrl_dialog_background = 2131230930;
	public static final int mtrl_dropdown_arrow = 2131230931;
	public static final int mtrl_ic_arrow_drop_down = 2131230932;
	public static final int mtrl_ic_arrow_drop_up = 2131230933;
	public static final int mtrl_ic_cancel = 2131230934;
	public static final int mtrl_ic_error = 2131230935;
	public static final int mtrl_popupmenu_background = 2131230936;
	public static final int mtrl_popupmenu_background_dark = 2131230937;
	public static final int mtrl_tabs_default_indicator = 2131230938;
	public static final int navigation_empty_icon = 2131230939;
	public static final int notification_action_background = 2131230940;
	public static final int notification_bg = 2131230941;
	public static final int notification_bg_low = 2131230942;
	public static final int notification_bg_low_normal = 2131230943;
	public static final int notification_bg_low_pressed = 2131230944;
	public static final int notification_bg_normal = 2131230945;
	public static final int notification_bg_normal_pressed = 2131230946;
	public static final int notification_icon_background = 2131230947;
	public static final int notification_template_icon_bg = 2131230948;
	public static final int notification_template_icon_low_bg = 2131230949;
	public static final int notification_tile_bg = 2131230950;
	public static final int notify_panel_notification_icon_bg = 2131230951;
	/**
	 * Skips 2131230952. The IDs from here to the last field run consecutively from 2131230953 to
	 * 2131230961.
	 */
	public static final int test_custom_background = 2131230953;
	public static final int tooltip_frame_dark = 2131230954;
	public static final int tooltip_frame_light = 2131230955;
	/**
	 * The final group ends at 2131230961, the largest value in the class. A new field appended
	 * after upsdk_update_all_button would have to avoid every value already listed, because
	 * lookups by ID assume each maps to one resource.
	 */
	public static final int upsdk_btn_emphasis_normal_layer = 2131230956;
	public static final int upsdk_cancel_bg = 2131230957;
	public static final int upsdk_cancel_normal = 2131230958;
	public static final int upsdk_cancel_pressed_bg = 2131230959;
	public static final int upsdk_third_download_bg = 2131230960;
	public static final int upsdk_update_all_button = 2131230961;

	static {
		// Runs once, when the class is first initialized, and assigns each of the four blank
		// finals exactly once. Java requires a blank static final to be definitely assigned
		// exactly once here, so removing a line or assigning twice fails to compile. Moving one of
		// these values into its declaration would make it a compile-time constant. The value would
		// then be copied into every class that references it, so a later change here would not
		// reach those classes until they are recompiled.
		app_network_error_img = 2131230834;
		// Each assignment keeps its field's value distinct from the others and within the ID
		// ordering described at its declaration. The order of the four lines does not matter,
		// since none reads another.
		common_dialog_bg = 2131230873;
		common_view_load_more_loading = 2131230892;
		common_view_loading = 2131230893;
	}
}
