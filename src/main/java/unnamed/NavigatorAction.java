package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click/back action over a navigator; id picks it. Case 0 (the article page's back) pops the back stack; 27 (the friends screen's avatar) opens edit_person. */
public final class NavigatorAction implements Function0 {
    public final NavHostController navigator;
    public final int id;

    public NavigatorAction(NavHostController navigator, int id) {
        this.navigator = navigator;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 27:
                this.navigator.navigate("edit_person", null, null);
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
