/*
 * Builds passes from JSON with Gson and runs PassValidator's access, QR, remote and schedule
 * checks on them, asserting the code each returns. The pass helper starts from an accepted date
 * pass that began an hour ago and ends a thousand hours from now, then overrides single fields, so
 * each case differs from a valid pass only in the fields it names. Identities and requirements are
 * built as id and name pairs in the shape Gson reads. The tests show which failing state decides
 * the code, how required and optional identities are matched, that a template skips pass states
 * but not identities, and how schedule entries are picked by weekday.
 */
package com.eldelio.passapp.utils

import com.eldelio.passapp.data.gson.GsonFactory
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.Pass
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The codes PassValidator gives a pass, as the server sends it, before the app shows its QR or opens a gate. */
@RunWith(RobolectricTestRunner::class)
class PassValidatorTest {

    private val validator = PassValidator()
    /**
     * One hour in milliseconds, the unit of starts_at, ends_at and the schedule times below.
     */
    private val hour = 3600_000L
    /**
     * now is read once, so every pass and schedule entry in a test is measured from the same
     * instant.
     */
    private val now = System.currentTimeMillis()

    private fun pass(vararg fields: Pair<String, Any?>): Pass {
        val json = JsonParser.parseString("""{"id":1,"passable_type":"Membership","accepted":true,"is_new_cloud":false,
            "expiration_type":"date","starts_at":${now - hour},"ends_at":${now + 1000 * hour}}""").asJsonObject
        // Each override goes through the same Gson and adds or replaces its key, so a null becomes
        // a JSON null and a list of maps becomes an array of objects before parsing.
        fields.forEach { (k, v) -> json.add(k, GsonFactory.getGsonInstance().toJsonTree(v)) }
        return GsonFactory.getGsonInstance().fromJson(json, Pass::class.java)
    }

    private fun identity(type: Int, status: String): Identity = GsonFactory.getGsonInstance().fromJson(
        """{"id":$type,"identity_type":{"id":$type,"name":"t$type"},"status":"$status"}""", Identity::class.java)

    /**
     * Each type id gives one requirement; repeating an id, as in requirement(1, 1), gives two
     * requirements of the same type.
     */
    private fun requirement(vararg types: Int) = types.map { mapOf("id" to it, "name" to "t$it") }

    private fun access(pass: Pass, vararg ids: Identity) = validator.validatePassForAccess(pass, ids.toList())

    /**
     * The English weekday name of a day offset from now: day(0) is today's and day(1) tomorrow's,
     * matching the day field of schedule entries.
     */
    private fun day(offsetDays: Int) = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date(now + offsetDays * 24 * hour))

    @Test
    fun theFirstFailingStateDecidesTheCode() {
        assertEquals(PASS_IS_VALID, access(pass()))
        // A pass both not accepted and expired reports not accepted, so acceptance decides first.
        assertEquals(PASS_NOT_ACCEPTED, access(pass("accepted" to false, "expired" to true)))
        assertEquals(PASS_EXPIRED, access(pass("expired" to true)))
        // An ends_at an hour in the past expires the pass even without the expired flag.
        assertEquals(PASS_EXPIRED, access(pass("ends_at" to now - hour)))
        // A check-in pass at its maximum is expired before the check-in count is looked at.
        assertEquals(PASS_EXPIRED, access(pass("expiration_type" to "checkins", "checkin_count" to 3, "checkin_maximum" to 3)))
        // A count of 2 under a maximum of 3 is still valid, so reaching the maximum is what
        // expires a check-in pass.
        assertEquals(PASS_IS_VALID, access(pass("expiration_type" to "checkins", "checkin_count" to 2, "checkin_maximum" to 3)))
        // A "visits" expiration type with no counts set is reported as expired.
        assertEquals(PASS_EXPIRED, access(pass("expiration_type" to "visits")))
        // A start an hour from now gives PASS_DATE_NOT_VALID, not expired.
        assertEquals(PASS_DATE_NOT_VALID, access(pass("starts_at" to now + hour)))
        // The only schedule entry is for tomorrow, so today has no slot even though its times span
        // now.
        assertEquals(PASS_NOT_IN_SCHEDULE, access(pass("schedule" to listOf(mapOf("day" to day(1), "from_time" to now - hour, "to_time" to now + hour)))))
        assertEquals(PASS_IS_CHARGEABLE, access(pass("chargeable" to true)))
    }

    @Test
    fun identitiesMustBeMatchedAndTheirSharingAccepted() {
        val needsNationalId = pass("pass_requirements" to requirement(1))
        // A required type 1 with no identities at all reports the required identity as missing.
        assertEquals(PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED, access(needsNationalId))
        // A pending identity of the right type does not count, and neither does a matched identity
        // of another type.
        assertEquals(PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED, access(needsNationalId, identity(1, "pending")))
        assertEquals(PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED, access(needsNationalId, identity(4, "matched")))
        // A matched identity meets the requirement, and the code moves on to the share, which
        // fails until identity_share_accepted is set.
        assertEquals(PASS_IDENTITY_SHARE_NOT_ACCEPTED, access(needsNationalId, identity(1, "matched")))
        assertEquals(PASS_IS_VALID, access(pass("pass_requirements" to requirement(1), "identity_share_accepted" to true), identity(1, "matched")))
        // Two mandatory requirements of one type need two matched identities.
        assertEquals(PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED,
            access(pass("pass_requirements" to requirement(1, 1), "identity_share_accepted" to true), identity(1, "matched")))

        val anyOfTwo = pass("optional_identites_ids" to requirement(2, 4), "identity_share_accepted" to true)
        // Optional requirements need a matched identity of any one listed type: type 1 fails
        // against types 2 and 4, while type 4 passes.
        assertEquals(PASS_OPTIONAL_IDENTITY_MISSED_OR_NOT_MATCHED, access(anyOfTwo, identity(1, "matched")))
        assertEquals(PASS_IS_VALID, access(anyOfTwo, identity(4, "matched")))
    }

    @Test
    fun aTemplateSkipsThePassStatesButNotTheIdentities() {
        // A template is valid even though it is not accepted and is chargeable.
        assertEquals(PASS_IS_VALID, access(pass("template" to true, "accepted" to false, "chargeable" to true)))
        // A template's requirements are still checked, so a required type with no identity fails.
        assertEquals(PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED, access(pass("template" to true, "pass_requirements" to requirement(1))))
    }

    @Test
    fun qrAccessIsForLocalPassesAndGateAccessForRemoteOnes() {
        val remote = pass("remote_access" to true)
        val local = pass("remote_access" to false, "accepted" to false)
        // QR access refuses a remote pass with its own code, while a local pass goes on to the
        // usual states and reports that it is not accepted.
        assertEquals(PASS_IS_REMOTE_ACCESS, validator.validatePassForQRAccess(remote, emptyList()))
        assertEquals(PASS_NOT_ACCEPTED, validator.validatePassForQRAccess(local, emptyList()))
        // Remote access refuses a local pass before acceptance is looked at, and the accepted
        // remote pass is valid.
        assertEquals(PASS_NOT_REMOTE_ACCESS, validator.validatePassForRemoteAccess(local, emptyList()))
        assertEquals(PASS_IS_VALID, validator.validatePassForRemoteAccess(remote, emptyList()))
    }

    @Test
    fun aScheduleAdmitsOnlyTodaysEntryWhileItRuns() {
        fun entry(day: String?, from: Long, to: Long) = mapOf("day" to day, "from_time" to from, "to_time" to to)
        // A pass with no schedule passes the schedule check.
        assertTrue(validator.validatePassSchedule(pass()))
        // Today's upper-case weekday name still matches, so the day comparison ignores case, and
        // the entry for tomorrow beside it does not get in the way.
        assertTrue(validator.validatePassSchedule(pass("schedule" to listOf(entry(day(1), now - hour, now + hour),
            entry(day(0).uppercase(), now - hour, now + hour)))))
        // Today's entry whose window opens in an hour fails, since it is not running yet.
        assertFalse(validator.validatePassSchedule(pass("schedule" to listOf(entry(day(0), now + hour, now + 2 * hour)))))
        // An entry with no day fails even though its times span now.
        assertFalse(validator.validatePassSchedule(pass("schedule" to listOf(entry(null, now - hour, now + hour)))))
    }
}
