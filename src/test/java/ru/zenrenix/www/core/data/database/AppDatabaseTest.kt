/*
 * Tests the Room AppDatabase in two ways: a file written at schema version 19 must open through
 * every migration as version 30 and keep its rows, and addColumnIfNotExists must change only
 * tables that exist and lack the column. Before each test, an in-memory database built fresh
 * supplies the current schema, and it is closed afterwards. The version 19 file is derived from
 * that schema by removing the tables the migrations create. The static INSTANCE is cleared first
 * so that getInstance opens the file this test wrote.
 */
package ru.zenrenix.www.core.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The tables that the migrations 19->20 ... 29->30 create, in that order. */
    private val createdByMigrations = listOf(
        "CandidateEntity", "CandidateCarEntity", "CandidateDriverEntity", "CandidatePhotoEntity",
        "CandidateCarAttributesEntity", "CandidateDriverAttributesEntity", "NewsEntity", "ManualVideoEntity",
        "ReferralSystemSettingsEntity", "ReferralSystemStatisticsEntity", "LeaseContractEntity", "ZoneEntity",
        "ZonePathEntity", "WaybillEntity", "PollTypesEntity", "PollVariantsEntity", "PollAttributesEntity",
        "SpecialEquipmentTypeEntity", "SystemMessageEntity",
    )

    private lateinit var scratch: AppDatabase

    @Before
    fun setUp() {
        // getInstance keeps one database per process, and each test has its own app files
        ReflectionHelpers.setStaticField(AppDatabase::class.java, "INSTANCE", null)
        // In memory, so it never touches TMDriver.db; it serves only as the source of the current
        // schema and as the target for the column tests.
        scratch = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        scratch.close()
    }

    /** The CREATE TABLE statements of the current schema, by table name. */
    private fun currentSchema(): Map<String, String> =
        scratch.openHelper.readableDatabase.query("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name LIKE '%Entity'")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toMap() }

    /**
     * Writes the file with the framework SQLite API, bypassing Room, so that Room later finds an
     * older version and migrates it. Each string is run as a statement, so callers pass full
     * CREATE TABLE texts, and UserEntity must be among them or the insert fails. Setting version
     * last stamps the user_version that Room reads.
     */
    private fun writeDatabaseFile(version: Int, tables: Collection<String>) {
        // Uses the file name the migration test expects getInstance to open. mkdirs is needed
        // because the databases folder may not exist yet for a fresh app.
        val file = app.getDatabasePath("TMDriver.db").also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { database ->
            tables.forEach(database::execSQL)
            database.execSQL("INSERT INTO UserEntity (id) VALUES (?)", arrayOf(42))
            database.version = version
        }
    }

    @Test
    fun opensAVersion19DatabaseThroughEveryMigrationAsVersion30AndKeepsItsRows() {
        val schema = currentSchema()
        // There are 56 Entity tables now; removing the 19 listed ones leaves 37 for the version 19
        // file.
        assertEquals(56, schema.size)
        // The values are current CREATE TABLE texts, so the kept tables already have their present
        // columns, and the migrations have to accept that.
        writeDatabaseFile(19, (schema - createdByMigrations.toSet()).values)

        // Opening the helper makes Room run every migration from 19 up to 30.
        val database = AppDatabase.getInstance(app).openHelper.readableDatabase

        assertEquals(30, database.version)
        // The row written before migrating is still there, so UserEntity kept its data.
        assertEquals(42, database.query("SELECT id FROM UserEntity").use { it.moveToFirst(); it.getInt(0) })
    }

    private fun SupportSQLiteDatabase.column(table: String, column: String): List<String>? =
        query("PRAGMA table_info($table)").use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.getString(1) == column) return@use listOf(cursor.getString(2), cursor.getString(3), cursor.getString(4))
            }
            null
        }

    @Test
    fun addColumnIfNotExistsAddsOnlyAMissingColumnToAnExistingTable() {
        val database = scratch.openHelper.writableDatabase
        database.execSQL("INSERT INTO NewsEntity (id) VALUES (1)")

        AppDatabase.addColumnIfNotExists(database, "NewsEntity", "price", "REAL", "0.5", notNull = true)
        // notNull = true shows as "1", and the default is stored quoted, so "0.5" became the
        // literal '0.5'.
        assertEquals(listOf("REAL", "1", "'0.5'"), database.column("NewsEntity", "price"))
        // The existing row took the default and reads back as 0.5 through the column's REAL
        // affinity.
        assertEquals(0.5, database.query("SELECT price FROM NewsEntity").use { it.moveToFirst(); it.getDouble(0) }, 0.0)

        // A second call for the same column, with another type and default, changes nothing.
        AppDatabase.addColumnIfNotExists(database, "NewsEntity", "price", "TEXT", "")
        assertEquals(listOf("REAL", "1", "'0.5'"), database.column("NewsEntity", "price"))

        AppDatabase.addColumnIfNotExists(database, "MissingEntity", "price", "REAL", "0")
        // A table that is missing is not created by the call.
        assertFalse(database.query("SELECT name FROM sqlite_master WHERE name = 'MissingEntity'").use { it.moveToFirst() })
    }
}
