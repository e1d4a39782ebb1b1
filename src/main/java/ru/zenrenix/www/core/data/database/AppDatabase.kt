/*
 * Defines the app's Room database. The @Database annotation lists the entity tables and the schema
 * version, and each abstract property hands callers a DAO that Room generates for those tables.
 * The companion object keeps one instance for the whole process, built lazily under a lock on the
 * first getInstance call. It opens the file with a chain of migrations that upgrade older schemas
 * to the current version one step at a time. addColumnIfNotExists is a separate helper for
 * migration code: it reads a table's columns and runs ALTER TABLE only when the column is missing,
 * and it swallows any error.
 */
package ru.zenrenix.www.core.data.database

import android.content.Context
import android.os.Build
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao
import ru.zenrenix.www.core.data.database.dao.ClientDao
import ru.zenrenix.www.core.data.database.dao.DriverDao
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.database.dao.OperatorDao
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.database.dao.SoundRuleDao
import ru.zenrenix.www.core.data.database.dao.TableVersionDao
import ru.zenrenix.www.core.data.database.dao.TemplateMessagesDao
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeTypeDao
import ru.zenrenix.www.core.data.database.dao.auction.AuctionOrderDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidatePhotoDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriverDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriversDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatOperatorDao
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.driverinfo.DriverInfoDao
import ru.zenrenix.www.core.data.database.dao.leasecontract.LeaseContractDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.dao.location.LocationDao
import ru.zenrenix.www.core.data.database.dao.manualvideo.ManualVideoDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderWayPointDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.order.PriorOrderDao
import ru.zenrenix.www.core.data.database.dao.order.QueueOrderDao
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.DistribsSettingsDao
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao
import ru.zenrenix.www.core.data.database.dao.poll.PollAttributesDao
import ru.zenrenix.www.core.data.database.dao.poll.PollTypesDao
import ru.zenrenix.www.core.data.database.dao.poll.PollVariantsDao
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao
import ru.zenrenix.www.core.data.database.dao.referralsystem.ReferralSystemSettingsDao
import ru.zenrenix.www.core.data.database.dao.referralsystem.ReferralSystemStatisticsDao
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao
import ru.zenrenix.www.core.data.database.migration.Migration_19_20
import ru.zenrenix.www.core.data.database.migration.Migration_20_21
import ru.zenrenix.www.core.data.database.migration.Migration_21_22
import ru.zenrenix.www.core.data.database.migration.Migration_22_23
import ru.zenrenix.www.core.data.database.migration.Migration_23_24
import ru.zenrenix.www.core.data.database.migration.Migration_24_25
import ru.zenrenix.www.core.data.database.migration.Migration_25_26
import ru.zenrenix.www.core.data.database.migration.Migration_26_27
import ru.zenrenix.www.core.data.database.migration.Migration_27_28
import ru.zenrenix.www.core.data.database.migration.Migration_28_29
import ru.zenrenix.www.core.data.database.migration.Migration_29_30

/**
 * Raising version means registering a migration in buildDatabase that ends at the new number. Room
 * checks the stored version when it opens the file. A file at version 19 or above upgrades through
 * the chain, while a file below 19 finds no path, and because the builder sets no destructive
 * fallback, Room then throws instead of opening the database.
 */
@Database(
    entities = [
        UserEntity::class,
        DriverEntity::class,
        ClientEntity::class,
        OperatorEntity::class,
        TemplateMessagesEntity::class,
        LocaleSettingsEntity::class,
        ChatDriversEntity::class,
        ChatDriverEntity::class,
        ChatOperatorEntity::class,
        ChatClientEntity::class,
        AttributeEntity::class,
        LocationEntity::class,
        TableVersionEntity::class,
        OrderTariffEntity::class,
        OrderSettingsEntity::class,
        QueueOrderEntity::class,
        CurrentOrderEntity::class,
        CurrentOrderAttributeEntity::class,
        CurrentOrderWayPointEntity::class,
        CurrentCombineOrderPartEntity::class,
        CurrentCombineOrderPartAttributeEntity::class,
        PriorOrderEntity::class,
        ProfileEntity::class,
        ProfileRemotePhotoEntity::class,
        CrewStateEntity::class,
        OrderFiltersEntity::class,
        DistribsSettingsEntity::class,
        SoundRuleEntity::class,
        AttributeTypeEntity::class,
        RefuseReasonEntity::class,
        DriverInfoEntity::class,
        PhotoInspectionEntity::class,
        CarAttributeValuesEntity::class,
        OrderMarketEntity::class,
        OrderMarketTariffEntity::class,
        OrderMarketTariffParamEntity::class,
        AuctionOrderEntity::class,
        CandidateEntity::class,
        CandidateCarEntity::class,
        CandidateDriverEntity::class,
        CandidatePhotoEntity::class,
        CandidateCarAttributesEntity::class,
        CandidateDriverAttributesEntity::class,
        NewsEntity::class,
        ManualVideoEntity::class,
        ReferralSystemSettingsEntity::class,
        ReferralSystemStatisticsEntity::class,
        LeaseContractEntity::class,
        ZoneEntity::class,
        ZonePathEntity::class,
        WaybillEntity::class,
        PollTypesEntity::class,
        PollVariantsEntity::class,
        PollAttributesEntity::class,
        SpecialEquipmentTypeEntity::class,
        SystemMessageEntity::class,
    ],
    version = 30,
)
/**
 * The class is abstract because Room's annotation processor generates the concrete subclass that
 * creates the tables and implements every DAO property below.
 */
abstract class AppDatabase : RoomDatabase() {

    // Each abstract property is implemented by the generated subclass and returns the DAO for its
    // tables, so callers reach data only through getInstance(...).someDao.
    abstract val localeSettingsDao: LocaleSettingsDao
    abstract val tableVersionDao: TableVersionDao
    abstract val driverDao: DriverDao
    abstract val clientDao: ClientDao
    abstract val operatorDao: OperatorDao
    abstract val chatDriverDao: ChatDriverDao
    abstract val chatDriversDao: ChatDriversDao
    abstract val chatClientDao: ChatClientDao
    abstract val chatOperatorDao: ChatOperatorDao
    abstract val currentOrderDao: CurrentOrderDao
    abstract val currentOrderAttributeDao: CurrentOrderAttributeDao
    abstract val attributeDao: AttributeDao
    abstract val locationDao: LocationDao
    abstract val queueOrderDao: QueueOrderDao
    abstract val priorOrderDao: PriorOrderDao
    abstract val userDao: UserDao
    abstract val orderSettingsDao: OrderSettingsDao
    abstract val orderFiltersDao: OrderFiltersDao
    abstract val profileDao: ProfileDao
    abstract val profileRemotePhotoDao: ProfileRemotePhotoDao
    abstract val currentOrderWayPoint: CurrentOrderWayPointDao
    abstract val currentCombineOrderPartDao: CurrentCombineOrderPartDao
    abstract val currentCombineOrderPartAttributeDao: CurrentCombineOrderPartAttributeDao
    abstract val orderTariffDao: OrderTariffDao
    abstract val templateMessagesDao: TemplateMessagesDao
    abstract val crewStateDao: CrewStateDao
    abstract val distribsSettingsDao: DistribsSettingsDao
    abstract val soundRuleDao: SoundRuleDao
    abstract val attributeTypeDao: AttributeTypeDao
    abstract val refuseReasonDao: RefuseReasonDao
    abstract val driverInfoDao: DriverInfoDao
    abstract val photoInspectionDao: PhotoInspectionDao
    abstract val carAttributesDao: CarAttributeValuesDao
    abstract val orderMarketDao: OrderMarketDao
    abstract val orderMarketTariffDao: OrderMarketTariffDao
    abstract val orderMarketTariffParamDao: OrderMarketTariffParamDao
    abstract val auctionOrderDao: AuctionOrderDao
    abstract val candidateDao: CandidateDao
    abstract val candidateCarDao: CandidateCarDao
    abstract val candidateDriverDao: CandidateDriverDao
    abstract val candidatePhotoDao: CandidatePhotoDao
    abstract val candidateCarAttributesDao: CandidateCarAttributesDao
    abstract val candidateDriverAttributesDao: CandidateDriverAttributesDao
    abstract val newsDao: NewsDao
    abstract val manualVideoDao: ManualVideoDao
    abstract val referralSystemSettingsDao: ReferralSystemSettingsDao
    abstract val referralSystemStatisticsDao: ReferralSystemStatisticsDao
    abstract val leaseContract: LeaseContractDao
    abstract val zoneDao: ZoneDao
    abstract val zonePathDao: ZonePathDao
    abstract val waybillDao: WaybillDao
    abstract val pollTypesDao: PollTypesDao
    abstract val pollVariantsDao: PollVariantsDao
    abstract val pollAttributesDao: PollAttributesDao
    abstract val specialEquipmentTypeDao: SpecialEquipmentTypeDao
    abstract val systemMessageDao: SystemMessageDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the first read skips the lock once the database exists, and the
         * second read inside synchronized stops a thread that waited on the lock from building a
         * second Room instance over the same file. Only the context from the call that builds the
         * database is used; later callers' contexts are ignored.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            // also stores the new database in INSTANCE before it is returned, so any caller that
            // enters the lock afterwards sees it and returns early.
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        /**
         * Adds the specified column to the given table if the column does not already exist.
         *
         * @param database (Non-Nullable) Database used for migration.
         * @param tableName (Non-Nullable) Table to add column to.
         * @param columnName (Non-Nullable) Name of the column to be added.
         * @param columnType (Non-Nullable) Type of the column to be added.
         * @param defaultValue (Non-Nullable) Default value for the column; empty means no default.
         * @param notNull (Non-Nullable) Flag indicates whether value in column can be null.
         */
        fun addColumnIfNotExists(
            database: SupportSQLiteDatabase,
            tableName: String,
            columnName: String,
            columnType: String,
            defaultValue: String,
            notNull: Boolean = false,
        ) {
            // A local function, so it reads database, tableName and columnName from the enclosing
            // call rather than taking parameters.
            fun isColumnExists(): Boolean {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val query =
                        database.query(
                            "SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?",
                            arrayOf(tableName, columnName),
                        )

                    // COUNT(*) always yields exactly one row, so moveToFirst only fails on an
                    // empty cursor. A count of 1 or more means the column is present. use closes
                    // the cursor even if reading throws.
                    query.use { cursor ->
                        cursor.moveToFirst() && cursor.getInt(0) > 0
                    }
                } else {
                    val query = database.query("PRAGMA table_info($tableName)")

                    // table_info returns one row per column in the order cid, name, type, notnull,
                    // dflt_value, pk. The loop scans them until it finds a match.
                    query.use { cursor ->
                        while (cursor.moveToNext()) {
                            // Index 1 is the name column of the table_info result.
                            val name = cursor.getString(1)
                            if (name == columnName) {
                                // The labeled return leaves isColumnExists directly from inside
                                // the use lambda; since use is inline and closes in a finally
                                // block, the cursor is still closed.
                                return@isColumnExists true
                            }
                        }
                        // Reached only when no row matched, and it becomes the value of use and
                        // therefore of the function.
                        false
                    }
                }
            }

            // The try covers both the existence check and the ALTER, so a missing table or invalid
            // SQL never reaches the calling migration.
            try {
                if (!isColumnExists()) {
                    // Example: tableName "orders", columnName "price", columnType "REAL",
                    // defaultValue "0" and notNull true build "ALTER TABLE orders ADD COLUMN price
                    // REAL NOT NULL  DEFAULT '0'". With notNull false and an empty default, the
                    // blanks left at the end are removed by trim(), giving "ALTER TABLE orders ADD
                    // COLUMN price REAL". SQLite refuses to add a NOT NULL column without a
                    // non-null default, so notNull true with an empty defaultValue makes execSQL
                    // throw, the catch absorbs it, and the table stays unchanged.
                    val sql = """ALTER TABLE $tableName ADD COLUMN $columnName $columnType ${if (notNull) "NOT NULL" else ""} ${if (defaultValue.isNotEmpty()) " DEFAULT '${defaultValue.trim()}'" else ""}""".trim()
                    database.execSQL(sql)
                }
            } catch (e: Exception) {
                // Failures while checking or adding the column are ignored
            }
        }

        /**
         * The database is built from the application context so that the process-wide instance
         * does not keep an Activity alive. The file is named "TMDriver.db" in the app's database
         * directory.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "TMDriver.db",
            )
                .addMigrations(
                    Migration_19_20(),
                    Migration_20_21(),
                    Migration_21_22(),
                    Migration_22_23(),
                    Migration_23_24(),
                    Migration_24_25(),
                    Migration_25_26(),
                    Migration_26_27(),
                    Migration_27_28(),
                    Migration_28_29(),
                    Migration_29_30(),
                )
                .build()
        }
    }
}
