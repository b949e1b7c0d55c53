package unnamed

annotation class ApiMarker
