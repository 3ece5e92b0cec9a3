package action;

import com.wellalia.cutebabypic.babystickers.activities.MainMenuClickListener;

import ads.interstitial.ImageRequestTask;

/**
 * Typed callback; target is cast by type. Type 28 runs after the home screen's interstitial for
 * the templates entry and opens the template categories.
 */
public final class MenuActionCallback implements ImageRequestTask {
    public final Object target;
    public final int type;

    public MenuActionCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 28:
                ((MainMenuClickListener) target).activity.requestTemplatePermissions();
                return;
            default:
                return;
        }
    }
}
