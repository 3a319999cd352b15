/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban, image compression library): decides
 * whether a source path is compressed or handed back as it is.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
