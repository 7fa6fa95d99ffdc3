// Stand-in for pl.tajchert:nammu, which is not served here.
package pl.tajchert.nammu;

/** Stand-in for Nammu's PermissionCallback (pl.tajchert:nammu is not served here). */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
