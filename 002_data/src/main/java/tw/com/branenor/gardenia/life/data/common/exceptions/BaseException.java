/*
 * Abstract unchecked exception that carries a message code, an optional cause and a list of
 * Message objects for callers to read back. Each constructor also passes the code or cause to
 * RuntimeException, so getMessage() and getCause() stay consistent with the stored fields.
 * Messages can be added after construction through addMessage.
 */
package tw.com.branenor.gardenia.life.data.common.exceptions;

import java.util.ArrayList;
import java.util.List;

import tw.com.branenor.commons.message.Message;

public abstract class BaseException extends RuntimeException {

  private Throwable throwable;
  private String messageCode;
  /**
   * Starts as an empty mutable list; constructors taking a list replace it with the caller's list,
   * so addMessage then writes into that same list object.
   */
  private List<Message> messages = new ArrayList<>();

  public BaseException() {
    super();
  }

  public BaseException(String messageCode, Throwable throwable, List<Message> messages) {
    super(messageCode, throwable);
    this.messageCode = messageCode;
    this.throwable = throwable;
    this.messages = messages;
  }

  public BaseException(String messageCode) {
    super(messageCode);
    this.messageCode = messageCode;
  }

  public BaseException(String messageCode, List<Message> messages) {
    super(messageCode);
    this.messageCode = messageCode;
    this.messages = messages;
  }

  /**
   * The cause must be non-null, since its getMessage() becomes the message code; a cause without a
   * message leaves the code null.
   */
  public BaseException(Throwable throwable) {
    super(throwable);
    this.throwable = throwable;
    this.messageCode = throwable.getMessage();
  }

  public BaseException(Throwable throwable, List<Message> messages) {
    super(throwable);
    this.throwable = throwable;
    this.messageCode = throwable.getMessage();
    this.messages = messages;
  }

  /**
   * Appends to whatever list getMessages returns, so the list given to a constructor must accept
   * add.
   */
  public void addMessage(Message message) {
    this.getMessages().add(message);
  }

  public String getMessageCode() {
    return messageCode;
  }

  public List<Message> getMessages() {
    return this.messages;
  }

  public Throwable getThrowable() {
    return throwable;
  }

}
