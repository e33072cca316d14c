/*
 * Runs one request against a CallDispatcher each time dispatch is called. It reads tag, name,
 * specifier and items from the RequestState, wraps the caller's callback in an ExpandCallback, and
 * picks an operation from the tag. Most operations receive the raw tag, the sink, the request
 * fields they use and the wrapper. Cases 18, 19 and 21 go through the host's delegate, and case 20
 * only reports an error. The wrapper is either handed on or invoked here.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Routes a request to the CallDispatcher operation selected by its tag. If the operation
// throws, the error is logged and the callback is still invoked.
public final class ContinuationRunner implements TaskListener {
    public final Continuations dispatch;
    public final EventType2 sink;
    public final RequestState request;
    /**
     * May be null: case 21 guards against that itself, and the other branches pass it on
     * unchanged.
     */
    public final List arguments;

    public ContinuationRunner(Continuations dispatch, EventType2 sink, RequestState request, List arguments) {
        this.dispatch = dispatch;
        this.sink = sink;
        this.request = request;
        this.arguments = arguments;
    }

    @Override
    public final void dispatch(ResultCallback expandCallback) {
        EventType2 sink = this.sink;
        // These null checks and the dispatcher lookup run before the try, so a null sink or
        // request throws to the caller and the callback is never invoked.
        sink.getClass();
        RequestState cont = this.request;
        cont.getClass();
        CallDispatcher dispatcher = this.dispatch.dispatcher;
        
        int tag = cont.tag;
        String name = cont.name;
        String specifier = cont.specifier;
        OwnedItems ref = cont.items;
        DispatchHost host = dispatcher.host;
        List args = this.arguments;
        ExpandCallback expand = new ExpandCallback(expandCallback);

        try {
            // Branches on the value CompatHelper.decrement returns for the tag, while every
            // operation still receives the original tag. A result outside 0 to 25 matches no case,
            // so nothing runs and the callback is not invoked.
            switch (CompatHelper.decrement(tag)) {
                case 0: 
                    dispatcher.handleSpecifier(tag, sink, specifier, expand);
                    break;
                case 1: 
                    dispatcher.handleSpecifierArgs(tag, sink, specifier, args, expand);
                    break;
                case 2: 
                    dispatcher.processSpecifierArgs(tag, sink, specifier, args, expand);
                    break;
                case 3: 
                    dispatcher.applyItems(tag, sink, ref, expand);
                    break;
                case 4: 
                    dispatcher.processItems(tag, sink, ref, expand);
                    break;
                case 5: 
                    dispatcher.handleNameArgs(tag, sink, name, args, expand);
                    break;
                case 6: 
                    dispatcher.processNameArgs(tag, sink, name, args, expand);
                    break;
                case 7: 
                    dispatcher.handleName(tag, sink, name, expand);
                    break;
                case 8: 
                    dispatcher.applyNamedItems(tag, sink, name, ref, expand);
                    break;
                case 9: 
                    dispatcher.processNamedItems(tag, sink, name, ref, expand);
                    break;
                case 10: 
                    dispatcher.queryNameArgs(tag, sink, name, args, expand);
                    break;
                case 11: 
                    dispatcher.handleNameSpecifier(tag, sink, name, specifier, expand);
                    break;
                case 12: 
                    dispatcher.processNameSpecifier(tag, sink, name, specifier, expand);
                    break;
                case 13: 
                    dispatcher.handleNameSpecifierArgs(tag, sink, name, specifier, args, expand);
                    break;
                case 14: 
                    dispatcher.processName(tag, sink, name, expand);
                    break;
                case 15: 
                    dispatcher.queryNameSpecifier(tag, sink, name, specifier, expand);
                    break;
                case 16: 
                    dispatcher.processSpecifier(tag, sink, specifier, expand);
                    break;
                case 17: 
                    dispatcher.querySpecifier(tag, sink, specifier, expand);
                    break;
                case 18: {
                    // Registers no label, then hands the items and the callback to the host's
                    // delegate; without a delegate the callback is invoked at once. The host must
                    // be a HostController.ControllerHost, otherwise the cast throws and the catch
                    // below completes the call.
                    dispatcher.registerLabel(tag, sink, null);
                    HostController.ControllerHost outer = (HostController.ControllerHost) host;
                    outer.getClass();
                    HostDelegate delegate = outer.outer.delegate;
                    if (delegate != null) {
                        delegate.handleItems(ref, expand);
                    } else {
                        expand.invoke();
                    }
                    break;
                }
                case 19: {
                    // Same flow as case 18, but the delegate releases the items instead of
                    // handling them.
                    dispatcher.registerLabel(tag, sink, null);
                    HostController.ControllerHost outer2 = (HostController.ControllerHost) host;
                    outer2.getClass();
                    HostDelegate delegate = outer2.outer.delegate;
                    if (delegate != null) {
                        delegate.releaseItems(ref, expand);
                    } else {
                        expand.invoke();
                    }
                    break;
                }
                case 20: 
                    // Reports the error and completes; no dispatcher operation runs for this tag.
                    CallDispatcher.reportError(ConcurrentPermissionTaskError.INSTANCE);
                    expand.invoke();
                    break;
                case 21: {
                    // Uses the first argument only when it is a ComponentInfo: for [info, "x"] it
                    // is info, while null, an empty list or a first element of another type gives
                    // null.
                    Object obj = args != null ? CollectionsKt.firstOrNull(args) : null;
                    ComponentInfo componentInfo = obj instanceof ComponentInfo ? (ComponentInfo) obj : null;
                    LazyLabel lazyLabel = new LazyLabel(componentInfo, 1);
                    dispatcher.registerLabel(tag, sink, lazyLabel);
                    ArgumentScope scope = CallDispatcher.scopeOf(args);
                    HostController.ControllerHost outer3 = (HostController.ControllerHost) host;
                    outer3.getClass();
                    HostDelegate messages = outer3.outer.delegate;
                    // Unlike cases 18 and 19, the delegate gets no callback, so completion is
                    // signalled here whether or not a delegate exists.
                    if (messages != null) {
                        messages.handleComponent(componentInfo, scope);
                    }
                    expand.invoke();
                    break;
                }
                case 22: 
                    dispatcher.queryName(tag, sink, name, expand);
                    break;
                case 23: 
                    dispatcher.clearName(tag, sink, name, expand);
                    break;
                case 24: 
                    dispatcher.applyNamedSpecifierItems(tag, sink, name, specifier, ref, expand);
                    break;
                case 25: 
                    dispatcher.clearNameSpecifier(tag, sink, name, specifier, expand);
                    break;
            }
        } catch (Throwable th) {
            // Catches Throwable, so Errors as well as exceptions from the casts, the dispatcher
            // and the delegate end up here.
            AdUtils.logError(th);
            try {
                expand.invoke();
            } catch (Throwable th2) {
                // A failing callback is ignored here.
            }
        }
    }
}
