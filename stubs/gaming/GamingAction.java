// Stand-in for the GamingAction enum of facebook-common's custom tabs, which is not served.
package gaming;

/** Dialog actions that open on the gaming domain; j is the action's name in the URL. */
public enum GamingAction {
    CONTEXT_CHOOSE("context_choose"),
    JOIN_TOURNAMENT("join_tournament");

    public final String j;

    GamingAction(String j) {
        this.j = j;
    }
}
