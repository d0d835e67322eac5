// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

import java.util.concurrent.atomic.AtomicLong;

/** A named value read at eval. Identity equality, so re-adding a name adds a newer variable. */
public abstract class LazyVariable {

  private static final AtomicLong SEQUENCE = new AtomicLong();

  private final String name;
  private final long sequence = SEQUENCE.incrementAndGet();

  protected LazyVariable(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public long getSequence() {
    return sequence;
  }

  public abstract Object getValue();
}
