/*
 * Copies the "path" extra of the Intent that started HappyImageZoomActivity into its imagePath
 * field when ARouter injects that activity's parameters.
 */
package com.xm.traffichappy.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HappyImageZoomActivity$$ARouter$$Autowired` : ISyringe {
    //声明序列化服务，将复杂数据类型序列化为字符串传递
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        //通过ARouter获取自带的序列化服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        //要注入参数的目标Activity
        val bean = target as HappyImageZoomActivity

        /**
         * 下面的代码就是自动注入参数
         * 从Intent的extras中读取"path"参数，
         * 没有extras或没有该参数时保留原来的值
         */
        bean.imagePath = if (bean.intent.extras == null) bean.imagePath else bean.intent.extras!!.getString("path",bean.imagePath)

    }

}
