/*
 * Data holder for the session and position fields that ad statistics beans share, with value-based
 * equals and hashCode over all eleven fields. canEqual lets a subclass that adds fields refuse
 * equality with a plain base instance, which keeps equals symmetric.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import java.util.Objects;

/**
 * 广告埋点的公共字段：会话与广告位
 */
public class StatisticsAdBaseBean extends BaseStatisticsBean {

    private String sessionId;
    private String reqSessionId;
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String loadMode;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * A subclass with extra state should override this to accept only its own type; because equals
     * asks the other object, a base bean and such a subclass bean then compare unequal in both
     * directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StatisticsAdBaseBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof StatisticsAdBaseBean)) {
            return false;
        }
        StatisticsAdBaseBean other = (StatisticsAdBaseBean) o;
        // Calling canEqual on the other object, not on this, is what keeps the comparison
        // symmetric across subclasses; Objects.equals treats two null fields as equal.
        return other.canEqual(this)
                && Objects.equals(this.sessionId, other.sessionId)
                && Objects.equals(this.reqSessionId, other.reqSessionId)
                && Objects.equals(this.positionId, other.positionId)
                && Objects.equals(this.adPosId, other.adPosId)
                && Objects.equals(this.adPosDbId, other.adPosDbId)
                && Objects.equals(this.vAdPosId, other.vAdPosId)
                && Objects.equals(this.vAdPosName, other.vAdPosName)
                && Objects.equals(this.adPosName, other.adPosName)
                && this.adPositionType == other.adPositionType
                && Objects.equals(this.adPositionTypeName, other.adPositionTypeName)
                && Objects.equals(this.loadMode, other.loadMode);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, using 43 for a null field, so
        // equal beans always hash alike. Example: with every string null and adPositionType 2, the
        // first step gives 1 * 59 + 43 = 102, each later null string repeats result * 59 + 43, and
        // the ninth step adds 2 instead.
        int result = 1;
        result = result * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        result = result * 59 + (reqSessionId == null ? 43 : reqSessionId.hashCode());
        result = result * 59 + (positionId == null ? 43 : positionId.hashCode());
        result = result * 59 + (adPosId == null ? 43 : adPosId.hashCode());
        result = result * 59 + (adPosDbId == null ? 43 : adPosDbId.hashCode());
        result = result * 59 + (vAdPosId == null ? 43 : vAdPosId.hashCode());
        result = result * 59 + (vAdPosName == null ? 43 : vAdPosName.hashCode());
        result = result * 59 + (adPosName == null ? 43 : adPosName.hashCode());
        // The int is added as is, so a zero type contributes 0 while a null string contributes 43.
        result = result * 59 + adPositionType;
        result = result * 59 + (adPositionTypeName == null ? 43 : adPositionTypeName.hashCode());
        result = result * 59 + (loadMode == null ? 43 : loadMode.hashCode());
        // Overflow during the multiplications wraps around as Java defines for int, so the result
        // is still deterministic.
        return result;
    }
}
