/*
 * Implemented by menu rows that show or hide a selection marker.
 */
package com.belvilin.views;

public interface Selectable {
    public void setHighlighted(boolean highlighted);
}
