package tw.com.branenor.gardenia.life.data.integration.common.dao;

import java.lang.reflect.Method;

import org.springframework.aop.framework.Advised;
import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.cache.interceptor.SimpleKey;

/**
 * AS400 快取區由所有整合 DAO 共用，key 含 DAO 介面、方法與參數
 */
public class IntegrationDaoKeyGenerator implements KeyGenerator {

  @Override
  public Object generate(Object target, Method method, Object... params) {
    // Spring Data 的 DAO 為代理物件，取其 DAO 介面
    Class<?> type = target instanceof Advised ? ((Advised) target).getProxiedInterfaces()[0]
        : target.getClass();
    return new SimpleKey(type, method.getName(), new SimpleKey(params));
  }
}
