/*
 * Unchecked exception for application errors whose four constructors all hand their arguments
 * straight to BaseException, which stores the message code, cause and Message list.
 */
package tw.com.branenor.gardenia.life.data.common.exceptions;

import java.util.List;

import tw.com.branenor.commons.message.Message;

/**
 * 自行定义的unchecked exception
 */
public class ApplicationException extends BaseException {

  public ApplicationException(String messageCode) {
    super(messageCode);
  }

  public ApplicationException(String messageCode, List<Message> messages) {
    super(messageCode, messages);
  }

  /**
   * The message code is not given here; BaseException takes it from the cause's getMessage().
   */
  public ApplicationException(Throwable throwable, List<Message> messages) {
    super(throwable, messages);
  }

  public ApplicationException(Throwable throwable) {
    super(throwable);
  }

}
