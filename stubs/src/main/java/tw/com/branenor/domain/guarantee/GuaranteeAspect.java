// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain.guarantee;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;

import tw.com.branenor.domain.AbstractCrudCodeService;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;

/** Before a service method runs, each argument marked @EntityUnique goes through the service's requireUnique. */
@Aspect
public class GuaranteeAspect {

  @Before("execution(* *(.., @tw.com.branenor.domain.guarantee.constraints.EntityUnique (*), ..))")
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void requireUnique(JoinPoint joinPoint) {
    if (!(joinPoint.getTarget() instanceof AbstractCrudCodeService)) {
      return;
    }
    Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
    Annotation[][] annotations = method.getParameterAnnotations();
    for (int i = 0; i < annotations.length; i++) {
      for (Annotation annotation : annotations[i]) {
        if (annotation instanceof EntityUnique) {
          ((AbstractCrudCodeService) joinPoint.getTarget()).requireUnique((EntityUnique) annotation, joinPoint.getArgs()[i]);
        }
      }
    }
  }
}
