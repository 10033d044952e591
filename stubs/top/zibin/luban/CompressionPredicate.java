// Stands in for Luban (top.zibin.luban.CompressionPredicate), which Maven Central does not serve.
package top.zibin.luban;

public interface CompressionPredicate {
    /** true: compress this path; false: hand it back as it is. */
    boolean apply(String path);
}
