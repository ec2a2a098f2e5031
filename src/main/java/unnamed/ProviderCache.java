package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;

/**
 * ARouter服务管家，缓存通过navigation()方式获取到的服务实例
 */
public class ProviderCache {
    private HashMap<String, IProvider> providers;//已获取过的所有Service
    private volatile static ProviderCache instance;

    public ProviderCache() {
        providers = new HashMap<>();
    }

    public static ProviderCache getInstance() {
        if (instance == null) {
            synchronized (ProviderCache.class) {
                if (instance == null) {
                    instance = new ProviderCache();
                }
            }
        }
        return instance;
    }

    @NonNull
    public IConfigService getConfigService() {
        return getProvider(StringDecoderUtil.decodeString(""));
    }

    @NonNull
    public UserService getUserService() {
        return getProvider(StringDecoderUtil.decodeString(""));
    }

    @NonNull
    public WalletService getWalletService() {
        return getProvider(StringDecoderUtil.decodeString(""));
    }

    @NonNull
    public FragmentProvider getFragmentProvider() {
        FragmentProvider provider = getProvider(StringDecoderUtil.decodeString(""));
        if (provider == null) {
            // 未找到服务时返回空实现
            return new FragmentProvider() {
                @Override
                public BaseFragment createFragment(String fragmentTag) {
                    return null;
                }

                @Override
                public void init(Context context) {

                }

                @Override
                public void prepare(Context context) {

                }
            };
        }
        return provider;
    }

    public BaseFragment getFirstFragment() {
        return (BaseFragment) ARouter.getInstance().build(
                StringDecoderUtil.decodeString("")).navigation();
    }

    public BaseFragment getSecondFragment() {
        return (BaseFragment) ARouter.getInstance().build(
                StringDecoderUtil.decodeString("")).navigation();
    }

    public BaseFragment getThirdFragment() {
        return (BaseFragment) ARouter.getInstance().build(
                StringDecoderUtil.decodeString("")).navigation();
    }

    public ServiceProvider getAccountService() {
        return getProvider(StringDecoderUtil.decodeString(""));
    }

    public <T extends IProvider> T getProvider(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }
        T service = null;
        try {
            service = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path, service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return service;
    }
}
