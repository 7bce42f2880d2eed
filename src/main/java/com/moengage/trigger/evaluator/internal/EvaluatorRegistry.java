/*
 * Keeps three process-wide caches of per-SDK-instance objects (evaluators, ModuleCacheManager
 * stores and repositories), each keyed by sdkInstance.a.a. Every getter first reads its map
 * without locking, then on a miss locks that map, checks again and builds the object only if it is
 * still absent. Concurrent callers for the same key therefore end up sharing one object, and later
 * calls return it without building anything new.
 */
package com.moengage.trigger.evaluator.internal;

import android.content.Context;

import java.util.LinkedHashMap;

public final class EvaluatorRegistry {

    /**
     * Maps sdkInstance.a.a to a TriggerEvaluatorRepository, filled lazily by getRepository.
     */
    public static final LinkedHashMap repositoryCache = new LinkedHashMap();

    public static final LinkedHashMap storeCache = new LinkedHashMap();

    /**
     * Holds one evaluator per instance key, not one per module.
     */
    public static final LinkedHashMap evaluatorCache = new LinkedHashMap();

    public static a getEvaluator(Context context, com.moengage.core.internal.model.z sdkInstance,
            com.moengage.trigger.evaluator.internal.models.d module) {
        LinkedHashMap linkedHashMap = evaluatorCache;
        // Because the key ignores module, the module argument matters only when the evaluator is
        // first built; a later call with another module gets the existing evaluator.
        a evaluator = (a) linkedHashMap.get(sdkInstance.a.a);
        if (evaluator == null) {
            synchronized (linkedHashMap) {
                // Re-checked under the lock so that two threads that both missed the first read do
                // not each build an evaluator.
                evaluator = (a) linkedHashMap.get(sdkInstance.a.a);
                if (evaluator == null) {
                    evaluator = new a(context, sdkInstance, module);
                }
                // Also runs when the second read found an entry, storing the same object again
                // under its key.
                linkedHashMap.put(sdkInstance.a.a, evaluator);
            }
        }
        return evaluator;
    }

    public static ModuleCacheManager getStore(com.moengage.core.internal.model.z sdkInstance) {
        LinkedHashMap linkedHashMap = storeCache;
        ModuleCacheManager store = (ModuleCacheManager) linkedHashMap.get(sdkInstance.a.a);
        if (store == null) {
            synchronized (linkedHashMap) {
                store = (ModuleCacheManager) linkedHashMap.get(sdkInstance.a.a);
                if (store == null) {
                    store = new ModuleCacheManager(sdkInstance);
                }
                linkedHashMap.put(sdkInstance.a.a, store);
            }
        }
        return store;
    }

    public static com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository getRepository(Context context,
            com.moengage.core.internal.model.z sdkInstance) {
        LinkedHashMap linkedHashMap = repositoryCache;
        com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository repository = (com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository) linkedHashMap.get(sdkInstance.a.a);
        if (repository == null) {
            synchronized (linkedHashMap) {
                repository = (com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository) linkedHashMap.get(sdkInstance.a.a);
                if (repository == null) {
                    // The data accessor from t.b backs the local store f that the new repository
                    // reads and writes through.
                    com.moengage.core.internal.model.database.a dataAccessor = com.moengage.core.internal.storage.t.b(context, sdkInstance);
                    repository = new com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository(sdkInstance,
                            new com.moengage.trigger.evaluator.internal.repository.local.f(context, dataAccessor, sdkInstance));
                }
                linkedHashMap.put(sdkInstance.a.a, repository);
            }
        }
        return repository;
    }
}
