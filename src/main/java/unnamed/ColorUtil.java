/*
 * Parses a color string to an int; a string it can't recognize throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtil {

    public static int getColor(String color) {
        return Color.parseColor(color);
    }
}
