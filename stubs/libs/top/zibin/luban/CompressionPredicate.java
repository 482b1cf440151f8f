// Stand-in for Luban's top.zibin.luban.CompressionPredicate (not served here): false passes the file
// through uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
