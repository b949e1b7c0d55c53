package unnamed

interface TextLayoutParams
