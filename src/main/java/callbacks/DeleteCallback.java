package callbacks;

/**
 * Travels with a delete job (effects.FilterEffects). Type 16 is the saved-images screen, whose
 * own deleteLauncher hears the user's answer, so nothing else is kept here.
 */
public final class DeleteCallback {
    public final int type;

    public DeleteCallback(int type) {
        this.type = type;
    }
}
