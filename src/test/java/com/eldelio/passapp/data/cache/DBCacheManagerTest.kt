/*
 * Exercises DBCacheManager on an in-memory Room database. Passes, notifications and the user are
 * saved from JSON parsed by the app's own Gson, then read back by page. Removing one pass, or all
 * passes, is checked to leave notifications alone. Main-thread queries are allowed, so each call
 * runs synchronously inside the test.
 */
package com.eldelio.passapp.data.cache

import androidx.room.Room
import com.eldelio.passapp.data.api.response.PagedResponse
import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Notification
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.User
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pass cache the lists, details and pushes read: pages of passes and notifications keep their own totals. */
@RunWith(RobolectricTestRunner::class)
class DBCacheManagerTest {
    private val cache = DBCacheManager(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase::class.java)
        .allowMainThreadQueries().build())
    private val gson = GsonFactory.getGsonInstance()

    /**
     * Builds a pass's JSON with the given id and one private access point for each extra id; with
     * no extra ids the list is empty, as for pass 8.
     */
    private fun pass(id: Long, vararg accessPoints: Long) = """{"id":$id,"passable_type":"Ticket","passable_attributes":
        {"passable_type":"Ticket","title":"T$id"},"serial":"S$id","starts_at":0,"ends_at":0,"created_at":0,"updated_at":0,
        "access_points":[${accessPoints.joinToString { """{"id":$it,"serial_number":"AP$it","privacy":"private_access"}""" }}]}"""

    @Test
    fun passesAndNotificationsComeBackWithTheirOwnTotalsAndAccessPoints() {
        cache.savePasses(gson.fromJson("""{"page":1,"total":2,"records_per_page":2,"records":[${pass(7, 100, 101)},${pass(8)}]}""",
            object : TypeToken<PagedResponse<Pass>>() {}.type))
        // The notifications page claims 40 in total with one record per page, so the checks below
        // show its total is stored apart from the passes' total of 2.
        cache.saveNotifications(gson.fromJson("""{"page":1,"total":40,"records_per_page":1,"records":[{"id":861,
            "notification_type":"pass.invitation","action":"Karim invited you","created_at":0}]}""",
            object : TypeToken<PagedResponse<Notification>>() {}.type))
        cache.saveUser(gson.fromJson("""{"id":1,"name":"Mona Adel","phone":"+201001234567","hashId":"u7f3a9c21d4"}""", User::class.java))

        val passes = cache.getPasses(1)!!
        assertEquals(2L, passes.total)
        assertEquals(listOf(7L, 8L), passes.records.map { it.id }.sorted())
        assertEquals(listOf(100L, 101L), cache.getAllAccessPointsForPass(7).map { it.id }.sorted())
        assertEquals(40L, cache.getNotifications(1)!!.total)
        assertEquals("Karim invited you", cache.getNotifications(1)!!.records.single().action)
        // Only page 1 was saved, so page 2 reads as null rather than as an empty page.
        assertNull(cache.getNotifications(2))
        assertEquals("u7f3a9c21d4", cache.currentUser!!.hashId)

        // Removing pass 7 also drops its links to access points 100 and 101, so looking them up by
        // the pass afterwards gives an empty list.
        cache.removePass(cache.findPassById(7)!!)
        assertNull(cache.findPassById(7))
        assertEquals(emptyList<Long>(), cache.getAllAccessPointsForPass(7).map { it.id })
        cache.deleteAllPasses()
        // After deleteAllPasses, page 1 of passes is gone, while the notifications page keeps its
        // total of 40.
        assertNull(cache.getPasses(1))
        assertEquals(40L, cache.getNotifications(1)!!.total)
    }
}
