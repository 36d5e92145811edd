/*
 * Lists the sharing destinations offered to the user, each with a display label, a slug and a
 * drawable resource id for its icon.
 */
package com.belvilin.app;

import com.belvilin.R;

public enum ShareTarget {
  FACEBOOK("Facebook", "facebook", R.drawable.facebook_icon),
  TWITTER("Twitter", "twitter", R.drawable.twitter_icon),
  INSTAGRAM("Instagram", "instagram", R.drawable.instagram_icon),
  EMAIL("Email", "email", R.drawable.email_icon),
  WHATSAPP("WhatsApp", "whatsapp", R.drawable.whatsapp_icon),
  COPY_CLIPBOARD("Copy link", "copy_clipboard", R.drawable.ic_content_content_copy),
  SHARE_OPTIONS("More share options", "share_options", R.drawable.ic_social_share);

  /**
   * slug is package-private, unlike displayName and iconRes.
   */
  String slug;
  public String displayName;
  public int iconRes;

  private ShareTarget(String displayName, String slug, int iconRes) {
    this.displayName = displayName;
    this.slug = slug;
    this.iconRes = iconRes;
  }
}
