/*
 * Six named refresh interval choices, kept in this order.
 */
package unnamed;

public enum RefreshInterval {
    none,
    weekly,
    month,
    status,
    second,
    random;
}
