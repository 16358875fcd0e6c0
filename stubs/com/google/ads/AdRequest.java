// Stand-in for the ad SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/** A request for an ad; this stand-in sends nothing anywhere. */
public class AdRequest {
	/** Why no ad came back. */
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
