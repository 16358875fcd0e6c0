/*
 * Holds the fixed four-colour palettes, as Android colour ints, that Cocktail hands to Drink and
 * FizzyWater. Drink reads the entries as dark, light, light back and dark back colours, and
 * FizzyWater tints one set of dots with index 2.
 */
package vn.velreno.ingredients;

//------------------------------------------------------------------------------------------------
public class DrinkColors {
	/**
	 * Each array must keep four entries, because Drink reads indexes 0 to 3 directly.
	 */
	public static final int[] LIME_COLORS = new int[] { -16777216, -1376341, -3080960, -15779071 };
	public static final int[] ORANGE_COLORS = new int[] { -16777216, -7143675, -6226100, -16777216 };
	public static final int[] WATER_COLORS = new int[] { -16777216, -4915716, -16585985, -16640203 };
	public static final int[] LEMON_COLORS = new int[] { -16777216, -362, -135680, -7180541 };
	public static final int[] BLUE_COLORS = new int[] { -16777216, -16424235, -13660929, -16711376 };
	public static final int[] GARNET_COLORS = new int[] { -16777216, -259051, -582857, -10484727 };
	public static final int[] WATERMELONS_COLORS = new int[] { -16777216, -4716793, -53971, -16777216 };
	public static final int[] PEACH_COLORS = new int[] { -5699833, -274427, -264187, -3990528 };
}
//------------------------------------------------------------------------------------------------
