/*
 * statusCode holds the HTTP status of a post and is 0 until set.
 */
package com.belvilin.social;

/**
 * A social network's answer to a post.
 */
public class Response {
	public int statusCode;
}
