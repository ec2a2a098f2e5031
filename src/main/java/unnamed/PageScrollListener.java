package unnamed;

public interface PageScrollListener {
    void onPageSelected(int position, int direction);
    void onPageScrolled(int position, int direction, float offset, boolean offsetDirection);
    void onPageSettled(int position, int direction);
    void onPageDragged(int position, int direction, float offset, boolean offsetDirection);
}
