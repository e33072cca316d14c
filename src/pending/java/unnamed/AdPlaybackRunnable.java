/*
 * A task that, when run, hands the controller to the controller's listener together with the
 * component info and ad session captured at construction.
 */
package unnamed;

public final class AdPlaybackRunnable implements Task2 {

  public final ComponentInfo componentInfo;
  public final AdSession adSession;
  public final FullScreenAdController controller;

  public AdPlaybackRunnable(
      FullScreenAdController fullScreenAdController,
      ComponentInfo componentInfo,
      AdSession adSession) {
    this.controller = fullScreenAdController;
    this.componentInfo = componentInfo;
    this.adSession = adSession;
  }

  @Override
  public final void onRun() {
    FullScreenAdController fullScreenAdController = this.controller;
    RequestCallback requestCallback = fullScreenAdController.listener;
    // The listener is read when the task runs, not when it is built, and a null listener makes the
    // run a no-op.
    if (requestCallback != null) {
      requestCallback.dispatch(fullScreenAdController, this.componentInfo, this.adSession);
    }
  }
}
