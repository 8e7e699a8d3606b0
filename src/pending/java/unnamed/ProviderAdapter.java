/*
 * Supplies one of a holder's three services on each get, chosen by mode. Mode 0 returns first, 1
 * returns second, and any other value returns third, each cast to its service type.
 */
package unnamed;

public final class ProviderAdapter implements Supplier {
    public final int mode;
    public final ServiceHolder2 holder;

    public ProviderAdapter(ServiceHolder2 serviceHolder2, int i) {
        this.mode = i;
        this.holder = serviceHolder2;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        ServiceHolder2 serviceHolder2 = this.holder;
        switch (i) {
            case 0:
                return (FirstService) serviceHolder2.first;
            case 1:
                return (SecondService) serviceHolder2.second;
            default:
                return (ThirdService) serviceHolder2.third;
        }
    }
}
