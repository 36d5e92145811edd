/*
 * Wraps a JSON array of top-level sections, parsing each element into a Section tree in array
 * order.
 */
package com.belvilin.app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class SectionList { 
  List sections = new ArrayList();
  public SectionList(JSONArray sections) {
    for(int i=0; i < sections.length(); i++) {
      Section section = new Section(sections.optJSONObject(i));
      this.sections.add(section);
    }
  }

}
