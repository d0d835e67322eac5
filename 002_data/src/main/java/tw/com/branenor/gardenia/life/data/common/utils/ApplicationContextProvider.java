/*
 * Holds the Spring ApplicationContext in a static field once Spring calls setApplicationContext,
 * so any code can later read it through getContext.
 */
package tw.com.branenor.gardenia.life.data.common.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 提供非 Spring 管理的物件(如 JPA converter)取得 {@link ApplicationContext}
 */
public class ApplicationContextProvider implements ApplicationContextAware {

  private static ApplicationContext context;

  /**
   * Returns null until Spring has created this class as a bean and called the setter below.
   */
  public static ApplicationContext getContext() {
    return context;
  }

  @Override
  public void setApplicationContext(ApplicationContext applicationContext) {
    context = applicationContext;
  }
}
