/*
 * Builds the JSON object for one UROI ad event. Each Builder setter puts one key and returns the
 * builder, enums are stored by name(), and build wraps the JSON. The builder's object is handed to
 * the event as is, so building twice, or setting after build, shares one object.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条 UROI 广告事件
 */
public final class UroiAdEvent {

    private final JSONObject data;

    private UroiAdEvent(JSONObject data) {
        this.data = data;
    }

    /**
     * Returns the object itself, not a copy.
     */
    public JSONObject toJson() {
        return data;
    }

    public static class Builder {

        /**
         * A single object that every setter fills in place.
         */
        private final JSONObject data = new JSONObject();

        /**
         * A JSONException is caught and printed, so a setter never throws and the chain goes on
         * with that key unset.
         */
        private Builder put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            return put("ad_unit_id", adUnitId);
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            // A null enum throws NullPointerException from name(), which is not caught here; the
            // same holds for the other enum setters.
            return put("operate", operate.name());
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            return put("adn", adn.name());
        }

        public Builder setShow(boolean show) {
            return put("show", show);
        }

        public Builder setScene(String scene) {
            return put("scene", scene);
        }

        public Builder setSdkVersion(String sdkVersion) {
            return put("sdk_version", sdkVersion);
        }

        public Builder setHashedKey(String hashedKey) {
            return put("hashed_key", hashedKey);
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            return put("union_type", unionType.name());
        }

        public Builder setPrice(String price) {
            return put("price", price);
        }

        public UroiAdEvent build() {
            return new UroiAdEvent(data);
        }
    }
}
