/*
 * Contract for objects that accept a date as a boxed Long, which can be null.
 */
package com.belvilin.views;

public abstract interface DateSettable
{

    public abstract void setDate(Long date);
}
