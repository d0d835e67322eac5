// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.event;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationEventPublisher;

import tw.com.branenor.event.function.FilterBeforePublish;

/** Publishes a run's events through Spring once the before-publish filters have been applied. */
public class EventPublisher {

  private final ApplicationEventPublisher publisher;
  private final List<Object> events;
  private final List<FilterBeforePublish> filters = new ArrayList<>();

  public EventPublisher(ApplicationEventPublisher publisher, List<Object> events) {
    this.publisher = publisher;
    this.events = events;
  }

  public EventPublisher beforePublish(FilterBeforePublish filter) {
    filters.add(filter);
    return this;
  }

  /** Returns the events published. */
  public List<Object> publish() {
    List<Object> left = events;
    for (FilterBeforePublish filter : filters) {
      left = filter.apply(left);
    }
    left.forEach(publisher::publishEvent);
    return left;
  }
}
