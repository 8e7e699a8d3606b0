/*
 * Feature check that requires the base check, runtime support for MULTI_PROCESS and a provider
 * that reports multi-process mode.
 */
package unnamed;

public final class MultiProcessConfig extends FeatureCheck {

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        // If the feature is supported but the capability is absent, this throws instead of
        // returning false.
        if (FeatureSupport.isFeatureSupported("MULTI_PROCESS")) {
            int flag = FeatureState.flag;
            if (FeatureSupport.capability.isPresent()) {
                return WebViewProviderLoader.providerFactory.getStatics().isMultiProcessEnabled();
            } else {
                throw FeatureSupport.unsupportedError();
            }
        }
        return false;
    }

    public MultiProcessConfig(int n, String str, String str2) {
        super(n, str, str2);
    }
}
