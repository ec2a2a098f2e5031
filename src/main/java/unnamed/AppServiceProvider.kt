package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 对外功能提供接口
 */
interface AppServiceProvider : IProvider {
    /**
     * @param context 上下文
     * @param target 执行对象
     */
    fun obtainNonContextInvoker(context: Context, target: Action<Unit>)

    /**
     * 监听状态改变。
     * @param observer 观察者
     */
    fun observeLoginState(observer: Callback2<Boolean, Unit>)
}
