/*
 * Builds the fixed, ordered set of renderers. The options and sink renderers get the shared
 * context, buffer pool and extensions flag. The renderers after them get listeners bound to the
 * looper of the caller's handler. Each call creates fresh RendererOptions and a fresh SinkBuilder,
 * and the array keeps the order in which the renderers are added.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RendererBuilder {
    public boolean extensionsEnabled;
    public final Context context;
    public final BufferPool bufferPool;

    public RendererBuilder(Context context) {
        this.context = context;
        // One pool is created per builder and handed to both the options and the sink renderers on
        // every build.
        this.bufferPool = new BufferPool(context);
    }

    public final MediaRenderer[] buildRenderers(Handler handler, RendererListener optionsListener, RendererListener sinkListener, RendererListener looperListener, RendererListener sharedListener) {
        ArrayList arrayList = new ArrayList();
        boolean enabled = this.extensionsEnabled;
        Context context = this.context;
        RendererOptions options = new RendererOptions(context);
        BufferPool pool = this.bufferPool;
        options.bufferPool = pool;
        options.timeoutMs = 5000;
        boolean defaultCheck = true;
        options.extensionsEnabled = enabled;
        options.handler = handler;
        options.listener = optionsListener;
        options.frameLimit = 50;
        boolean built = options.built;
        // The options may be built only once. The built flag is set only after both checks pass.
        WidgetRenderer.checkState(!built);
        Handler optionsHandler = options.handler;
        // A handler and a listener must be set together or not at all.
        WidgetRenderer.checkState(optionsHandler == null && options.listener == null || optionsHandler != null && options.listener != null);
        options.built = true;
        arrayList.add(new OptionsRenderer(options));
        SinkBuilder sinkBuilder = new SinkBuilder(context, 0);
        WidgetRenderer.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // With no processors configured, the sink gets an empty ProcessorChain rather than null.
        if ((ProcessorChain) sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = new ProcessorChain(new Processor[0]);
        }
        OutputSink sink = (OutputSink) sinkBuilder.sink;
        ListUpdateTask2 listUpdateTask = (ListUpdateTask2) sinkBuilder.updateTask;
        // When no sink was supplied, one is assembled here from an AdLoadCache. Any update task or
        // helper that is missing is filled in with a default first.
        if (sink == null) {
            if (listUpdateTask == null) {
                sinkBuilder.updateTask = new ListUpdateTask2(context);
            }
            if (((PaywallHelper) sinkBuilder.helper) == null) {
                sinkBuilder.helper = PaywallHelper.DEFAULT;
            }
            AdLoadCache adLoadCache = new AdLoadCache(context);
            Capabilities capabilities = context != null ? null : (Capabilities) sinkBuilder.capabilities;
            Context cacheContext = (Context) adLoadCache.context;
            if (cacheContext == null) {
                adLoadCache.capabilities = capabilities;
            }
            ListUpdateTask2 listUpdateTask2 = (ListUpdateTask2) (adLoadCache.updateTask = (ListUpdateTask2) sinkBuilder.updateTask);
            adLoadCache.helper = (PaywallHelper) sinkBuilder.helper;
            if (listUpdateTask2 == null) {
                adLoadCache.updateTask = new ListUpdateTask2(cacheContext);
            }
            sinkBuilder.sink = new OutputSink(adLoadCache);
        } else {
            // With an explicit sink, neither an update task nor a helper may also be set. The
            // expression on the next line reduces to helper == null.
            WidgetRenderer.checkState(listUpdateTask == null);
            WidgetRenderer.checkState(((PaywallHelper) sinkBuilder.helper) != null ? false : defaultCheck);
        }
        arrayList.add(new SinkRenderer(this.context, pool, this.extensionsEnabled, handler, sinkListener, new BuiltSink(sinkBuilder)));
        // The looper-bound renderers deliver on the handler's thread, so the handler must be
        // non-null here.
        Looper looper = handler.getLooper();
        arrayList.add(new LooperRenderer(looperListener, looper));
        Looper sharedLooper = handler.getLooper();
        arrayList.add(new ListenerRenderer(sharedListener, sharedLooper));
        arrayList.add(new ListenerRenderer(sharedListener, sharedLooper));
        arrayList.add(new StaticRenderer());
        arrayList.add(new WrappedRenderer(new ContextSource(context)));
        // Sizing the target array to the list size lets toArray fill it in place, keeping the
        // insertion order.
        return (MediaRenderer[]) arrayList.toArray(new MediaRenderer[arrayList.size()]);
    }
}
