// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula;

public class ElVariable extends LazyVariable {

  private final Object root;

  public ElVariable(String name, Object root) {
    super(name);
    this.root = root;
  }

  @Override
  public Object getValue() {
    return root;
  }
}
