// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.event.function;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Applied by the publisher before publishing: keeps the events that match and runs each action on each. */
public class FilterBeforePublish {

  private final Predicate<Object> filter;
  private final List<Consumer<Object>> actions = new ArrayList<>();

  public FilterBeforePublish(Predicate<Object> filter) {
    this.filter = filter;
  }

  public FilterBeforePublish andThanEach(Consumer<Object> action) {
    actions.add(action);
    return this;
  }

  public List<Object> apply(List<Object> events) {
    List<Object> kept = events.stream().filter(filter).collect(Collectors.toList());
    kept.forEach(event -> actions.forEach(action -> action.accept(event)));
    return kept;
  }
}
