// Stand-in for the GamingAction enum of facebook-common, which is not served.
package com.facebook.internal;

/** Dialog actions that open on the gaming domain; the raw value is the action's name in the URL. */
public enum GamingAction {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");

    private final String rawValue;

    GamingAction(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }
}
