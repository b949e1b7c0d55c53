package unnamed

import android.view.PointerIcon

interface CursorIcon

class CustomPointerIcon(val pointerIcon: PointerIcon) : CursorIcon

class SystemPointerIcon(val type: Int) : CursorIcon
