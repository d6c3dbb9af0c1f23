/*
 * Holds the app's single menu resource ID, entry 0 of type 0x0c.
 */
package com.eltarex.youle;

public final class R$menu {
    public static final int menu_contextual_action_bar = 0x7f0c0000;
}
