package unnamed

annotation class DeliveryDsl
