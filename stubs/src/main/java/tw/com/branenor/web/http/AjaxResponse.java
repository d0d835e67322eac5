// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.web.http;

import java.util.ArrayList;
import java.util.List;

import tw.com.branenor.commons.message.Message;

/** A reply to the web layer: the messages (field label, text) found while handling a T. */
public class AjaxResponse<T> {

  private final List<Message> messages = new ArrayList<>();

  public void addMessage(String key, String message) {
    messages.add(new Message(key, message));
  }

  public List<Message> getMessages() {
    return messages;
  }
}
