/*
 * Run action that empties an ad container view: first the inner container's children, then the
 * container view's own children.
 */
package unnamed;

public final class ViewsClearer implements RunAction {
    public final AdContainerView owner;

    public ViewsClearer(AdContainerView adContainerView) {
        this.owner = adContainerView;
    }

    @Override
    public final void onRun() {
        AdContainerView adContainerView = this.owner;
        adContainerView.container.removeAllViews();
        adContainerView.removeAllViews();
    }
}
