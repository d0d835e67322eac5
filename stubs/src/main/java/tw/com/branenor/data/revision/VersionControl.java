// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.revision;

import tw.com.branenor.commons.enums.Status;

/** An entity whose stored versions are kept by the revision repository. */
public interface VersionControl {

  String getControlKey();

  Object getControlValue();

  Status getStatus();

  void afterDataStored(String operator);
}
