package unnamed

interface TextStyleState
