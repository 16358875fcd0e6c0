/*
 * Gathers string and int constants for a drink-themed live wallpaper. It holds its package-style
 * app names, ad unit identifiers, an ad-wall URL and an inline HTML banner page. It also repeats
 * the store names and link prefixes, lists drink and juice labels, and sets min, max and default
 * bounds for speed, size and object count. Nothing here is computed at run time.
 */
package vn.velreno.utils;

final public class Constants {
	public static final String APP_NAME = "vn.velreno.juice_livewallpaper";
	public static final String MY_AD_APP_NAME = "vn.velreno.bubbles";
	/**
	 * Each ad identifier is a separate literal per ad format, and the banner IDs are keyed by
	 * width.
	 */
	public static final String INTEREST_ID = "YOUR_INTEREST_ID";
	public static final String ICON_ID = "YOUR_ICON_ID";
	public static final String ADENTRY_ID = "YOUR_ADENTRY_ID";
	public static final String ADEXIT_ID = "YOUR_ADEXIT_ID";
	public static final String WALL_ID = "YOUR_WALL_ID";
	public static final String NOT_ID = "YOUR_NOT_ID";
	public static final String AUDIO_ID = "YOUR_AUDIO_ID";
	public static final String BANNER320_ID = "YOUR_BANNER320_ID";
	public static final String BANNER468_ID = "YOUR_BANNER468_ID";
	public static final String BANNER640_ID = "YOUR_BANNER640_ID";
	public static final String BANNER720_ID = "YOUR_BANNER720_ID";
	/**
	 * The ad-wall address carries its section ID as a query parameter inside the literal, so
	 * changing the section means editing this string.
	 */
	final public static String APP_WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_APP_WALL_SECTION_ID";
	/**
	 * The three literals are joined at compile time into one constant. The result is a
	 * zero-margin, zero-padding page that loads the banner script for one section.
	 */
	final public static String HTML_BANNER = "<html><body style='margin:0;padding:0;'>" +
			"<script type='text/javascript' src='http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_BANNER_SECTION_ID'></script>" +
			"</script></body></html>";

	//Android market name
	public static final String MARKET = "Google";
	/**
	 * These market names, links and the preferences name copy the values in GlobalConstants word
	 * for word. Editing one class does not update the other.
	 */
	public static final String GOOGLE = "Google";
	public static final String SAMSUNG = "Samsung";
	public static final String SLIDEME = "SlideMe";

	//SlideMe market codes
	public static final String SLIDEME_MARKET_LINK = "http://slideme.org/application/";
	public static final String SLIDEME_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SLIDEME_PANSOFT_PAGE = "http://slideme.org/user/example_publisher";

	//Samsung market codes
	public static final String SAMSUNG_MARKET_LINK = "samsungapps://ProductDetail/";
	public static final String SAMSUNG_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SAMSUNG_PANSOFT_PAGE = "samsungapps://SellerDetail/example_seller";

	//Google market codes
	public static final String GOOGLE_MARKET_LINK = "market://details?id=";
	public static final String GOOGLE_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String GOOGLE_PANSOFT_PAGE = "market://search?q=pub:ExampleDev";

	//Shared Preferences Name
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";
	//тип коктайля
	public static final String DAIQUIRI = "Daiquiri";
	/**
	 * Drink values are English display labels with spaces and mixed case, so they differ from the
	 * constant names.
	 */
	public static final String BELLINI = "Bellini";
	public static final String MOJITO = "Mojito";
	public static final String WATERMELON_MOJITO = "Watermelon Mojito";
	public static final String WATER = "Water";
	public static final String FIZZY_ICE_WATER = "Fizzy water with ice";
	public static final String BLUE_CURACAO = "Blue curacao";
	public static final String BLUE_LAGOON = "Blue lagoon";
	public static final String COLIBRI = "Colibri";
	public static final String MINT = "Mint";
	public static final String SHARK_TOOTH = "Shark tooth";
	public static final String BASIL = "Basil";

	//тип сока
	public static final String ORANGE_JUICE = "Orange juice";
	/**
	 * Juice labels follow the same pattern, each ending in the word juice.
	 */
	public static final String PEACH_JUICE = "Peach juice";
	public static final String LEMON_JUICE = "Lemon juice";
	public static final String LIME_JUICE = "Lime juice";
	public static final String GARNET_JUICE = "Garnet juice";
	public static final String WATERMELON_JUICE = "Watermelon juice";

	//настройки по умолчанию
	final public static int MIN_SPEED = 1;
	/**
	 * Speed runs from 1 to 24, and the default of 15 lies inside that range.
	 */
	final public static int MAX_SPEED = 24;
	final public static int DEF_SPEED = 15;
	final public static int MIN_SIZE = 200;
	/**
	 * Size runs from 200 to 350 with a default of 300; no unit is stated here.
	 */
	final public static int MAX_SIZE = 350;
	final public static int DEF_SIZE = 300;
	final public static int MIN_OBJECTS = 4;
	/**
	 * Object count runs from 4 to 12 with a default of 8, and each default above sits within its
	 * bounds.
	 */
	final public static int MAX_OBJECTS = 12;
	final public static int DEF_OBJECTS = 8;
}
