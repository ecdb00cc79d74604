package org.syretec.torlelio.database.BlockWordWebApp

/**
 * Blocklist and whitelist items kept in the blocker_x table.
 */
interface TorleLioDao {
    /**
     * A uid of 0 lets SQLite pick the next one; a row with the same uid is replaced.
     */
    fun insert(torleLio: TorleLio)

    fun getAll(): List<TorleLio>

    /**
     * Removes the row with torleLio's uid.
     */
    fun delete(torleLio: TorleLio)
}
