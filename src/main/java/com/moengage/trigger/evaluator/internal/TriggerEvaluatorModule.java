/*
 * Declares this module as "trigger-evaluator" version "1.3.0" with a true flag, and copies its
 * stored data when the database moves from one SDK instance to another. Migration reads every row
 * of TRIGGERED_CAMPAIGN_PATHS in the source database, turns each row into an entity and writes it
 * into the target through the d helper. Start and end are logged at level 0; any failure is logged
 * at level 1 and swallowed, and the cursor is closed in every case.
 */
package com.moengage.trigger.evaluator.internal;

import android.content.Context;
import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class TriggerEvaluatorModule implements com.moengage.core.internal.triggerevaluator.a {

    @Override
    public final List<com.moengage.core.internal.model.s> getModuleInfo() {
        // Collections.singletonList returns a fixed-size list, so callers cannot add to or remove
        // from it.
        return Collections.singletonList(new com.moengage.core.internal.model.s("trigger-evaluator", "1.3.0", true));
    }

    @Override
    public final void onDatabaseMigration(Context context, com.moengage.core.internal.model.z sourceInstance,
            com.moengage.core.internal.model.z targetInstance,
            com.moengage.core.internal.storage.database.e0 sourceDb,
            com.moengage.core.internal.storage.database.e0 targetDb) {
        com.moengage.trigger.evaluator.internal.repository.local.d migration = new com.moengage.trigger.evaluator.internal.repository.local.d(
                context, sourceInstance, targetInstance, sourceDb, targetDb);
        Cursor cursor = null;
        try {
            com.moengage.core.internal.logger.g.b(targetInstance.d, 0, null, null,
                    new com.moengage.trigger.evaluator.internal.repository.local.a(migration), 7);
            // The projection comes from ContractUtils, so the cursor has the columns that
            // migration.b.b reads.
            String[] projection = com.moengage.core.internal.storage.database.contract.ContractUtils.INSTANCE.getColumns();
            com.moengage.core.internal.storage.database.c databaseManager = sourceDb.a_4;
            // A failed query is logged and leaves cursor null, so nothing is copied but the end
            // message below is still logged.
            try {
                cursor = databaseManager.a_4.getWritableDatabase()
                        .query("TRIGGERED_CAMPAIGN_PATHS", projection, null, null, null, null, null, null);
            } catch (Throwable t) {
                com.moengage.core.internal.logger.g.a logHandler = com.moengage.core.internal.logger.g.a;
                com.moengage.core.internal.logger.g.a.a(1, t, null,
                        new com.moengage.core.internal.storage.database.d(databaseManager), 4);
                cursor = null;
            }
            // Re-inserts every stored campaign path row through the migration helper.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row becomes an entity, which c.a converts into the insert values
                    // written into the same table name through a.
                    com.moengage.trigger.evaluator.internal.models.entity.a entity = migration.b.b(cursor);
                    migration.a.b("TRIGGERED_CAMPAIGN_PATHS", migration.c.a(entity));
                } while (cursor.moveToNext());
            }
            com.moengage.core.internal.logger.g.b(targetInstance.d, 0, null, null,
                    new com.moengage.trigger.evaluator.internal.repository.local.b(migration), 7);
        } catch (Throwable t) {
            com.moengage.core.internal.logger.g.b(targetInstance.d, 1, t, null,
                    new com.moengage.trigger.evaluator.internal.repository.local.c(migration), 4);
        } finally {
            // Closes the cursor whether the loop finished or stopped on an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
