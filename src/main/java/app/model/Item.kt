package app.model

/** Payload handed to the app.listeners holders. */
class Item
