/*
 * Builds the app's Room database on request from the Koin container. The eleven injected
 * migrations are kept in fields and all registered on a builder for the on-device file named
 * casino_database. Each invoke call makes a new builder and returns what build produces.
 */
package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;

import unnamed.DiModules.AddLaunchTypeMigration;
import unnamed.DiModules.AddAgeCategoryMigration;
import unnamed.DiModules.AddCategoryDisplaySectionsMigration;
import unnamed.DiModules.AddCategoryEnabledMigration;
import unnamed.DiModules.CreateGamesDetailsMigration;
import unnamed.DiModules.CreateCrossRefMigration;
import unnamed.DiModules.AddBannerValidityMigration;
import unnamed.DiModules.AddCrossRefDisplaySectionsMigration;
import unnamed.DiModules.AddProviderNameMigration;
import unnamed.DiModules.AddGamesCountMigration;
import unnamed.DiModules.AddGameImageUrlMigration;

/**
 * Implements Koin's definition shape: the container calls invoke with the requesting scope and its
 * parameters.
 */
public final class CasinoDatabaseFactory implements Function2<Scope, ParametersHolder, CasinoDatabase> {
    /**
     * All eleven migrations come in through the constructor, so the container must be able to
     * supply every one of them before a database can be built.
     */
    public CasinoDatabaseFactory(
        AddLaunchTypeMigration firstMigration,
        AddAgeCategoryMigration secondMigration,
        AddCategoryDisplaySectionsMigration thirdMigration,
        AddCategoryEnabledMigration fourthMigration,
        CreateGamesDetailsMigration fifthMigration,
        CreateCrossRefMigration sixthMigration,
        AddBannerValidityMigration seventhMigration,
        AddCrossRefDisplaySectionsMigration eighthMigration,
        AddProviderNameMigration ninthMigration,
        AddGamesCountMigration tenthMigration,
        AddGameImageUrlMigration eleventhMigration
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
        this.eleventhMigration = eleventhMigration;
    }

    @Override
    public CasinoDatabase invoke(Scope factory, ParametersHolder activity) {
        // androidContext throws unless Koin was started with an Android context. The entity class
        // fixes the schema and the name fixes the file, so changing the name opens a different,
        // empty database.
        RoomDatabase.Builder<CasinoDatabase> db = Room.databaseBuilder(
            ModuleExtKt.androidContext(factory),
            CasinoDatabase.class, "casino_database"
        );

        // When the stored version has no migration path to the current schema, Room drops and
        // recreates the tables instead of throwing, and the stored data is lost.
        db.fallbackToDestructiveMigration(true);
        // Room picks migrations by their start and end versions, not by argument order, so the
        // ordinal field names do not decide which one runs first.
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
            eleventhMigration
        );

        // build does not open the file; Room opens it on first access, and that is when any needed
        // migrations run.
        return db.build();
    }

    /**
     * The fields are public and final, so the migration set is fixed once the object is
     * constructed.
     */
    public final AddLaunchTypeMigration firstMigration;
    public final AddAgeCategoryMigration secondMigration;
    public final AddCategoryDisplaySectionsMigration thirdMigration;
    public final AddCategoryEnabledMigration fourthMigration;
    public final CreateGamesDetailsMigration fifthMigration;
    public final CreateCrossRefMigration sixthMigration;
    public final AddBannerValidityMigration seventhMigration;
    public final AddCrossRefDisplaySectionsMigration eighthMigration;
    public final AddProviderNameMigration ninthMigration;
    public final AddGamesCountMigration tenthMigration;
    public final AddGameImageUrlMigration eleventhMigration;
}
