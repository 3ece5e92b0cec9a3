package listeners;

import android.view.View;

import com.wellalia.cutebabypic.babystickers.activities.MainActivity;

/**
 * Click action by type. Type 3 is the home screen's "Install" on the update bar: the Play Store is
 * asked to install the downloaded update.
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityActionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3: {
                MainActivity activity = (MainActivity) target;
                if (activity.appUpdateManager != null) {
                    activity.appUpdateManager.manager.completeUpdate(activity.getPackageName());
                }
                return;
            }
            default:
                return;
        }
    }
}
