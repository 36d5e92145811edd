// Stand-in for the ad SDK's PublisherAdRequest: an ad request that carries nothing.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

	PublisherAdRequest() {
	}

	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
