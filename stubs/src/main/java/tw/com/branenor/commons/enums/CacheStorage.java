// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.enums;

/** A cache that CacheConfiguration builds while its status is ACTIVE. */
public interface CacheStorage {

  Status getStatus();

  net.sf.ehcache.config.CacheConfiguration cacheConfiguration();
}
