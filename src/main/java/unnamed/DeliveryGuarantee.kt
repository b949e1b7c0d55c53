/*
 * Enumerates delivery guarantee levels: at most once, at least once, exactly once, and UNKNOWN.
 */
package unnamed

@DeliveryDsl
@SinceKotlin("1.3")
@ExperimentalFlowDelivery
public enum class DeliveryGuarantee {
    @DeliveryDsl
    AT_MOST_ONCE,
    @DeliveryDsl
    AT_LEAST_ONCE,
    @DeliveryDsl
    EXACTLY_ONCE,
    @DeliveryDsl
    UNKNOWN;
}
