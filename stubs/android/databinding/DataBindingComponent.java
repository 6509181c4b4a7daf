// Stand-in for the data binding runtime (android.databinding), not fully served (library 1.3.1 lacks
// this class, which the 3.x plugin generates): written from this project's calls.
package android.databinding;

/**
 * Holder of instance binding adapters. The project's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
