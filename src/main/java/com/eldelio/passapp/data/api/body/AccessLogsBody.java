/*
 * Request body wrapping one access-log entry under the access_log key; callers build an AccessLog,
 * set its pass id and status, and attach it with setAccessLog.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessLogsBody{
  @Expose @SerializedName("access_log") private AccessLog accessLog;

  public AccessLog getAccessLog() {
    return accessLog;
  }

  public void setAccessLog(AccessLog accessLog) {
    this.accessLog = accessLog;
  }

  public static class AccessLog {
    @Expose @SerializedName("pass_id")
        private long passId;
    @Expose @SerializedName ("status") private String status;
    /**
     * Defaults to android and changes only through setSourcePlatform.
     */
    @Expose @SerializedName("source_platform") private String sourcePlatform = "android";
    /**
     * Defaults to the moment of construction in whole Unix seconds; the integer division
     * truncates, so 5999 ms gives 5.
     */
    @Expose @SerializedName("logged_at") private long loggedAt = System.currentTimeMillis() / 1000;
    /**
     * Has a setter but no getter; it starts false, and false is what gets sent unless
     * setUpdateCheckin is called.
     */
    @Expose @SerializedName("update_checkin") private boolean updateCheckin;

    public long getLoggedAt() {
      return loggedAt;
    }

    public long getPassId() {
      return passId;
    }

    public String getSourcePlatform() {
      return sourcePlatform;
    }

    public String getStatus() {
      return status;
    }

    public void setLoggedAt(long loggedAt) {
      this.loggedAt = loggedAt;
    }

    public void setPassId(long passId) {
      this.passId = passId;
    }

    public void setSourcePlatform(String sourcePlatform) {
      this.sourcePlatform = sourcePlatform;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public void setUpdateCheckin(boolean updateCheckin) {
      this.updateCheckin = updateCheckin;
    }
  }
}
