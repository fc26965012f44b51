// Stand-in for the app's hidden-string decoder (not in this source): hands back the string it is given; decodes nothing.
package com.book.step;

public class ooOoO0o {

    public static String oOo0oooO(String s) {
        return s;
    }
}
