package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/**
 * 页面与 ViewModel 之间传递状态的 LiveData
 */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
