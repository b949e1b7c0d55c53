package unnamed

interface QrShape
