/*
 * Builds a named drink scene from a fixed set of recipes and then drives it frame by frame. The
 * long constructor compares the name case-insensitively against each recipe and appends layers in
 * order: a Drink background first, then any Leaf and Fruit layers, then Ice, then FizzyWater on
 * top. Animate walks the list in that insertion order each frame, so earlier layers are painted
 * under later ones. Destroy releases every layer and empties the list, after which there is
 * nothing left to animate.
 */
package vn.velreno.ingredients;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import vn.velreno.juice_livewallpaper.R;

//------------------------------------------------------------------------------------------------
public class Cocktail {
	//--------------------------
	List<Ingredient> cocktail;
	//--------------------------
	public Cocktail() {
		// Starts empty; layers are appended afterwards through addIngredient, and Animate draws
		// nothing until then.
		cocktail = new ArrayList<Ingredient>();
	}
	/**
	 * movDir, the speed and size ranges and w by h go unchanged to each floating layer. maxObjects
	 * is halved for Leaf and Fruit, passed whole to Ice (which halves it again), and multiplied by
	 * five for FizzyWater. So maxObjects 10 gives 5 fruit pieces, 5 ice cubes and 50 entries in
	 * each of FizzyWater's arrays.
	 */
	public Cocktail(Context ctx, String cName, int movDir, int maxObjects, int minSpeed, int maxSpeed, int minSize, int maxSize, int w, int h) {
		cocktail = new ArrayList<Ingredient>();
		
		// Names are tested in this order with equalsIgnoreCase; a name matching no branch leaves
		// the list empty, and a null cName throws before any branch runs.
		if (cName.equalsIgnoreCase("Fizzy water with ice")) {
			// The Drink is added first so it is painted before, and therefore beneath, every
			// floating layer.
			this.addIngredient(new Drink(DrinkColors.WATER_COLORS, w, h));
			// Each layer gets its own TypedArray from obtainTypedArray; Ice, Fruit and FizzyWater
			// recycle the array they receive once their images are read.
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.blueice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_blue), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			// The bubble tint is palette index 2, the same entry Drink stores as backColorLight,
			// so the tinted dots match the light colour of the front gradient.
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.blue_bubbles), maxObjects*5, DrinkColors.WATER_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Mojito")) {
			this.addIngredient(new Drink(DrinkColors.LIME_COLORS, w, h));
			// Leaf and Fruit each take half of maxObjects; with an odd count the integer division
			// drops the remainder, so 7 gives 3 each.
			this.addIngredient(new Leaf(ctx.getResources().obtainTypedArray(R.array.mint), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_green), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.limes), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_green), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.greenice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_green), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.green_bubbles), maxObjects*5, DrinkColors.LIME_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Colibri")) {
			this.addIngredient(new Drink(DrinkColors.LEMON_COLORS, w, h));
			this.addIngredient(new Leaf(ctx.getResources().obtainTypedArray(R.array.basil), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_yellow), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.colibri_fruits), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_yellow), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.yellowice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_yellow), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.yellow_bubbles), maxObjects*5, DrinkColors.LEMON_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Blue lagoon")) {
			// This recipe has no Leaf layer, only fruit, ice and bubbles over the drink.
			this.addIngredient(new Drink(DrinkColors.BLUE_COLORS, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.lemons), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_deepblue), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.deepblueice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_deepblue), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.deepblue_bubbles), maxObjects*5, DrinkColors.BLUE_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Daiquiri")) {
			// Uses the same palette, yellow ice and yellow bubbles as Colibri, but with no basil
			// Leaf layer and the lemons array in place of colibri_fruits.
			this.addIngredient(new Drink(DrinkColors.LEMON_COLORS, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.lemons), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_yellow), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.yellowice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_yellow), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.yellow_bubbles), maxObjects*5, DrinkColors.LEMON_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Shark tooth")) {
			this.addIngredient(new Drink(DrinkColors.GARNET_COLORS, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.shark_tooth_fruits), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_red), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.redice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_red), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.red_bubbles), maxObjects*5, DrinkColors.GARNET_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Watermelon Mojito")) {
			// Shares the mint leaves with Mojito but uses the red ice and red bubble assets that
			// Shark tooth also uses.
			this.addIngredient(new Drink(DrinkColors.WATERMELONS_COLORS, w, h));
			this.addIngredient(new Leaf(ctx.getResources().obtainTypedArray(R.array.mint), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_red), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.watermelon_mojito_fruits), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_red), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.redice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_red), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.red_bubbles), maxObjects*5, DrinkColors.WATERMELONS_COLORS[2], maxSpeed, w, h));
		}
		
		else if (cName.equalsIgnoreCase("Bellini")) {
			this.addIngredient(new Drink(DrinkColors.PEACH_COLORS, w, h));
			this.addIngredient(new Fruit(ctx.getResources().obtainTypedArray(R.array.peach), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_orange), movDir, maxObjects/2, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new Ice(ctx.getResources().obtainTypedArray(R.array.orangeice), BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bubble_orange), movDir, maxObjects, minSpeed, maxSpeed, minSize, maxSize, w, h));
			this.addIngredient(new FizzyWater(ctx.getResources().obtainTypedArray(R.array.orange_bubbles), maxObjects*5, DrinkColors.PEACH_COLORS[2], maxSpeed, w, h));
		}
	}	
	/**
	 * Each layer is destroyed before the list is cleared; clearing only after the loop keeps the
	 * for-each iterator from seeing the list change under it.
	 */
	public void Destroy() {
		for(Ingredient i : cocktail)
			i.Destroy();
		// removeAll with the list itself as the argument empties it, so any later Animate call
		// does nothing.
		cocktail.removeAll(cocktail);
	}
	public void addIngredient(Ingredient i) {
		// The order of calls decides the draw order, because Animate iterates the list front to
		// back.
		cocktail.add(i);
	}
	/**
	 * angle is a boxed Double unboxed for each layer, so a null angle throws NullPointerException
	 * once any layer exists. angle and d are forwarded untouched, and each layer decides how to
	 * use them.
	 */
	public void Animate(Canvas canvas, Double angle, float d) {
		for(Ingredient i : cocktail)
			i.Animate(canvas, angle, d);
	}
}
//------------------------------------------------------------------------------------------------
