/*
 * text is null until set, and toString returns it unchanged.
 */
package com.belvilin.social;

/**
 * A status to post to a social network.
 */
public class Message {
	public String text;

	public Message() {
	}

	@Override
	public String toString() {
		return text;
	}
}
