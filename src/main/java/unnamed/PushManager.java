/*
 * Lazily created singleton for push-service requests. registerPushId sends a push ID with its
 * type, and checkClientStatus queries status for a type. Each builds the path with RequestParams,
 * adds parameters and hands the result to the caller's IResponse.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.network.RequestParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.DebugUtils;

public class PushManager {

      /**
       * volatile makes double-checked locking work, so other threads see a fully built instance.
       */
      private static volatile PushManager instance;
      /** 是否debug调试模式 */
      private final boolean debugEnabled = DebugUtils.isDebugMode();
      private final String tag;

      private PushManager(Context context) {
          tag = PushManager.class.getSimpleName();
      }

      public static PushManager getInstance(Context context) {
          if (instance == null) {
              synchronized(PushManager.class) {
                  // Checked again inside the lock, so two threads racing past the first check
                  // still create only one instance.
                  if (instance == null) {
                      instance = new PushManager(context);
                  }
              }
          }

          return instance;
      }

      public void registerPushId(int type, String pushId, IResponse<Object> response) {
          String path = RequestParams.getPathUrl("push-service-api/api/pushId/post");
          NetworkManager.findService(path).addParam("pushId", pushId).addParam("type", type).execute(response);

      }

      public void checkClientStatus(int type, IResponse<String> response) {
          NetworkManager.findService(RequestParams.getPathUrl("push-service-api/api/pushId/checkCS")).addParam("type", type).execute(response);

      }
  }
