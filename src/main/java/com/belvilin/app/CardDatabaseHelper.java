/*
 * Persists a section tree, feed cards, favourites, a cache table and key-value preferences in one
 * SQLite database, and onCreate builds all seven tables. Sections parsed from JSON go through
 * saveSections into a full section table and a flattened prepared_section menu, and
 * getPreparedSections seeds both from a bundled raw resource on first use. Feeds are written page
 * by page by saveCards and read back by queryCards and getNextPage, which turn a section id into
 * its slug, so sections must be saved before category feeds are queried. Favourites are copied
 * from card into favorite_card, which saveCards never clears.
 */
package com.belvilin.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import com.belvilin.account.AccountType;

/**
 * SQLite store for cards, sections, cache rows and preferences, kept in "belvilin-v3.db" at
 * schema version 1.
 */
public class CardDatabaseHelper extends SQLiteOpenHelper {
  private static final String tag = CardDatabaseHelper.class.getSimpleName();
  private static CardDatabaseHelper instance;

  public CardDatabaseHelper(Context context) {
    super(context, "belvilin-v3.db", null, 1);
    // Every construction overwrites the static instance, so getInstance returns the most recently
    // built helper, or null before any is built.
    instance = this;
    this.context = context;
  }

  public static CardDatabaseHelper getInstance() {
    return instance;
  }

  public Context context;

  /**
   * Writes one section row after first recursing into its children, so each child row, tagged with
   * this section as parent, is inserted before the parent's own row. featured is stored as a JSON
   * array string, e.g. ["a","b"], and a null or empty list leaves the column null. Top-level calls
   * pass a null parent, which leaves parent_id and parent_name unset. insertOrThrow throws on a
   * failed insert, which stops the rest of the tree.
   */
  private void insertSection(Section section, Section parent) {
    ContentValues values = new ContentValues();
    values.put("id", section.id);
    values.put("label", section.label);
    values.put("contains", section.contains);
    values.put("slug", section.slug);
    values.put("api_url", section.apiUrl);
    values.put("html_url", section.htmlUrl);
    values.put("start", section.dateStart);
    values.put("contents_url", section.contentsUrl);
    
    if(section.featured != null && !section.featured.isEmpty()) {
      JSONArray featuredArray = new JSONArray();
      for(String featuredId:(List<String>) section.featured) {
        featuredArray.put(featuredId);
      }
      values.put("featured", featuredArray.toString());
    }
    
    if(section.children != null && !section.children.isEmpty()) {
      for(Section child:(List<Section>) section.children) {
        insertSection(child, section);
      }
    }
    
    if(parent != null) {
      values.put("parent_id", parent.id);
      values.put("parent_name", parent.label);
    }
    SQLiteDatabase db = getWritableDatabase();
    db.insertOrThrow("section", null, values);
  }
  
  /**
   * Shared schema for prepared_card and favorite_card: the card columns minus category_slug,
   * date_published and filter, unique on (id, card_type) only.
   */
  private static String buildCardTableSql(String name) {
    return String.format("create table %s("
        + "id varchar(255), "
      + "image_full text, "
      + "title text, "
      + "image_medium text, "
      + "image_thumb text, "
      + "category_name text, "
      + "short_url varchar(255), "
      + "category_id varchar(255), "
      + "type varchar(255), "
      + "card_type varchar(255), "
      + "created integer, "
      + "page integer, "
      + " constraint uniq_ids unique (id,card_type)"
      + ")",
      name);
  }
  
  @Override
  public void onCreate(SQLiteDatabase db) {
    String cardTable = "card";
    // Only card has filter in its unique key, so one card id can be stored once per feed type and
    // sort order. SQLite treats NULLs as distinct in a unique constraint, so rows with a null
    // filter never clash with each other.
    db.execSQL(String.format("create table %s("
      + "id varchar(255), "
      + "image_full text, "
      + "title text, "
      + "image_medium text, "
      + "image_thumb text, "
      + "category_name text, "
      + "category_slug text, " 
      + "short_url varchar(255), "
      + "category_id varchar(255), "
      + "type varchar(255), " 
      + "card_type varchar(255), " 
      + "created integer, " 
      + "date_published varchar(255), " 
      + "page integer, "
      + "filter varchar(255), "
      + "constraint uniq_ids unique (id,card_type,filter)"
      + ")",
      cardTable));

    db.execSQL(buildCardTableSql("prepared_card"));
    db.execSQL(buildCardTableSql("favorite_card"));
    
    // key is unique, so a replacing insert on cache or preference works as an upsert by key.
    db.execSQL("create table cache("
        + "key text unique, "
        + "value text, "
        + "etag varchar(255), "
        + "created integer"
        + ")");
    
    db.execSQL("create table section("
        + "id varchar(255), "
        + "parent_id varchar(255), "
        + "parent_name varchar(255), "
        + "start varchar(255), "
        + "contains varchar(255), "
        + "label varchar(255), "
        + "slug varchar(255), "
        + "api_url text, "
        + "contents_url text, "
        + "html_url text, "
        + "featured text"
        + ")");
    
    // Flat menu rows filled by saveSections: one per top-level section, one per featured child and
    // optional "All ..." rows.
    db.execSQL("create table prepared_section("
        + "id varchar(255), "
        + "parent_id varchar(255), "
        + "parent_name varchar(255), "
        + "contents_url text, "
        + "start varchar(255), "
        + "label varchar(255)"
        + ")");
    
    db.execSQL("create table preference("
        + "key text unique, "
        + "value text, "
        + "created integer"
        + ")");
  }

  /**
   * Returns an open cursor that the caller must close. id is also selected as _id because
   * Android's CursorAdapter requires that column.
   */
  public final Cursor queryCards(FeedType cardType, String category,
      SortOrder filter) {
    SQLiteDatabase db;
    Cursor cursor;
    // The favourites view ignores cardType and filter and returns every favorite_card row,
    // unordered and without the row limit.
    if (Category.FAVORITES.id.equals(category)) {
      db = getReadableDatabase();
      cursor = db.rawQuery(
            "select id as _id, id, image_medium, image_full, "
                + "title, category_name, category_id from favorite_card",
            null);
    } else {
      List<String> args = new ArrayList<String>();
      String query = "select id as _id, id, image_medium, image_full"
          + ", title, category_name, category_id from card "
          + "where card_type=? ";
      // args must be added in the same order as the ? placeholders appended to the query.
      args.add(cardType.name());

      if (filter != null) {
        query = query + "and filter=? ";
        args.add(filter.slug);
      }

      // category is a section id and is mapped to its slug, because saveCards stores the loader's
      // slug in category_slug.
      if (cardType == FeedType.CATEGORY && category != null) {
        String section = getSectionSlug(category);
        query = query + "and category_slug=?";
        args.add(section);
      }

      query = query + "order by page, created";
      
      // Non-premium accounts get at most the first 10 rows after ordering by page, then by
      // insertion time.
      if(!AccountType.getInstance().premium)
        query+=" limit 10"; //limitation
      
      db = getReadableDatabase();
      cursor = db.rawQuery(query, args.toArray(new String[args.size()]));
    }
    return cursor;
  }

  /**
   * Returns the etag of the cache row keyed by this URL, or null if there is no such row.
   */
  public final String getEtag(String url) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery("select etag from cache where key=?",
        new String[] { url });
    try {
      if (cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final void saveCards(CardList cards, FeedType cardType,
      FeedLoader loader) {
    Log.i(tag, "Saving Cards - " + cardType.name());
    // Deletes every stored page of this feed type from loader.page onward, across all filters and
    // categories. Loading page 2, for example, removes pages 2, 3 and later, so the refreshed page
    // cannot mix with stale later pages, while page 1 rows stay.
    getWritableDatabase().delete(
        "card", "page>=? AND card_type=?",
        new String[] { String.valueOf(loader.page),
            cardType.name(), });
    // Each card is stored under the loader's sort order, slug and page.
    for (Card card : (List<Card>) cards.cards) {
      saveCard(card, cardType, loader.sort, loader.slug, loader.page);
    }
  }
  
  /**
   * Upserts one card. CONFLICT_REPLACE deletes any row with the same (id, card_type, filter) and
   * inserts this one. A null cardType, filter, category name or page leaves that column null.
   */
  private void saveCard(Card card, FeedType cardType, SortOrder filter, String categoryName, Integer page) {
    ContentValues params = new ContentValues();
    params.put("image_full", card.imageUrl);
    params.put("title", card.title);
    params.put("image_medium", card.mediumImageUrl);
    params.put("short_url", card.shortUrl);
    params.put("id", card.id);
    params.put("type", card.type);
    params.put("image_thumb", card.thumbUrl);
    params.put("category_name", card.categoryName);
    params.put("category_id", card.categoryId);
    params.put("date_published", card.datePublished);
    if (categoryName != null) {
      params.put("category_slug", categoryName);
    }
    if (cardType != null) {
      params.put("card_type", cardType.name());
    }
    if (filter != null) {
      params.put("filter", filter.slug);
    }
    if (page != null) {
      params.put("page", page);
    }
    // created is set at insert time, so within one page queryCards returns cards in the order they
    // were saved.
    params.put("created", System.currentTimeMillis());
    
    getWritableDatabase().insertWithOnConflict("card", null, params,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * Rebuilds both section tables from scratch on every call.
   */
  public final void saveSections(SectionList sections) {
    getWritableDatabase().delete("section", null, null);
    for (Section section : (List<Section>) sections.sections) {
      insertSection(section, null);
    }
    
    getWritableDatabase().delete("prepared_section", null, null);
    for(Section section:(List<Section>) sections.sections) {
      ContentValues values = new ContentValues();
      values.put("label", section.label);
      // Top-level rows hold the upper-cased id and no parent_id, so getPreparedSections, which
      // keeps only rows with a parent_id, never returns them.
      values.put("id", section.id.toUpperCase());
      getWritableDatabase().insertOrThrow("prepared_section", null, values);
      
      // Indexes children by id so featured ids can be resolved. Featured ids with no matching
      // child are skipped, and the rows follow the order of featured, not of children.
      Map<String,Section> childrenMap = new HashMap<String,Section>();
      for(Section child:(List<Section>) section.children) {
        childrenMap.put(child.id, child);
      }
      
      for(String featuredChildId:(List<String>) section.featured) {
        if(childrenMap.containsKey(featuredChildId)) {
          // The same ContentValues is reused, and clearing it drops the fields of the previous
          // row.
          values.clear();
          values.put("id", featuredChildId);
          values.put("label", childrenMap.get(featuredChildId).label);
          values.put("parent_id", section.id);
          values.put("parent_name", section.label);
          values.put("start", childrenMap.get(featuredChildId).dateStart);
          values.put("contents_url", section.contentsUrl);
          getWritableDatabase().insertOrThrow("prepared_section", null, values);
        }
      }
      
      // When some children are not featured, an "All <label>..." row is added under the section; 5
      // children with 3 featured adds one. The row has no id and keeps whatever values still
      // holds. After a featured child was copied, that means the child's parent_name, start and
      // contents_url. Otherwise it holds only parent_id and this label.
      if(section.featured.size() < section.children.size()) {
        values.remove("id");
        values.put("parent_id", section.id);
        values.put("label", "All " + section.label + "...");
        getWritableDatabase().insertOrThrow("prepared_section", null, values);
      }
    }
  }

  /**
   * Upsert by unique key: an existing row for the key is replaced and created is reset to now.
   */
  public final void savePreference(String key, String value) {
    ContentValues values = new ContentValues();
    values.put("key", key);
    values.put("value", value);
    values.put("created", System.currentTimeMillis());
    getWritableDatabase().insertWithOnConflict("preference", null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * Returns one past the highest stored page for this feed, so pages 1 to 3 stored yields 4.
   * CATEGORY and USERCARDS feeds are narrowed to the slug of the given section id, and other types
   * match on card_type and filter only.
   */
  public final Integer getNextPage(FeedType cardType, String categoryName,
      SortOrder filter) {
    Cursor cursor;
    if (cardType == FeedType.CATEGORY || cardType == FeedType.USERCARDS) {
      String categorySlug = getSectionSlug(categoryName);
      cursor = getReadableDatabase()
          .rawQuery(
              "select max(page) from card where card_type=? and category_slug=? and filter=?",
              new String[] { cardType.name(), categorySlug, filter.slug, });
    } else {
      cursor = getReadableDatabase().rawQuery(
          "select max(page) from card where card_type=? and filter=?",
          new String[] { cardType.name(), filter.slug });
    }
    int page = 0;
    try {
      if (cursor.moveToNext()) {
        page = cursor.getInt(0);
      }
    } finally {
      cursor.close();
    }
    // page starts at 0, so when no row is read the result is 1.
    return page + 1;
  }

  /**
   * Returns the value column of the cache row whose etag column equals the argument, or null if no
   * row matches.
   */
  public final Object getCachedValue(String url) {
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.rawQuery("select value from cache where etag = ?",
        new String[] { url });
    try {
      if (cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  /**
   * Copies the favourites table of the older "belvilin.db" into favorite_card. card_type is left
   * unset, and rows are replaced on an (id, card_type) clash. Opening fails if that file does not
   * exist.
   */
  public final void importFavorites() {
    SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(context.getDatabasePath("belvilin.db").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = oldDb.rawQuery("select * from favourites", null);
    try {
      while(cursor.moveToNext()) {
        ContentValues values = new ContentValues();
        // Legacy columns are renamed, e.g. eCardId to id and tagLine to title. Columns with no
        // legacy counterpart, such as image_medium, stay null.
        values.put("id", cursor.getString(cursor.getColumnIndex("eCardId")));
        values.put("category_id", cursor.getString(cursor.getColumnIndex("categoryId")));
        values.put("image_full", cursor.getString(cursor.getColumnIndex("imageUrl")));
        values.put("short_url", cursor.getString(cursor.getColumnIndex("shortUrl")));
        values.put("title", cursor.getString(cursor.getColumnIndex("tagLine")));
        values.put("image_thumb", cursor.getString(cursor.getColumnIndex("thumbUrl")));
        values.put("category_name", cursor.getString(cursor.getColumnIndex("categoryName")));
        values.put("type", cursor.getString(cursor.getColumnIndex("type")));
        db.insertWithOnConflict("favorite_card", null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
    } finally {
      // Both the cursor and the older database are closed even when copying a row throws.
      cursor.close();
      oldDb.close();
    }
  }

  /**
   * On a call that finds prepared_section empty, parses the bundled raw resource named "sections"
   * and saves it, filling both section tables. Any failure there is rethrown as a
   * RuntimeException. The returned cursor, which the caller must close, holds only rows with a
   * parent_id: featured children and "All ..." rows, the latter with a null _id.
   */
  public final Cursor getPreparedSections() {
    Cursor cursor = getReadableDatabase()
      .rawQuery("select count(*) from prepared_section", null);
    // count(*) always yields exactly one row, so the cursor is moved onto it before reading.
    cursor.moveToNext();
    if(cursor.getInt(0) == 0) { // Do first import
      try {
        int resourceId = context.getResources().getIdentifier("sections", "raw", context.getPackageName());
        String sectionsJson = StreamUtils.readStream(context.getResources().openRawResource(resourceId));
        JSONArray sectionsArray = new JSONArray(sectionsJson);
        SectionList sectionList = new SectionList(sectionsArray);
        saveSections(sectionList);
      } catch(Exception e) {
        throw new RuntimeException("Unable to load sections" , e);
      }
    }
    cursor.close();
    cursor = getReadableDatabase()
        .rawQuery("select id as _id, id, label, parent_id, parent_name, start from prepared_section where parent_id is not null", null);
    return cursor;
  }
  
  /**
   * Returns null when the key was never saved or was saved with a null value.
   */
  public final String getPreference(String key) {
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(
        "select value from preference where key=?",
        new String[] { key });
    try {
      if (cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }
  
  /**
   * Copies the first card row with this id into favorite_card, with every value read as a string.
   * The three skipped columns do not exist in favorite_card. An id with no card row copies nothing.
   */
  public final void addFavorite(String cardId) {
    String query = "select * from card where id=?";
    Cursor cursor = getReadableDatabase().rawQuery(query, new String[] { cardId });
    if (!cursor.moveToNext()) {
      cursor.close();
      return;
    }
    ContentValues values = new ContentValues();
    for(String columnName:cursor.getColumnNames()) {
      if(!columnName.equalsIgnoreCase("filter")
          && !columnName.equalsIgnoreCase("date_published")
          && !columnName.equalsIgnoreCase("category_slug")) {
        // CONFLICT_REPLACE on favorite_card's (id, card_type) key means adding the same card twice
        // keeps one row.
        values.put(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
      }
    }
    cursor.close();
    getWritableDatabase().insertWithOnConflict("favorite_card", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public final void removeFavorite(String cardId) {
    // Removes every favourite row with this id, whatever its card_type, and logs how many were
    // deleted.
    int count = getWritableDatabase().delete("favorite_card", "id=?", new String[] { cardId });
    Log.d(tag, "deleted " + count);
  }

  public final boolean isFavorite(String cardId) {
    // count(*) returns one row, so the result is true when any favourite row has this id.
    Cursor cursor = getWritableDatabase().rawQuery("select count(*) from favorite_card where id=?", new String[] { cardId });
    try {
      if (cursor.moveToNext()) {
        return cursor.getInt(0) > 0;
      }
      return false;
    } finally {
      cursor.close();
    }
  }
  
  /**
   * Maps a section id to its slug, or null for an unknown id. queryCards and getNextPage use this
   * mapping.
   */
  public final String getSectionSlug(String id) {
    Cursor cursor = getReadableDatabase().rawQuery("select slug from section where id=?", 
        new String[] { id });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  /**
   * Returns the contents_url stored for a section id, or null if no row has that id.
   */
  public final String getSectionContentsUrl(String id) {
    Cursor cursor = getReadableDatabase().rawQuery("select contents_url from section where id=?", 
        new String[] { id });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final String getCardImageUrl(String cardId) {
    // Matches by id or short_url, so a short link also finds the card. One card can have several
    // rows, one per feed type and filter, and limit 1 returns whichever row SQLite yields first.
    Cursor cursor = getReadableDatabase().rawQuery("select image_full from card where id = ? or short_url =? limit 1", 
        new String[] { cardId, cardId });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final String getCardShortUrl(String cardId) {
    // Looks up by id only. Unlike getCardImageUrl and getCardTitle, it does not match short_url.
    Cursor cursor = getReadableDatabase().rawQuery("select short_url from card where id = ? limit 1", 
        new String[] { cardId });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final String getCardTitle(String cardId) {
    // Same id-or-short_url match as getCardImageUrl, returning the title column.
    Cursor cursor = getReadableDatabase().rawQuery("select title from card where id= ? or short_url = ? limit 1", 
        new String[] { cardId, cardId });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final String getCardImage(String cardId) {
    // Same column as getCardImageUrl but matched on id only, so a short URL argument finds
    // nothing.
    Cursor cursor = getReadableDatabase().rawQuery("select image_full from card where id = ? limit 1", 
        new String[] { cardId });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  public final String getCardCategoryId(String cardId) {
    // Returns the category_id of any one card row with this id, or null if none exists.
    Cursor cursor = getReadableDatabase().rawQuery("select category_id from card where id = ? limit 1", 
        new String[] { cardId });
    try {
      if(cursor.moveToNext()) {
        return cursor.getString(0);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  /**
   * Left empty, so a version change applies no schema change.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

}
