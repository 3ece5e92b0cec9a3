package widgets;

/** Told when a pager's page is selected or scrolled, and when its scroll state changes. */
public interface PageScrollCallback {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float offset);
}
