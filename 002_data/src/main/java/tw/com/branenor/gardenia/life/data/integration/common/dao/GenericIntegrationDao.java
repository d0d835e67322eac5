/*
 * Base Spring Data JPA repository contract that every integration DAO here extends with its own
 * entity and key type, inheriting CRUD plus a cached specification-based paged lookup.
 */
package tw.com.branenor.gardenia.life.data.integration.common.dao;

import java.io.Serializable;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Keeps Spring Data from creating a repository bean for this generic interface itself; only its
 * typed sub-interfaces get instances.
 */
@NoRepositoryBean
public interface GenericIntegrationDao<T, ID extends Serializable> extends JpaRepository<T, ID> {

	/**
	 * 分頁查詢結果快取於 AS400 快取區
	 */
	@Cacheable(value = "AS400", keyGenerator = "integrationDaoKeyGenerator")
	public Page<T> findAll(Specification<T> spec, Pageable pageable);

}
