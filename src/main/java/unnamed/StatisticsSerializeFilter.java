/*
 * fastjson property filter: apply returns false only for a null property of an instance of
 * beanClass. So only that class drops its null fields, and other objects keep all their
 * properties.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * 埋点对象序列化时去掉该埋点类中值为 null 的属性
 */
public class StatisticsSerializeFilter implements PropertyFilter {

    private final Class<?> beanClass;

    public StatisticsSerializeFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        return value != null || !beanClass.isInstance(object);
    }
}
