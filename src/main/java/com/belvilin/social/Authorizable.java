package com.belvilin.social;

/**
 * Marks a holder for sign-in callbacks; the app calls no members on it.
 */
public interface Authorizable {
}
