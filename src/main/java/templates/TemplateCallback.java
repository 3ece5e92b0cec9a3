package templates;

import com.wellalia.cutebabypic.babystickers.activities.TemplateCatActivity;

import listeners.CollageSelectionListener;

/**
 * Typed listener of the template grids. Type 22: a tap on TemplateCatActivity's portrait template
 * list opens that template through the screen.
 */
public final class TemplateCallback implements CollageSelectionListener {
    public final Object target;
    public final int type;

    public TemplateCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onItemClick(int position) {
        switch (this.type) {
            case 22:
            default:
                ((TemplateCatActivity) this.target).onItemClick(position);
                break;
        }
    }
}
