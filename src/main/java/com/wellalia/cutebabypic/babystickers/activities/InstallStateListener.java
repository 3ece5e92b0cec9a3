package com.wellalia.cutebabypic.babystickers.activities;

/**
 * Holds a MainActivity reference set once in the constructor. As the home screen's install status
 * listener, it shows the install bar once an update is downloaded (status 11).
 */
public final class InstallStateListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onStateUpdate(int installStatus) {
        if (installStatus == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
