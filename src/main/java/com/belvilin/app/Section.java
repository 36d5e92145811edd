/*
 * Parses one node of a section tree from a JSON object and recurses into its "contents" array to
 * build the child sections. date_start and date_end are parsed with the pattern "yyyy-MM-dd
 * HH:mm:ss" in the default time zone into epoch milliseconds, and a malformed date aborts parsing
 * with a RuntimeException. The node with id "main_category_id" gets two synthetic entries, today's
 * featured and favourites, at the front of both its featured ids and its children.
 */
package com.belvilin.app;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Section {
  public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public String id;
  public String label;
  public String slug;
  public String apiUrl;
  public String htmlUrl;
  public String contains;
  public Long dateStart;
  public Long dateEnd;
  /**
   * Raw lists: featured holds String ids and children holds Section objects. Both start empty.
   */
  public List featured = new ArrayList();
  public String contentsUrl;
  public List children = new ArrayList();

  public Section() {}
  
  public Section(JSONObject section) {
    // optString gives an empty string rather than null for a missing key.
    this.id = section.optString("id");
    this.label = section.optString("label");
    this.slug = section.optString("slug");
    this.contains = section.optString("contains");
    this.apiUrl = section.optString("api_url");
    this.contentsUrl = section.optString("contents_url");
    if(section.has("date_start")) {
      try {
        this.dateStart = dateFormat.parse(section.optString("date_start")).getTime();
      } catch(Exception e) {
        throw new RuntimeException(e);
      }
    }
    if(section.has("date_end")) {
      try {
        this.dateEnd = dateFormat.parse(section.optString("date_end")).getTime();
      } catch(Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    JSONArray featuredIds = section.optJSONArray("featured");
    if(featuredIds != null) {
      // The synthetic ids go first, so they lead the featured order that saveSections follows.
      if("main_category_id".equals(id)) {
        featured.add(Category.TODAYS_FEATURED.id);
        featured.add(Category.FAVORITES.id);
      }
      for(int i = 0; i < featuredIds.length(); i++) {
        featured.add(featuredIds.optString(i));
      }
    }
    
    JSONArray children = section.optJSONArray("contents");
    if(children != null) {
      if("main_category_id".equals(id)) {
        Section todaysFeatured = new Section();
        // Synthetic children carry only an id and a label, so they are saved with no slug or URLs.
        todaysFeatured.id = Category.TODAYS_FEATURED.id;
        todaysFeatured.label = Category.TODAYS_FEATURED.name;
        this.children.add(todaysFeatured);

        Section favorites = new Section();
        favorites.id = Category.FAVORITES.id;
        favorites.label = Category.FAVORITES.name;
        this.children.add(favorites);
      }
      for(int i= 0; i < children.length(); i++) {
        Section child = new Section(children.optJSONObject(i));
        this.children.add(child);
      }
    }
  }

  @Override
  public String toString() {
    return "Section [id=" + id + ", label=" + label + ", slug=" + slug
        + ", apiUrl=" + apiUrl + ", htmlUrl=" + htmlUrl + ", contains="
        + contains + ", dateStart=" + dateStart + ", dateEnd=" + dateEnd
        + ", contentsUrl=" + contentsUrl + ", featured=" + featured + "]";
  }
}
