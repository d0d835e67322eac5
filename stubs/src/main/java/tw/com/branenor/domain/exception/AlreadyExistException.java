// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain.exception;

public class AlreadyExistException extends RuntimeException {

  public AlreadyExistException(String message) {
    super(message);
  }
}
