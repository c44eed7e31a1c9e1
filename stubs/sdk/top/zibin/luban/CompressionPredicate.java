// Stand-in for Luban's CompressionPredicate: false keeps the image as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
