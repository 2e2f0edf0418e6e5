package app.player.view;

/**
 * 手势监听器
 */
public interface GestureListener {
    void onTap();
    /**
     * onDrag and onScroll receive distance pairs; onFling receives velocities.
     */
    void onDrag(float distanceX, float distanceY);
    void onFling(float velocityX, float velocityY);
    void onScroll(float distanceX, float distanceY);
}
