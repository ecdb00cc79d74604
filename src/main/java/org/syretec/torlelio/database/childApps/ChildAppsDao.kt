package org.syretec.torlelio.database.childApps

/**
 * Apps kept in the child_apps table.
 */
interface ChildAppsDao {
    /**
     * A uid of 0 lets SQLite pick the next one; a row with the same uid is replaced.
     */
    fun insert(childApps: ChildApps)

    fun getAll(): List<ChildApps>

    /**
     * Removes the row with childApps's uid.
     */
    fun delete(childApps: ChildApps)
}
