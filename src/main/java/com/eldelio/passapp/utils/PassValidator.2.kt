package com.eldelio.passapp.utils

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
