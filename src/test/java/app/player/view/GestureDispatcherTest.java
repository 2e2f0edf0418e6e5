package app.player.view;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

public class GestureDispatcherTest {

    @Test
    public void dispatchingReachesNoListenerMethod() {
        final List<String> calls = new ArrayList<>();
        GestureListener listener = (GestureListener) Proxy.newProxyInstance(GestureListener.class.getClassLoader(),
                new Class<?>[]{GestureListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });

        GestureDispatcher.dispatchScroll(listener, 1, 2);
        GestureDispatcher.dispatchFling(listener, 3, 4);
        GestureDispatcher.dispatchTap(listener);
        GestureDispatcher.dispatchDrag(listener, 5, 6);
        assertTrue(calls.isEmpty());
    }
}
