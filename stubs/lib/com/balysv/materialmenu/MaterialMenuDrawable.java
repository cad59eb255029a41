// Stand-in for the MaterialMenu library's MaterialMenuDrawable (com.balysv.materialmenu, not served by
// any registry here): only the members this app calls, written from its callers. Here it only names
// the icon states; MaterialMenuView draws them.
package com.balysv.materialmenu;

/**
 * Holds the icon states of the menu button.
 */
public final class MaterialMenuDrawable {

    private MaterialMenuDrawable() {
    }

    /** The shapes the menu icon can take: three bars, or an arrow pointing back. */
    public enum IconState {
        BURGER, ARROW
    }
}
