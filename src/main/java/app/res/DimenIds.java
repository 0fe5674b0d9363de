/*
 * Maps each dimension resource name to its integer ID as a public static final int, so callers
 * write a name instead of a raw number. The class holds no methods and no mutable state, and
 * nothing depends on call order. It is final, so it cannot be subclassed. Because each field is a
 * constant variable with a literal initializer, javac copies the value into every class that reads
 * it, so a changed value only reaches callers that are recompiled.
 */
package app.res;

/**
 * Defines symbolic constants for the R.dimen.* resource IDs.
 */
public final class DimenIds {
/**
 * Every value shares the upper half 0x7f07, and the lower half rises strictly from one declaration
 * to the next, so no two names here share an ID. The abc_ run starts at 0x0001 and steps by one
 * with no gap through 0x004e, which is 78 and matches the 78 names in this run.
 */
public static final int abc_action_bar_content_inset_material = 0x7f070001;
public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
public static final int abc_action_bar_default_height_material = 0x7f070003;
public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
public static final int abc_action_bar_elevation_material = 0x7f070006;
public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
public static final int abc_action_button_min_height_material = 0x7f07000e;
public static final int abc_action_button_min_width_material = 0x7f07000f;
public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
public static final int abc_alert_dialog_button_dimen = 0x7f070012;
public static final int abc_button_inset_horizontal_material = 0x7f070013;
public static final int abc_button_inset_vertical_material = 0x7f070014;
public static final int abc_button_padding_horizontal_material = 0x7f070015;
public static final int abc_button_padding_vertical_material = 0x7f070016;
public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
public static final int abc_config_prefDialogWidth = 0x7f070018;
public static final int abc_control_corner_material = 0x7f070019;
public static final int abc_control_inset_material = 0x7f07001a;
public static final int abc_control_padding_material = 0x7f07001b;
public static final int abc_dialog_corner_radius_material = 0x7f07001c;
public static final int abc_dialog_fixed_height_major = 0x7f07001d;
public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
public static final int abc_dialog_fixed_width_major = 0x7f07001f;
public static final int abc_dialog_fixed_width_minor = 0x7f070020;
public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
public static final int abc_dialog_min_width_major = 0x7f070023;
public static final int abc_dialog_min_width_minor = 0x7f070024;
public static final int abc_dialog_padding_material = 0x7f070025;
public static final int abc_dialog_padding_top_material = 0x7f070026;
public static final int abc_dialog_title_divider_material = 0x7f070027;
/**
 * The _dark and _light names here and further down sit as adjacent pairs with consecutive values,
 * for example 0x7f070028 and 0x7f070029, so the two members of a pair are never the same constant.
 */
public static final int abc_disabled_alpha_material_dark = 0x7f070028;
public static final int abc_disabled_alpha_material_light = 0x7f070029;
public static final int abc_dropdownitem_icon_width = 0x7f07002a;
public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
public static final int abc_edit_text_inset_top_material = 0x7f07002f;
public static final int abc_floating_window_z = 0x7f070030;
public static final int abc_list_item_height_large_material = 0x7f070031;
public static final int abc_list_item_height_material = 0x7f070032;
public static final int abc_list_item_height_small_material = 0x7f070033;
public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
public static final int abc_panel_menu_list_width = 0x7f070035;
public static final int abc_progress_bar_height_material = 0x7f070036;
public static final int abc_search_view_preferred_height = 0x7f070037;
public static final int abc_search_view_preferred_width = 0x7f070038;
public static final int abc_seekbar_track_background_height_material = 0x7f070039;
public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
public static final int abc_switch_padding = 0x7f07003c;
/**
 * Within the abc_text_size_ names, declaration order, alphabetical order and value order agree,
 * from body_1 at 0x003d to title_material_toolbar at 0x004e, so a new entry placed by name keeps
 * the values rising only if its number fits between its neighbours.
 */
public static final int abc_text_size_body_1_material = 0x7f07003d;
public static final int abc_text_size_body_2_material = 0x7f07003e;
public static final int abc_text_size_button_material = 0x7f07003f;
public static final int abc_text_size_caption_material = 0x7f070040;
public static final int abc_text_size_display_1_material = 0x7f070041;
public static final int abc_text_size_display_2_material = 0x7f070042;
public static final int abc_text_size_display_3_material = 0x7f070043;
public static final int abc_text_size_display_4_material = 0x7f070044;
public static final int abc_text_size_headline_material = 0x7f070045;
public static final int abc_text_size_large_material = 0x7f070046;
public static final int abc_text_size_medium_material = 0x7f070047;
public static final int abc_text_size_menu_header_material = 0x7f070048;
public static final int abc_text_size_menu_material = 0x7f070049;
public static final int abc_text_size_small_material = 0x7f07004a;
public static final int abc_text_size_subhead_material = 0x7f07004b;
public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
public static final int abc_text_size_title_material = 0x7f07004d;
public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
/**
 * A gap follows the abc_ run: from 0x004e to 0x006a, 0x6a − 0x4e − 1 = 27 values are used by no
 * name in this class. The compat_ run then fills 0x006a to 0x0070, seven values for seven names.
 */
public static final int compat_button_inset_horizontal_material = 0x7f07006a;
public static final int compat_button_inset_vertical_material = 0x7f07006b;
public static final int compat_button_padding_horizontal_material = 0x7f07006c;
public static final int compat_button_padding_vertical_material = 0x7f07006d;
public static final int compat_control_corner_material = 0x7f07006e;
public static final int compat_notification_large_icon_max_height = 0x7f07006f;
public static final int compat_notification_large_icon_max_width = 0x7f070070;
/**
 * Another gap, from 0x0070 to 0x00c6, comes before these two. disabled_alpha_material_dark and
 * abc_disabled_alpha_material_dark are different constants with different values, 0x7f0700c6 and
 * 0x7f070028, so swapping one name for the other passes a different ID.
 */
public static final int disabled_alpha_material_dark = 0x7f0700c6;
public static final int disabled_alpha_material_light = 0x7f0700c7;
/**
 * The highlight_ and hint_ names form one unbroken run of seven IDs, 0x00d5 to 0x00db, after
 * 0x00d5 − 0x00c7 − 1 = 13 unused values.
 */
public static final int highlight_alpha_material_colored = 0x7f0700d5;
public static final int highlight_alpha_material_dark = 0x7f0700d6;
public static final int highlight_alpha_material_light = 0x7f0700d7;
public static final int hint_alpha_material_dark = 0x7f0700d8;
public static final int hint_alpha_material_light = 0x7f0700d9;
public static final int hint_pressed_alpha_material_dark = 0x7f0700da;
public static final int hint_pressed_alpha_material_light = 0x7f0700db;
/**
 * The largest jump in this class comes before notification_: from 0x00db to 0x019c, 0x19c − 0xdb −
 * 1 = 192 values are skipped. The run then holds fifteen consecutive IDs, 0x019c to 0x01aa, one
 * per name.
 */
public static final int notification_action_icon_size = 0x7f07019c;
public static final int notification_action_text_size = 0x7f07019d;
public static final int notification_big_circle_margin = 0x7f07019e;
public static final int notification_content_margin_start = 0x7f07019f;
public static final int notification_large_icon_height = 0x7f0701a0;
public static final int notification_large_icon_width = 0x7f0701a1;
public static final int notification_main_column_padding_top = 0x7f0701a2;
public static final int notification_media_narrow_margin = 0x7f0701a3;
public static final int notification_right_icon_size = 0x7f0701a4;
public static final int notification_right_side_padding_top = 0x7f0701a5;
public static final int notification_small_icon_background_padding = 0x7f0701a6;
public static final int notification_small_icon_size_as_large = 0x7f0701a7;
public static final int notification_subtext_size = 0x7f0701a8;
public static final int notification_top_pad = 0x7f0701a9;
public static final int notification_top_pad_large_text = 0x7f0701aa;
/**
 * tooltip_ closes the class with eight consecutive IDs, 0x01c5 to 0x01cc, after 26 unused values
 * above 0x01aa.
 */
public static final int tooltip_corner_radius = 0x7f0701c5;
public static final int tooltip_horizontal_padding = 0x7f0701c6;
public static final int tooltip_margin = 0x7f0701c7;
public static final int tooltip_precise_anchor_extra_offset = 0x7f0701c8;
public static final int tooltip_precise_anchor_threshold = 0x7f0701c9;
public static final int tooltip_vertical_padding = 0x7f0701ca;
public static final int tooltip_y_offset_non_touch = 0x7f0701cb;
/**
 * 0x7f0701cc is the highest dimension ID declared here. Every literal in this class starts with
 * 0x7f, below 0x80, so each is a positive int and the values sort the same way whether compared as
 * signed or unsigned.
 */
public static final int tooltip_y_offset_touch = 0x7f0701cc;
}
