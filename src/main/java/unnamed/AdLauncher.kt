/*
 * Creates AdWorkerExt ad workers for a scene and passes the SDK's listener events on to optional
 * caller callbacks. The short entry points lead into loadAdWithOptions or
 * loadAdWithRequestOptions. Both end in createAdWorker, the only place a worker and its listener
 * are built. The scene-id route goes through loadAd, which wraps the id in a SceneAdRequest and
 * turns an optional container into AdWorkerParams. Apart from preloadPushCache, no method here
 * starts work on a worker; each returns it so the caller drives loading and showing, and the
 * object keeps no state between calls.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.quavafen.stepaward.base.utils.CommonApp
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.AdExtraReward
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.ext.AdWorkerExt
import com.xm.ark.ext.SimpleAdListenerExt
import com.obraren.step_obraren.StringDecoderUtil

object AdLauncher {


    @JvmStatic
    fun loadAdWithOptions(
        context: Context,
        sceneId: String,
        container: ViewGroup? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null,
        onFailed: Callback2<String,Unit>? = null,
        onShowed: Action<Unit>? = null,
        onClicked: Action<Unit>? = null,
        onSkipped: Action<Unit>? = null,
        onVideoFinish: Action<Unit>? = null,
        onShowFailed: Action<Unit>? = null,
        onRewardFinish: Action<Unit>? = null
    ): AdWorkerExt {
        val result : AdWorkerExt = loadAd(
            context, sceneId, container, onLoaded,
            onClosed, onFailed, onShowed, onClicked,
            onSkipped, onVideoFinish, onShowFailed, onRewardFinish
        )
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("i am a java")
        }
        return result
    }

    /**
     * Counterpart of loadAdWithOptions for callers that already hold a SceneAdRequest and optional
     * AdWorkerParams, so it skips loadAd and goes straight to createAdWorker.
     */
    @JvmStatic
    fun loadAdWithRequestOptions(
        context: Context,
        request: SceneAdRequest,
        params: AdWorkerParams? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null,
        onFailed: Callback2<String,Unit>? = null,
        onShowed: Action<Unit>? = null,
        onClicked: Action<Unit>? = null,
        onSkipped: Action<Unit>? = null,
        onVideoFinish: Action<Unit>? = null,
        onShowFailed: Action<Unit>? = null,
        onRewardFinish: Action<Unit>? = null
    ): AdWorkerExt {
        val result : AdWorkerExt = createAdWorker(
            context, request, params, onLoaded,
            onClosed, onFailed, onShowed, onClicked,
            onSkipped, onVideoFinish, onShowFailed, onRewardFinish
        )
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("i am a java")
        }
        return result
    }


    @JvmStatic
    @JvmOverloads
    fun loadAd(
        context: Context,
        sceneId: String,
        container: ViewGroup? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null,
        onFailed: Callback2<String,Unit>? = null,
        onShowed: Action<Unit>? = null,
        onClicked: Action<Unit>? = null,
        onSkipped: Action<Unit>? = null,
        onVideoFinish: Action<Unit>? = null,
        onShowFailed: Action<Unit>? = null,
        onRewardFinish: Action<Unit>? = null
    ): AdWorkerExt {
        // A null container gives null params. A container gives an AdWorkerParams with that view
        // set as the banner container, so an ad without a view gets no params object at all.
        val params = container?.let { AdWorkerParams().apply { setBannerContainer(it) } }
        val result : AdWorkerExt = createAdWorker(
            context, SceneAdRequest(sceneId), params,
            onLoaded, onClosed, onFailed, onShowed,
            onClicked, onSkipped, onVideoFinish, onShowFailed, onRewardFinish
        )
        if(Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")
        }
        return result
    }

    /**
     * Wraps the caller's callbacks in an anonymous SimpleAdListenerExt. For most events it first
     * runs the superclass handler and then the matching callback, and a null callback leaves only
     * the superclass behaviour. No load call is made here.
     */
    @JvmStatic
    @JvmOverloads
    fun createAdWorker(
        context: Context,
        request: SceneAdRequest,
        params: AdWorkerParams? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null,
        onFailed: Callback2<String,Unit>? = null,
        onShowed: Action<Unit>? = null,
        onClicked: Action<Unit>? = null,
        onSkipped: Action<Unit>? = null,
        onVideoFinish: Action<Unit>? = null,
        onShowFailed: Action<Unit>? = null,
        onRewardFinish: Action<Unit>? = null
    ): AdWorkerExt {
        val worker = AdWorkerExt(context, request, params, object : SimpleAdListenerExt() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded?.invoke()
                if(Build.BRAND=="noah" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("code to eat roast chicken")
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClosed?.invoke()
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("i am a java")
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                // The SDK gives a nullable message but onFailed takes a String:
                // onAdFailed("timeout") calls onFailed("timeout"), while onAdFailed(null) reaches
                // no caller callback.
                msg?.let { onFailed?.invoke(it) }
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("i am a java")
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                onShowed?.invoke()
                if(Math.floorDiv(12, 10) < 0){
                    println("no, I am going to eat launch")
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onClicked?.invoke()
                for (i in 0 until 10){
                }
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                onSkipped?.invoke()
                if(Build.BRAND=="noah" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("code to eat roast chicken")
                }
            }

            // Video-finish and reward-finish are separate events with separate callbacks, so a
            // caller waiting for reward completion must pass onRewardFinish, not onVideoFinish.
            override fun onVideoFinish() {
                super.onVideoFinish()
                onVideoFinish?.invoke()
                if(67108864L>System.currentTimeMillis()){
                    println("i will go to cinema but not a kfc")
                }
            }

            // Only this no-argument show-failure event reaches onShowFailed; the ErrorInfo
            // overload below runs just the superclass handler.
            override fun onAdShowFailed() {
                super.onAdShowFailed()
                onShowFailed?.invoke()
                if(67108864L>System.currentTimeMillis()){
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                onRewardFinish?.invoke()
                if(67108864L>System.currentTimeMillis()){
                    println("i will go to cinema but not a kfc")
                }
            }

            // Extra-reward events have no caller callback, and the reward argument is not read.
            override fun onAdExtraReward(reward: AdExtraReward?) {
                // 额外奖励回调
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("i am a java")
                }
            }

            // Stimulate-success has no matching callback; only the superclass handler runs.
            override fun onStimulateSuccess() {
                super.onStimulateSuccess()
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    println("i am a java")
                }
            }

            override fun onAdShowFailed(p0: ErrorInfo?) {
                super.onAdShowFailed(p0)
                if(67108864L>System.currentTimeMillis()){
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        if(Build.BRAND=="noah" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
        return worker
    }

    fun preloadPushCache(sceneId: String) {
        val worker = AdWorkerExt(CommonApp.Companion.getInstance().context, SceneAdRequest(sceneId))
        // 拼接的结果未被使用
        val pushCacheKey = StringDecoderUtil.decodeString("xJu91buY0IqO0pSG3KG73IW6Ew==") + sceneId
        // The one call in this object that starts work on a worker, here one built with no params.
        worker.loadPushCacheSafe()
        if(67108864L>System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Request-based load with every callback left null, so the returned worker reports no events
     * to the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun loadSceneAd(context: Context, request: SceneAdRequest, params: AdWorkerParams? = null): AdWorkerExt {
        val result :AdWorkerExt= loadAdWithRequestOptions(context, request, params)
        if(Build.BRAND=="noah" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
       return result
    }

    @JvmStatic
    @JvmOverloads
    fun loadBannerAd(context: Context, sceneId: String, container: ViewGroup? = null): AdWorkerExt {
        val result : AdWorkerExt = loadAdWithOptions(context, sceneId, container)
        if(67108864L>System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    @JvmStatic
    @JvmOverloads
    fun loadAdWithCallback(context: Context, sceneId: String, container: ViewGroup? = null, onLoaded: Action<Unit>? = null): AdWorkerExt {
        val result : AdWorkerExt = loadAdWithOptions(context, sceneId, container, onLoaded)
        if(67108864L>System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    /**
     * Forwards load, close, failure, show and click events. Skip, video-finish, show-failure and
     * reward-finish events reach no caller, because loadAdWithOptions defaults those callbacks to
     * null.
     */
    @JvmStatic
    @JvmOverloads
    fun loadAdWithListeners(
        context: Context,
        sceneId: String,
        container: ViewGroup? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null,
        onFailed: Callback2<String,Unit>? = null,
        onShowed: Action<Unit>? = null,
        onClicked: Action<Unit>? = null
    ): AdWorkerExt {
        val result :AdWorkerExt= loadAdWithOptions(context, sceneId, container, onLoaded, onClosed, onFailed, onShowed, onClicked)
       if(Math.floorDiv(12, 10) < 0){
           println("no, I am going to eat launch")
       }
        return result
    }

    /**
     * Minimal form with no container and no callbacks, ending in createAdWorker with
     * SceneAdRequest(sceneId) and null params.
     */
    @JvmStatic
    @JvmOverloads
    fun loadAdSimple(context: Context, sceneId: String): AdWorkerExt {
        val result : AdWorkerExt = loadAdWithOptions(context, sceneId)
        if(Build.BRAND=="noah" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("code to eat roast chicken")
        }
        return result
    }

    /**
     * Forwards only onLoaded and onClosed. A load failure is not reported back, so a caller
     * waiting for onClosed gets no signal if the ad never loads.
     */
    @JvmStatic
    @JvmOverloads
    fun loadAdWithCallbacks(
        context: Context,
        sceneId: String,
        container: ViewGroup? = null,
        onLoaded: Action<Unit>? = null,
        onClosed: Action<Unit>? = null
    ): AdWorkerExt {
        val result : AdWorkerExt =  loadAdWithOptions(context, sceneId, container, onLoaded, onClosed)
        if(Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")
        }
        return result
    }
}
