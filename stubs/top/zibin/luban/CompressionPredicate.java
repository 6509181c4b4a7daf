// Stand-in for the Luban image compression library (top.zibin.luban), not served by any registry:
// written from this project's calls.
package top.zibin.luban;

/**
 * Decides per path whether the file is compressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
