/*
 * Defines the shared base for every drawable layer of a cocktail. It stores the screen size given
 * at construction along with a random-number helper. Each layer must supply an Animate called once
 * per frame and a Destroy that frees its resources.
 */
package vn.velreno.ingredients;

import android.graphics.Canvas;

import vn.velreno.utilities.Mathematic;

//------------------------------------------------------------------------------------------------
public abstract class Ingredient {
	//---------------------------------------------------------
	// Общий шаблон ингредиента, который должен быть реализован в дочерних классах

    //---------------------------------------------------------
    //------------------- VARIABLES
    Mathematic math = new Mathematic();
    /**
     * Set once by the constructor; subclasses read them to place, size and wrap their objects.
     */
    int screen_width, screen_height;
    //---------------------------------------------------------

    //---------------------------------------------------------
    //------------------- CONSTRUCTORS
    public Ingredient(int scrW, int scrH) {
		this.screen_width = scrW;
		this.screen_height = scrH;
    }
    //------------------------------------------------------------------------------------------------
	public abstract void Animate(Canvas canvas, double angle, float d);
	public abstract void Destroy();
}
//------------------------------------------------------------------------------------------------
