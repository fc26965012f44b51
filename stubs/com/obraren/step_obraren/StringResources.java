// Stand-in for the permission guide's hidden-string decoder (not in this source): hands back the string it is given; decodes nothing.
package com.obraren.step_obraren;

public class StringResources {

    public static String getString(String s) {
        return s;
    }
}
