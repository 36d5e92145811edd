/*
 * Re-exports eight drawable resource ids from R under the same names. Each constant holds exactly
 * the value of the matching R field, so the two can be used interchangeably.
 */
package com.belvilin;

public final class DrawableIds {

	public static final int card = R.drawable.card;
	public static final int header_bar_btn_back_thin = R.drawable.header_bar_btn_back_thin;
	public static final int ic_action_search = R.drawable.ic_action_search;
	public static final int ic_action_send = R.drawable.ic_action_send;
	public static final int ic_action_settings = R.drawable.ic_action_settings;
	public static final int ic_fav = R.drawable.ic_fav;
	public static final int ic_fav_gray = R.drawable.ic_fav_gray;
	public static final int ic_list = R.drawable.ic_list;

}
