// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

public class NumberVariable extends LazyVariable {

  private final Number number;

  public NumberVariable(String name, Number number) {
    super(name);
    this.number = number;
  }

  @Override
  public Object getValue() {
    return number;
  }
}
