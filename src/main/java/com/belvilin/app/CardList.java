/*
 * Wraps a list of cards, either empty or built from a JSON array, with one Card per element in the
 * array's order.
 */
package com.belvilin.app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class CardList
{
    public List cards;
    
    public CardList()
    {
        cards = new ArrayList();
    }
    
    public CardList(JSONArray jsonArray)
    {
        cards = new ArrayList();
        for(int i = 0; i < jsonArray.length(); i++)
        {
            Card card = new Card(jsonArray.optJSONObject(i));
            cards.add(card);
        }
    }
}
