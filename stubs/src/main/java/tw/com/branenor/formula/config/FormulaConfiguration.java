// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.formula.config;

import org.springframework.context.annotation.Configuration;

/** Nothing to configure: expressions and variables are made with new. */
@Configuration
public class FormulaConfiguration {}
