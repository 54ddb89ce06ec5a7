package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;

/**
 * Builds the casino Room database, registering every schema migration before the database is
 * opened.
 */
public final class CasinoDatabaseFactory implements Function2<Scope, ParametersHolder, CasinoDatabase> {
    public CasinoDatabaseFactory(
        DiModules.AddLaunchTypeMigration firstMigration,
        DiModules.AddAgeCategoryMigration secondMigration,
        DiModules.AddCategoryDisplaySectionsMigration thirdMigration,
        DiModules.AddCategoryEnabledMigration fourthMigration,
        DiModules.CreateGamesDetailsMigration fifthMigration,
        DiModules.CreateCrossRefMigration sixthMigration,
        DiModules.AddBannerValidityMigration seventhMigration,
        DiModules.AddCrossRefDisplaySectionsMigration eighthMigration,
        DiModules.AddProviderNameMigration ninthMigration,
        DiModules.AddGamesCountMigration tenthMigration,
        DiModules.AddGameImageUrlMigration typeConverters
    ) {
        this.firstMigration = firstMigration;
        this.secondMigration = secondMigration;
        this.thirdMigration = thirdMigration;
        this.fourthMigration = fourthMigration;
        this.fifthMigration = fifthMigration;
        this.sixthMigration = sixthMigration;
        this.seventhMigration = seventhMigration;
        this.eighthMigration = eighthMigration;
        this.ninthMigration = ninthMigration;
        this.tenthMigration = tenthMigration;
        this.typeConverters = typeConverters;
    }

    @Override
    public CasinoDatabase invoke(Scope factory, ParametersHolder activity) {
        // The database file name is fixed, so changing it starts a fresh, empty database on
        // existing installs.
        RoomDatabase.Builder<CasinoDatabase> db = Room.databaseBuilder(
            ModuleExtKt.androidContext(factory),
            CasinoDatabase.class, "casino_database"
        );

        // When no registered migration path covers a version jump, the existing tables are dropped
        // and recreated, losing stored data.
        db.fallbackToDestructiveMigration(true);
        // All eleven migrations must be passed here; omitting one breaks the path through its
        // version and triggers the destructive fallback.
        db.addMigrations(
            firstMigration,
            secondMigration,
            thirdMigration,
            fourthMigration,
            fifthMigration,
            sixthMigration,
            seventhMigration,
            eighthMigration,
            ninthMigration,
            tenthMigration,
            typeConverters
        );

        return db.build();
    }

    public final DiModules.AddLaunchTypeMigration firstMigration;
    public final DiModules.AddAgeCategoryMigration secondMigration;
    public final DiModules.AddCategoryDisplaySectionsMigration thirdMigration;
    public final DiModules.AddCategoryEnabledMigration fourthMigration;
    public final DiModules.CreateGamesDetailsMigration fifthMigration;
    public final DiModules.CreateCrossRefMigration sixthMigration;
    public final DiModules.AddBannerValidityMigration seventhMigration;
    public final DiModules.AddCrossRefDisplaySectionsMigration eighthMigration;
    public final DiModules.AddProviderNameMigration ninthMigration;
    public final DiModules.AddGamesCountMigration tenthMigration;
    /**
     * Despite its name, this field holds a migration and is registered alongside the others.
     */
    public final DiModules.AddGameImageUrlMigration typeConverters;
}
