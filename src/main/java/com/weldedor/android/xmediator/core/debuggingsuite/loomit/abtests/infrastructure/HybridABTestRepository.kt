/*
 * Persists A/B test group assignments in a Preferences DataStore as two JSON maps from test id
 * string to group name: defaults taken from saved tests, and forced groups set per test. The
 * getters block on the first preferences snapshot and decode with Gson, returning null when the
 * key is absent or decoding throws. save writes each test's userGroup as its default unless a
 * default already exists and that test also has a forced group, then upserts the test into an
 * in-memory list that list() copies. Writers merge the stored map and swallow exceptions.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.infrastructure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class HybridABTestRepository(
    private val dataStore: DataStore<Preferences>
) : ABTestRepository {
    /**
     * Held only in memory: empty after construction until save runs.
     */
    private val tests: MutableList<ABTest> = ArrayList()
    private val gson = Gson()

    override fun getDefaultGroups(): Map<String, String>? {
        return runBlocking {
            val jsonString = dataStore.data.map { preferences ->
                preferences[DEFAULT_AB_TESTS_KEY]
            }.firstOrNull()

            jsonString?.let {
                try {
                    // Gson decodes into a raw map, so the cast to String values is unchecked.
                    return@runBlocking gson.fromJson(it, MutableMap::class.java) as MutableMap<String, String>
                } catch (e: Exception) {
                    return@runBlocking null
                }
            }
        }
    }

    override fun getForcedGroups(): Map<String, String>? {
        return runBlocking {
            val jsonString = dataStore.data.map { preferences ->
                preferences[FORCED_AB_TESTS_KEY]
            }.firstOrNull()

            jsonString?.let {
                try {
                    return@runBlocking gson.fromJson(it, MutableMap::class.java) as MutableMap<String, String>
                } catch (e: Exception) {
                    return@runBlocking null
                }
            }
        }
    }

    override fun list(): List<ABTest> {
        return tests.toList()
    }

    override suspend fun removeForcedGroup(abTestId: Int) {
        try {
            val currentJson = dataStore.data.map { preferences -> preferences[FORCED_AB_TESTS_KEY] }.firstOrNull()
            // With no stored forced map, Gson returns null here and the cast throws, so the catch
            // skips the write.
            val currentMap = gson.fromJson(currentJson, Map::class.java) as Map<String, String>

            // Example: stored {"3":"B","7":"A"} with abTestId 3 leaves {"7":"A"}.
            val updatedMap = currentMap.filter { it.key != abTestId.toString() }

            dataStore.edit { preferences ->
                preferences[FORCED_AB_TESTS_KEY] = gson.toJson(updatedMap)
            }
        } catch (e: Exception) {
            e.message.orEmpty()
        }
    }

    override suspend fun saveForceGroup(abTestId: Int, group: String) {
        try {
            // Reading and writing inside one edit merges against the same snapshot that gets
            // replaced.
            dataStore.edit { preferences ->
                val storedGroups = preferences[FORCED_AB_TESTS_KEY]?.let { gson.fromJson(it, Map::class.java) as Map<String, String> }.orEmpty()
                // Map plus replaces an existing key: {"3":"A"} with (3,"B") becomes {"3":"B"}.
                val newGroup = storedGroups + (abTestId.toString() to group)
                preferences[FORCED_AB_TESTS_KEY] = gson.toJson(newGroup)
            }
        } catch (e: Exception) {
            e.message.orEmpty()
        }
    }

    override suspend fun save(abTests: List<ABTest>) {
        // Both maps are read once before the loop, so defaults written during this call don't
        // change decisions for later entries.
        val forcedGroups = getForcedGroups()
        val existingDefaultGroups = getDefaultGroups()
        abTests.forEach { newTest ->
            // A stored default group is only left untouched while the test also has a forced group
            val hasBeenSetBefore = existingDefaultGroups?.containsKey(newTest.id.toString())
            // Example: a stored default plus a forced group keeps the old default, a stored
            // default with no forced group is overwritten, and no stored default is always
            // written.
            if (hasBeenSetBefore == true) {
                if (forcedGroups?.containsKey(newTest.id.toString()) != true) {
                    saveDefaultGroup(newTest)
                }
            } else {
                saveDefaultGroup(newTest)
            }

            // An existing test with the same id is replaced in place, keeping its position;
            // otherwise the test is appended.
            val testIndex = tests.indexOfFirst { it.id == newTest.id }
            if (testIndex != -1) tests[testIndex] = newTest else tests.add(newTest)
        }
    }

    private suspend fun saveDefaultGroup(newTest: ABTest) {
        try {
            dataStore.edit { preferences ->
                val storedGroups = preferences[DEFAULT_AB_TESTS_KEY]?.let { gson.fromJson(it, Map::class.java) as Map<String, String> }.orEmpty()
                val newGroup = storedGroups + (newTest.id.toString() to newTest.userGroup)
                preferences[DEFAULT_AB_TESTS_KEY] = gson.toJson(newGroup)
            }
        } catch (e: Exception) {
            e.message.orEmpty()
        }
    }

    companion object {
        /**
         * These strings name the stored entries, so renaming them leaves previously saved maps
         * unread.
         */
        val FORCED_AB_TESTS_KEY: Preferences.Key<String> = stringPreferencesKey("forcedABTests")
        val DEFAULT_AB_TESTS_KEY: Preferences.Key<String> = stringPreferencesKey("defaultABTests")
    }
}
