/*
 * Maps view and item id names to the integer ids in the R.id class of the same package, one field
 * per entry with the same name. The values are what findViewById, MenuItem.getItemId() comparisons
 * and fragment transactions expect, and they are only ids. Several names match platform constants
 * or platform ids such as home, list and content, but each field here reads this package's R, so
 * it holds a different value from those. A missing or renamed R.id entry stops this file compiling
 * at the matching line.
 */
package com.belvilin;

public final class ViewIds {

	/**
	 * abs__up keeps the double underscore of its resource name, and the R.id reference must match
	 * it exactly.
	 */
	public static final int abs__up = R.id.abs__up;
	public static final int action_bar = R.id.action_bar;
	public static final int action_bar_activity_content = R.id.action_bar_activity_content;
	public static final int action_menu_divider = R.id.action_menu_divider;
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	public static final int action_bar_root = R.id.action_bar_root;
	public static final int action_bar_container = R.id.action_bar_container;
	public static final int action_context_bar = R.id.action_context_bar;
	public static final int split_action_bar = R.id.split_action_bar;
	public static final int action_bar_overlay_layout = R.id.action_bar_overlay_layout;
	public static final int top_action_bar = R.id.top_action_bar;
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	public static final int action_bar_title = R.id.action_bar_title;
	public static final int actionbar = R.id.actionbar;
	public static final int action_mode_close_button = R.id.action_mode_close_button;
	public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
	public static final int default_activity_button = R.id.default_activity_button;
	public static final int expand_activities_button = R.id.expand_activities_button;
	/**
	 * findViewById(ViewIds.image) returns the first view with this id in the subtree it is called
	 * on. When generic ids such as image, title and icon appear in several inflated layouts, the
	 * result depends on which root the call starts from.
	 */
	public static final int image = R.id.image;
	public static final int list_item = R.id.list_item;
	public static final int expanded_menu = R.id.expanded_menu;
	public static final int title = R.id.title;
	public static final int icon = R.id.icon;
	public static final int shortcut = R.id.shortcut;
	public static final int checkbox = R.id.checkbox;
	public static final int radio = R.id.radio;
	public static final int ad_container = R.id.ad_container;
	public static final int search_bar = R.id.search_bar;
	public static final int search_mag_icon = R.id.search_mag_icon;
	public static final int search_plate = R.id.search_plate;
	public static final int search_src_text = R.id.search_src_text;
	public static final int search_close_btn = R.id.search_close_btn;
	public static final int submit_area = R.id.submit_area;
	public static final int search_go_btn = R.id.search_go_btn;
	public static final int search_voice_btn = R.id.search_voice_btn;
	public static final int edit_query = R.id.edit_query;

	/**
	 * fragment_main, fragment_secondary and fragment_tertiary are view ids, so they fit a
	 * FragmentTransaction container argument or findFragmentById. They are not layout ids for
	 * inflate.
	 */
	public static final int fragment_main = R.id.fragment_main;
	public static final int fragment_secondary = R.id.fragment_secondary;
	public static final int fragment_tertiary = R.id.fragment_tertiary;
	public static final int usercard = R.id.usercard;
	public static final int email = R.id.email;
	public static final int name = R.id.name;
	public static final int edit_email = R.id.edit_email;
	public static final int edit_name = R.id.edit_name;
	public static final int paging_text = R.id.paging_text;
	public static final int favorite = R.id.favorite;
	public static final int fragment_actionbar = R.id.fragment_actionbar;
	public static final int favoriteContainer = R.id.favoriteContainer;
	public static final int shareContainer = R.id.shareContainer;
	public static final int share = R.id.share;
	public static final int pager_container = R.id.pager_container;
	public static final int pager = R.id.pager;
	public static final int logo = R.id.logo;
	public static final int adFragment = R.id.adFragment;
	public static final int secondaryFragment = R.id.secondaryFragment;
	public static final int subactionbar = R.id.subactionbar;
	public static final int card = R.id.card;
	public static final int fragment = R.id.fragment;
	public static final int leftImage = R.id.leftImage;
	public static final int rightImage = R.id.rightImage;
	public static final int search = R.id.search;
	public static final int middleImage = R.id.middleImage;
	public static final int middleText = R.id.middleText;
	public static final int text = R.id.text;
	/**
	 * This is this package's R.id.list, a different value from android.R.id.list. Code that
	 * expects the platform list id will not find a view tagged only with this one.
	 */
	public static final int list = R.id.list;
	public static final int searchQuery = R.id.searchQuery;
	public static final int home2 = R.id.home2;
	public static final int searchContainer = R.id.searchContainer;
	public static final int searchFragment = R.id.searchFragment;
	public static final int settingsSubActionBar = R.id.settingsSubActionBar;
	public static final int button_rate = R.id.button_rate;
	public static final int button_visit_homepage = R.id.button_visit_homepage;
	public static final int button_privacy_policy = R.id.button_privacy_policy;
	public static final int button_terms = R.id.button_terms;
	public static final int subActionBar = R.id.subActionBar;
	public static final int controls = R.id.controls;
	public static final int divider = R.id.divider;
	public static final int refresh = R.id.refresh;
	public static final int progress = R.id.progress;
	public static final int divider2 = R.id.divider2;
	public static final int category_name = R.id.category_name;
	public static final int category_container = R.id.category_container;
	public static final int friends_wall = R.id.friends_wall;
	public static final int my_wall = R.id.my_wall;
	public static final int to_container = R.id.to_container;
	public static final int photo = R.id.photo;
	public static final int toggle = R.id.toggle;
	public static final int slidingmenurowtitle = R.id.slidingmenurowtitle;
	public static final int slidingmenurowicon = R.id.slidingmenurowicon;
	public static final int slidingmenumain = R.id.slidingmenumain;
	public static final int slidingmenulayout = R.id.slidingmenulayout;
	public static final int pull_to_refresh_image = R.id.pull_to_refresh_image;
	public static final int pull_to_refresh_progress = R.id.pull_to_refresh_progress;
	public static final int pull_to_refresh_text = R.id.pull_to_refresh_text;
	public static final int pull_to_refresh_sub_text = R.id.pull_to_refresh_sub_text;
	public static final int fl_inner = R.id.fl_inner;
	public static final int category = R.id.category;

	/**
	 * tabMode and listMode are view ids, not the ActionBar navigation-mode constants.
	 * ActionBar.NAVIGATION_MODE_TABS is 2 and NAVIGATION_MODE_LIST is 1, and neither equals these
	 * fields.
	 */
	public static final int tabMode = R.id.tabMode;

	public static final int listMode = R.id.listMode;

	public static final int normal = R.id.normal;

	public static final int selected_view = R.id.selected_view;

	public static final int webview = R.id.webview;

	public static final int gridview = R.id.gridview;

	/**
	 * home comes from this package's R and is a different value from android.R.id.home. In
	 * onOptionsItemSelected, the Up button's item id matches android.R.id.home and not
	 * ViewIds.home.
	 */
	public static final int home = R.id.home;

	public static final int progress_circular = R.id.progress_circular;

	public static final int progress_horizontal = R.id.progress_horizontal;

	public static final int scrollview = R.id.scrollview;

	public static final int selected = R.id.selected;

	public static final int dialog = R.id.dialog;

	public static final int dropdown = R.id.dropdown;

	/**
	 * disableHome, homeAsUp and the later showCustom, showHome, showTitle and useLogo are ids
	 * only. They are not the ActionBar display-option bit masks, so OR-ing them together does not
	 * produce a display-options value.
	 */
	public static final int disableHome = R.id.disableHome;

	public static final int homeAsUp = R.id.homeAsUp;

	public static final int none = R.id.none;

	public static final int beginning = R.id.beginning;

	public static final int middle = R.id.middle;

	public static final int end = R.id.end;

	/**
	 * always, ifRoom, never and withText are view ids, not MenuItem flags. SHOW_AS_ACTION_NEVER is
	 * 0, IF_ROOM 1, ALWAYS 2 and WITH_TEXT 4, so passing these fields to setShowAsAction gives a
	 * value that none of those flags describe.
	 */
	public static final int always = R.id.always;

	public static final int ifRoom = R.id.ifRoom;

	public static final int never = R.id.never;

	public static final int withText = R.id.withText;

	public static final int disabled = R.id.disabled;

	public static final int manualOnly = R.id.manualOnly;

	/**
	 * The four pull direction names, along with flip and rotate, are plain R.id values. Any code
	 * that maps them to a behaviour has to compare against these exact fields.
	 */
	public static final int pullDownFromTop = R.id.pullDownFromTop;

	public static final int pullFromEnd = R.id.pullFromEnd;

	public static final int pullFromStart = R.id.pullFromStart;

	public static final int pullUpFromBottom = R.id.pullUpFromBottom;

	public static final int flip = R.id.flip;

	public static final int rotate = R.id.rotate;

	public static final int left = R.id.left;

	public static final int fullscreen = R.id.fullscreen;

	public static final int margin = R.id.margin;

	public static final int holo_dark = R.id.holo_dark;

	public static final int holo_light = R.id.holo_light;

	public static final int production = R.id.production;

	public static final int sandbox = R.id.sandbox;

	public static final int strict_sandbox = R.id.strict_sandbox;

	public static final int selectionDetails = R.id.selectionDetails;

	/**
	 * match_parent and wrap_content are resource ids, not ViewGroup.LayoutParams.MATCH_PARENT (-1)
	 * or WRAP_CONTENT (-2). Using ViewIds.match_parent as a width would request that many pixels
	 * instead of filling the parent.
	 */
	public static final int match_parent = R.id.match_parent;

	public static final int wrap_content = R.id.wrap_content;

	public static final int book_now = R.id.book_now;

	public static final int buy_now = R.id.buy_now;

	public static final int buy_with_google = R.id.buy_with_google;

	public static final int donate_with_google = R.id.donate_with_google;

	public static final int classic = R.id.classic;

	public static final int grayscale = R.id.grayscale;

	public static final int monochrome = R.id.monochrome;

	public static final int small = R.id.small;

	public static final int large = R.id.large;

	public static final int up = R.id.up;

	public static final int picker_subtitle = R.id.picker_subtitle;

	public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;

	public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;

	public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;

	public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;

	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;

	public static final int com_facebook_usersettingsfragment_logo_image = R.id.com_facebook_usersettingsfragment_logo_image;

	public static final int com_facebook_usersettingsfragment_profile_name = R.id.com_facebook_usersettingsfragment_profile_name;

	public static final int com_facebook_usersettingsfragment_login_button = R.id.com_facebook_usersettingsfragment_login_button;

	/**
	 * itisok is used exactly as named, and its value comes only from R.id.itisok.
	 */
	public static final int itisok = R.id.itisok;

	public static final int username = R.id.username;

	public static final int password = R.id.password;

	public static final int social = R.id.social;

	public static final int close = R.id.close;

	public static final int loading = R.id.loading;

	public static final int error = R.id.error;

	public static final int search_query = R.id.search_query;

	public static final int label = R.id.label;

	public static final int month_day = R.id.month_day;

	/**
	 * This is an item or view id. Compare MenuItem.getItemId() against this field, and use
	 * StringIds.menu_settings for the label text.
	 */
	public static final int menu_settings = R.id.menu_settings;

	public static final int search2 = R.id.search2;

	public static final int broadcast = R.id.broadcast;

	public static final int container = R.id.container;

	public static final int back = R.id.back;

	public static final int center = R.id.center;

	public static final int buyButton = R.id.buyButton;

	/**
	 * actionBar, action_bar and actionbar are three separate fields backed by three separate R.id
	 * entries. Case and underscores decide which view findViewById returns.
	 */
	public static final int actionBar = R.id.actionBar;

	public static final int count = R.id.count;

	public static final int regular = R.id.regular;

	public static final int regular_user_separator = R.id.regular_user_separator;

	public static final int sort = R.id.sort;

	public static final int tagLine = R.id.tagLine;

	public static final int user_separator = R.id.user_separator;

	public static final int adView = R.id.adView;

	public static final int adjust_height = R.id.adjust_height;

	public static final int adjust_width = R.id.adjust_width;

	public static final int both = R.id.both;

	public static final int cancel = R.id.cancel;

	public static final int collapseActionView = R.id.collapseActionView;

	public static final int com_facebook_login_activity_progress_bar = R.id.com_facebook_login_activity_progress_bar;

	public static final int com_facebook_picker_activity_circle = R.id.com_facebook_picker_activity_circle;

	public static final int com_facebook_picker_checkbox = R.id.com_facebook_picker_checkbox;

	public static final int com_facebook_picker_checkbox_stub = R.id.com_facebook_picker_checkbox_stub;

	public static final int com_facebook_picker_divider = R.id.com_facebook_picker_divider;

	public static final int com_facebook_picker_done_button = R.id.com_facebook_picker_done_button;

	public static final int com_facebook_picker_image = R.id.com_facebook_picker_image;

	public static final int com_facebook_picker_list_section_header = R.id.com_facebook_picker_list_section_header;

	public static final int com_facebook_picker_list_view = R.id.com_facebook_picker_list_view;

	public static final int com_facebook_picker_profile_pic_stub = R.id.com_facebook_picker_profile_pic_stub;

	public static final int com_facebook_picker_row_activity_circle = R.id.com_facebook_picker_row_activity_circle;

	public static final int com_facebook_picker_search_text = R.id.com_facebook_picker_search_text;

	public static final int com_facebook_picker_title = R.id.com_facebook_picker_title;

	public static final int com_facebook_picker_title_bar = R.id.com_facebook_picker_title_bar;

	public static final int com_facebook_picker_title_bar_stub = R.id.com_facebook_picker_title_bar_stub;

	public static final int com_facebook_picker_top_bar = R.id.com_facebook_picker_top_bar;

	public static final int com_facebook_search_bar_view = R.id.com_facebook_search_bar_view;

	/**
	 * content is this package's id and is a different value from android.R.id.content. A fragment
	 * added to ViewIds.content goes into a view carrying this id, not the activity's root content
	 * frame.
	 */
	public static final int content = R.id.content;

	public static final int hybrid = R.id.hybrid;

	public static final int personal_message = R.id.personal_message;

	public static final int right = R.id.right;

	public static final int satellite = R.id.satellite;

	public static final int search_badge = R.id.search_badge;

	public static final int search_button = R.id.search_button;

	public static final int search_edit_frame = R.id.search_edit_frame;

	public static final int showCustom = R.id.showCustom;

	public static final int showHome = R.id.showHome;

	public static final int showTitle = R.id.showTitle;

	public static final int slide = R.id.slide;

	public static final int social_network = R.id.social_network;

	public static final int submit = R.id.submit;

	public static final int submit_container = R.id.submit_container;

	public static final int terrain = R.id.terrain;

	public static final int tweet_text = R.id.tweet_text;

	public static final int upgrade_button = R.id.upgrade_button;

	public static final int useLogo = R.id.useLogo;

	public static final int user = R.id.user;

	/**
	 * whoas is taken as named from R.id.whoas. Like every field here, it fails to compile if that
	 * entry is removed.
	 */
	public static final int whoas = R.id.whoas;

}
