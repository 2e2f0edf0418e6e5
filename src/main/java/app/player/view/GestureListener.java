/*
 * Touch gesture callbacks: tap, drag, fling and scroll have empty defaults and may be skipped,
 * while the four double-tap callbacks must be implemented.
 */
package app.player.view;

/**
 * 手势监听器
 */
public interface GestureListener {
    default void onTap() {}
    default void onDrag(float distanceX, float distanceY) {}
    default void onFling(float velocityX, float velocityY) {}
    default void onScroll(float distanceX, float distanceY) {}
    void onDoubleTapLeft(float x, float y);
    void onDoubleTapRight(float x, float y);
    void onDoubleTapCenter(float x, float y);
    void onDoubleTapEnd();
}
