// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.domain.rule.event;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message a rule raises, e.g. in DRL:
 * {@code insert(new MessageEvent("GO0031", "insured {0} is over 65", $i.getId()).put("messageType", MessageType.insured))}.
 */
public class MessageEvent {

  private final String messageCode;
  private final String message;
  private final Object[] args;
  private final Map<String, Object> attributes = new LinkedHashMap<>();

  public MessageEvent(String messageCode, String message, Object... args) {
    this.messageCode = messageCode;
    this.message = message;
    this.args = args;
  }

  public MessageEvent put(String key, Object value) {
    attributes.put(key, value);
    return this;
  }

  public Object get(String key) {
    return attributes.get(key);
  }

  public String getMessageCode() {
    return messageCode;
  }

  /** The message text, its {0}, {1}... filled from the args. */
  public String getMessage() {
    return args.length == 0 ? message : MessageFormat.format(message, args);
  }

  public Object[] getArgs() {
    return args;
  }

  @Override
  public String toString() {
    return messageCode + ": " + getMessage() + " " + attributes;
  }
}
