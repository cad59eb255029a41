/*
 * Pairs an int icon value with a name in public mutable fields.
 */
package com.telneza.smartac.model;

public class DrawerItemStruct {

    public int icon;
    public String name;

    public DrawerItemStruct(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
