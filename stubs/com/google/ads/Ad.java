// Stand-in for the ad SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/** An ad that a listener hears about. */
public interface Ad {
}
