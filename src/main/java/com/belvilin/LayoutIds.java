/*
 * Maps layout names to the integer layout resource ids of the generated R class, so other code can
 * refer to LayoutIds.name instead of R.layout.name. Each field copies the R.layout field of the
 * same name, and nothing else happens. R is found without an import because it sits in the same
 * package, so moving this class to another package needs an import of com.belvilin.R. If a layout
 * resource is deleted or renamed, the matching line here stops compiling, so a field and its
 * resource have to change together.
 */
package com.belvilin;

public final class LayoutIds {

	/**
	 * The abc_ fields run on to abc_simple_decor. Each holds the id that goes to
	 * LayoutInflater.inflate or setContentView, and it stays valid only while R.layout has a
	 * resource with exactly that name.
	 */
	public static final int abc_action_bar_decor = R.layout.abc_action_bar_decor;
	public static final int abc_action_bar_decor_include = R.layout.abc_action_bar_decor_include;
	public static final int abc_action_bar_decor_overlay = R.layout.abc_action_bar_decor_overlay;
	public static final int abc_action_bar_home = R.layout.abc_action_bar_home;
	public static final int abc_action_bar_tab = R.layout.abc_action_bar_tab;
	public static final int abc_action_bar_tabbar = R.layout.abc_action_bar_tabbar;
	public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
	public static final int abc_action_bar_view_list_nav_layout = R.layout.abc_action_bar_view_list_nav_layout;
	public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
	public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
	public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
	public static final int abc_action_mode_close_item = R.layout.abc_action_mode_close_item;
	public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
	public static final int abc_activity_chooser_view_include = R.layout.abc_activity_chooser_view_include;
	public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
	public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
	public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
	public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view = R.layout.abc_search_view;
	public static final int abc_simple_decor = R.layout.abc_simple_decor;
	/**
	 * Inflating or setting activity_main loads that layout file only. Its view ids are looked up
	 * later through ViewIds, never through this class.
	 */
	public static final int activity_main = R.layout.activity_main;
	public static final int fragment_cards = R.layout.fragment_cards;
	public static final int fragment_card = R.layout.fragment_card;
	public static final int fragment_card_pager = R.layout.fragment_card_pager;
	public static final int view_settings_header = R.layout.view_settings_header;
	public static final int view_sliding_menu = R.layout.view_sliding_menu;
	public static final int view_sliding_menu_child = R.layout.view_sliding_menu_child;
	public static final int view_sliding_menu_parent = R.layout.view_sliding_menu_parent;
	public static final int view_sliding_menu_search = R.layout.view_sliding_menu_search;
	/**
	 * slidingmenumain also exists as ViewIds.slidingmenumain. The two are different resource
	 * types, so they hold different ids. Use this one to inflate the layout and the ViewIds one
	 * with findViewById on the result.
	 */
	public static final int slidingmenumainlist = R.layout.slidingmenumainlist;
	public static final int slidingmenurow = R.layout.slidingmenurow;
	public static final int slidingmenumain = R.layout.slidingmenumain;
	public static final int view_loading_more = R.layout.view_loading_more;
	/**
	 * The two header fields are separate layout ids with no shared value. Whatever code inflates a
	 * header has to pass the one it wants, because this class chooses nothing.
	 */
	public static final int pull_to_refresh_header_horizontal = R.layout.pull_to_refresh_header_horizontal;
	public static final int pull_to_refresh_header_vertical = R.layout.pull_to_refresh_header_vertical;
	public static final int dialog_chooser = R.layout.dialog_chooser;
	public static final int dialog_share = R.layout.dialog_share;
	public static final int shadow = R.layout.shadow;
	public static final int fragment_email = R.layout.fragment_email;
	public static final int fragment_social = R.layout.fragment_social;
	public static final int fragment_action_bar = R.layout.fragment_action_bar;
	public static final int fragment_ad = R.layout.fragment_ad;
	public static final int fragment_basic_bar = R.layout.fragment_basic_bar;
	public static final int fragment_bottom_bar = R.layout.fragment_bottom_bar;
	public static final int fragment_cardbar = R.layout.fragment_cardbar;
	public static final int fragment_login = R.layout.fragment_login;
	public static final int fragment_oauth = R.layout.fragment_oauth;
	public static final int fragment_settings = R.layout.fragment_settings;
	public static final int fragment_share = R.layout.fragment_share;
	public static final int fragment_search = R.layout.fragment_search;
	public static final int view_card_item_small = R.layout.view_card_item_small;
	public static final int view_empty = R.layout.view_empty;
	public static final int view_sort = R.layout.view_sort;
	public static final int view_card_list_footer = R.layout.view_card_list_footer;
	public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
	public static final int tweet = R.layout.tweet;
	public static final int view_checked_social = R.layout.view_checked_social;
	public static final int view_settings_social = R.layout.view_settings_social;
	/**
	 * The com_facebook_ fields run down to com_facebook_usersettingsfragment and follow the same
	 * one-to-one rule. Each name has to match an entry in R.layout character for character, or
	 * this line fails to compile.
	 */
	public static final int com_facebook_friendpickerfragment = R.layout.com_facebook_friendpickerfragment;
	public static final int com_facebook_login_activity_layout = R.layout.com_facebook_login_activity_layout;
	public static final int com_facebook_picker_activity_circle_row = R.layout.com_facebook_picker_activity_circle_row;
	/**
	 * ViewIds also has a com_facebook_picker_checkbox field, and it names a view, not this layout.
	 * Passing that one to inflate, or this one to findViewById, uses an id of the wrong resource
	 * type.
	 */
	public static final int com_facebook_picker_checkbox = R.layout.com_facebook_picker_checkbox;
	public static final int com_facebook_picker_image = R.layout.com_facebook_picker_image;
	public static final int com_facebook_picker_list_row = R.layout.com_facebook_picker_list_row;
	public static final int com_facebook_picker_list_section_header = R.layout.com_facebook_picker_list_section_header;
	public static final int com_facebook_picker_search_box = R.layout.com_facebook_picker_search_box;
	public static final int com_facebook_picker_title_bar = R.layout.com_facebook_picker_title_bar;
	public static final int com_facebook_picker_title_bar_stub = R.layout.com_facebook_picker_title_bar_stub;
	public static final int com_facebook_placepickerfragment = R.layout.com_facebook_placepickerfragment;
	public static final int com_facebook_placepickerfragment_list_row = R.layout.com_facebook_placepickerfragment_list_row;
	public static final int com_facebook_search_bar_layout = R.layout.com_facebook_search_bar_layout;
	public static final int com_facebook_tooltip_bubble = R.layout.com_facebook_tooltip_bubble;
	public static final int com_facebook_usersettingsfragment = R.layout.com_facebook_usersettingsfragment;
	/**
	 * This layout id is unrelated to ViewIds.list and to the platform's android.R.id.list, even
	 * though all three share the name list. It only serves to inflate a layout.
	 */
	public static final int list = R.layout.list;
	public static final int oauth_popup = R.layout.oauth_popup;
	public static final int username_password_popup = R.layout.username_password_popup;
	/**
	 * activity_belvilin and activity_main are separate layout resources with different values.
	 */
	public static final int activity_belvilin = R.layout.activity_belvilin;

}
