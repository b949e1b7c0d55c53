/*
 * Declares a closed set of singleton UiState objects whose type argument records the value type
 * each stands for: ColorSource, Float, or a List of StateEntry.
 */
package unnamed

/**
 * The out variance lets any object be used as a UiState of a supertype, and sealing keeps when
 * expressions over these objects exhaustive.
 */
sealed class UiState<out T> {
    object LoadingState : UiState<ColorSource>()
    object FloatStateA : UiState<Float>()
    object ListState : UiState<List<StateEntry>>()
    object FloatStateB : UiState<Float>()
    object FloatStateC : UiState<Float>()
    object FloatStateD : UiState<Float>()
    object FloatStateE : UiState<Float>()
    object FloatStateF : UiState<Float>()
    object ObjectStateA : UiState<ColorSource>()
    object FloatStateG : UiState<Float>()
    object FloatStateH : UiState<Float>()
    object FloatStateI : UiState<Float>()
    object FloatStateJ : UiState<Float>()
    object FloatStateK : UiState<Float>()
    object FloatStateL : UiState<Float>()
    object FloatStateM : UiState<Float>()
}
