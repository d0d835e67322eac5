/*
 * Repository for serious-disease rows that reads them through a join. Each query links
 * product-item conditions to diseases by table name and diseases to accident causes by code,
 * limited to product item AHAB0A. It then builds As400ClmSeriousDisease objects from the disease
 * code and the cause's localName.
 */
package tw.com.branenor.gardenia.life.data.integration.claim.dao;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;

import tw.com.branenor.gardenia.life.data.integration.claim.entity.As400ClmSeriousDisease;
import tw.com.branenor.gardenia.life.data.integration.claim.pk.As400ClmSeriousDiseasePk;
import tw.com.branenor.gardenia.life.data.integration.common.dao.GenericIntegrationDao;

public interface SetClmSeriousDiseaseDao
    extends GenericIntegrationDao<As400ClmSeriousDisease, As400ClmSeriousDiseasePk> {

  /**
   * The constructor expression yields new objects built from code and localName, not managed
   * entities, so changes to them are not saved.
   */
  @Query("SELECT new As400ClmSeriousDisease(B.code, C.localName) FROM As400ClmPdtItemCondition A,As400ClmSeriousDisease B,As400ClmAccidentCause C WHERE A.clmsdafSdtbln=B.tableName AND B.code=C.code AND A.pdtItem='AHAB0A' ORDER BY B.code")
  List<As400ClmSeriousDisease> findAllByJoin();

  /**
   * For this paged variant, Spring Data derives the count query from the same JPQL.
   */
  @Query("SELECT new As400ClmSeriousDisease(B.code, C.localName) FROM As400ClmPdtItemCondition A,As400ClmSeriousDisease B,As400ClmAccidentCause C WHERE A.clmsdafSdtbln=B.tableName AND B.code=C.code AND A.pdtItem='AHAB0A' ORDER BY B.code")
  Page<As400ClmSeriousDisease> findAllByJoin(Pageable pageable);

  /**
   * LIKE ?1 takes the argument unchanged, so callers add wildcards: A1% matches codes starting
   * with A1, while A1 alone matches only that exact code.
   */
  @Query("SELECT new As400ClmSeriousDisease(B.code, C.localName) FROM As400ClmPdtItemCondition A,As400ClmSeriousDisease B,As400ClmAccidentCause C WHERE A.clmsdafSdtbln=B.tableName AND B.code=C.code AND A.pdtItem='AHAB0A' AND B.code Like ?1 ORDER BY B.code")
  Page<As400ClmSeriousDisease> findAllByJoin(String code, Pageable pageable);

  @Query("SELECT new As400ClmSeriousDisease(B.code, C.localName) FROM As400ClmPdtItemCondition A,As400ClmSeriousDisease B,As400ClmAccidentCause C WHERE A.clmsdafSdtbln=B.tableName AND B.code=C.code AND A.pdtItem='AHAB0A' AND B.code Like ?1 ORDER BY B.code")
  List<As400ClmSeriousDisease> findByCodeContaining(String code);

  /**
   * Several joined rows for one code make Spring Data throw; no row gives null.
   */
  @Query("SELECT new As400ClmSeriousDisease(B.code, C.localName) FROM As400ClmPdtItemCondition A,As400ClmSeriousDisease B,As400ClmAccidentCause C WHERE A.clmsdafSdtbln=B.tableName AND B.code=C.code AND A.pdtItem='AHAB0A' AND B.code = ?1")
  As400ClmSeriousDisease findByCode(String code);

}
