/*
 * Coroutine body that turns the module list held in sourceState into a list of cover strings and
 * publishes that list to coversState. create copies both states into a fresh instance for each
 * run, invoke starts that copy, and invokeSuspend does the mapping in one pass with no suspension
 * point.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverUrlsLoader extends im8 implements Function2 {
    public final a66 coversState;
    public final a66 sourceState;

    public CoverUrlsLoader(a66 sourceState, a66 coversState, ej1 continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.coversState = coversState;
    }

    @Override
    public final ej1 create(Object value, ej1 continuation) {
        return new CoverUrlsLoader(this.sourceState, this.coversState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoverUrlsLoader) this.create((xr1) scope, (ej1) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        yr1 suspended = yr1.COROUTINE_SUSPENDED;
        z02.W(result);
        Iterable modules = (List) this.sourceState.getValue();
        // The output keeps the source order and has exactly one entry per module.
        ArrayList covers = new ArrayList(e31.o(modules));

        for (Object element : modules) {
            String cover = ((GeniusResp.GeniusRespItem.BasicModule) element).getCover();
            // A module with no cover maps to an empty string rather than null, so positions in the
            // two lists still line up.
            if (cover == null) {
                cover = "";
            }

            covers.add(cover);
        }

        // The new list replaces the whole state value in one write.
        this.coversState.setValue(covers);
        return Unit.INSTANCE;
    }
}
