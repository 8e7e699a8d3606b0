/*
 * A provider that builds a new object on every get call, with the index fixed at construction
 * choosing the class. Indexes 0 through 28 select the classes named in the cases, and any other
 * value, negatives included, yields a GeniusViewModel. Indexes 18 and 19 both yield an
 * AddFriendViewModel, so two indexes share one type. Nothing is cached, so two calls with the same
 * index return distinct instances.
 */
package unnamed;

public final class ServiceFactory implements InstanceProvider {
    /**
     * Branch selector for get; no range check is made, so any value outside the listed cases goes
     * to the default.
     */
    public final int index;

    public ServiceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new RootViewModel();
            case 1:
                return new WallpaperStateHolder();
            case 2:
                return new ViewModelOwner();
            case 3:
                return new ChumShareViewModel();
            case 4:
                return new CatalogViewModel();
            case 5:
                return new ControlThemeEditViewModel();
            case 6:
                return new WallpaperViewModel();
            case 7:
                return new ThemePreviewViewModel();
            case 8:
                return new StateHolder3();
            case 9:
                return new WaveformViewModel();
            case 10:
                return new ScopedStateViewModel();
            case 11:
                return new ImageJob();
            case 12:
                return new ChargingSettingsViewModel();
            case 13:
                return new WallpaperSaver();
            case 14:
                return new LyricsLoader();
            case 15:
                return new DiyEditorViewModel();
            case 16:
                return new ThemeResourceViewModel();
            case 17:
                return new WidgetEditViewModel();
            case 18:
                return new AddFriendViewModel();
            case 19:
                return new AddFriendViewModel();
            case 20:
                return new HomeScreenViewModel();
            case 21:
                return new ProfileNavigator();
            case 22:
                return new WidgetEditorViewModel();
            case 23:
                return new DetailViewModel();
            case 24:
                return new SplashConfigHelper();
            case 25:
                return new SubscriptionViewModel();
            case 26:
                return new PageViewModel();
            case 27:
                return new ContentViewModel();
            case 28:
                return new ShortcutPinViewModel();
            // Reached for 29 and above or for any negative index.
            default:
                return new GeniusViewModel();
        }
    }
}
