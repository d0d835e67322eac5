// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule;

import tw.com.branenor.event.EventPublisher;

/** What a rule run gives back: the publisher of the events the rules raised. */
public class RuleExecutionResults {

  private final EventPublisher publisher;

  public RuleExecutionResults(EventPublisher publisher) {
    this.publisher = publisher;
  }

  public EventPublisher getPublisher() {
    return publisher;
  }
}
