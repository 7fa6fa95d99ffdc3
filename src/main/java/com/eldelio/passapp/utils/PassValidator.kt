package com.eldelio.passapp.utils

import com.belvelor.dagger.ScopeApplication
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.IdentityType
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.Schedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject

/**
 * Failure codes start at 1001; PASS_IS_VALID is 2000. handlePassError matches on these values, so
 * they must stay distinct.
 */
const val PASS_EXPIRED = 1001
const val PASS_NOT_ACCEPTED = 1002
const val PASS_IDENTITY_SHARE_NOT_ACCEPTED = 1003
const val PASS_NOT_REMOTE_ACCESS = 1004
const val PASS_IS_REMOTE_ACCESS = 1005
const val PASS_DATE_NOT_VALID = 1006
const val PASS_NOT_IN_SCHEDULE = 1007
const val PASS_CHECK_INS_REACHED_MAX = 1008
const val PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED = 1009
const val PASS_OPTIONAL_IDENTITY_MISSED_OR_NOT_MATCHED = 1010
const val PASS_IS_CHARGEABLE = 1011
const val PASS_IS_VALID = 2000

@ScopeApplication
class PassValidator @Inject constructor() {

  /**
   * Fixed to English so today's name compares against schedule.day regardless of the device
   * locale.
   */
  private val scheduleDayFormatter = SimpleDateFormat("EEEE", Locale.ENGLISH)

  /**
   * Do the needed identity-validation against pre-fetched identity list before presenting a pass to issuer
   *
   * @return true if the identity requirements are satisfied
   */
  private fun identitiesExists(
    passRequirements: List<IdentityType>?,
    cachedIdentities: List<Identity>,
    optional: Boolean
  ): Boolean {

    // Make sure that this has requirements...
    if (passRequirements == null) return true

    try {

      // A null or empty requirement list always passes.
      if (passRequirements.isEmpty()) return true

      // Then we have to find a match...
      val incommingRequirements = passRequirements.toMutableList()
      lateinit var iterator: MutableIterator<IdentityType>
      lateinit var incommingRequirement: IdentityType
      lateinit var cachedRequirement: Identity

      // Incoming Requirement...
      // For each of them we have to find at least one match with cached set of identities...

      for (index in 0..cachedIdentities.size-1) {

        // Each cached identity clears at most one requirement, because of the break below. So
        // requirements [A, A] with one matched A leave one behind, and the result is false.
        iterator = incommingRequirements.iterator()

        while (iterator.hasNext()) {

          incommingRequirement = iterator.next()
          cachedRequirement = cachedIdentities.get(index)

          if (incommingRequirement.type == cachedRequirement.idType) {
            // Only identities with status "matched" count, and the type must match as well. When
            // optional, the first such match passes. Any exception makes the result false.
            if ("matched" == cachedRequirement.status) {

              // Is Optional...
              // So, one matched is enough to let it pass...
              if (optional) return true

              // Mandatory
              iterator.remove()
              break
            }
          }
        }
      }

      if (incommingRequirements.size == 0) {
        return true
      }

      return incommingRequirements.size == 0

    } catch (ex: java.lang.Exception) {

      ex.printStackTrace()
    }


    return false
  }

  private fun isChargeablePass(pass: Pass): Boolean = pass.isChargeable

  private fun validateAcceptance(pass: Pass): Boolean = pass.isAccepted!!

  private fun validateCheckIns(pass: Pass): Boolean {

    if (pass.expirationType == "checkins") {
      // Valid while the count is below the maximum, so 5 of 5 fails.
      return pass.checkInCount!! < pass.checkInMaximum!!
    }

    return true
  }

  private fun validateDate(pass: Pass): Boolean {

    if (pass.expirationType == "date") {

      val now = Date()

      // Both bounds are exclusive. A null start or end throws.
      return pass.startsAt!!.before(now) && pass.endsAt!!.after(now)
    }

    return true
  }

  private fun validateExpiry(pass: Pass): Boolean = !pass.isExpired!!

  /**
   * Make sure identity-share requests are accepted if identity-requirements exists.
   *
   * @return true/false
   */
  private fun validateIdentityShareAcceptance(pass: Pass): Boolean {

    // Acceptance is required only when the pass lists mandatory or optional identities.
    if ((pass.passRequirements?.size ?: 0) > 0) {

      return pass.isIdentityShareAccepted!!

    } else {

      if ((pass.optionalIdentitiesIds?.size ?: 0) > 0) {
        return pass.isIdentityShareAccepted!!
      }
    }

    return true
  }

  private fun validateRemoteAccess(pass: Pass): Boolean = pass.isRemoteAccess!!

  /**
   * The first failing check decides the code, and 2000 means success. Templates skip every
   * pass-state check but still need their identities. A non-template chargeable pass always
   * returns 1011.
   */
  fun validatePassForAccess(pass: Pass, cachedIdentities: List<Identity>): Int {

    if (!pass.isTemplate) {

      if (!validateAcceptance(pass)) return 1002
      if (!validateExpiry(pass)) return 1001
      if (!validateCheckIns(pass)) return 1008
      if (!validateDate(pass)) return 1006
      if (!validatePassSchedule(pass)) return 1007
    }


    // Make sure all the mandatory identities are present...
    if (!identitiesExists(pass.passRequirements, cachedIdentities, false)) return 1009

    // Make sure any one-of-the-optional identities are present...
    if (!identitiesExists(pass.optionalIdentitiesIds, cachedIdentities, true)) return 1010

    if (!pass.isTemplate) {

      if (!validateIdentityShareAcceptance(pass)) return 1003
      if (isChargeablePass(pass)) return 1011
    }

    return 2000
  }

  /**
   * QR access is rejected for remote-access passes.
   *
   * @return Process status code
   */
  fun validatePassForQRAccess(pass: Pass, cachedIdentities: List<Identity>): Int {


    // Remote-access passes get 1005 here, before any other check runs.
    if (validateRemoteAccess(pass)) return 1005

    return validatePassForAccess(pass, cachedIdentities)

  }

  fun validatePassForRemoteAccess(pass: Pass, cachedIdentities: List<Identity>): Int {

    // A pass that is not remote-access gets 1004 before any other check runs.
    if (!validateRemoteAccess(pass)) return 1004

    return validatePassForAccess(pass, cachedIdentities)
  }

  /**
   * Missing or empty schedules allow access. Otherwise an entry for today's day, ignoring case,
   * must have now strictly between fromTime and toTime. Any exception, such as a null day, denies
   * access.
   */
  fun validatePassSchedule(pass: Pass): Boolean {

    // No Schedule...
    if (pass.schedules == null || pass?.schedules?.size == 0) return true

    val timeNow = Date()

    try {

      // Lets find out today...
      GregorianCalendar.getInstance()

      val todayName = scheduleDayFormatter.format(timeNow)

      lateinit var schedule: Schedule

      for (index in 0 until pass?.schedules!!.size) {

        schedule = pass?.schedules!![index]

        if (todayName.toLowerCase() == (schedule.day!!.toLowerCase())) {

          if ((timeNow.after(schedule.fromTime)) && (timeNow.before(schedule.toTime))) {
            return true
          }
        }
      }

      return false

    } catch (ex: Exception) {
      ex.printStackTrace()
      return false
    }
  }
}
