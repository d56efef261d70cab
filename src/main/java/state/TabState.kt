package state

/**
 * The main tab MainActivity shows: -1 none yet, 0 home (camera), 2 personal.
 */
object TabState {
    var currentTab: Int = -1
}
