/*
 * Names three app stores, and for each one gives a store-app link prefix, a web link prefix and a
 * publisher page. It also gives the shared preferences file name. MARKET holds the same text as
 * GOOGLE, which marks the Google set as the active one by value.
 */
package vn.velreno.utilities;

public final class GlobalConstants {
	//Android market name
	public static final String MARKET = "Google";
	/**
	 * These three names match the prefixes of the link constants below, so a store name can be
	 * paired with its link set.
	 */
	public static final String GOOGLE = "Google";
	public static final String SAMSUNG = "Samsung";
	public static final String SLIDEME = "SlideMe";

	//SlideMe market codes
	public static final String SLIDEME_MARKET_LINK = "http://slideme.org/application/";
	/**
	 * All three SITE_LINK values are the same web store prefix ending in an id parameter, so the
	 * app's package name must be appended to use them.
	 */
	public static final String SLIDEME_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SLIDEME_PANSOFT_PAGE = "http://slideme.org/user/example_publisher";

	//Samsung market codes
	public static final String SAMSUNG_MARKET_LINK = "samsungapps://ProductDetail/";
	public static final String SAMSUNG_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SAMSUNG_PANSOFT_PAGE = "samsungapps://SellerDetail/example_seller";

	//Google market codes
	public static final String GOOGLE_MARKET_LINK = "market://details?id=";
	/**
	 * The Google store-app prefix also ends with id=, while its publisher page is a search query
	 * instead.
	 */
	public static final String GOOGLE_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String GOOGLE_PANSOFT_PAGE = "market://search?q=pub:ExampleDev";

	//Shared Preferences Name
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";
}
