// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.commons.base;

/** Marks an enum whose constants have display labels. */
public interface Translatable {
}
