/*
 * Base compose screen for posting a card to a social service. onCreate applies the compose theme,
 * inflates the tweet layout and binds its views, then fills the logo, service name and card photo
 * from the subclass and the card database. Subclasses supply the service name, logo, user name and
 * profile. onResume starts a ProfileLoadTask on the shared executor while no profile is held. The
 * cancel button closes the screen, and other clicks are left to subclasses.
 */
package com.belvilin.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.belvilin.LayoutIds;
import com.belvilin.StyleIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.image.ExecutorHolder;
import com.belvilin.social.UserProfile;

import java.util.concurrent.Future;

public abstract class BaseTweetActivity extends FragmentActivity implements View.OnClickListener {

	protected MultiAutoCompleteTextView messageInput;
	protected SmartImageView photoView;
	protected TextView countView, socialNetworkView, whoasView;
	protected ImageView logoView;
	protected View toContainer;
	protected String cardId;
	UserProfile profile;
	Button submitButton, cancelButton;

	public abstract String getServiceName();

	public abstract Drawable getLogo();

	public abstract String getUserName();

	public abstract UserProfile getProfile();

	Future loadFuture;

	Handler handler = new Handler();

	/**
	 * Lookup hook that subclasses can override; onCreate routes most of its view lookups through
	 * it.
	 */
	protected Object findView(int id) {
		return findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies when the window and content
		// are built.
		setTheme(StyleIds.ComposeTheme);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.tweet);
		messageInput = (MultiAutoCompleteTextView) findView(ViewIds.tweet_text);
		submitButton = (Button) findView(ViewIds.submit);
		cancelButton = (Button) findView(ViewIds.cancel);
		photoView = (SmartImageView) findView(ViewIds.photo);
		countView = (TextView) findView(ViewIds.count);
		toContainer = findViewById(ViewIds.to_container);
		logoView = (ImageView) findView(ViewIds.logo);
		socialNetworkView = (TextView) findView(ViewIds.social_network);
		whoasView = (TextView) findView(ViewIds.whoas);
		// cardId comes from the launching intent's "cardId" extra and keys the image URL lookup
		// below; a missing extra leaves it null.
		cardId = getIntent().getStringExtra("cardId");
		cancelButton.setOnClickListener(this);
		logoView.setImageDrawable(getLogo());
		socialNetworkView.setText(getServiceName());
		photoView.setImageUrl(CardDatabaseHelper.getInstance().getCardImageUrl(cardId));
	}

	@Override
	public void onClick(View view) {
		if (cancelButton == view)
			finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The profile loads at most once per instance. A null result leaves profile empty, so
		// the next resume tries again.
		if (profile == null) {
			// A load that is still pending is cancelled with interruption before a new one is
			// submitted, so loadFuture always holds the newest task.
			if (loadFuture != null)
				loadFuture.cancel(true);
			loadFuture = ExecutorHolder.getExecutor().submit(new ProfileLoadTask(this));
		}
	}

}
