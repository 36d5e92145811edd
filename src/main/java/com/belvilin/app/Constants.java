/*
 * Declares no members, so it provides no constants.
 */
package com.belvilin.app;

public final class Constants
{
}
