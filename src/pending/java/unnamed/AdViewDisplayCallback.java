/*
 * Declares a serializable set of callbacks that places a view of one type into a parent group,
 * binds and unbinds that view, and reports show, click, error and dismissal.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdViewDisplayCallback<ViewType extends View> extends Serializable {
    void attachTo(@NotNull ViewType view, @NotNull ViewGroup viewGroup);

    void bindView(@NotNull ViewType view);

    void onClicked();

    void onError(@NotNull DataSourceException exception);

    void onShown();

    void setDismissAction(@Nullable Runnable runnable);

    void unbindView(@NotNull ViewType view);
}
