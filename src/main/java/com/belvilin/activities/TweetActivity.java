/*
 * Twitter compose screen built on BaseTweetActivity. It prefills the message with the card title
 * cut to 118 characters. The tweet length is recounted on the shared executor when the text
 * changes or a key is released, and submit posts through a TweetPostTask. CharCountTask adds the
 * link length, stores the total in the shared charCount field and hands it to CountUpdateTask on
 * the UI thread.
 */
package com.belvilin.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.ShareTarget;
import com.belvilin.image.ExecutorHolder;
import com.belvilin.social.UserProfile;
import com.belvilin.social.twitter.TwitterProvider;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class TweetActivity extends BaseTweetActivity implements TextWatcher, View.OnClickListener, View.OnKeyListener,
		TextView.OnEditorActionListener {

	TwitterProvider twitter;
	String cardTitle, shortUrl;
	int charCount;
	Future countFuture, pendingPost;
	Runnable updateCountTask = new CountUpdateTask(this);
	Runnable countTask = new CharCountTask(this);

	@Override
	public final String getServiceName() {
		return "Twitter";
	}

	@Override
	public final Drawable getLogo() {
		return getResources().getDrawable(ShareTarget.TWITTER.iconRes);
	}

	/**
	 * Uses the provider's current user if there is one, and otherwise fetches one through the
	 * session.
	 */
	@Override
	public final UserProfile getProfile() {
		final UserProfile user = twitter.getUser();
		return user == null ? twitter.getSession().fetchUser() : user;
	}

	@Override
	public final String getUserName() {
		final UserProfile user = twitter.getUser();
		return user == null ? null : user.username;
	}

	@Override
	protected final Object findView(int id) {
		return findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before the base setup runs, so it already exists when onResume later loads the
		// profile through getProfile.
		twitter = new TwitterProvider(this);
		super.onCreate(savedInstanceState);
		submitButton.setOnClickListener(this);
		cardTitle = CardDatabaseHelper.getInstance().getCardTitle(cardId);
		shortUrl = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
		// leave room for the link that is appended when posting
		if (cardTitle.length() <= 118)
			messageInput.setText(cardTitle);
		else
			messageInput.setText(cardTitle.substring(0, 118));
		messageInput.addTextChangedListener(this);
		messageInput.setOnEditorActionListener(this);
		// An initial count runs right away so that the counter and the submit state match the
		// prefilled text.
		countFuture = ExecutorHolder.getExecutor().submit(countTask);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (countFuture != null)
			countFuture.cancel(true);
		// Debounce: each edit cancels the pending count and schedules a new one 300 ms later, so a
		// burst of typing leads to one count once it pauses.
		countFuture = ExecutorHolder.getExecutor().schedule(countTask, 300L, TimeUnit.MILLISECONDS);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (submitButton == view) {
			// A second submit cancels a previous post that is still pending before starting a new
			// one.
			if (pendingPost != null)
				pendingPost.cancel(true);
			pendingPost = ExecutorHolder.getExecutor().submit(new TweetPostTask(this));
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only key-up events trigger an immediate recount, and a null event is ignored. Returning
		// false lets the default editor handling continue.
		if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
			if (countFuture != null)
				countFuture.cancel(true);
			countFuture = ExecutorHolder.getExecutor().submit(countTask);
		}
		return false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Does the same immediate recount on key release as onEditorAction; returning false leaves
		// the key to normal processing.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (countFuture != null)
				countFuture.cancel(true);
			countFuture = ExecutorHolder.getExecutor().submit(countTask);
		}
		return false;
	}
}
