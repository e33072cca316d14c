/*
 * Forwards every Window.Callback method to an optional delegate callback and contains the
 * exceptions it throws. Each override wraps the forwarded call in a local zero-argument function
 * that captures the method's arguments. That function goes to invokeWithRetry when the method
 * returns a value, or to runWithRetry when it returns void. If the call throws, it is repeated
 * once after a 150 ms sleep on the calling thread. If the retry also fails, boolean methods return
 * false, View and ActionMode methods return null, and void methods return quietly. A null delegate
 * produces those same defaults without any exception.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses can override only dispatchTouchEvent, onAttachedToWindow and onDetachedFromWindow;
 * every other callback here is final, so its forwarding and retry behaviour cannot be replaced.
 */
public abstract class WindowCallbackWrapper implements Window.Callback {
  /**
   * May be null. It is read again inside each attempt, but since it is final it always holds the
   * value given to the constructor.
   */
  public final Window.Callback delegate;

  public WindowCallbackWrapper(@Nullable Window.Callback callback) {
    this.delegate = callback;
  }

  // Runs the call, retrying once after a short pause; yields the default if the retry fails too.
  public static Object invokeWithRetry(Function0 project, Boolean defaultValue) {
    // Starting from the default means that a double failure, or an interrupt during the pause,
    // returns defaultValue. A successful first call overwrites it and never enters the catch.
    Object result = defaultValue;
    try {
      // Only Exception and its subclasses are caught, so an Error thrown by the call reaches the
      // caller without a retry.
      result = project.invoke();
    } catch (Exception exception) {
      try {
        // An InterruptedException from the sleep lands in the inner catch, which skips the retry
        // and returns the default. The retry runs the delegate's code again from the start, so
        // anything it did before throwing the first time can happen twice.
        Thread.sleep(150L);
        result = project.invoke();
      } catch (Exception ignored) {
      }
    }
    return result;
  }

  // Runs the call, retrying once after a short pause; a second failure is ignored.
  public static void runWithRetry(final Function0 project) {
    // Uses the same two-attempt scheme as invokeWithRetry but discards the function's return
    // value, so the void callbacks return Unit only because Function0 requires a value.
    try {
      project.invoke();
    } catch (Exception exception) {
      try {
        // As in invokeWithRetry, an interrupt during the pause ends the method without a second
        // attempt.
        Thread.sleep(150L);
        project.invoke();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public final boolean dispatchGenericMotionEvent(@NotNull MotionEvent event) {
    // The local class captures event, so a retry reruns the delegate with the same object; invoke
    // returns a boxed Boolean.
    final class GenericMotionEventCall extends Lambda implements Function0 {
      public GenericMotionEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        // With no delegate the event is reported as not consumed.
        return callback != null
            ? callback.dispatchGenericMotionEvent(event)
            : false;
      }
    }
    // Both possible results, the delegate's boxed answer and the default, are Boolean, so the cast
    // unboxes to the primitive return.
    return (Boolean) invokeWithRetry(new GenericMotionEventCall(), false);
  }

  @Override
  public final boolean dispatchKeyEvent(@NotNull KeyEvent event) {
    final class KeyEventCall extends Lambda implements Function0 {
      public KeyEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.dispatchKeyEvent(event)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new KeyEventCall(), false);
  }

  @Override
  public final boolean dispatchKeyShortcutEvent(@NotNull KeyEvent event) {
    final class KeyShortcutEventCall extends Lambda implements Function0 {
      public KeyShortcutEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.dispatchKeyShortcutEvent(event)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new KeyShortcutEventCall(), false);
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent(@NotNull AccessibilityEvent event) {
    final class PopulateAccessibilityEventCall extends Lambda implements Function0 {
      public PopulateAccessibilityEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.dispatchPopulateAccessibilityEvent(event)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new PopulateAccessibilityEventCall(), false);
  }

  @Override
  public boolean dispatchTouchEvent(@NotNull MotionEvent event) {
    final class TouchEventCall extends Lambda implements Function0 {
      public TouchEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.dispatchTouchEvent(event)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new TouchEventCall(), false);
  }

  @Override
  public final boolean dispatchTrackballEvent(@NotNull MotionEvent event) {
    final class TrackballEventCall extends Lambda implements Function0 {
      public TrackballEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.dispatchTrackballEvent(event)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new TrackballEventCall(), false);
  }

  @Override
  public final void onActionModeFinished(@NotNull ActionMode mode) {
    final class ActionModeFinishedCall extends Lambda implements Function0 {
      public ActionModeFinishedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onActionModeFinished(mode);
        }
        // Function0 must return a value; Unit.INSTANCE fills that role and runWithRetry ignores
        // it.
        return Unit.INSTANCE;
      }
    }
    // Void callbacks have no default to fall back on, so after two failures the delegate simply
    // never gets the notification.
    runWithRetry(new ActionModeFinishedCall());
  }

  @Override
  public final void onActionModeStarted(@NotNull ActionMode mode) {
    final class ActionModeStartedCall extends Lambda implements Function0 {
      public ActionModeStartedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onActionModeStarted(mode);
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new ActionModeStartedCall());
  }

  @Override
  public void onAttachedToWindow() {
    final class AttachedToWindowCall extends Lambda implements Function0 {
      public AttachedToWindowCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onAttachedToWindow();
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new AttachedToWindowCall());
  }

  @Override
  public final void onContentChanged() {
    final class ContentChangedCall extends Lambda implements Function0 {
      public ContentChangedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onContentChanged();
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new ContentChangedCall());
  }

  @Override
  public final boolean onCreatePanelMenu(final int featureId, @NotNull Menu menu) {
    final class CreatePanelMenuCall extends Lambda implements Function0 {
      public CreatePanelMenuCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onCreatePanelMenu(featureId, menu)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new CreatePanelMenuCall(), false);
  }

  @Override
  @Nullable
  public final View onCreatePanelView(final int featureId) {
    final class CreatePanelViewCall extends Lambda implements Function0 {
      public CreatePanelViewCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null ? callback.onCreatePanelView(featureId) : null;
      }
    }
    // The default passed here is null, typed as Boolean only by invokeWithRetry's signature, so a
    // missing delegate or two failures yield no custom panel view.
    return (View) invokeWithRetry(new CreatePanelViewCall(), null);
  }

  @Override
  public void onDetachedFromWindow() {
    final class DetachedFromWindowCall extends Lambda implements Function0 {
      public DetachedFromWindowCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onDetachedFromWindow();
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new DetachedFromWindowCall());
  }

  @Override
  public final boolean onMenuItemSelected(
      final int featureId,
      @NotNull final MenuItem item
  ) {
    final class MenuItemSelectedCall extends Lambda implements Function0 {
      public MenuItemSelectedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onMenuItemSelected(featureId, item)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new MenuItemSelectedCall(), false);
  }

  @Override
  public final boolean onMenuOpened(final int featureId, @NotNull Menu menu) {
    final class MenuOpenedCall extends Lambda implements Function0 {
      public MenuOpenedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onMenuOpened(featureId, menu)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new MenuOpenedCall(), false);
  }

  @Override
  public final void onPanelClosed(final int featureId, @NotNull Menu menu) {
    final class PanelClosedCall extends Lambda implements Function0 {
      public PanelClosedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onPanelClosed(featureId, menu);
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new PanelClosedCall());
  }

  @Override
  public final boolean onPreparePanel(
      final int featureId,
      @Nullable final View view,
      @NotNull final Menu menu
  ) {
    final class PreparePanelCall extends Lambda implements Function0 {
      public PreparePanelCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onPreparePanel(featureId, view, menu)
            : false;
      }
    }
    // view may be null and is passed to the delegate as it is.
    return (Boolean) invokeWithRetry(new PreparePanelCall(), false);
  }

  @Override
  public final boolean onSearchRequested(@NotNull SearchEvent searchEvent) {
    final class SearchEventCall extends Lambda implements Function0 {
      public SearchEventCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onSearchRequested(searchEvent)
            : false;
      }
    }
    return (Boolean) invokeWithRetry(new SearchEventCall(), false);
  }

  @Override
  public final void onWindowAttributesChanged(@NotNull WindowManager.LayoutParams attrs) {
    final class WindowAttributesChangedCall extends Lambda implements Function0 {
      public WindowAttributesChangedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onWindowAttributesChanged(attrs);
        }
        return Unit.INSTANCE;
      }
    }
    runWithRetry(new WindowAttributesChangedCall());
  }

  @Override
  public final void onWindowFocusChanged(final boolean hasFocus) {
    final class WindowFocusChangedCall extends Lambda implements Function0 {
      public WindowFocusChangedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        if (callback != null) {
          callback.onWindowFocusChanged(hasFocus);
        }
        return Unit.INSTANCE;
      }
    }
    // hasFocus is captured by value, so a retry reports the same focus state even if focus changed
    // during the pause.
    runWithRetry(new WindowFocusChangedCall());
  }

  @Override
  @Nullable
  public final ActionMode onWindowStartingActionMode(@NotNull ActionMode.Callback actionModeCallback) {
    final class StartingActionModeCall extends Lambda implements Function0 {
      public StartingActionModeCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onWindowStartingActionMode(actionModeCallback)
            : null;
      }
    }
    // A null result, whether it comes from the delegate, a missing delegate or two failures,
    // leaves it to the system how, or whether, to start the mode.
    return (ActionMode) invokeWithRetry(new StartingActionModeCall(), null);
  }

  @Override
  @Nullable
  public final ActionMode onWindowStartingActionMode(
      @NotNull final ActionMode.Callback actionModeCallback,
      final int type
  ) {
    final class TypedStartingActionModeCall extends Lambda implements Function0 {
      public TypedStartingActionModeCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onWindowStartingActionMode(actionModeCallback, type)
            : null;
      }
    }
    // The type is forwarded along with the callback, so the delegate receives the same overload
    // the window called.
    return (ActionMode) invokeWithRetry(new TypedStartingActionModeCall(), null);
  }

  @Override
  public final boolean onSearchRequested() {
    final class SearchRequestedCall extends Lambda implements Function0 {
      public SearchRequestedCall() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Window.Callback callback = delegate;
        return callback != null
            ? callback.onSearchRequested()
            : false;
      }
    }
    // This argument-free search overload follows the same false-on-failure rule as the overload
    // taking a SearchEvent.
    return (Boolean) invokeWithRetry(new SearchRequestedCall(), false);
  }
}
