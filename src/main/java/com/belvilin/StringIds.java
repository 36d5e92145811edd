/*
 * Maps string names to the integer string resource ids of the generated R class, one field per
 * R.string entry with the same name. A field holds an id, not text, so callers turn it into
 * characters through Context.getString, Resources.getString, or an API that takes an int resource
 * id, such as TextView.setText(int). R resolves from the same package without an import. Each name
 * must match its resource exactly, so removing or renaming a string resource stops this class
 * compiling until the field changes too.
 */
package com.belvilin;

public final class StringIds {
	
	/**
	 * This is an id, so "Title: " + StringIds.app_name builds "Title: " followed by the decimal
	 * digits of the id, not the app name. Call getString(StringIds.app_name) first to get the
	 * text.
	 */
	public static final int app_name = R.string.app_name;
	
	public static final int hello_world = R.string.hello_world;
	
	public static final int privacy_policy_text = R.string.privacy_policy_text;
	
	public static final int homepage_text = R.string.homepage_text;
	
	public static final int terms_text = R.string.terms_text;
	
	public static final int create_calendar_title = R.string.create_calendar_title;
	
	public static final int create_calendar_message = R.string.create_calendar_message;
	
	/**
	 * AlertDialog.Builder.setPositiveButton and setNegativeButton have overloads that take an int,
	 * so ok can be passed straight in and the builder looks up the text itself.
	 */
	public static final int ok = R.string.ok;
	
	public static final int store_picture_title = R.string.store_picture_title;
	
	public static final int store_picture_message = R.string.store_picture_message;
	
	/**
	 * Both applicationId and banner_ad_unit_id below are string resource ids. Any API that needs
	 * the configured value as a String needs getString on the id first, because the int alone is
	 * only a table index.
	 */
	public static final int applicationId = R.string.applicationId;
	
	public static final int banner_ad_unit_id = R.string.banner_ad_unit_id;

	public static final int decline = R.string.decline;
	
	public static final int com_facebook_picker_done_button_text = R.string.com_facebook_picker_done_button_text;
	
	/**
	 * The three pull_to_refresh_ labels here and the three from_bottom labels further down are six
	 * independent ids. Nothing in this class ties a label to a refresh state, so the code showing
	 * them picks the field.
	 */
	public static final int pull_to_refresh_pull_label = R.string.pull_to_refresh_pull_label;

	public static final int pull_to_refresh_refreshing_label = R.string.pull_to_refresh_refreshing_label;

	public static final int pull_to_refresh_release_label = R.string.pull_to_refresh_release_label;

	public static final int hello = R.string.hello;

	public static final int com_facebook_loading = R.string.com_facebook_loading;

	/**
	 * If the text behind this id carries format placeholders, read it with getString(int,
	 * Object...), which runs String.format over it. Plain getString(int) returns the placeholders
	 * unfilled.
	 */
	public static final int com_facebook_placepicker_subtitle_format = R.string.com_facebook_placepicker_subtitle_format;

	public static final int com_facebook_dialogloginactivity_ok_button = R.string.com_facebook_dialogloginactivity_ok_button;

	public static final int com_facebook_usersettingsfragment_logged_in = R.string.com_facebook_usersettingsfragment_logged_in;

	public static final int com_facebook_usersettingsfragment_not_logged_in = R.string.com_facebook_usersettingsfragment_not_logged_in;

	public static final int com_facebook_usersettingsfragment_log_in_button = R.string.com_facebook_usersettingsfragment_log_in_button;

	public static final int pull_to_refresh_from_bottom_pull_label = R.string.pull_to_refresh_from_bottom_pull_label;

	public static final int pull_to_refresh_from_bottom_refreshing_label = R.string.pull_to_refresh_from_bottom_refreshing_label;

	public static final int pull_to_refresh_from_bottom_release_label = R.string.pull_to_refresh_from_bottom_release_label;

	/**
	 * ViewIds.menu_settings has the same name but is an item id. This one is the text resource and
	 * will not match a MenuItem's getItemId().
	 */
	public static final int menu_settings = R.string.menu_settings;

	public static final int accept = R.string.accept;

	/**
	 * The common_google_play_services_ block runs down to
	 * common_google_play_services_needs_enabling_title, with a few common_ entries mixed in. Each
	 * is still only the id of one string resource with exactly this name.
	 */
	public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;

	public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;

	public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;

	public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;

	public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;

	public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;

	public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;

	public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;

	public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;

	public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;

	public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;

	public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;

	public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;

	public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;

	public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;

	public static final int common_open_on_phone = R.string.common_open_on_phone;

	public static final int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;

	public static final int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;

	public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;

	public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;

	public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;

	public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;

	public static final int common_google_play_services_notification_needs_installation_title = R.string.common_google_play_services_notification_needs_installation_title;

	public static final int common_android_wear_update_text = R.string.common_android_wear_update_text;

	public static final int common_android_wear_update_title = R.string.common_android_wear_update_title;

	public static final int common_android_wear_notification_needs_update_text = R.string.common_android_wear_notification_needs_update_text;

	public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;

	public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;

	public static final int common_signin_button_text = R.string.common_signin_button_text;

	public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;

	/**
	 * commono_ is spelled exactly as the resource is named. Changing the field name alone still
	 * compiles, but changing the R reference alone does not.
	 */
	public static final int commono_google_play_services_api_unavailable_text = R.string.commono_google_play_services_api_unavailable_text;

	/**
	 * The abc_ strings down to abc_shareactionprovider_share_with follow the same rule. Each is an
	 * id for a text resource and is resolved by whatever view or code receives it.
	 */
	public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;

	public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;

	public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;

	public static final int abc_action_mode_done = R.string.abc_action_mode_done;

	public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;

	public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

	public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;

	public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;

	public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;

	public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;

	public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;

	public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;

	public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;

	/**
	 * wallet_buy_button_place_holder follows the same mapping as every other field. Its value
	 * comes only from R.string.wallet_buy_button_place_holder.
	 */
	public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;

	/**
	 * The com_facebook_ strings run down to com_facebook_choose_friends. If any of them holds
	 * format arguments, getString(int, Object...) is the call that fills them.
	 */
	public static final int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;

	public static final int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;

	public static final int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;

	public static final int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;

	public static final int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;

	public static final int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;

	public static final int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;

	public static final int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;

	public static final int com_facebook_logo_content_description = R.string.com_facebook_logo_content_description;

	public static final int com_facebook_nearby = R.string.com_facebook_nearby;

	public static final int com_facebook_placepicker_subtitle_catetory_only_format = R.string.com_facebook_placepicker_subtitle_catetory_only_format;

	public static final int com_facebook_placepicker_subtitle_were_here_only_format = R.string.com_facebook_placepicker_subtitle_were_here_only_format;

	public static final int com_facebook_requesterror_password_changed = R.string.com_facebook_requesterror_password_changed;

	public static final int com_facebook_requesterror_relogin = R.string.com_facebook_requesterror_relogin;

	public static final int com_facebook_requesterror_permissions = R.string.com_facebook_requesterror_permissions;

	public static final int com_facebook_requesterror_reconnect = R.string.com_facebook_requesterror_reconnect;

	public static final int com_facebook_requesterror_web_login = R.string.com_facebook_requesterror_web_login;

	public static final int com_facebook_tooltip_default = R.string.com_facebook_tooltip_default;

	public static final int com_facebook_choose_friends = R.string.com_facebook_choose_friends;

	/**
	 * homepage_url, privacy_policy_url and terms_url are ids of strings.
	 * Uri.parse(getString(StringIds.homepage_url)) gives a Uri, but
	 * Uri.parse(String.valueOf(StringIds.homepage_url)) only parses the digits of the id.
	 */
	public static final int homepage_url = R.string.homepage_url;

	public static final int iab_error = R.string.iab_error;

	/**
	 * The instagram_ fields and the whatsapp_ fields further down each come as four separate ids.
	 * As with ok, dialog builder overloads that take an int accept them directly.
	 */
	public static final int instagram_install_question = R.string.instagram_install_question;

	public static final int instagram_negative_button = R.string.instagram_negative_button;

	public static final int instagram_positive_button = R.string.instagram_positive_button;

	public static final int instagram_unavailable = R.string.instagram_unavailable;

	public static final int privacy_policy_url = R.string.privacy_policy_url;

	/**
	 * saved_email and saved_name are ids of string resources. What their text is used for depends
	 * entirely on the code that reads them.
	 */
	public static final int saved_email = R.string.saved_email;

	public static final int saved_name = R.string.saved_name;

	public static final int terms_url = R.string.terms_url;

	public static final int title_activity_main = R.string.title_activity_main;

	/**
	 * ugrade_button_text and upgrade_desicion keep the exact spelling of their resources. The
	 * R.string reference has to match the resource name, so these stay as written unless the
	 * resources are renamed too.
	 */
	public static final int ugrade_button_text = R.string.ugrade_button_text;

	public static final int upgrade_desicion = R.string.upgrade_desicion;

	public static final int upgrade_negative_button = R.string.upgrade_negative_button;

	public static final int upgrade_neutral_button = R.string.upgrade_neutral_button;

	public static final int upgrade_positive_button = R.string.upgrade_positive_button;

	public static final int whatsapp_install_question = R.string.whatsapp_install_question;

	public static final int whatsapp_negative_button = R.string.whatsapp_negative_button;

	public static final int whatsapp_positive_button = R.string.whatsapp_positive_button;

	public static final int whatsapp_unavailable = R.string.whatsapp_unavailable;
}
