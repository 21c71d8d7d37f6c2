// Stand-in for the chat SDK (io.rong.imkit): kit context and event bus, not the vendor's code.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The kit's context (the application context given to RongIM.init) with its event bus. */
public class RongContext extends ContextWrapper {
  private static RongContext instance;
  private final EventBus eventBus = new EventBus();

  private RongContext(Context base) {
    super(base);
  }

  static void init(Context context) {
    instance = new RongContext(context);
  }

  public static RongContext getInstance() {
    return instance;
  }

  public EventBus getEventBus() {
    return eventBus;
  }

  /** The stand-in never gathers a conversation type into one list row. */
  public boolean getConversationGatherState(String conversationTypeName) {
    return false;
  }

  /**
   * Calls each registered subscriber's public onEventMainThread(X) methods whose X accepts the
   * posted event, on the main thread (posted there when post is called on another thread).
   */
  public static final class EventBus {
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void register(Object subscriber) {
      if (!subscribers.contains(subscriber)) {
        subscribers.add(subscriber);
      }
    }

    public void unregister(Object subscriber) {
      subscribers.remove(subscriber);
    }

    public void post(final Object event) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
        main.post(() -> post(event));
        return;
      }
      for (Object subscriber : subscribers) {
        for (Method method : subscriber.getClass().getMethods()) {
          if (method.getName().equals("onEventMainThread") && method.getParameterTypes().length == 1
              && method.getParameterTypes()[0].isInstance(event)) {
            try {
              method.setAccessible(true);
              method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
              throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
              throw new IllegalStateException(e);
            }
          }
        }
      }
    }
  }
}
