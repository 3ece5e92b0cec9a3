// Stand-in for the GamingAction enum of facebook-common's custom tabs, which is not served.
package com.facebook.internal;

/** Dialog actions that open on the gaming domain; j is the action's name in the URL. */
public enum x_2 {
    CONTEXT_CHOOSE("context_choose"),
    JOIN_TOURNAMENT("join_tournament");

    public final String j;

    x_2(String j) {
        this.j = j;
    }
}
