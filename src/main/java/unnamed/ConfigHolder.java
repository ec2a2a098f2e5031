package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 配置保存
 */
public class ConfigHolder {

    private final GlobalConfigBean config;

    public ConfigHolder(GlobalConfigBean configBean) {
        config = configBean;
    }

    public GlobalConfigBean getConfig() {
        return config;
    }
}
