// Stand-in for the ads SDK's PublisherAdRequest: it carries nothing, as no ad service is reached here.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
