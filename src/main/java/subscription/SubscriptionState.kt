package subscription

// Result of one AuthRepository call: Loading first, then one Success or Error.
sealed class SubscriptionState<out T> {
    object Loading : SubscriptionState<Nothing>()
    data class Success<T>(val data: T) : SubscriptionState<T>()
    data class Error(val message: String) : SubscriptionState<Nothing>()
}
