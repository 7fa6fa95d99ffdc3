/*
 * Wraps the CacheDatabase DAOs behind one injected class that the app uses to read and write its
 * local cache. A paged list is stored in two parts: a PagedResponseCache row holding the server
 * total for the list type, and the item rows themselves. The readers return null unless that total
 * is above zero, so lists must be saved through saveNotifications or savePasses. Passes are linked
 * to access points by PassAccessPointJoin rows that are written when a pass is saved and removed
 * before the pass is deleted. getPasses rebuilds each pass's access point list from those rows.
 */
package com.eldelio.passapp.data.cache

import com.eldelio.passapp.data.api.response.PagedResponse
import com.eldelio.passapp.data.cache.relation.PassAccessPointJoin
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.Notification
import com.eldelio.passapp.data.model.PagedResponseCache
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.User
import javax.inject.Inject

class DBCacheManager
@Inject constructor(private val cacheDatabase : CacheDatabase){

    companion object {
        /**
         * Page size for cached notifications: page n reads 25 rows from offset (n - 1) * 25, so
         * page 3 starts at row 50. getPasses does not use it.
         */
        val ITEMS_PER_PAGE : Int = 25;
    }

    private fun removeAccessPointsForPass(pass: Pass) {
        cacheDatabase.passesAccessPoints().deleteAccessPointsForPass(pass.id)
    }

    // Empties every CacheDatabase table, the stored list totals included, so getNotifications and
    // getPasses return null until data is saved again.
    fun clearAllData() {
        cacheDatabase.clearAllTables()
    }

    // Removes all passes and the private access points; this method does not touch the join rows.
    fun deleteAllPasses() {
        cacheDatabase.passes().deleteAll()
        cacheDatabase.accessPoints().deleteAllPrivate()
    }

    fun deleteIdentity(identity: Identity) {
        cacheDatabase.identities().delete(identity)
    }

    fun findAccessPointById(id : Long): AccessPoint {
        return cacheDatabase.accessPoints().getAccessPointById(id)

    }

    fun findAccessPointBySerial(serial: String) : AccessPoint? {
        return cacheDatabase.accessPoints().getAccessPointBySerial(serial)
    }

    // Returns the first pass linked to the access point, or null when there is no link; when
    // several passes are linked, the DAO's row order decides which one is returned.
    fun findPassByAccessPointId(accessPointId: Long): Pass? {
        val list = cacheDatabase.passesAccessPoints().getRemotePassesForAccessPoint(accessPointId)
        if (list.size > 0) {
            return list[0]
        }
        return null
    }

    fun findPassById(passId: Long) : Pass? {
        return cacheDatabase.passes().getPass(passId)
    }

    fun getAllAccessPoints() : List<AccessPoint> {
        return cacheDatabase.accessPoints().getAccessPoints()
    }

    fun getAllAccessPointsForPass(passId : Long) : List<AccessPoint> {
        return cacheDatabase.passesAccessPoints().getAccessPointsForPass(passId)
    }

    val allIdentities: List<Identity> get() {
        return cacheDatabase.identities().getAllIdentities()
    }

    val currentUser : User? get() {
        return cacheDatabase.users().getUser()
    }

    fun getIdentity(id: Int): Identity? {
        return cacheDatabase.identities().getIdentity(id)
    }

    fun getIdentityCount() : Int {
        return cacheDatabase.identities().getIdentitiesCount()
    }

    // Returns null when no notifications total was saved or when the requested page has no rows.
    // recordsPerPage is the number of rows actually read, so with a total of 60, page 3 gives 10.
    fun getNotifications(page: Int): PagedResponse<Notification>? {
        val totalCount = cacheDatabase.pagedResponses().getTotalItems(PagedResponseCache.TYPE_NOTIFICATIONS)

        if (totalCount > 0) {
            val auxNotifications = cacheDatabase.notifications().getNotifications(ITEMS_PER_PAGE, (page - 1) * ITEMS_PER_PAGE)
            if (auxNotifications.size > 0) {
                val result = PagedResponse<Notification>()
                result.total = totalCount
                result.recordsPerPage = auxNotifications.size.toLong()
                result.page = page.toLong()
                result.records = auxNotifications
                return result
            }
            else {
                return null
            }
        }
        else{
            return null
        }
    }

    // The page argument only fills result.page: every cached pass is returned at once, and each
    // pass gets its access points through a separate join query.
    fun getPasses(page: Int): PagedResponse<Pass>? {
        val totalCount = cacheDatabase.pagedResponses().getTotalItems(PagedResponseCache.TYPE_PASSES)

        if (totalCount > 0) {
            val auxPasses = cacheDatabase.passes().getAllPasses()

            for (pass in auxPasses) {
                pass.accessPoints = getAllAccessPointsForPass(pass.id)
            }

            if (auxPasses.size > 0) {
                val result = PagedResponse<Pass>()
                result.total = totalCount
                result.recordsPerPage = auxPasses.size.toLong()
                result.page = page.toLong()
                result.records = auxPasses
                return result
            } else {
                return null
            }
        }
        else{
            return null
        }
    }

    fun getQrOnlyPasses() : List<Pass> {
        return cacheDatabase.passes().getQrAccessPasses()
    }

    fun haveRemotePasses() : Boolean {
        return cacheDatabase.passes().getRemotePassesCount() > 0
    }

    // True only when there is exactly one QR pass; zero, or two or more, give false.
    fun haveSingleQRPass() : Boolean {
        return cacheDatabase.passes().getQRPassesCount() == 1
    }

    fun incrementCheckinCountForPass(passId: Long){
        cacheDatabase.passes().incrementCheckinCount(passId)

    }

    // Deletes the join rows for the pass id first, then the pass row.
    fun removePass(pass: Pass) {
        removeAccessPointsForPass(pass)
        cacheDatabase.passes().delete(pass)
    }

    fun saveAccessPoint(accessPoint: AccessPoint) {
        cacheDatabase.accessPoints().insert(accessPoint)
    }

    fun saveIdentities(identities: List<Identity>) {
        cacheDatabase.identities().insert(identities)
    }

    fun saveIdentity(identity: Identity) {
        cacheDatabase.identities().insert(identity)
    }

    // Writes the list total before the records; getNotifications returns null while that total is
    // zero.
    fun saveNotifications(pagedResponse: PagedResponse<Notification>) {
        cacheDatabase.pagedResponses().insert(PagedResponseCache(PagedResponseCache.TYPE_NOTIFICATIONS, pagedResponse.total))
        cacheDatabase.notifications().insert(pagedResponse.records)
    }

    fun savePass(pass: Pass) {
        cacheDatabase.passes().insert(pass)

        pass?.accessPoints?.let {
            cacheDatabase.accessPoints().insert(it)
            if (pass?.accessPoints != null && pass.accessPoints!!.size > 0) {
                cacheDatabase.accessPoints().insert(pass.accessPoints!!)

                // Builds one join row for each access point, pairing its id with this pass id; an
                // empty list writes no join rows.
                cacheDatabase.passesAccessPoints().insert(pass.accessPoints!!.map {
                    val join : PassAccessPointJoin = PassAccessPointJoin()
                    join.accessPointId = it.id
                    join.passId = pass.id
                    join
                })
            }

        }
    }

    // Stores the total under TYPE_PASSES so that getPasses can return results. The loop
    // dereferences records with !!, so a response with null records throws.
    fun savePasses(pagedResponse: PagedResponse<Pass>) {
        cacheDatabase.pagedResponses().insert(PagedResponseCache(PagedResponseCache.TYPE_PASSES, pagedResponse.total))
        cacheDatabase.passes().insert(pagedResponse.records)
        for (pass in pagedResponse.records!!) {
            if (pass?.accessPoints != null && pass.accessPoints!!.size > 0) {
                cacheDatabase.accessPoints().insert(pass.accessPoints!!)
                cacheDatabase.passesAccessPoints().insert(pass.accessPoints!!.map {
                    val join : PassAccessPointJoin = PassAccessPointJoin()
                    join.accessPointId = it.id
                    join.passId = pass.id
                    join
                })
            }
        }

    }

    fun saveUser(user: User) {
        cacheDatabase.users().insert(user)
    }

    fun setIdentityShareAcceptedForPass(passId: Long) {
        cacheDatabase.passes().setIdentityShareAccepted(passId)
    }

    fun updateAccessPoint(accessPoint: AccessPoint) {
        cacheDatabase.accessPoints().update(accessPoint)
    }


}
