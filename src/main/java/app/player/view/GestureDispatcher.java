/*
 * Groups static dispatch methods, one per GestureListener callback kind (scroll, fling, tap,
 * drag), each taking the listener and that callback's arguments.
 */
package app.player.view;

/**
 * GestureListener 各回调的空实现，不做任何处理
 */
public final class GestureDispatcher {
    public static void dispatchScroll(GestureListener listener,float distanceX, float distanceY) {
    }

    public static void dispatchFling(GestureListener listener,float velocityX, float velocityY) {
    }

    public static void dispatchTap(GestureListener listener) {
    }

    public static void dispatchDrag(GestureListener listener, float deltaX, float deltaY) {
    }
}
