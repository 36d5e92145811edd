/*
 * Contract for objects that take a text label through setLabel.
 */
package com.belvilin.views;

public abstract interface LabelSettable
{

    public abstract void setLabel(String s);
}
