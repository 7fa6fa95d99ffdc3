/*
 * Gson model of an employee record, including an optional list of Service entries.
 */
package com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing id, companyId or email key can still leave 0
 * or null despite the non-null types.
 */
data class Employee(
    @SerializedName("id")
    val id: Int,

    @SerializedName("company_id")
    val companyId: String ,

    @SerializedName("department_name")
    val departmentName: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("email")
    val email: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("services")
    val services: List<Service>?

)
