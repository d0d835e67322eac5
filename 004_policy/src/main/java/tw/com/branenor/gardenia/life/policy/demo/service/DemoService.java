/*
 * Defines a CRUD service for Demo entities keyed by Long, whose save carries the EntityUnique and
 * EntityUpToDate constraints on its form and may throw ValidationException.
 */
package tw.com.branenor.gardenia.life.policy.demo.service;

import tw.com.branenor.domain.CrudCodeService;
import tw.com.branenor.domain.exception.ValidationException;
import tw.com.branenor.domain.guarantee.constraints.EntityUnique;
import tw.com.branenor.domain.guarantee.constraints.EntityUpToDate;
import tw.com.branenor.gardenia.life.data.demo.entity.Demo;

public interface DemoService extends CrudCodeService<Demo, Long> {
  @Override
  Demo save(@EntityUnique @EntityUpToDate Demo form) throws ValidationException;
}
