/*
 * username is filled by a successful profile fetch and is null until then.
 */
package com.belvilin.social;

/**
 * The signed-in user of a social network.
 */
public class UserProfile {
	public String username;
}
