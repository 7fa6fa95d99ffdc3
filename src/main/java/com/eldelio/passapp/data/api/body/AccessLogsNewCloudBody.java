/*
 * Request body for an access log in another format: one AccessLogNewCloud entry under the
 * access_logs key, with the timestamp, platform and pass type sent as strings rather than numbers.
 * Defaults are filled in at construction, so a caller may set only the pass id, status and
 * access-point serial.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessLogsNewCloudBody {

  @Expose @SerializedName("access_logs") private AccessLogNewCloud accessLog;

  public AccessLogNewCloud getAccessLog() {
    return accessLog;
  }

  public void setAccessLog(AccessLogNewCloud accessLog) {
    this.accessLog = accessLog;
  }

  public static class AccessLogNewCloud {
    @Expose @SerializedName("pass_id")
        private long passId;
    @Expose @SerializedName ("status") private String status;
    /**
     * Platform code as a string; it defaults to 1, unlike the android text used by AccessLogsBody.
     */
    @Expose @SerializedName("source_platform") private String sourcePlatform = "1";
    /**
     * Unix seconds at construction, turned into text, so 5999 ms gives "5"; Math.toIntExact throws
     * ArithmeticException if the seconds value does not fit in an int.
     */
    @Expose @SerializedName("logged_at") private String loggedAt = String.valueOf(Math.toIntExact(System.currentTimeMillis() / 1000));
    @Expose @SerializedName("access_point_serial_number") private String accessPointSerialNumber;
    /**
     * Defaults to the string 0; change it with setPassSerialType.
     */
    @Expose @SerializedName("pass_serial_type") private String passSerialType = "0";

    public long getPassId() {
      return passId;
    }

    public String getAccessPointSerialNumber() {
      return accessPointSerialNumber;
    }

    public String getStatus() {
      return status;
    }

    public String getPassSerialType() {
      return passSerialType;
    }

    public String getLoggedAt() {
      return loggedAt;
    }

    public String getSourcePlatform() {
      return sourcePlatform;
    }

    public void setLoggedAt(String loggedAt) {
      this.loggedAt = loggedAt;
    }

    public void setPassId(long passId) {
      this.passId = passId;
    }

    public void setAccessPointSerialNumber(String accessPointSerialNumber) {
      this.accessPointSerialNumber = accessPointSerialNumber;
    }

    public void setPassSerialType(String passSerialType) {
      this.passSerialType = passSerialType;
    }

    public void setSourcePlatform(String sourcePlatform) {
      this.sourcePlatform = sourcePlatform;
    }

    public void setStatus(String status) {
      this.status = status;
    }
  }
}
