package unnamed

enum class SwitchState {
    On,
    Off,
}
