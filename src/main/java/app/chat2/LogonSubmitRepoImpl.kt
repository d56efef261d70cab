package app.chat2

/** Repository handed to ImageInputFragment's view model factory; it holds nothing. */
class LogonSubmitRepoImpl
