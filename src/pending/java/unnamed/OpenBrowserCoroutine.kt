package unnamed

internal suspend fun BrowserAdController.openBrowser(url: String) {
    // Does nothing when activity or o is null.
    activity?.o?.a(url)
}
